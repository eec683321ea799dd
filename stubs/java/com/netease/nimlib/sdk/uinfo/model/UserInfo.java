// Stand-in for the NetEase IM SDK's UserInfo (not served by any registry); the project only passes
// it along.
package com.netease.nimlib.sdk.uinfo.model;

public interface UserInfo {
}

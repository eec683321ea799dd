// Stand-in for the NetEase IM SDK's VerifyType (not served by any registry); only direct adding is used.
package com.netease.nimlib.sdk.friend.constant;

public enum VerifyType {
    DIRECT_ADD
}

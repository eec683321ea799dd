// Stand-in for the NetEase IM SDK's TeamTypeEnum (not served by any registry); only the advanced group is used.
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Advanced
}

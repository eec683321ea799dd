// Stand-in for the NetEase IM SDK's TeamFieldEnum (not served by any registry); only the name is used.
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    Name
}

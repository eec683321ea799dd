// Stand-in for the NetEase IM SDK's SessionTypeEnum (not served by any registry); only the
// one-to-one session is used.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P
}

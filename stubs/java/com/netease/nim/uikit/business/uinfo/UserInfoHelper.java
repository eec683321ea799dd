// Stand-in for the NetEase IM UIKit's UserInfoHelper (not served by any registry): no nicknames are
// known, so an account is shown as itself.
package com.netease.nim.uikit.business.uinfo;

public class UserInfoHelper {
    public static String getUserDisplayName(String account) {
        return account;
    }
}

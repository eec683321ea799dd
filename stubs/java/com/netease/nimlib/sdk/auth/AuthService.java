// Stand-in for the NetEase IM SDK's AuthService (not served by any registry). There is no IM server:
// logout only forgets the login kept by NIMClient.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.NIMClient;

public class AuthService {
    public void logout() {
        NIMClient.setLoginInfo(null);
    }
}

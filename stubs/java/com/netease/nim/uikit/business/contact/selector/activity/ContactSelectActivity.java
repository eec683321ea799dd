// Stand-in for the NetEase IM UIKit's contact selector (not served by any registry). The selector
// screen can't be had (contacts live on the IM server); only its Option type is here.
package com.netease.nim.uikit.business.contact.selector.activity;

import java.util.ArrayList;

public class ContactSelectActivity {
    public static class Option {
        public ArrayList<String> alreadySelectedAccounts;
        public int maxSelectNum;
    }
}

// Stand-in for the NetEase IM UIKit's PinYin (not served by any registry): the pinyin table sorts
// contact lists, and the stand-in lists have nothing to sort.
package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

public class PinYin {
    public static void init(Context context) {
    }

    public static void validate() {
    }
}

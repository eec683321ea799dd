// Stand-in for the NetEase IM UIKit's DropManager (not served by any registry): badges can't be
// dragged, so nothing is held to destroy.
package com.netease.nim.uikit.common.ui.drop;

public class DropManager {
    private static final DropManager instance = new DropManager();

    public static DropManager getInstance() {
        return instance;
    }

    public void destroy() {
    }
}

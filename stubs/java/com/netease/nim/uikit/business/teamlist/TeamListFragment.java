// Stand-in for the NetEase IM UIKit's group list (not served by any registry). Groups live on the IM
// server, which can't be had, so the list is empty.
package com.netease.nim.uikit.business.teamlist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TeamListFragment extends Fragment {
    public static TeamListFragment newInstance() {
        return new TeamListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(getContext());
    }
}

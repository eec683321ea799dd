// Stand-in for the NetEase IM UIKit's group list (not served by any registry). Groups live on the IM
// server, which can't be had: this lists the groups the IM stand-in keeps (TeamService).
package com.netease.nim.uikit.business.teamlist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

public class TeamListFragment extends Fragment {
    private ListView listView;

    public static TeamListFragment newInstance() {
        return new TeamListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getContext());
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        List<String> names = new ArrayList<>();
        for (Team team : NIMClient.getService(TeamService.class).queryTeamListBlock()) {
            names.add(team.getName() + "（" + team.getMemberCount() + "人）");
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }
}

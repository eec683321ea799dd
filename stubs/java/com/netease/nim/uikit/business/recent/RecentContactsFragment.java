// Stand-in for the NetEase IM UIKit's recent contacts list (not served by any registry): lists the
// accounts that messages were sent to from this process; a tap opens that session.
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import java.util.ArrayList;
import java.util.List;

public class RecentContactsFragment extends Fragment {
    private ListView listView;
    private List<String> accounts = new ArrayList<>();

    public static RecentContactsFragment newInstance() {
        return new RecentContactsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getContext());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NimUIKit.startP2PSession(getActivity(), accounts.get(position));
            }
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        accounts = NIMClient.getService(MsgService.class).queryLocalSessions();
        List<String> names = new ArrayList<>();
        for (String account : accounts) {
            names.add(UserInfoHelper.getUserDisplayName(account));
        }
        // Each row shows only the account's display name, and the list is read again only on
        // resume; the UIKit's recent list also shows each session's last message, time and unread
        // count, and updates as they change.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }
}

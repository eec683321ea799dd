// Stand-in for the NetEase IM UIKit's contact selector (not served by any registry). Contacts live on
// the IM server, which can't be had: this lists the friends the IM stand-in keeps (FriendService)
// to tick, and answers RESULT_OK with the ticked accounts under RESULT_DATA.
package com.netease.nim.uikit.business.contact.selector.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactSelectActivity extends Activity {
    public static final String EXTRA_DATA = "EXTRA_DATA";
    public static final String RESULT_DATA = "RESULT_DATA";

    public static class Option implements Serializable {
        public ArrayList<String> alreadySelectedAccounts;
        public int maxSelectNum;
    }

    private ListView listView;
    private List<String> accounts;

    public static void startActivityForResult(Activity activity, Option option, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ContactSelectActivity.class).putExtra(EXTRA_DATA, option), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Option option = (Option) getIntent().getSerializableExtra(EXTRA_DATA);
        accounts = NIMClient.getService(FriendService.class).getFriendAccounts();
        List<String> names = new ArrayList<>();
        for (String account : accounts) {
            names.add(UserInfoHelper.getUserDisplayName(account));
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> chosen = new ArrayList<>();
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < accounts.size(); i++) {
                    if (checked.get(i)) {
                        chosen.add(accounts.get(i));
                    }
                }
                // Only the empty and too-many checks are made here; Option.alreadySelectedAccounts
                // is never read, so accounts already in the list can be ticked and returned again,
                // whereas the UIKit's selector shows those accounts as already chosen and keeps
                // them from being changed.
                if (chosen.isEmpty()) {
                    Toast.makeText(ContactSelectActivity.this, "请选择联系人", Toast.LENGTH_SHORT).show();
                } else if (option != null && chosen.size() > option.maxSelectNum) {
                    Toast.makeText(ContactSelectActivity.this, "最多选择" + option.maxSelectNum + "人", Toast.LENGTH_SHORT).show();
                } else {
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra(RESULT_DATA, chosen));
                    finish();
                }
            }
        });
        root.addView(done);
        setContentView(root);
    }
}

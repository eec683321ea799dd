package com.obtabex.healthtongliang.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.loper7.base.ui.BaseActivity;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.ui.health.HealthFragment;
import com.obtabex.healthtongliang.ui.home.HomeFragment;
import com.obtabex.healthtongliang.ui.login.LoginActivity;
import com.obtabex.healthtongliang.ui.message.MessageFragment;
import com.obtabex.healthtongliang.ui.my.MyFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 主页: the four tabs 首页, 健康, 消息, 我的. Only 首页 is open to a user who is not logged in;
 * the other tabs load the user's own data, so choosing one sends the user to log in first.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static MainActivity instance;

    private final Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;
    private TextView tvUnread;
    private int current = -1;

    /**
     * Shows the unread count (pushes and IM) on the message tab; nothing to do while no main
     * screen exists.
     */
    public static void updateUnReadNum(int num) {
        if (instance == null) {
            return;
        }
        instance.tvUnread.setText(String.valueOf(num));
        instance.tvUnread.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        instance = this;
    }

    @Override
    protected void initView() {
        tabs = new TextView[]{findViewById(R.id.main_tab_home), findViewById(R.id.main_tab_health),
                findViewById(R.id.main_tab_message), findViewById(R.id.main_tab_my)};
        tvUnread = findViewById(R.id.main_tv_unread);
        select(0);
    }

    @Override
    protected void initListener() {
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    /**
     * The badge follows the server on every return, e.g. after messages were read or deleted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (App.getInstance().isLogin()) {
            App.getInstance().getUnreadNumByAPI();
        }
    }

    /**
     * 创建群组: the message tab's contact selector answers here with the members chosen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MessageFragment.REQUEST_CODE_ADVANCED && resultCode == RESULT_OK && data != null) {
            ArrayList<String> members = data.getStringArrayListExtra(ContactSelectActivity.RESULT_DATA);
            Map<TeamFieldEnum, Serializable> fields = new HashMap<>();
            fields.put(TeamFieldEnum.Name, TextUtils.join("、", members));
            NIMClient.getService(TeamService.class).createTeam(fields, TeamTypeEnum.Advanced, "", members);
            showMessage("群组创建成功");
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                if (i != 0 && !App.getInstance().isLogin()) {
                    backHelper.forward(LoginActivity.class);
                } else {
                    select(i);
                }
            }
        }
    }

    /**
     * After a login the tabs are built anew, so each loads the new user's data.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("isFromLogin", false)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                if (fragments[i] != null) {
                    transaction.remove(fragments[i]);
                    fragments[i] = null;
                }
            }
            transaction.commitNow();
            current = -1;
            select(0);
        }
    }

    private void select(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // A recreated activity gets its tabs back from the fragment manager, not anew.
            if (fragments[i] == null) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            if (i != index && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.main_container, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitNow();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        current = index;
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 1:
                return new HealthFragment();
            case 2:
                return new MessageFragment();
            case 3:
                return new MyFragment();
            default:
                return new HomeFragment();
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}

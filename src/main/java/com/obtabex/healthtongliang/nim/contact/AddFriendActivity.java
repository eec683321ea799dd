/*
 * Lets the user add an IM friend by account. A tap on the add button reads and trims the typed
 * account, and stops with a prompt if it is empty. Otherwise the account goes to the app's server
 * as im_account. Only when that request completes does the screen also add the friend in the IM
 * client directly, with no verification, report success and go back. A server error shows its
 * message and leaves the screen open for another try.
 */
package com.obtabex.healthtongliang.nim.contact;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.loper7.base.ui.BaseActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.CommonSubscriber;
import com.rxmvp.transformer.DefaultTransformer;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.api.FactoryInters;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加好友: the user types an IM account and it is added as a friend through AddImFrend. On success
 * the IM client lists the friend too, and the screen closes.
 */
public class AddFriendActivity extends BaseActivity {

    private EditText etAccount;

    /**
     * Expects an activity context, since the intent sets no new-task flag, which starting from
     * other contexts requires.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AddFriendActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        etAccount = (EditText) findViewById(R.id.addFriend_et_account);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.addFriend_btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFriend();
            }
        });
    }

    private void addFriend() {
        // account is final so the subscriber's callbacks can still use it after this method
        // returns.
        final String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            showMessage("请输入好友账号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("im_account", account);
        ServiceFactory.createService(FactoryInters.class).addImFrend(map)
                .compose(new DefaultTransformer<Object>())
                .subscribe(new CommonSubscriber<Object>() {
                    // The answer body is not used; success is judged by the stream completing.
                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onCompleted() {
                        // This runs only after the server accepted the friend, so a server failure
                        // never adds the friend in the IM client. The IM call's own result is not
                        // awaited before the success message.
                        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(account, VerifyType.DIRECT_ADD, ""));
                        showMessage("添加成功");
                        backHelper.backward();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMessage(ex.message);
                    }
                });
    }
}

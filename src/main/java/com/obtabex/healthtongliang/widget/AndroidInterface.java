/*
 * Exposes methods to JavaScript in a web page so it can open native screens and update the user's
 * profile. These calls arrive on a WebView background thread rather than the UI thread, so UI work
 * such as the alert is posted with runOnUiThread, while screen changes go through the shared
 * BackHelper with the activity as the Intent context.
 */
package com.obtabex.healthtongliang.widget;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;
import com.loper7.base.utils.BackHelper;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.subscribers.CommonSubscriber;
import com.rxmvp.transformer.DefaultTransformer;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.Constants;
import com.obtabex.healthtongliang.api.FactoryInters;
import com.obtabex.healthtongliang.ui.home.doctor.NearDoctorActivity;
import com.obtabex.healthtongliang.ui.my.auth.AuthenticationActivity;

public class AndroidInterface {

    private AgentWeb agent;
    private Activity activity;
    private BackHelper backHelper;

    public AndroidInterface(AgentWeb agent, Activity activity, BackHelper backHelper) {
        this.agent = agent;
        this.activity = activity;
        this.backHelper = backHelper;
    }

    /**
     * Chooses by the app-wide verification state: unverified or failed users are sent to
     * AuthenticationActivity carrying the given value as extra outpatient_record_id, users under
     * review see an alert, and any other state, such as verified, does nothing.
     */
    @JavascriptInterface
    public void openAuthenticationActivity(String time) {
        String auth = "";
        switch (App.getInstance().isVerified()) {
            case Constants.Verified.UNVERIFIED://未认证
            case Constants.Verified.VERIFIEDFAILURE://认证失败
                Intent i1 = new Intent(activity, AuthenticationActivity.class);
                auth = time;
                i1.putExtra("outpatient_record_id", auth);
                backHelper.forward(i1);
                break;
            case Constants.Verified.VERIFIEDING://申请中
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HSelector.alert(activity, "实名认证审核中...");
                    }
                });
                break;
            //已认证
        }
    }

    @JavascriptInterface
    public void openNearDoctorActivity() {
        // Opens the nearby-doctor screen whatever the verification state, with extra jump set to
        // chat.
        Intent i1 = new Intent(activity, NearDoctorActivity.class);
        i1.putExtra("jump", "chat");
        backHelper.forward(i1);
    }

    @JavascriptInterface
    public void modifyPersonalInfo(String nickname) {
        // Sends the nickname under the nickname field of the profile edit request; the response is
        // discarded, since onNext does nothing.
        ServiceFactory.createService(FactoryInters.class)
                .editPersonalInfo("nickname", nickname)
                .compose(new DefaultTransformer<>())
                .subscribe(new CommonSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {

                    }
                });
    }
}

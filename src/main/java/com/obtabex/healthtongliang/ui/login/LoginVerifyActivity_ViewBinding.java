/*
 * Connects LoginVerifyActivity's fields to views under a given root, routes its two buttons to
 * onViewClicked, and undoes all of it in unbind. The constructor looks up each id, casts the view
 * to the field's type, and installs debouncing click listeners on the send-code and submit views.
 * It keeps those two views so unbind can remove their listeners. unbind may run only once: a
 * second call finds target null and throws.
 */
package com.obtabex.healthtongliang.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.xw.repo.XEditText;
import com.obtabex.healthtongliang.R;

public class LoginVerifyActivity_ViewBinding<T extends LoginVerifyActivity> implements Unbinder {
    protected T target;

    /**
     * The send-code view, kept only so unbind can detach its listener.
     */
    private View view2131297140;
    /**
     * The submit view, kept for the same reason.
     */
    private View view2131297137;

    @UiThread
    public LoginVerifyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A required lookup throws with a message naming the field when the id is absent from
        // source.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.loginVerify_et_phone, "field 'etPhone'", XEditText.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.loginVerify_et_verifyCode, "field 'etVerifyCode'", XEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.loginVerify_tv_sendVersion, "field 'tvSendVersion' and method 'onViewClicked'");
        target.tvSendVersion = Utils.castView(view, R.id.loginVerify_tv_sendVersion, "field 'tvSendVersion'", TextView.class);
        view2131297140 = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap does not send two
        // code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.loginVerify_btn_submit, "field 'BtnSubmit' and method 'onViewClicked'");
        target.BtnSubmit = Utils.castView(view, R.id.loginVerify_btn_submit, "field 'BtnSubmit'", TextView.class);
        view2131297137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etPhone = null;
        target.etVerifyCode = null;
        target.tvSendVersion = null;
        target.easyRecyclerView = null;
        target.BtnSubmit = null;

        view2131297140.setOnClickListener(null);
        view2131297140 = null;
        view2131297137.setOnClickListener(null);
        view2131297137 = null;

        // Clearing target marks the binding as released, which is what the check at the top of
        // unbind tests.
        this.target = null;
    }
}

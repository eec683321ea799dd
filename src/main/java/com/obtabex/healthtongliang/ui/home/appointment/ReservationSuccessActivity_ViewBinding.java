/*
 * Binds ReservationSuccessActivity's annotated fields by looking up each id in the source view and
 * casting it to the field's type; a missing or mistyped view fails with a message naming the
 * field. Four of those views also get debounced click listeners that all forward to
 * target.onViewClicked, which then switches on the view id. The binding keeps those four views so
 * that unbind can detach their listeners after nulling every field on the target; unbind may run
 * only once.
 */
package com.obtabex.healthtongliang.ui.home.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.loper7.base.widget.TitleBar;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.widget.PriceTextView;

public class ReservationSuccessActivity_ViewBinding<T extends ReservationSuccessActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind, which is how a second unbind is detected.
     */
    protected T target;
    /**
     * Each of these four is kept only so unbind can remove the click listener set on it.
     */
    private View tvLookView;
    private View payAliPayView;
    private View payWxPayView;
    private View payTvPayView;

    @UiThread
    public ReservationSuccessActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The string argument only labels the field in the failure message when the id is missing
        // or the view has the wrong class.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.signWait_titleBar, "field 'titleBar'", TitleBar.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.reservationSuccess_tv_desc, "field 'tvDesc'", TextView.class);
        // A view that is both a field and a click target is found once, cast, stored for unbind,
        // and then given its listener.
        View view = Utils.findRequiredView(source, R.id.reservationSuccess_look, "field 'tvLook' and method 'onViewClicked'");
        target.tvLook = Utils.castView(view, R.id.reservationSuccess_look, "field 'tvLook'", TextView.class);
        tvLookView = view;
        // The debouncing listener suppresses rapid repeated clicks, so one tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_pay_aliPay, "field 'payAliPay' and method 'onViewClicked'");
        target.payAliPay = Utils.castView(view, R.id.view_pay_aliPay, "field 'payAliPay'", SuperTextView.class);
        payAliPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_pay_wxPay, "field 'payWxPay' and method 'onViewClicked'");
        target.payWxPay = Utils.castView(view, R.id.view_pay_wxPay, "field 'payWxPay'", SuperTextView.class);
        payWxPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.payTvPrice = Utils.findRequiredViewAsType(source, R.id.view_pay_tv_price, "field 'payTvPrice'", PriceTextView.class);
        view = Utils.findRequiredView(source, R.id.view_pay_tv_pay, "field 'payTvPay' and method 'onViewClicked'");
        target.payTvPay = Utils.castView(view, R.id.view_pay_tv_pay, "field 'payTvPay'", TextView.class);
        payTvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.linearPay = Utils.findRequiredViewAsType(source, R.id.reservationSuccess_linear_pay, "field 'linearPay'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tvDesc = null;
        target.tvLook = null;
        target.payAliPay = null;
        target.payWxPay = null;
        target.payTvPrice = null;
        target.payTvPay = null;
        target.linearPay = null;

        // Uses the kept views rather than the target's fields, which were nulled just above.
        tvLookView.setOnClickListener(null);
        tvLookView = null;
        payAliPayView.setOnClickListener(null);
        payAliPayView = null;
        payWxPayView.setOnClickListener(null);
        payWxPayView = null;
        payTvPayView.setOnClickListener(null);
        payTvPayView = null;

        this.target = null;
    }
}

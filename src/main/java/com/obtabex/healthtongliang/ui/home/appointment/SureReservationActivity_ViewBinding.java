/*
 * Binds the reservation-confirmation screen's views into the activity's fields with ButterKnife
 * and wires up the submit button. The constructor looks up each view in the given source by id,
 * assigns it to the target and attaches a click handler to the submit view. unbind later reverses
 * all of this. The two must run in that order, once each, because unbind clears the target and
 * submitView references that both methods rely on.
 */
package com.obtabex.healthtongliang.ui.home.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.TitleBar;
import com.obtabex.healthtongliang.R;

public class SureReservationActivity_ViewBinding<T extends SureReservationActivity> implements Unbinder {
    /**
     * Held until unbind, which sets it to null and relies on that null to detect a second call.
     */
    protected T target;
    /**
     * Kept apart from target.tvSubmit so that unbind can detach the click listener from the same
     * view it was attached to.
     */
    private View submitView;

    @UiThread
    public SureReservationActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from source or the view is not of the
        // requested class. The quoted string names the field in that error message.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.home_doctor_iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_name, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_type, "field 'tvType'", TextView.class);
        target.tvOrg = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_org, "field 'tvOrg'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.sureReservation_tv_time, "field 'tvTime'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.sureReservation_tv_price, "field 'tvPrice'", TextView.class);
        target.linearPrice = Utils.findRequiredViewAsType(source, R.id.sureReservation_linear_price, "field 'linearPrice'", LinearLayout.class);
        target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.sureReservation_tv_personName, "field 'tvPersonName'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.sureReservation_et_phone, "field 'etPhone'", EditText.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.sureReservation_tv_payPrice, "field 'tvPayPrice'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.sureReservation_tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.sureReservation_tv_submit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.sureReservation_tv_address, "field 'tvAddress'", TextView.class);
        target.linear_payPrice = Utils.findRequiredViewAsType(source, R.id.sureReservation_linear_payPrice, "field 'linear_payPrice'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.sureReservation_TitleBar, "field 'titleBar'", TitleBar.class);
        target.tvProject = Utils.findRequiredViewAsType(source, R.id.sureReservation_tv_project, "field 'tvProject'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, before it could dereference the already-cleared submitView.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the fields drops the activity's references to its views once the bindings are
        // released.
        target.ivHead = null;
        target.tvName = null;
        target.tvType = null;
        target.tvOrg = null;
        target.tvTime = null;
        target.tvPrice = null;
        target.linearPrice = null;
        target.tvPersonName = null;
        target.etPhone = null;
        target.tvPayPrice = null;
        target.tvSubmit = null;
        target.tvAddress = null;
        target.linear_payPrice = null;
        target.titleBar = null;
        target.tvProject = null;

        // Removing the listener means the view no longer reaches target through the anonymous
        // listener.
        submitView.setOnClickListener(null);
        submitView = null;

        this.target = null;
    }
}

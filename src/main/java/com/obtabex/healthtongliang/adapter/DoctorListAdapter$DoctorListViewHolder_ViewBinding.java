/*
 * Puts the doctor-list row's views into a DoctorListViewHolder's fields and removes every link
 * again in unbind. The constructor must run on the UI thread with the inflated row as source. Each
 * lookup throws an exception naming the field if the id is absent or the view has the wrong type.
 * The three clickable views are also kept in private fields, and unbind can run only once per
 * binding.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.loper7.base.widget.CircleImageView;
import com.obtabex.healthtongliang.R;

/**
 * Wires the item_doctor_list views into a DoctorListViewHolder and routes taps on the more
 * arrow, sign button and chat button to its onViewClicked.
 */
public class DoctorListAdapter$DoctorListViewHolder_ViewBinding<T extends DoctorListAdapter.DoctorListViewHolder> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.ivMore so unbind can still detach the listener after it has nulled
     * the target's fields.
     */
    private View ivMoreView;
    private View btnSignView;
    private View btnChatView;

    @UiThread
    public DoctorListAdapter$DoctorListViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.item_doctor_iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.item_doctor_tv_name, "field 'tvName'", TextView.class);
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.item_doctor_tv_hospital, "field 'tvHospital'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.item_doctor_tv_desc, "field 'tvDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_doctor_iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.item_doctor_iv_more, "field 'ivMore'", ImageView.class);
        ivMoreView = view;
        // DebouncingOnClickListener ignores taps on any debounced view until the main thread
        // re-enables it after the previous tap, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // One handler serves all three views and tells them apart by the clicked view's
                // id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_doctor_btn_sign, "field 'btnSign' and method 'onViewClicked'");
        target.btnSign = Utils.castView(view, R.id.item_doctor_btn_sign, "field 'btnSign'", TextView.class);
        btnSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_doctor_btn_chat, "field 'btnChat' and method 'onViewClicked'");
        target.btnChat = Utils.castView(view, R.id.item_doctor_btn_chat, "field 'btnChat'", TextView.class);
        btnChatView = view;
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
        // A second unbind throws rather than silently doing nothing, because target is nulled at
        // the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivHead = null;
        target.tvName = null;
        target.tvHospital = null;
        target.tvDesc = null;
        target.ivMore = null;
        target.btnSign = null;
        target.btnChat = null;

        // Listeners are removed before the view references are dropped, so the row views stop
        // holding the anonymous listeners that capture target.
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        btnSignView.setOnClickListener(null);
        btnSignView = null;
        btnChatView.setOnClickListener(null);
        btnChatView = null;

        this.target = null;
    }
}

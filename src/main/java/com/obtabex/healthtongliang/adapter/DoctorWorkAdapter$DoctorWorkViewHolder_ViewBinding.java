/*
 * Fills a DoctorWorkViewHolder's week, date, morning and afternoon text views from the inflated
 * schedule row. unbind nulls them so the holder stops referencing the views. No click listeners
 * are attached here; the schedule cells get theirs in the holder's setData.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

public class DoctorWorkAdapter$DoctorWorkViewHolder_ViewBinding<T extends DoctorWorkAdapter.DoctorWorkViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DoctorWorkAdapter$DoctorWorkViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.item_doctorWork_tv_week, "field 'tvWeek'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_doctorWork_tv_time, "field 'tvTime'", TextView.class);
        target.tvFore = Utils.findRequiredViewAsType(source, R.id.item_doctorWork_tv_fore, "field 'tvFore'", TextView.class);
        target.tvAfter = Utils.findRequiredViewAsType(source, R.id.item_doctorWork_tv_after, "field 'tvAfter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind works once; a repeated call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvWeek = null;
        target.tvTime = null;
        target.tvFore = null;
        target.tvAfter = null;

        this.target = null;
    }
}

/*
 * Connects a nearby-doctor row's five views to its view holder by resource id: the head view as a
 * CircleImageView and the rest as TextViews. unbind clears them again. findRequiredViewAsType
 * throws when an id is missing from the row or names a view of another type. unbind nulls every
 * field and then target, so a repeated call throws.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.loper7.base.widget.CircleImageView;
import com.obtabex.healthtongliang.R;

/**
 * 附近医生
 * Generated class from Butter Knife. Do not modify!
 */
public class NearDoctorAdapter$NearDoctorViewHolder_ViewBinding<T extends NearDoctorAdapter.NearDoctorViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public NearDoctorAdapter$NearDoctorViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(source, R.id.item_doctor_iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.item_doctor_tv_name, "field 'tvName'", TextView.class);
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.item_doctor_tv_hospital, "field 'tvHospital'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.item_doctor_tv_type, "field 'tvType'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.item_doctor_tv_distance, "field 'tvDistance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means this binding was already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivHead = null;
        target.tvName = null;
        target.tvHospital = null;
        target.tvType = null;
        target.tvDistance = null;

        this.target = null;
    }
}

/*
 * Connects a ReservationDoctorAdapter.ReservationDoctorViewHolder to the ten views of a doctor
 * row: photo, name, role, star bar, score text, signed count, schedule tag area, row container,
 * team and organization. The constructor looks up each view by id in the row and stores it in the
 * holder. unbind sets each of the same fields to null and then drops the holder. A field added to
 * one step must be added to the other.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fynn.fluidlayout.FluidLayout;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;
import com.obtabex.healthtongliang.R;

public class ReservationDoctorAdapter$ReservationDoctorViewHolder_ViewBinding<T extends ReservationDoctorAdapter.ReservationDoctorViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ReservationDoctorAdapter$ReservationDoctorViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when the id is absent or the view has
        // another type. The photo view must be a CircleImageView and the tag area a FluidLayout.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.home_doctor_iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_name, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_type, "field 'tvType'", TextView.class);
        target.doctorStar = Utils.findRequiredViewAsType(source, R.id.home_doctor_star, "field 'doctorStar'", StarBar.class);
        target.tvStar = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_star, "field 'tvStar'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_number, "field 'tvNumber'", TextView.class);
        target.fluidLayout = Utils.findRequiredViewAsType(source, R.id.home_doctor_FluidLayout, "field 'fluidLayout'", FluidLayout.class);
        target.linearDoctor = Utils.findRequiredViewAsType(source, R.id.home_linear_doctor, "field 'linearDoctor'", LinearLayout.class);
        target.tvTeam = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_team, "field 'tvTeam'", TextView.class);
        target.tvOrg = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_org, "field 'tvOrg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivHead = null;
        target.tvName = null;
        target.tvType = null;
        target.doctorStar = null;
        target.tvStar = null;
        target.tvNumber = null;
        target.fluidLayout = null;
        target.linearDoctor = null;
        target.tvTeam = null;
        target.tvOrg = null;

        this.target = null;
    }
}

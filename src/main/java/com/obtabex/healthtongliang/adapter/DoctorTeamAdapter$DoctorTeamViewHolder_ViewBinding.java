/*
 * Copies the two team-row text views into a DoctorTeamViewHolder's fields and nulls them again in
 * unbind. A missing id or a wrong view type makes the constructor throw.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

public class DoctorTeamAdapter$DoctorTeamViewHolder_ViewBinding<T extends DoctorTeamAdapter.DoctorTeamViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DoctorTeamAdapter$DoctorTeamViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.item_doctorTeam_name, "field 'tvName'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.item_doctorTeam_info, "field 'tvInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because target is cleared after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvName = null;
        target.tvInfo = null;

        this.target = null;
    }
}

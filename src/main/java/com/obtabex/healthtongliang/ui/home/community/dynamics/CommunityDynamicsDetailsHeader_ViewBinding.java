/*
 * Links a CommunityDynamicsDetailsHeader to the views inside a bound header view: it looks up each
 * annotated field by id, checks its type, and routes clicks on the join button to onViewClicked.
 * unbind reverses this, setting the fields to null and removing the click listener, and it may run
 * only once for each binding.
 */
package com.obtabex.healthtongliang.ui.home.community.dynamics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

public class CommunityDynamicsDetailsHeader_ViewBinding<T extends CommunityDynamicsDetailsHeader> implements Unbinder {

    protected T target;
    private View btnJoinView;

    @UiThread
    public CommunityDynamicsDetailsHeader_ViewBinding(final T target, View source) {

        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the view or has another type;
        // the string names the field in that error message.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.communityDynamics_tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.communityDynamics_tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.communityDynamics_tv_content, "field 'tvContent'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.communityDynamics_iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.communityDynamics_tv_from, "field 'tvFrom'", TextView.class);
        View view;
        // The join view is looked up once and used both for the field and for the click listener.
        view = Utils.findRequiredView(source, R.id.communityDynamics_btn_join, "field 'btnJoin' and method 'onViewClicked'");
        target.btnJoin = Utils.castView(view, R.id.communityDynamics_btn_join, "field 'btnJoin'", TextView.class);
        // Kept so that unbind can remove the listener from this view.
        btnJoinView = view;
        // ButterKnife's DebouncingOnClickListener drops a second click that comes before the first
        // one has been handled, so a double tap does not open the hospital screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {

        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.tvName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.ivLogo = null;
        target.tvFrom = null;
        target.btnJoin = null;

        btnJoinView.setOnClickListener(null);
        btnJoinView = null;

        // Clearing target is what lets a repeated unbind be detected.
        this.target = null;
    }
}

/*
 * Connects a nearby-community row's five views to its view holder. The constructor looks each one
 * up in the row by resource id and writes it into the matching holder field, and unbind nulls
 * those fields again. Butter Knife's findRequiredViewAsType throws, naming the field, when an id
 * is absent or the view has another type. The stored target is the only state, and unbind clears
 * it last, so every call after the first throws.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fynn.fluidlayout.FluidLayout;
import com.obtabex.healthtongliang.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class NearCommunityAdapter$NearCommunityViewHolder_ViewBinding<T extends NearCommunityAdapter.NearCommunityViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public NearCommunityAdapter$NearCommunityViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.itemArticle_iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemArticle_tv_title, "field 'tvTitle'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.itemArticle_tv_address, "field 'tvAddress'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.itemArticle_tv_distance, "field 'tvDistance'", TextView.class);
        target.fluidLayout = Utils.findRequiredViewAsType(source, R.id.home_doctor_FluidLayout, "field 'fluidLayout'", FluidLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivLogo = null;
        target.tvTitle = null;
        target.tvAddress = null;
        target.tvDistance = null;
        target.fluidLayout = null;

        this.target = null;
    }
}

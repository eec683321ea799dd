/*
 * Connects the name and value TextViews of a health-data row to its view holder by resource id,
 * and clears both fields on unbind. A missing id or a wrong view type makes the lookup throw.
 * Clearing target last makes a second unbind throw IllegalStateException.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class NimMessageItemH1DeviceAdapter$NimMessageItemH1DeviceAdapterViewHolder_ViewBinding<T extends NimMessageItemH1DeviceAdapter.NimMessageItemH1DeviceAdapterViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public NimMessageItemH1DeviceAdapter$NimMessageItemH1DeviceAdapterViewHolder_ViewBinding(T target, View source) {
        // Kept until unbind, which needs it to reach the fields.
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.nim_message_item_h1device_name, "field 'tvName'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.nim_message_item_h1device_value, "field 'tvValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvName = null;
        target.tvValue = null;

        this.target = null;
    }
}

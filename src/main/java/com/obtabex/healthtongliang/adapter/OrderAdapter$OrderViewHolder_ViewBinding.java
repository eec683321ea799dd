/*
 * Connects an order timeline row's six views to its view holder, each looked up by resource id:
 * the content, month, year, top-line and bottom-line TextViews and the dot ImageView. Butter
 * Knife's findRequiredViewAsType throws when an id is absent or the view has another type. unbind
 * nulls all six fields and then target. The target check at its start makes any later call throw
 * IllegalStateException.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class OrderAdapter$OrderViewHolder_ViewBinding<T extends OrderAdapter.OrderViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public OrderAdapter$OrderViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.content = Utils.findRequiredViewAsType(source, R.id.item_order_content, "field 'content'", TextView.class);
        target.lineMonth = Utils.findRequiredViewAsType(source, R.id.line_month, "field 'lineMonth'", TextView.class);
        target.lineYear = Utils.findRequiredViewAsType(source, R.id.line_year, "field 'lineYear'", TextView.class);
        target.lineTop = Utils.findRequiredViewAsType(source, R.id.line_top, "field 'lineTop'", TextView.class);
        target.lineDot = Utils.findRequiredViewAsType(source, R.id.line_dot, "field 'lineDot'", ImageView.class);
        target.lineBottom = Utils.findRequiredViewAsType(source, R.id.line_bottom, "field 'lineBottom'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.content = null;
        target.lineMonth = null;
        target.lineYear = null;
        target.lineTop = null;
        target.lineDot = null;
        target.lineBottom = null;

        // Cleared last, after the fields, so the next unbind fails the check above.
        this.target = null;
    }
}

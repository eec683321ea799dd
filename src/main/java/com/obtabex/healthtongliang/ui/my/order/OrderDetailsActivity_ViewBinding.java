/*
 * Connects OrderDetailsActivity's annotated fields to views found in the source view and routes
 * both button clicks to onViewClicked. The constructor looks up each required view by id and casts
 * it to its field's type. The two button views are kept in fields so unbind can remove their
 * listeners. unbind clears every field and listener and nulls target, so a second call throws
 * IllegalStateException.
 */
package com.obtabex.healthtongliang.ui.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;

public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity>
        implements Unbinder {
    /**
     * The activity being bound; it becomes null in unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * The cancel button view, kept so unbind can remove its click listener.
     */
    private View view2131297293;

    /**
     * The pay button view, kept for the same reason as the cancel button.
     */
    private View view2131297294;

    @UiThread
    public OrderDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or has another type;
        // the quoted text names the field in that message.
        target.stvOrderNumber = Utils.findRequiredViewAsType(source, R.id.orderDetails_stv_orderNumber, "field 'stvOrderNumber'", SuperTextView.class);
        target.stvBuyTime = Utils.findRequiredViewAsType(source, R.id.orderDetails_stv_buyTime, "field 'stvBuyTime'", SuperTextView.class);
        target.stvBuyContent = Utils.findRequiredViewAsType(source, R.id.orderDetails_stv_buyContent, "field 'stvBuyContent'", SuperTextView.class);
        target.stvPrice = Utils.findRequiredViewAsType(source, R.id.orderDetails_stv_price, "field 'stvPrice'", SuperTextView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.orderDetails_LoadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        target.stvPayState = Utils.findRequiredViewAsType(source, R.id.orderDetails_stv_payState, "field 'stvPayState'", SuperTextView.class);
        View view;
        // Each button view is looked up once and serves both as the field and as the view given
        // the click listener.
        view = Utils.findRequiredView(source, R.id.orderDetails_btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.orderDetails_btn_cancel, "field 'btnCancel'", TextView.class);
        view2131297293 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not
        // start cancel or pay twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.orderDetails_btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.orderDetails_btn_pay, "field 'btnPay'", TextView.class);
        view2131297294 = view;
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
        // Guards against a second unbind, since target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.stvOrderNumber = null;
        target.stvBuyTime = null;
        target.stvBuyContent = null;
        target.stvPrice = null;
        target.loadingLayout = null;
        target.stvPayState = null;
        target.btnCancel = null;
        target.btnPay = null;

        // Listeners are removed before the views are dropped, because each anonymous listener
        // holds a reference to target.
        view2131297293.setOnClickListener(null);
        view2131297293 = null;
        view2131297294.setOnClickListener(null);
        view2131297294 = null;

        this.target = null;
    }
}

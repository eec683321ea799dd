/*
 * Connects HealthFragment's layout to its fields and its click handler. The constructor looks up
 * each required view by id and stores it in the fragment. It gives the five entry rows a
 * DebouncingOnClickListener that forwards to onViewClicked, and keeps its own references to those
 * rows so unbind can remove the listeners. unbind nulls every bound field and listener and works
 * once; a second call throws IllegalStateException.
 */
package com.obtabex.healthtongliang.ui.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.loper7.base.widget.CircleImageView;
import com.obtabex.healthtongliang.R;

public class HealthFragment_ViewBinding<T extends HealthFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can detach the click listeners.
     */
    private View viewMyHealthView;
    private View viewIndex;
    private View viewPresentation;
    private View viewYearReport;
    private View viewHealthPlan;

    @UiThread
    public HealthFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing id, or a view of another type, fails here with an error that names the quoted
        // field.
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.health_iv_userHead, "field 'ivUserHead'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.health_tv_userName, "field 'tvUserName'", TextView.class);
        target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.health_tv_userAge, "field 'tvUserAge'", TextView.class);

        // Each clickable row is looked up once and then cast for the field, so the same View gets
        // both the field and the listener.
        View view = Utils.findRequiredView(source, R.id.health_tv_myHealthView, "field 'tvMyHealthView' and method 'onViewClicked'");
        target.tvMyHealthView = Utils.castView(view, R.id.health_tv_myHealthView, "field 'tvMyHealthView'", SuperTextView.class);
        viewMyHealthView = view;
        // The debouncing listener drops a click that follows another too closely, then passes the
        // clicked view on, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.health_tv_index, "field 'tvIndex' and method 'onViewClicked'");
        target.tvIndex = Utils.castView(view, R.id.health_tv_index, "field 'tvIndex'", SuperTextView.class);
        viewIndex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.health_tv_presentation, "field 'tvPresentation' and method 'onViewClicked'");
        target.tvPresentation = Utils.castView(view, R.id.health_tv_presentation, "field 'tvPresentation'", SuperTextView.class);
        viewPresentation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.health_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

        view = Utils.findRequiredView(source, R.id.health_tv_healthPlan, "field 'tvHealthPlan' and method 'onViewClicked'");
        target.tvHealthPlan = Utils.castView(view, R.id.health_tv_healthPlan, "field 'tvHealthPlan'", SuperTextView.class);
        viewHealthPlan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.health_tv_yearReport, "field 'tvYearReport' and method 'onViewClicked'");
        target.tvYearReport = Utils.castView(view, R.id.health_tv_yearReport, "field 'tvYearReport'", SuperTextView.class);
        viewYearReport = view;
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
        // After the first unbind, target is null, so a repeat call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the fragment's own null checks, as in hideLoading, see that the
        // views are gone.
        target.ivUserHead = null;
        target.tvUserName = null;
        target.tvUserAge = null;
        target.tvMyHealthView = null;
        target.tvIndex = null;
        target.tvPresentation = null;
        target.swipeRefreshLayout = null;
        target.tvHealthPlan = null;
        target.tvYearReport = null;

        // The listeners are removed before their views are dropped so the views no longer reach
        // the fragment through a click handler.
        viewMyHealthView.setOnClickListener(null);
        viewMyHealthView = null;
        viewIndex.setOnClickListener(null);
        viewIndex = null;
        viewPresentation.setOnClickListener(null);
        viewPresentation = null;
        viewHealthPlan.setOnClickListener(null);
        viewHealthPlan = null;
        viewYearReport.setOnClickListener(null);
        viewYearReport = null;

        this.target = null;
    }
}

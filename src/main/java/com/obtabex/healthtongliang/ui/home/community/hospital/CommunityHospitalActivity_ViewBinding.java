/*
 * Connects CommunityHospitalActivity to its layout. The constructor looks up each annotated view
 * in the source view, stores it in the activity's field, and gives the three 'more' buttons click
 * listeners that call onViewClicked. unbind reverses this: it nulls the fields, detaches those
 * listeners and drops the target, so the views are no longer held. The constructor must run before
 * any bound field is used, and unbind may run only once.
 */
package com.obtabex.healthtongliang.ui.home.community.hospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;

public class CommunityHospitalActivity_ViewBinding<T extends CommunityHospitalActivity> implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    protected T target;

    /**
     * Button views kept so that unbind can remove the click listeners set on them.
     */
    private View view2131296893;
    private View view2131296895;
    private View view2131296894;

    @UiThread
    public CommunityHospitalActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
        // from the layout or the view has another type, so a layout mismatch fails at bind time.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.hospital_titleBar, "field 'titleBar'", TitleBar.class);
        target.hospitalIvLogo = Utils.findRequiredViewAsType(source, R.id.hospital_iv_logo, "field 'hospitalIvLogo'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.hospital_tv_content, "field 'tvContent'", TextView.class);
        target.recyclerDoctor = Utils.findRequiredViewAsType(source, R.id.hospital_recycler_doctor, "field 'recyclerDoctor'", RecyclerView.class);
        // Fetched as a plain View first, because the same view is both cast into the field and
        // given a click listener.
        View view = Utils.findRequiredView(source, R.id.hospital_btn_doctorMore, "field 'btnDoctorMore' and method 'onViewClicked'");
        target.btnDoctorMore = Utils.castView(view, R.id.hospital_btn_doctorMore, "field 'btnDoctorMore'", ImageView.class);
        view2131296893 = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap opens a page only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerService = Utils.findRequiredViewAsType(source, R.id.hospital_recycler_service, "field 'recyclerService'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.hospital_btn_serviceMore, "field 'btnServiceMore' and method 'onViewClicked'");
        target.btnServiceMore = Utils.castView(view, R.id.hospital_btn_serviceMore, "field 'btnServiceMore'", TextView.class);
        view2131296895 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerDynamics = Utils.findRequiredViewAsType(source, R.id.hospital_recycler_dynamics, "field 'recyclerDynamics'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.hospital_btn_dynamicsMore, "field 'btnDynamicsMore' and method 'onViewClicked'");
        target.btnDynamicsMore = Utils.castView(view, R.id.hospital_btn_dynamicsMore, "field 'btnDynamicsMore'", TextView.class);
        view2131296894 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.hospital_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.hospital_tv_location, "field 'tvLocation'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here, before it touches the cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.hospitalIvLogo = null;
        target.tvContent = null;
        target.recyclerDoctor = null;
        target.btnDoctorMore = null;
        target.recyclerService = null;
        target.btnServiceMore = null;
        target.recyclerDynamics = null;
        target.btnDynamicsMore = null;
        target.loadingLayout = null;
        target.tvLocation = null;

        // Listeners are detached so the buttons stop referencing the activity through the
        // anonymous listener classes.
        view2131296893.setOnClickListener(null);
        view2131296893 = null;
        view2131296895.setOnClickListener(null);
        view2131296895 = null;
        view2131296894.setOnClickListener(null);
        view2131296894 = null;

        this.target = null;
    }
}

/*
 * Binds the nearby-community screen's title bar, list, area label and search box into the
 * activity's fields with ButterKnife. It also routes clicks on the area label to onViewClicked,
 * passing the clicked view. unbind must follow the constructor exactly once; it clears the fields,
 * detaches the label's listener and drops target.
 */
package com.obtabex.healthtongliang.ui.home.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;
import com.xw.repo.XEditText;
import com.obtabex.healthtongliang.R;

public class NearCommunityActivity_ViewBinding<T extends NearCommunityActivity> implements Unbinder {
    protected T target;
    /**
     * Keeps the label view so unbind can remove its listener.
     */
    private View adnameView;

    @UiThread
    public NearCommunityActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.nearCommunity_tv_adname, "field 'tvAdname' and method 'onViewClicked'");
        target.tvAdname = Utils.castView(view, R.id.nearCommunity_tv_adname, "field 'tvAdname'", TextView.class);
        adnameView = view;
        // Rapid repeated clicks are collapsed, so a double tap opens the area picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.evSearch = Utils.findRequiredViewAsType(source, R.id.nearCommunity_tv_search, "field 'evSearch'", XEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind rather than touching the cleared adnameView.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.titleBar = null;
        target.easyRecyclerView = null;
        target.tvAdname = null;
        target.evSearch = null;

        adnameView.setOnClickListener(null);
        adnameView = null;

        this.target = null;
    }
}

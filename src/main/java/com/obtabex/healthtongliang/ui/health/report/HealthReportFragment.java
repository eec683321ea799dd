/*
 * List fragment that hides its floating action button and gives the EasyRecyclerView a
 * LinearLayoutManager and a refresh colour. It then attaches a HealthManageReportAdapter; it loads
 * nothing and sets no listeners.
 */
package com.obtabex.healthtongliang.ui.health.report;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.ui.BaseFragment;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.HealthManageReportAdapter;

public class HealthReportFragment extends BaseFragment {

    public static HealthReportFragment newInstance() {
        return new HealthReportFragment();
    }

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.floatingActionButton)
    FloatingActionButton actionButton;

    HealthManageReportAdapter adapter;

    @Override
    protected int getlayout() {
        return R.layout.fragment_health_manage;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // GONE removes the button from layout entirely rather than just making it invisible.
        actionButton.setVisibility(View.GONE);
        // A LinearLayoutManager built from a context alone scrolls vertically.
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        // Stores the adapter in the field and attaches it in one expression, so other methods
        // reach the same instance the list uses.
        easyRecyclerView.setAdapter(adapter=new HealthManageReportAdapter(context,0));
    }

    @Override
    protected void initListener() {

    }
}

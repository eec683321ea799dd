/*
 * Shows the service packages of the agreement identified by the "sign_no" extra. initData reads
 * the number, initView sets up the list and requests the packages on first creation, and
 * pull-to-refresh repeats the same request. setServicePackages replaces the list contents, while
 * the EasyRecyclerView shows progress, refresh and error states.
 */
package com.obtabex.healthtongliang.ui.my;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.ReservationServicePackageAdapter;
import com.obtabex.healthtongliang.bean.OrgAllPackageBean;
import com.obtabex.healthtongliang.iview.MyContract;
import com.obtabex.healthtongliang.presenter.MyPresenterContract;

public class AgreementServicePackagesActivity extends BaseMvpActivity<MyContract.AgreementServicePackagesView, MyPresenterContract.AgreementServicePackagesPresenter> implements MyContract.AgreementServicePackagesView {

    ReservationServicePackageAdapter adapter;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView recycler;
    private String sign_no;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_agreement_service_packages;
    }

    @Override
    protected void initData() {
        // May be null when the extra is absent; it is passed to the presenter as is.
        sign_no = getIntent().getStringExtra("sign_no");
    }

    @Override
    protected void initView() {
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setRefreshingColor(ContextCompat.getColor(context, R.color.colorAccent));
        recycler.setAdapter(adapter = new ReservationServicePackageAdapter(context, false));
        // The isFirst guard limits the automatic request to the first creation; later loads come
        // from pull-to-refresh.
        if (isFirst)
            presenter.getPersonSignNoPackage(sign_no);
    }


    @Override
    protected void initListener() {
        recycler.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getPersonSignNoPackage(sign_no);
            }
        });
    }

    @Override
    public MyPresenterContract.AgreementServicePackagesPresenter initPresenter() {
        return new MyPresenterContract.AgreementServicePackagesPresenter();
    }

    @Override
    public void setServicePackages(OrgAllPackageBean data) {
        // After the first result, showLoading no longer shows the full progress view, only the
        // swipe indicator.
        isFirst = false;
        // A null result leaves the current list in place; otherwise the old items are cleared
        // before the new ones are added, so a refresh does not duplicate entries.
        if (data != null) {
            adapter.clear();
            adapter.addAll(data.getPackages());
        }
    }

    @Override
    public void showLoading() {
        // The null checks cover callbacks that arrive when the list view is not bound.
        if (recycler != null && isFirst)
            recycler.showProgress();
    }

    @Override
    public void hideLoading() {
        if (recycler != null)
            recycler.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        if (recycler != null)
            recycler.showError();
    }
}

/*
 * Lists health service packages and lets the user pick, buy or browse them, depending on the jump
 * extra. With "disappear" the submit button is hidden and the presenter pages through
 * locationPackageData ten items at a time. Otherwise the packages of the org_id organization load
 * in one call, and the button's label depends on whether jump is "select". The presenter reports
 * back through the view methods below, and a purchase goes on to PayActivity, whose result 1
 * reloads the list. Submitting first checks the App's signing status, and tapping a row posts that
 * package as a sticky EventBus event before opening its link.
 */
package com.obtabex.healthtongliang.ui.home.community.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.Constants;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.ServicePackageAdapter;
import com.obtabex.healthtongliang.bean.LocationPackageBean;
import com.obtabex.healthtongliang.bean.MessageEvent;
import com.obtabex.healthtongliang.bean.OrgAllPackageBean;
import com.obtabex.healthtongliang.bean.ServicePackagePayBean;
import com.obtabex.healthtongliang.iview.CommunityContract;
import com.obtabex.healthtongliang.presenter.CommunityPresenterContract;
import com.obtabex.healthtongliang.ui.WebActivity;
import com.obtabex.healthtongliang.ui.login.LoginActivity;
import com.obtabex.healthtongliang.widget.HSelector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view. The presenter calls setServicePackage, setLocationPackage or
 * buyServicePackage with loaded data, and calls showLoading, hideLoading and noNetWork around each
 * request.
 */
public class ServicePackageActivity extends BaseMvpActivity<CommunityContract.SelectServicePackageView, CommunityPresenterContract.SelectServicePackagePresenter> implements CommunityContract.SelectServicePackageView {

    @BindView(R.id.titleBar) TitleBar titleBar;
    @BindView(R.id.easyRecyclerView) EasyRecyclerView easyRecyclerView;
    @BindView(R.id.service_btn_submit) TextView tvSubmit;

    private ServicePackageAdapter adapter;
    private String orgId;
    /**
     * Mode chosen by the caller. When no extra was passed it becomes null, and TextUtils.equals
     * treats null as different from every literal, so that case falls to buy mode.
     */
    private String jump = "";


    @Override
    public CommunityPresenterContract.SelectServicePackagePresenter initPresenter() {
        return new CommunityPresenterContract.SelectServicePackagePresenter();
    }

    @Override
    protected int getContentViewId() {
        // The layout must hold the titleBar, easyRecyclerView and service_btn_submit ids, because
        // binding requires all three.
        return R.layout.activity_doctor_list;
    }

    @Override
    protected void initData() {
        orgId = getIntent().getStringExtra("org_id");
        jump = getIntent().getStringExtra("jump");
    }

    @Override
    protected void initView() {
        titleBar.setNameText("服务包");

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 10)));
        easyRecyclerView.setAdapter(adapter = new ServicePackageAdapter(context));


        // In disappear mode there is no button and the list pages ten at a time from the current
        // page. The other modes load one organization's packages in a single call.
        if(TextUtils.equals(jump,"disappear")){
            tvSubmit.setVisibility(View.GONE);
            presenter.locationPackageData(page,10);
        }else {
            tvSubmit.setVisibility(View.VISIBLE);
            tvSubmit.setText(TextUtils.equals(jump, "select") ? "选择" : "购买");

            presenter.selectServicePackagePresenter(orgId);
        }
    }

    @Override
    protected void initListener() {
        titleBar.setOnBackListener(new TitleBar.OnBackListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });

        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(TextUtils.equals(jump,"disappear")){
                    // Refresh resets page to 1 before the request, so setLocationPackage clears
                    // the list instead of appending to it.
                    presenter.locationPackageData(page = 1,10);
                }else{
                    presenter.selectServicePackagePresenter(orgId);
                }
            }
        });
        adapter.setOnHandlerListener(new ServicePackageAdapter.OnHandlerListener() {
            @Override
            public void onClick(int position) {

                List<MessageEvent.ServicePackageInfo> infoList = new ArrayList<>();
                MessageEvent.ServicePackageInfo info = new MessageEvent.ServicePackageInfo();
                // The row's package is posted as a one-item sticky event with code 102. A package
                // without its own org id takes the one this screen was opened with.
                info.setService_package_id(adapter.getItem(position).getPackage_id());
                info.setService_package_name(adapter.getItem(position).getPackage_name());
                if(TextUtils.isEmpty(adapter.getItem(position).getOrgid())){
                    info.setService_package_orgId(orgId);
                }else {
                    info.setService_package_orgId(adapter.getItem(position).getOrgid());
                }
                infoList.clear();
                infoList.add(info);
                EventBus.getDefault().postSticky(new MessageEvent(102, infoList));

                WebActivity.openWeb(activity, adapter.getItem(position).getLinkurl());
            }
        });
    }


    @Override
    public void setServicePackage(OrgAllPackageBean data) {
        // Clearing isFirst after the first successful load stops showLoading and noNetWork from
        // replacing a filled list with the progress or error view.
        isFirst = false;

        adapter.clear();
        adapter.addAll(data.getPackages());
    }

    @Override
    public void buyServicePackage(ServicePackagePayBean data) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("jump", "servicePackage");
        intent.putExtra("orderNumber", data.getOrder_number());
        intent.putExtra("orderPrice", data.getTotal_price() + "");
        // Request code 1. onActivityResult looks only at the result code, and result 1 reloads the
        // organization's packages.
        startActivityForResult(intent,1);
    }

    @Override
    public void setLocationPackage(LocationPackageBean data) {
        isFirst = false;

        // total is the server's item count. Example with total 25: on page 2, 25 <= 20 is false,
        // so the rows are added and a more listener is set. When that listener loads page 3, 25 <=
        // 30 is true, and the list is marked as having no more.
        int total = data.getTotal();
        // Page 1 or lower replaces the list, and later pages append to it.
        if (page <= 1){
            adapter.clear();
        }
        if (total <= page*10){
            adapter.showNoMore();
            adapter.addAll(data.getItems());
            adapter.addAll((OrgAllPackageBean.PackagesBean[])null);
        }else {
            adapter.addAll(data.getItems());
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh = false;
                    // Pre-increments page, so both this request and the following
                    // setLocationPackage call see the new page number.
                    presenter.locationPackageData(++page, 10);
                }
            });
        }
    }

    @Override
    public void showLoading() {
        // Shows the list's progress view only before the first data arrives; after that, loads
        // rely on the refresh spinner.
        if (isFirst)easyRecyclerView.showProgress();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-to-refresh spinner whichever request finished.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst) easyRecyclerView.showError();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the submit click to onViewClicked. Binding
        // throws if the layout lacks any of those ids.
        ButterKnife.bind(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1){
            presenter.selectServicePackagePresenter(orgId);
        }
    }

    @OnClick(R.id.service_btn_submit)
    public void onViewClicked() {
        // Signing status decides the path. Unsigned or expired users cannot buy and are sent to
        // sign. Users whose signing is in progress are offered the report screen. Only signed
        // users reach selection or purchase.
        if (App.getInstance().isSign() == Constants.Sign_Status.EXPIRED || App.getInstance().isSign() == Constants.Sign_Status.UNSIGN) {
            switch (App.getInstance().isVerified()) {
                // While identity verification is under review, only an alert is shown and no event
                // is posted.
                case Constants.Verified.VERIFIEDING: HSelector.alert(context, "实名认证审核中...");
                    break;
                default:HSelector.choose(context, "需要先选择医生签约，才能购买服务包", "取消", "去签约", new HSelector.TransparentDialogListener.OnClick() {
                        @Override
                        public void onClick() {
                            List<MessageEvent.ServicePackageInfo> infoList = new ArrayList<>();
                            for (OrgAllPackageBean.PackagesBean packagesBean : adapter.getChooseData()) {
                                MessageEvent.ServicePackageInfo info = new MessageEvent.ServicePackageInfo();
                                info.setService_package_orgId(packagesBean.getOrgid());
                                info.setService_package_id(packagesBean.getPackage_id());
                                info.setService_package_name(packagesBean.getPackage_name());
                                infoList.add(info);
                            }
                            // None ticked: 103, the event that says no packages go with the signing.
                            EventBus.getDefault().postSticky(infoList.isEmpty() ? new MessageEvent(103, null) : new MessageEvent(102, infoList));

                            Intent intent = new Intent(context, DoctorListActivity.class);
                            intent.putExtra("org_id", orgId);
                            backHelper.forwardAndFinish(intent);
                        }
                    });
                    break;
            }

        }else if (App.getInstance().isSign() == Constants.Sign_Status.SIGNING){
            HSelector.choose(context, "您的签约信息正在处理中", "取消", "查看签约信息", new HSelector.TransparentDialogListener.OnClick() {
                @Override
                public void onClick() {
                    backHelper.forward(HealthAssessmentReportActivity.class);
                }
            });

        }else {
            // At least one ticked package is required in both select and buy modes.
            if (adapter.getChooseData().size() <= 0) {
                showMessage("请选择服务包");
            } else if (TextUtils.equals("select", jump)) {
                // Reuses the launching intent to return the ticked packages with result 1024 and a
                // packages extra. Pressing back also sets 1024, but with no data.
                Intent intent = getIntent();
                intent.putExtra("packages", (Serializable) adapter.getChooseData());
                setResult(1024, intent);
                backHelper.backward();
            } else {
                if (!App.getInstance().isLogin()) {
                    backHelper.forward(LoginActivity.class);
                } else {
                    // Calls the base showLoading directly, bypassing this class's override (which
                    // acts only while isFirst), so an indicator shows during the purchase request.
                    super.showLoading();
                    JsonArray jsonArray = new JsonArray();
                    for (OrgAllPackageBean.PackagesBean packagesBean : adapter.getChooseData()) {
                        JsonObject jsonObject = new JsonObject();
                        // Each ticked package is sent at full price, with a discount of 0 and a
                        // personal payment equal to its price.
                        jsonObject.addProperty("Service_Pack_ID", packagesBean.getPackage_id());
                        jsonObject.addProperty("Service_Pack_Nmae", packagesBean.getPackage_name());
                        jsonObject.addProperty("total_price", packagesBean.getPrice());
                        jsonObject.addProperty("discounted_prices", 0);
                        jsonObject.addProperty("personal_payment", packagesBean.getPrice());
                        jsonArray.add(jsonObject);
                    }
                    // The presenter answers through buyServicePackage, which opens the payment
                    // screen.
                    presenter.buyPackage(jsonArray.toString());
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Result 1024 with no intent, so a caller in select mode receives no packages extra.
        setResult(1024);
        backHelper.backward();
    }
}

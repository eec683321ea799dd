/*
 * Lists nearby communities in a paged, pull-to-refresh list that can be filtered by area and by a
 * typed name. On start it asks the presenter to resolve the adCode intent extra into an area.
 * setAdInfoByAdcode then shows that area's name, stores its id in areaCode and requests page one,
 * which setNearCommunity puts into the adapter; it attaches a load-more hook while items remain.
 * Searching, picking another area in SelectDicisionsActivity, pulling to refresh and reaching the
 * footer each request again through the presenter. They share page, areaCode, unfiltered and the
 * inherited isFirst flag. Tapping a row opens that organisation's hospital page.
 */
package com.obtabex.healthtongliang.ui.home.community;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.NearCommunityAdapter;
import com.obtabex.healthtongliang.bean.ChatBean;
import com.obtabex.healthtongliang.bean.CommunityDynamicsBean;
import com.obtabex.healthtongliang.bean.DicionsBean;
import com.obtabex.healthtongliang.bean.DoctorWorkPlanBean;
import com.obtabex.healthtongliang.bean.HealthViewLinkBean;
import com.obtabex.healthtongliang.bean.HomeDataBean;
import com.obtabex.healthtongliang.bean.LocationPackageBean;
import com.obtabex.healthtongliang.bean.NearCommunityBean;
import com.obtabex.healthtongliang.bean.RisideHealthScheduleBean;
import com.obtabex.healthtongliang.iview.HomeView;
import com.obtabex.healthtongliang.presenter.HomePresenter;
import com.obtabex.healthtongliang.ui.home.community.hospital.CommunityHospitalActivity;
import com.obtabex.healthtongliang.ui.my.auth.SelectDicisionsActivity;

/**
 * @描述 附近社区
 */
public class NearCommunityActivity extends BaseMvpActivity<HomeView, HomePresenter> implements HomeView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.nearCommunity_tv_adname)
    TextView tvAdname;
    @BindView(R.id.nearCommunity_tv_search)
    XEditText evSearch;

    /**
     * adCode comes from the launching intent and is used only to resolve the area. areaCode holds
     * the resolved or user-picked area id and stays null until setAdInfoByAdcode or
     * onActivityResult fills it.
     */
    private String adCode, areaCode;
    /** Whether the list's first page was asked for without area and name (a first load); its later pages are too. */
    private boolean unfiltered;
    private NearCommunityAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_near_community;
    }

    @Override
    protected void initData() {
        adCode = getIntent().getStringExtra("adCode");
    }

    @Override
    protected void initView() {
        titleBar.setNameText("附近社区");

        evSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        evSearch.setInputType(InputType.TYPE_CLASS_TEXT);

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));//布局
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16f), 0));
        easyRecyclerView.setAdapter(adapter = new NearCommunityAdapter(context));

        // The list request is not made here. It follows once the presenter answers through
        // setAdInfoByAdcode, which supplies the area id this call resolves.
        presenter.getAdInfoByAdcode(adCode);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting isFirst and resetting page to 1 makes a refresh take the same path as
                // the initial load. The reply returns through setAdInfoByAdcode as an unfiltered
                // first page, so any picked area or search text stops applying to the list.
                NearCommunityActivity.this.isFirst = true;
                page = 1;
                presenter.getAdInfoByAdcode(adCode);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, CommunityHospitalActivity.class);
                // The tapped row's organisation id is passed under the "id" extra.
                intent.putExtra("id", adapter.getItem(position).getOrgid());
                backHelper.forward(intent);
            }
        });
        //搜索
        evSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false so the keyboard handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    unfiltered = false;
                    // Assigning page = 1 inside the argument resets paging before the request, so
                    // later pages continue this search. areaCode is whatever was last stored,
                    // including null if the area has not resolved yet.
                    presenter.getNearCommunity(areaCode, HUtil.ValueOf(evSearch), page = 1);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void setHomeData(HomeDataBean data) {

    }

    @Override
    public void setNearCommunity(NearCommunityBean data) {
        // Clearing isFirst here makes later showLoading and noNetWork calls treat the list as
        // already loaded.
        isFirst = false;
        int total = data.getTotal();
        // Page one replaces what is shown, and later pages append to it.
        if (page <= 1) {
            adapter.clear();
        }
        // Pages hold 10 items. With total 25, page 2 gives 25 > 20 and keeps the load-more hook,
        // while page 3 gives 25 <= 30 and shows the no-more footer.
        if (total <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(data.getItems());
            adapter.addAll((NearCommunityBean.ItemsBean[]) null);
        } else {
            adapter.addAll(data.getItems());
            // Increments page before requesting. Each time the "more" footer shows, the next page
            // loads with the current search text and areaCode, or with neither after a first load.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh = false;
                    presenter.getNearCommunity(unfiltered ? "" : areaCode, unfiltered ? "" : HUtil.ValueOf(evSearch), ++page);
                }
            });
        }
    }

    @Override
    public void setChatBean(ChatBean data) {
    }

    @Override
    public void setCommunityDynamics(CommunityDynamicsBean communityDynamics) {
        adapter.clear();
    }

    @Override
    public void setDoctorThreeWorkPlanData(DoctorWorkPlanBean data) {

    }

    @Override
    public void setAdInfoByAdcode(DicionsBean.CodingBean data) {
        tvAdname.setText(data.getCoding_name());
        areaCode = data.getCoding_id();
        // areaCode is stored either way, so a search filters by area even after an unfiltered
        // first page.
        unfiltered = isFirst;
        if (isFirst) {//首次加载不按区域筛选
            presenter.getNearCommunity("", "", page);
        } else {
            presenter.getNearCommunity(areaCode, "", page);
        }
    }

    @Override
    public void setLocationPackage(LocationPackageBean data) {

    }

    @Override
    public void setRisideHealthSchedule(RisideHealthScheduleBean data) {

    }

    @Override
    public void setHealthViewLink(HealthViewLinkBean data) {

    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter();
    }


    @Override
    public void showLoading() {
        // Only a first load shows the full-screen progress view. A later first page uses the swipe
        // spinner unless a pull has already started it, and later pages show neither indicator
        // here.
        if (isFirst) {//首次加载显示loading
            easyRecyclerView.showProgress();
        } else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1) {//第一页显示下拉刷新
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the swipe spinner whichever indicator showLoading chose.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Once a page has loaded, a network failure leaves the current list visible instead of
        // replacing it with the error view.
        if (isFirst)//无网络显示
            easyRecyclerView.showError();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1024 is handled. addressCodes must hold at least three entries, the
        // third serving as the area id, and the label shows the residents extra.
        if (1024 == resultCode) {
            String[] addressCodes = data.getStringArrayExtra("addressCodes");
            String addressDesc = data.getStringExtra("addressDesc");
            String residents = data.getStringExtra("residents");
            tvAdname.setText(residents);
            areaCode = addressCodes[2];
            unfiltered = false;
            // Picking an area starts a new first page filtered by that area, with no name filter.
            presenter.getNearCommunity(areaCode, "", page = 1);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.nearCommunity_tv_adname)
    public void onViewClicked(View view) {
        // Only the area label is bound to this handler, so the switch has one case.
        switch (view.getId()) {
            case R.id.nearCommunity_tv_adname:
                Intent intent = new Intent(activity, SelectDicisionsActivity.class);
                intent.putExtra("nowCodeingTypeMax", 2);
                backHelper.forward(intent, 0);
                break;
        }
    }
}

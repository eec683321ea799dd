/*
 * Builds the key-indicators screen as tabs over a ViewPager, with one page per metric the user
 * has. initData asks the presenter for the metric list using the user's family-doctor id.
 * setMetricsData turns each returned metric into a page and a tab title, then initFragments wires
 * the adapter, ViewPager and TabLayout together. Entries with id "000003" get the blood-pressure
 * page; every other entry gets a generic metrics page keyed by its name. The inherited isFirst
 * flag routes the loading and no-network states to the LoadingLayout until the list has arrived.
 */
package com.obtabex.healthtongliang.ui.health.index;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.utils.UIHelper;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.BloodPressureBean;
import com.obtabex.healthtongliang.bean.BloodSugarBean;
import com.obtabex.healthtongliang.bean.UserMetricsListBean;
import com.obtabex.healthtongliang.iview.HealthContract;
import com.obtabex.healthtongliang.presenter.HealthPresenterContract;
import com.obtabex.healthtongliang.widget.HSelector;

import java.util.ArrayList;
import java.util.List;

public class HealthIndexActivity extends BaseMvpActivity<HealthContract.IndexView, HealthPresenterContract.IndexViewPresenter> implements HealthContract.IndexView {
    @BindView(R.id.healthIndicators_titleBar)
    TitleBar titleBar;
    @BindView(R.id.healthIndicators_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.healthIndicators_viewPager)
    ViewPager viewPager;
    @BindView(R.id.healthIndicators_loadingLayout)
    LoadingLayout loadingLayout;

    /**
     * Filled in setMetricsData in the same order as titles, so index i of each list describes the
     * same tab.
     */
    private List<Fragment> fragments;//fragment集合
    private List<String> titles;//title集合

    @Override
    protected int getContentViewId() {
        return R.layout.activity_health_indicators;
    }

    @Override
    protected void initData() {
        // With an empty or null id, no request is made and the page stays in whatever state the
        // layout starts in.
        String familyId = App.getInstance().getUser_2().getFamily_doctor_id();
        if (!TextUtils.isEmpty(familyId))
            presenter.getUserMetrics(familyId);
    }

    @Override
    protected void initView() {
        titleBar.setNameText("重点指标");
        // The menu is hidden here, so the date listener set in initListener only fires if
        // something makes the menu visible again.
        titleBar.setMenuVisible(View.INVISIBLE);

    }

    @Override
    protected void initListener() {
        //titleBar右侧按钮，切换为日期选择
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                HSelector.chooseDate(context, new HSelector.TransparentDialogListener.OnChooseDate() {
                    @Override
                    public void onChooseDate(String dateStart, String dateEnd) {
                        // The chosen range is only shown as a toast; no data is reloaded for it.
                        UIHelper.toastMessage(titleBar, dateStart + "至" + dateEnd);
                    }
                });

            }
        });
    }

    @Override
    public void setMetricsData(UserMetricsListBean entity) {
        // A null bean, a null list or an empty list hides both the tabs and the pager and shows
        // the Empty state.
        if (entity == null || entity.getUserMetrics() == null || entity.getUserMetrics().size() <= 0) {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            loadingLayout.setStatus(LoadingLayout.Empty);
            return;
        }
        loadingLayout.setStatus(LoadingLayout.Success);
        tabLayout.setVisibility(View.VISIBLE);
        // Cleared only after a non-empty list, so later showLoading calls go to the base class
        // instead of the full-page layout.
        isFirst = false;
        List<UserMetricsListBean.UserMetricsBean> value_0 = entity.getUserMetrics();
        //初始化fragment和title
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        for (int i = 0; i < value_0.size(); i++) {
            // For example, a list with ids "000003" and another named "体温" yields a
            // BloodPressureFragment titled "血压" followed by a HealthMetricsFragment for "体温".
            if (TextUtils.equals(value_0.get(i).getIndi_id(), "000003")) {
                fragments.add(BloodPressureFragment.newInstance());
                titles.add("血压");
            } else {
                fragments.add(HealthMetricsFragment.newInstance(value_0.get(i).getIndi_name()));
                titles.add(value_0.get(i).getIndi_name());
            }

        }
        // The size passed equals the number of pages, so every page is kept alive offscreen and
        // none is recreated when switching tabs.
        initFragments(value_0.size());
    }

    @Override
    public void setKeyIndicators(BloodSugarBean entity) {

    }

    @Override
    public void setBloodChart(BloodPressureBean entity) {

    }

    @Override
    public HealthPresenterContract.IndexViewPresenter initPresenter() {
        return new HealthPresenterContract.IndexViewPresenter();
    }

    /**
     * 初始化fragment和tab
     */
    private void initFragments(int size) {
        //设置TabLayout的模式
        //MODE_FIXED： Tab水平排列，并等宽明，适合少量Tab。
        //MODE_SCROLLABLE：Tab可滑动，适合大量Tab
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        //设置缓存的页面数
        viewPager.setOffscreenPageLimit(size);

        // The adapter takes the two parallel lists; they must have the same length for each page
        // to get a title.
        ViewPagerAdapter adapter = new ViewPagerAdapter(this, getSupportFragmentManager());
        adapter.setmFragments(fragments, titles);
        //viewpager加载adapter
        viewPager.setAdapter(adapter);
        //TabLayout加载viewpager
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        //要在setupWithViewPager(vp)方法之后
        //另外一种加载viewpager方法
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());//显示对应的界面
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void showLoading() {
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.Loading);
        else
            super.showLoading();
    }

    @Override
    public void hideLoading() {
        // Only the base class's indicator is hidden; the LoadingLayout state is set directly in
        // setMetricsData.
        super.hideLoading();
    }


}

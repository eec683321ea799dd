/*
 * Activity that shows four report pages in a ViewPager tied to a TabLayout, under a title bar
 * whose menu opens a date-range picker. initData builds the fragment and title lists through
 * initFragments. initView then hands those lists to a ViewPagerAdapter, so initData must run first
 * or the adapter receives null lists.
 */
package com.obtabex.healthtongliang.ui.health.report;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.UIHelper;
import com.loper7.base.widget.TitleBar;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.widget.HSelector;

import java.util.ArrayList;
import java.util.List;

public class HealthReportActivity extends BaseActivity {

    @BindView(R.id.healthManage_titleBar)
    TitleBar titleBar;
    @BindView(R.id.healthManage_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.healthManage_viewPager)
    ViewPager viewPager;

    private List<Fragment> fragments;
    private List<String> titles;
    private ViewPagerAdapter pagerAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_health_manage;
    }

    @Override
    protected void initData() {
        initFragments();
    }

    @Override
    protected void initView() {
        titleBar.setNameText("报告查阅");
        // With four pages and a limit of three, every page stays in range of any current page. For
        // example, from page 0 the pages 1 to 3 are all retained.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter = new ViewPagerAdapter(this, getSupportFragmentManager());
        // The lists pair by index: fragment i is shown under title i, so both must have the same
        // length.
        pagerAdapter.setmFragments(fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initListener() {

        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                HSelector.chooseDate(context, new HSelector.TransparentDialogListener.OnChooseDate() {
                    @Override
                    public void onChooseDate(String startTime, String endTime) {
                        // The chosen range is only shown as a toast, with the two strings joined
                        // by a separator.
                        UIHelper.toastMessage(titleBar, startTime + "至" + endTime);
                    }
                });
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions equal fragment indices because the tabs were built from the same
                // adapter.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Four distinct instances of one fragment class, each created without arguments, so every page
     * is set up identically; the order of the titles decides the label of each page.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        fragments.add(HealthReportFragment.newInstance());
        fragments.add(HealthReportFragment.newInstance());
        fragments.add(HealthReportFragment.newInstance());
        fragments.add(HealthReportFragment.newInstance());
        titles.add("全部");
        titles.add("门诊记录");
        titles.add("住院记录");
        titles.add("体检记录");
    }
}

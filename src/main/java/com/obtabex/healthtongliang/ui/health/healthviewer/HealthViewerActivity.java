/*
 * Hosts five HealthViewFragment pages in a ViewPager with matching tabs, and lets the title-bar
 * menu apply a date range to whichever page is showing. initData builds the fragment and title
 * lists, initView hands them to the pager adapter, and initListener wires the menu and tab
 * selection. initView reads those lists, so initData must run first. nowFragment tracks the
 * selected page, so the chosen dates go only to that fragment.
 */
package com.obtabex.healthtongliang.ui.health.healthviewer;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.widget.TitleBar;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.widget.HSelector;

import java.util.ArrayList;
import java.util.List;

public class HealthViewerActivity extends BaseActivity {


    @BindView(R.id.healthManage_titleBar)
    TitleBar titleBar;
    @BindView(R.id.healthManage_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.healthManage_viewPager)
    ViewPager viewPager;

    /**
     * Parallel lists: titles entry i labels the tab for fragments entry i.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Starts as page 0 and follows each tab selection; the date picker sends its result here.
     */
    private HealthViewFragment nowFragment;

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
        titleBar.setNameText("健康视图");

        // Keeps one page on each side of the current one alive when switching tabs.
        viewPager.setOffscreenPageLimit(1);
        pagerAdapter = new ViewPagerAdapter(this, getSupportFragmentManager());
        pagerAdapter.setmFragments(fragments, titles);
        viewPager.setAdapter(pagerAdapter);

        // Tabs are created from the pager adapter's pages and follow page changes.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(0);
        // The tab listener is only added later in initListener, so the initial page is recorded
        // here directly.
        nowFragment = (HealthViewFragment) fragments.get(0);
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                HSelector.chooseDate(context, new HSelector.TransparentDialogListener.OnChooseDate() {
                    @Override
                    public void onChooseDate(String startTime, String endTime) {
                        // Only the current tab's fragment gets the new range; the other pages keep
                        // their earlier dates.
                        nowFragment.setStartEndTime(startTime, endTime);
                    }
                });
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // setupWithViewPager also selects tabs when the pager is swiped, so nowFragment
                // stays in step with both swipes and tab taps.
                viewPager.setCurrentItem(tab.getPosition());
                nowFragment = (HealthViewFragment) fragments.get(tab.getPosition());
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
     * Fragments and titles are added in the same order so the indexes line up; each fragment gets
     * a fixed type string for all of its requests.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        fragments.add(HealthViewFragment.newInstance(""));
        fragments.add(HealthViewFragment.newInstance("F4DA8ED2-5033-47EB-A08F-E442A5E65DAB"));
        fragments.add(HealthViewFragment.newInstance("EC3E41BF-BACD-46BA-9D3C-E2493D73C1DF"));
        fragments.add(HealthViewFragment.newInstance("6B7FA429-E724-401D-AAF7-47315901A53C"));
        fragments.add(HealthViewFragment.newInstance("EBCC89D1-88CF-4302-9FF7-FF4E29F4A44A"));

        titles.add("全部");
        titles.add("门诊记录");
        titles.add("住院记录");
        titles.add("体检记录");
        titles.add("出院记录");
    }

}

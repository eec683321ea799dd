/*
 * Hosts four fragment pages in a ViewPager tied to a TabLayout. initData fills the fragment and
 * title lists in matching order. initView hands both lists to the adapter, picks the start page
 * and sets the menu. initListener wires the title bar's 筛选 menu and page changes. initView and
 * showMenu both read fragments, so they depend on initData having run first. The menu shows only
 * on pages that are BaseHealthManageFragment instances. A date range picked there reaches the page
 * through setLineTime.
 */
package com.obtabex.healthtongliang.ui.home.healthmanage;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.widget.TitleBar;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.ui.home.healthmanage.healthmonitor.HealthMonitorFragment;
import com.obtabex.healthtongliang.widget.HSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康管理：健康监测、设备数据、报告单、健康任务四个页面。
 * extra type "look"（从健康页"我的报表"进入）只查看：报告单、任务页不显示添加按钮，并从报告单页开始。
 */
public class HealthManageActivity extends BaseActivity {

    @BindView(R.id.healthManage_titleBar)
    TitleBar titleBar;
    @BindView(R.id.healthManage_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.healthManage_viewPager)
    ViewPager viewPager;

    private String type = "";
    private List<Fragment> fragments;
    private List<String> titles;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_health_manage;
    }

    @Override
    protected void initData() {
        // type is null when the extra is absent. It goes to the report and mission fragments as
        // is, and TextUtils.equals below treats null as not "look".
        type = getIntent().getStringExtra("type");
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // List index is the page position. titles must follow the same order, and both showMenu
        // and the menu handler index fragments by ViewPager position.
        fragments.add(HealthMonitorFragment.newInstance());
        fragments.add(DeviceFragment.newInstance());
        fragments.add(ReportFragment.newInstance(type));
        fragments.add(MissionFragment.newInstance(type));
        titles.add("健康监测");
        titles.add("设备数据");
        titles.add("报告单");
        titles.add("健康任务");
    }

    @Override
    protected void initView() {
        titleBar.setNameText("健康管理");
        titleBar.setMenuText("筛选");
        // Every page stays in memory, so a chosen time range is kept when switching pages.
        viewPager.setOffscreenPageLimit(3);
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(this, getSupportFragmentManager());
        pagerAdapter.setmFragments(fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Example: type "look" gives start 2, the 报告单 page. Any other value, including null, gives
        // 0, the monitor page.
        int start = TextUtils.equals("look", type) ? 2 : 0;
        viewPager.setCurrentItem(start);
        // This sets the menu for the start page. Later pages update it through the page-change
        // listener in initListener.
        showMenu(start);
    }

    @Override
    protected void initListener() {
        // The time filter applies to the page shown; the monitor page has none.
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // The fragment is read from the page shown at click time. A page that is not a
                // BaseHealthManageFragment ignores the click.
                Fragment fragment = fragments.get(viewPager.getCurrentItem());
                if (fragment instanceof BaseHealthManageFragment) {
                    HSelector.chooseDate(context, new HSelector.TransparentDialogListener.OnChooseDate() {
                        @Override
                        public void onChooseDate(String startTime, String endTime) {
                            ((BaseHealthManageFragment) fragment).setLineTime(startTime, endTime);
                        }
                    });
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showMenu(position);
            }
        });
    }

    private void showMenu(int position) {
        // INVISIBLE hides the menu text but keeps its space in the title bar's layout.
        titleBar.setMenuVisible(fragments.get(position) instanceof BaseHealthManageFragment ? View.VISIBLE : View.INVISIBLE);
    }
}

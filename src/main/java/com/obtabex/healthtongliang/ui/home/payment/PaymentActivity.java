/*
 * Hosts the payment screen as two tabs in a ViewPager, with the unpaid-invoice list first and the
 * settled-invoice list second. initFragments builds the fragment and title lists at matching
 * indexes, and initView gives them to the pager adapter and links the tab bar to the pager.
 */
package com.obtabex.healthtongliang.ui.home.payment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.ui.BaseActivity;
import com.obtabex.healthtongliang.R;

import java.util.ArrayList;
import java.util.List;

public class PaymentActivity extends BaseActivity {

    @BindView(R.id.payment_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.payment_viewPager)
    ViewPager viewPager;
    private List<String> titles;
    private List<Fragment> fragments;
    private ViewPagerAdapter pagerAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initData() {
        initFragments();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        fragments.add(OrdersToBePaidFragment.newInstance());
        fragments.add(OrdersPaidFragment.newInstance());
        // Titles must stay in the same order as the fragments added above, since the adapter
        // receives the two lists side by side.
        titles.add("待结单据");
        titles.add("已结清单");
    }

    @Override
    protected void initView() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // A limit of 3 exceeds the two pages, so neither fragment is destroyed when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter = new ViewPagerAdapter(this, getSupportFragmentManager());
        // Depends on the lists already filled in initData, as the adapter is given them here.
        pagerAdapter.setmFragments(fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initListener() {

    }
}

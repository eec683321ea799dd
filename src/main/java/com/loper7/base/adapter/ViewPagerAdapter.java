/*
 * Backs a ViewPager with a list of fragments and a parallel list of titles matched by position.
 * setmFragments swaps both lists and notifies the pager, after which getItem, getCount and
 * getPageTitle all read them. The page count comes from the fragment list alone.
 */
package com.loper7.base.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager的Fragment适配器，页标题取自 titles 的同一位置。
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public ViewPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the caller's lists themselves, so later changes to them show only after another
     * notifyDataSetChanged.
     */
    public void setmFragments(List<Fragment> fragments, List<String> titles) {
        this.mFragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * A page past the end of titles has no title (a caller passes fewer titles than pages).
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? titles.get(position) : null;
    }
}

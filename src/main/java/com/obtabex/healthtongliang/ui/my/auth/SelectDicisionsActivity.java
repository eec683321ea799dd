/*
 * Lets the user pick a region one level at a time and returns the chosen chain to the caller. Each
 * level is a tab in tabLayout, and the tab's tag holds the item picked for that level. Picking a
 * list item labels and tags the current tab. Below the deepest level it then adds and selects a
 * new tab. Selecting any tab drops the tabs after it and asks the presenter for the children of
 * the previous tab's item, and the list comes back through setDicisionsList. When a location is
 * known and the deepest level is 4, setAdInfosByAdcode prefills the first three tabs instead. At
 * the deepest level the codes and names of every tab go back to the caller with result code 1024.
 */
package com.obtabex.healthtongliang.ui.my.auth;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.DicisionsAdapter;
import com.obtabex.healthtongliang.bean.DicionsBean;
import com.obtabex.healthtongliang.iview.MyContract;
import com.obtabex.healthtongliang.presenter.MyPresenterContract;

import java.util.List;

public class SelectDicisionsActivity extends BaseMvpActivity<MyContract.DicisionsView, MyPresenterContract.DicisionsPresenter> implements MyContract.DicisionsView {


    @BindView(R.id.divisions_titleBar)
    TitleBar titleBar;
    @BindView(R.id.divisions_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.divisions_easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    private DicisionsAdapter adapter;

    /**
     * Index of the tab being filled, from 0 upward. getNowCoding rewrites it whenever a level is
     * requested.
     */
    private int nowCodeingType = 0;
    /**
     * Deepest level the user must reach, read from the launching intent. Picking an item at this
     * index ends the selection, so with the default 0 the first pick finishes.
     */
    private int nowCodeingTypeMax = 0;
    /**
     * When false, the chosen chain must carry a non-empty site id before it is returned.
     */
    private Boolean isHouseHoldAddress;
    private String siteid = "";//社区id
    private String doctorSiteId = "";//从签约进来获取医生所在站点id
    /**
     * When equal to "sign", the chosen site must also match doctorSiteId.
     */
    private String jump = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_divisions;
    }

    @Override
    protected void initData() {
        nowCodeingTypeMax = getIntent().getIntExtra("nowCodeingTypeMax", 0);
        // An absent extra counts as a household address, which skips the site checks on return.
        isHouseHoldAddress = getIntent().getBooleanExtra("isHouseHoldAddress", true);
        doctorSiteId = getIntent().getStringExtra("doctorSiteId");
        jump = getIntent().getStringExtra("jump");
    }

    @Override
    protected void initView() {
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, .5f)));
        easyRecyclerView.setAdapter(adapter = new DicisionsAdapter(context));
        // A latitude and a longitude of exactly 0 together count as no known location, so
        // selection starts from the first tab with nothing prefilled.
        if (App.getInstance().location.getLatitude() == 0 && App.getInstance().location.getLongitude() == 0) {//如果未获取当前地理位置
            if (tabLayout.getTabAt(nowCodeingType) == null) {
                // Adding the tab also resets nowCodeingType to 0, and getNowCoding(0) yields the
                // empty code used for the top level.
                tabLayout.addTab(tabLayout.newTab(), nowCodeingType = 0, true);
                tabLayout.getTabAt(nowCodeingType).setText("请选择");
                presenter.getDicisions(getNowCoding(nowCodeingType));
            }
        } else {
            // With a deepest level of 4, the first three levels come from the device's ad code
            // through setAdInfosByAdcode, so no tab is added here.
            if ((nowCodeingTypeMax == 4)) {//如果选择的类型到了社区
                presenter.getAdInfosByAdcode(App.getInstance().location.getAdCode(), "2");
            } else {
                if (tabLayout.getTabAt(nowCodeingType) == null) {
                    tabLayout.addTab(tabLayout.newTab(), nowCodeingType = 0, true);
                    tabLayout.getTabAt(nowCodeingType).setText("请选择");
                    presenter.getDicisions(getNowCoding(nowCodeingType));
                }
            }
        }
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the current level, using the parent code stored on the tab before it.
                presenter.getDicisions(getNowCoding(nowCodeingType));
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting tab k resets its label and tag and cuts the chain back to k. The list
                // is cleared only when tabs were actually removed, k is above 0 and a list has
                // already loaded. Then the children of tab k−1's item are requested.
                tab.setText("请选择");
                tab.setTag(null);
                int count = tabLayout.getTabCount();
                int position = tab.getPosition() + 1;
                // Tabs are removed from the last index down, so earlier indices stay valid. For
                // example, with 4 tabs and k = 1, position is 2, and the loop removes index 3 and
                // then index 2.
                for (int i = count - position; i > 0; i--) {
                    tabLayout.removeTabAt(tab.getPosition() + i);
                }
                if (tab.getPosition() > 0 && !isFirst && (count > position)) {
                    adapter.clear();
                }
                presenter.getDicisions(getNowCoding(tab.getPosition()));

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Keeps nowCodeingType within the existing tabs before it is used as an index.
                if (nowCodeingType >= tabLayout.getTabCount())
                    nowCodeingType--;

                if (position >= 0 && adapter.getItem(position) != null) {
                    // The picked item becomes both the tab's label and its tag. Later levels read
                    // the tag's coding id as their parent code.
                    tabLayout.getTabAt(nowCodeingType).setText(adapter.getItem(position).getCoding_name());
                    tabLayout.getTabAt(nowCodeingType).setTag(adapter.getItem(position));
                    if (nowCodeingType < nowCodeingTypeMax) {
                        // Below the deepest level, move to the next tab. Adding it as selected
                        // runs onTabSelected, which loads that level's list.
                        if (tabLayout.getTabAt(++nowCodeingType) == null) {
                            tabLayout.addTab(tabLayout.newTab(), nowCodeingType, true);
                            tabLayout.getTabAt(nowCodeingType).setText("请选择");
                        }
                    } else {
                        // At the deepest level, there is one slot per level from 0 to
                        // nowCodeingTypeMax.
                        String[] ids = new String[nowCodeingTypeMax + 1];
                        String[] siteids = new String[nowCodeingTypeMax + 1];
                        String address = "";
                        String neigh = "";
                        // The result is built only when every level has a tab. For example, with
                        // nowCodeingTypeMax 4 and tabs A, B, C, D and E, address becomes "ABCD",
                        // neigh becomes "E", and ids holds the five coding ids in order.
                        if (tabLayout.getTabCount() >= (nowCodeingTypeMax + 1)) {
                            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                                DicionsBean.CodingBean codeBean = (DicionsBean.CodingBean) tabLayout.getTabAt(i).getTag();
                                if (i < nowCodeingTypeMax)
                                    address += codeBean.getCoding_name();
                                if (i == nowCodeingTypeMax)
                                    neigh = codeBean.getCoding_name();
                                ids[i] = codeBean.getCoding_id();
                                siteids[i] = codeBean.getSiteid();
                            }
                            if (!isHouseHoldAddress) {
                                // The last non-empty site id in level order wins, so the deepest
                                // level that has one decides.
                                for (String s : siteids) {//获取所选社区
                                    if (!TextUtils.isEmpty(s))
                                        siteid = s;
                                }
                                // When coming from signing, the site must also equal the doctor's
                                // site. Either failure shows a message and keeps the screen open.
                                if (TextUtils.equals(jump, "sign")) {
                                    if (TextUtils.isEmpty(siteid) || !TextUtils.equals(doctorSiteId, siteid)) {
                                        showMessage("该区域暂未开通服务");
                                        return;
                                    }
                                } else {
                                    if (TextUtils.isEmpty(siteid)) {
                                        showMessage("该区域暂未开通服务");
                                        return;
                                    }
                                }
                            }
                            // The extras are added to the intent that started this screen, which
                            // is then sent back as the result before leaving.
                            Intent intent = getIntent();
                            intent.putExtra("addressCodes", ids);
                            intent.putExtra("addressDesc", address);
                            intent.putExtra("residents", neigh);
                            setResult(1024, intent);
                            backHelper.backward();
                        }
                    }
                }
            }
        });
    }

    @Override
    public MyPresenterContract.DicisionsPresenter initPresenter() {
        return new MyPresenterContract.DicisionsPresenter();
    }

    @Override
    public void setDicisionsList(List<DicionsBean.CodingBean> dicionsListBeans) {
        isFirst = false;
        adapter.clear();
        adapter.addAll(dicionsListBeans);
        easyRecyclerView.scrollToPosition(0);
    }

    @Override
    public void setAdInfosByAdcode(List<DicionsBean.CodingBean> adInfosByAdcodeBeans) {
        DicionsBean.CodingBean mProvinceBean = null;
        DicionsBean.CodingBean mCityBean = null;
        DicionsBean.CodingBean mAreaBean = null;

        for (DicionsBean.CodingBean itemsBean : adInfosByAdcodeBeans) {
            if (itemsBean.getAdlevel() == 0) {
                mProvinceBean = itemsBean;
            } else if (itemsBean.getAdlevel() == 1) {
                mCityBean = itemsBean;
            } else if (itemsBean.getAdlevel() == 2) {
                mAreaBean = itemsBean;
            }
        }

        if (tabLayout.getTabAt(nowCodeingType) == null) {
            tabLayout.addTab(tabLayout.newTab(), nowCodeingType = 0, false);
            tabLayout.getTabAt(nowCodeingType).setText(mProvinceBean.getCoding_name());
            tabLayout.getTabAt(nowCodeingType).setTag(mProvinceBean);

            tabLayout.addTab(tabLayout.newTab(), ++nowCodeingType, false);
            tabLayout.getTabAt(nowCodeingType).setText(mCityBean.getCoding_name());
            tabLayout.getTabAt(nowCodeingType).setTag(mCityBean);

            tabLayout.addTab(tabLayout.newTab(), ++nowCodeingType, false);
            tabLayout.getTabAt(nowCodeingType).setText(mAreaBean.getCoding_name());
            tabLayout.getTabAt(nowCodeingType).setTag(mAreaBean);

            tabLayout.addTab(tabLayout.newTab(), ++nowCodeingType, true);
            tabLayout.getTabAt(nowCodeingType).setText("请选择");
        }
    }

    @Override
    public void showLoading() {
        // The full progress view shows only before the first list. After that, the refresh spinner
        // is turned on only if it is not already spinning and page is 1.
        if (isFirst) easyRecyclerView.showProgress();
        else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1)
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view replaces the list only on the first load, so later failures keep the
        // current list.
        if (isFirst) easyRecyclerView.showError();
    }

    /**
     * Returns the parent code for a level: the coding id tagged on the tab one index lower, or an
     * empty string for level 0 and for levels above 5. It also records the level in
     * nowCodeingType. A level above the tab count (and above 1) is lowered by one first. For
     * example, getNowCoding(2) reads tab 1's item and returns its coding id.
     */
    private String getNowCoding(int coding) {
        if (coding > tabLayout.getTabCount() && coding > 1)
            coding--;

        this.nowCodeingType = coding;
        DicionsBean.CodingBean codeBean = null;
        switch (coding) {
            case 0://省
                return "";
            case 1://市
                codeBean = (DicionsBean.CodingBean) tabLayout.getTabAt(0).getTag();
                return codeBean.getCoding_id();
            case 2://区
                codeBean = (DicionsBean.CodingBean) tabLayout.getTabAt(1).getTag();
                return codeBean.getCoding_id();
            case 3://街道
                codeBean = (DicionsBean.CodingBean) tabLayout.getTabAt(2).getTag();
                return codeBean.getCoding_id();
            case 4://社区
                codeBean = (DicionsBean.CodingBean) tabLayout.getTabAt(3).getTag();
                return codeBean.getCoding_id();
            case 5://小区
                codeBean = (DicionsBean.CodingBean) tabLayout.getTabAt(4).getTag();
                return codeBean.getCoding_id();
            default:
                return "";
        }
    }
}

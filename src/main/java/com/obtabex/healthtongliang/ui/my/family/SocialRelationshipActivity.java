/*
 * Shows the relationship choices loaded from the presenter and returns the tapped one to the
 * caller, AddFamilyActivity, with result code 1024 under the "relation" extra. Loading starts in
 * initView. Pull-to-refresh reloads the whole list with isRefresh set, and
 * setSocialRelationshipList then clears the adapter first. Loading and error display follow the
 * inherited isFirst flag: full-screen on the first load, the swipe spinner afterwards.
 */
package com.obtabex.healthtongliang.ui.my.family;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.SocialRelationshipAdapter;
import com.obtabex.healthtongliang.bean.FamilyBean;
import com.obtabex.healthtongliang.bean.SocialRelationshipBean;
import com.obtabex.healthtongliang.bean.UserBean;
import com.obtabex.healthtongliang.bean.YoutuCardBean;
import com.obtabex.healthtongliang.iview.MyContract;
import com.obtabex.healthtongliang.presenter.MyPresenterContract;

import java.io.File;

public class SocialRelationshipActivity extends BaseMvpActivity<MyContract.FamilyView, MyPresenterContract.FamilyPresenter> implements MyContract.FamilyView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    SocialRelationshipAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The shared list layout gets its title here rather than from the layout file.
        titleBar.setNameText("关系");

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder),
                DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16), 0));
        easyRecyclerView.setAdapter(adapter = new SocialRelationshipAdapter(context));
        // First load; isFirst is expected to be set at this point, so showLoading picks the
        // full-list progress view.
        presenter.getSocialRelationshipList();
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh leaves isFirst false, so showLoading uses the swipe spinner
                // rather than the full progress view. The whole list is reloaded.
                isRefresh = true;
                presenter.getSocialRelationshipList();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The launching intent is reused as the result, so any extras it arrived with
                // travel back alongside "relation".
                Intent intent = getIntent();
                intent.putExtra("relation", adapter.getItem(position));
                setResult(1024, intent);
                backHelper.backward();
            }
        });
    }

    @Override
    public MyPresenterContract.FamilyPresenter initPresenter() {
        return new MyPresenterContract.FamilyPresenter();
    }

    @Override
    public void setCardInfo(int side, File file, YoutuCardBean cardBean) {

    }

    @Override
    public void setSocialRelationshipList(SocialRelationshipBean data) {
        // From here on, loading uses the swipe spinner and errors keep the current rows. Without
        // isRefresh, results are appended.
        isFirst = false;
        if (isRefresh)
            adapter.clear();
        adapter.addAll(data.getSocialRelationship());
    }

    @Override
    public void setFamilyList(FamilyBean data) {

    }

    @Override
    public void addFamilySuccess() {

    }

    @Override
    public void changeFamilyMemberSuccess(UserBean userBean) {

    }

    @Override
    public void showLoading() {
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && isRefresh) {
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Always stops the swipe spinner after the base loading teardown.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only a failure while isFirst is set replaces the list with the error view.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the title bar and list through ButterKnife after super.onCreate has returned.
        ButterKnife.bind(this);
    }
}

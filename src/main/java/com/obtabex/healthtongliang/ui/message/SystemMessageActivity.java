/*
 * Shows a paged list of push messages for one sender type (1 for platform, 2 for doctor), loaded
 * through the presenter into setMessageList. Users can pull to refresh, load more pages of 10,
 * long-press to delete after confirming, mark all as read from the title bar menu, and tap an item
 * to open a screen chosen by its type, which also reports it as read. The inherited page counter
 * is shared state: each full reload sets it to 1 and each load-more step increments it. The
 * inherited isFirst flag decides whether showLoading and noNetWork take over the whole list with
 * progress or error views.
 */
package com.obtabex.healthtongliang.ui.message;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.SystemMessageAdapter;
import com.obtabex.healthtongliang.bean.MessageBean;
import com.obtabex.healthtongliang.bean.SystemMessageDetailsBean;
import com.obtabex.healthtongliang.iview.MessageContract;
import com.obtabex.healthtongliang.presenter.MessagePresenterContract;
import com.obtabex.healthtongliang.ui.WebActivity;
import com.obtabex.healthtongliang.ui.home.healthmanage.MissionDettailsActivity;
import com.obtabex.healthtongliang.ui.my.MySignActivity;
import com.obtabex.healthtongliang.ui.my.UserInfoActivity;
import com.obtabex.healthtongliang.ui.my.reservation.AppointmentDetailsActivity;
import com.obtabex.healthtongliang.widget.HSelector;

/**
 * 消息推送列表
 */

public class SystemMessageActivity extends BaseMvpActivity<MessageContract.MessageListView, MessagePresenterContract.MessageListPresenter> implements MessageContract.MessageListView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    SystemMessageAdapter adapter;

    /**
     * Read from the launching intent, defaulting to 1 when the extra is absent.
     */
    private int sendType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        sendType = getIntent().getIntExtra("sendType", 1);
    }

    @Override
    protected void initView() {
        // Any sendType other than 1 is titled as doctor pushes.
        titleBar.setNameText(sendType == 1 ? "平台推送" : "医生推送");
        titleBar.setMenuVisible(View.VISIBLE);
        titleBar.setMenuText("全部已读");
        titleBar.setMenuColor(R.color.colorAccent);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setAdapter(adapter = new SystemMessageAdapter(context));
        // page is assigned 1 before the call, so later load-more steps continue from page 1.
        presenter.getMessageList(sendType, page = 1);
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // Setting isFirst makes the reload after marking show the full progress view.
                isFirst = true;
                // Maps 1 to 1 and every other sendType to 2.
                presenter.updateMessageStatus(sendType == 1 ? 1 : 2);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                presenter.getMessageList(sendType, page = 1);
            }
        });
        adapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final int position) {
                HSelector.choose(context, "您确认要删除此条消息吗？", new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        presenter.delete(adapter.getItem(position));
                        // Calls the base loading indicator directly, bypassing this class's
                        // override, which shows progress only when isFirst is set.
                        SystemMessageActivity.super.showLoading();
                    }
                });
                return true;
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Types 1, 7 and 9 open the detail screen by id; 2 opens evaluation; 3 opens the
                // web URL; 4 and 6 open detail screens keyed by keystr; 5 and 8 open profile
                // screens; other types open nothing but are still reported as read.
                switch (adapter.getItem(position).getType()) {
                    case 1:
                    case 7:
                    case 9:
                        Intent intent = new Intent(context, SystemMessageDetailsActivity.class);
                        intent.putExtra("msg_id", adapter.getItem(position).getId());
                        // Started with request code 0 so onActivityResult reloads the list when
                        // the user comes back.
                        backHelper.forward(intent, 0);
                        break;
                    case 2:
                        if (adapter.getItem(position).getState() == 4) {
                            showMessage("您已经评价过了");
                            // Returning here also skips the read report below for an already
                            // evaluated message.
                            return;
                        }
                        intent = new Intent(context, EvaluationActivity.class);
                        // The whole item travels as an extra, so ItemsBean must be Serializable or
                        // Parcelable for putExtra to accept it.
                        intent.putExtra("message", adapter.getItem(position));
                        backHelper.forward(intent, 0);
                        break;
                    case 3:
                        WebActivity.openWeb(activity, adapter.getItem(position).getTourl());
                        break;
                    case 4:
                        intent = new Intent(context, MissionDettailsActivity.class);
                        intent.putExtra("id", adapter.getItem(position).getKeystr());
                        backHelper.forward(intent, 0);
                        break;
                    case 5:
                        intent = new Intent(context, MySignActivity.class);
                        backHelper.forward(intent, 0);
                        break;
                    case 6:
                        intent = new Intent(context, AppointmentDetailsActivity.class);
                        intent.putExtra("id", adapter.getItem(position).getKeystr());
                        intent.putExtra("type", adapter.getItem(position).getBtype());
                        backHelper.forward(intent, 0);
                        break;
                    case 8:
                        intent = new Intent(context, UserInfoActivity.class);
                        backHelper.forward(intent, 0);
                        break;
                }
                // Reports the tapped item as read, passing its state along with id and sendtype.
                presenter.read(adapter.getItem(position).getId(), adapter.getItem(position).getSendtype(), adapter.getItem(position).getState());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its codes, reloads from page 1 so changes made on the opened
        // screen show up.
        isRefresh = true;
        presenter.getMessageList(sendType, page = 1);
    }

    @Override
    public MessagePresenterContract.MessageListPresenter initPresenter() {
        return new MessagePresenterContract.MessageListPresenter();
    }

    @Override
    public void setMessageList(MessageBean data) {
        isFirst = false;
        int total = data.getTotal();
        // Page 1 or below replaces the list instead of appending to it.
        if (page <= 1) {
            adapter.clear();
        }
        // 10 items per page
        if (total <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(data.getItems());
            adapter.addAll((MessageBean.ItemsBean[]) null);
        } else {
            adapter.addAll(data.getItems());
            // The load-more listener increments page before requesting, so each trigger fetches
            // the next page.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh = false;
                    presenter.getMessageList(sendType, ++page);
                }
            });
        }
    }

    @Override
    public void setMessageDetails(SystemMessageDetailsBean details) {

    }

    @Override
    public void deleteMessageSuccess(MessageBean.ItemsBean message) {
        // When the last visible item is deleted, the list reloads from page 1 with full progress
        // shown.
        adapter.remove(message);
        if (adapter.getCount() <= 0) {
            isFirst = true;
            presenter.getMessageList(sendType, page = 1);
        }
    }

    @Override
    public void setNoMoreMessage() {
        adapter.showNoMore();
        adapter.addAll((MessageBean.ItemsBean[]) null);
    }

    @Override
    public void updateMessageStatusSuccess() {
        // Reloads from page 1 so every item shows its new read state.
        presenter.getMessageList(sendType, page = 1);
    }

    @Override
    public void showLoading() {
        // Full progress is shown only for first or full reloads, not during pull-to-refresh or
        // loading more.
        if (isFirst) easyRecyclerView.showProgress();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The full error view replaces the list only when no data has been shown yet.
        if (isFirst) easyRecyclerView.showError();
    }
}

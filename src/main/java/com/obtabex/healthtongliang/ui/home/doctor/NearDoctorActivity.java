/*
 * Shows a paged, pull-to-refresh list of nearby doctors for either signing a contract or asking
 * for a consultation, chosen by the "jump" intent extra. initData picks the mode, initView builds
 * the list and asks the presenter for page 1, and the presenter returns results through
 * setDoctorList. setDoctorList clears the list on page 1 and, while more items remain, registers a
 * load-more callback that requests the next page. A tap on a row either opens DoctorActivity for
 * signing or starts a chat session with the doctor.
 */
package com.obtabex.healthtongliang.ui.home.doctor;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.NearDoctorAdapter;
import com.obtabex.healthtongliang.bean.MessageEvent;
import com.obtabex.healthtongliang.bean.NearDoctorBean;
import com.obtabex.healthtongliang.iview.CommunityContract;
import com.obtabex.healthtongliang.nim.session.SessionHelper;
import com.obtabex.healthtongliang.presenter.CommunityPresenterContract;

import org.greenrobot.eventbus.EventBus;

public class NearDoctorActivity extends BaseMvpActivity<CommunityContract.NearDoctorView, CommunityPresenterContract.NearDoctorPresenter>
        implements CommunityContract.NearDoctorView{

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    private NearDoctorAdapter adapter;
    /**
     * Mode code sent with every list request: 1 when jump is "sign", otherwise 0.
     */
    private int type;
    /**
     * Kept so the item click handler can test the mode again.
     */
    private String jump;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        jump = getIntent().getStringExtra("jump");
        // A missing extra yields null, which TextUtils.equals treats as unequal, so it falls
        // through to consultation mode 0.
        if (TextUtils.equals("sign",jump)){
            type =1;
        }else {
            type =0;
        }
    }

    @Override
    protected void initView() {
        // The title reads "select contract doctor" in sign mode and "select consultation doctor"
        // otherwise.
        titleBar.setNameText(type==1?"选择签约医生":"选择咨询医生");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        // The divider is 0.5dp thick, starts 16dp in from the left and has no right inset.
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder),DisplayUtil.dip2px(context,0.5f),DisplayUtil.dip2px(context,16),0));
        adapter = new NearDoctorAdapter(context);
        easyRecyclerView.setAdapter(adapter);

        // The assignment resets page to 1 before the first request, so setDoctorList later clears
        // the adapter.
        presenter.getNearDoctorList(page=1,type);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getNearDoctorList(page=1,type);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (TextUtils.equals(jump,"sign")){
                    // A sticky event with code 103 is posted before DoctorActivity starts, so a
                    // subscriber that registers later still receives it.
                    MessageEvent messageEvent = new MessageEvent(103, null);
                    EventBus.getDefault().postSticky(messageEvent);

                    Intent intent = new Intent(context, DoctorActivity.class);
                    intent.putExtra("doctorId",adapter.getItem(position).getId());
                    backHelper.forward(intent);
                }else {
                    // A doctor without an IM account cannot be chatted with, so the user is told
                    // consultation is currently unavailable.
                    if (TextUtils.isEmpty(adapter.getItem(position).getIm_account())){
                        showMessage("医生暂时不能提供咨询服务");
                    }else {
                        SessionHelper.startP2PSession(NearDoctorActivity.this.context, adapter.getItem(position).getIm_account());
                    }
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // The full progress view appears only before the first data arrives. After that, the swipe
        // spinner is turned on only for page 1 and only if it is not already spinning, so a
        // load-more request does not show the top spinner.
        if (isFirst){
            easyRecyclerView.showProgress();
        }else {
            if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page==1)
                easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view replaces the list only if no data has ever loaded; otherwise the items
        // already shown stay visible.
        if (isFirst){
            easyRecyclerView.showError();
        }
    }

    @Override
    public CommunityPresenterContract.NearDoctorPresenter initPresenter() {
        return new CommunityPresenterContract.NearDoctorPresenter();
    }

    /**加载更多*/
    @Override
    public void setDoctorList(NearDoctorBean data) {
        isFirst = false;
        int total = data.getTotal();
        if (page <=1){
            adapter.clear();
        }
        // The check assumes 10 items per page. With total 25, page 2 gives 20 < 25, so a load-more
        // callback is set; page 3 gives 30 ≥ 25, so the footer shows that no more items remain.
        if (total <= page*10) {
            adapter.showNoMore();
            adapter.addAll(data.getItems());
            adapter.addAll((NearDoctorBean.ItemsBean[]) null);
        }else{
            adapter.addAll(data.getItems());
            // The callback is registered again for each page that is not the last one; it fires
            // when the load-more footer comes into view.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh =false;
                    // page is incremented before the request, so setDoctorList sees the new page
                    // number and appends instead of clearing.
                    presenter.getNearDoctorList(++page,type);
                }
            });
        }

    }
}

/*
 * Lists the doctors of one org that a user can choose for signing, and routes each row's actions:
 * opening the doctor's page, starting the signing flow or opening a chat. The org id comes from
 * the intent, or from a sticky EventBus event of type 102 when the intent has none. It feeds
 * getDoctorList on the first load and on every pull-to-refresh. The presenter reports back through
 * setDoctorList, showLoading, hideLoading and noNetWork, which switch the EasyRecyclerView between
 * its progress, error, refresh and content states. EventBus registration in initData is paired
 * with unregistration in onDestroy.
 */
package com.obtabex.healthtongliang.ui.home.community.hospital;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.Constants;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.DoctorListAdapter;
import com.obtabex.healthtongliang.bean.MessageEvent;
import com.obtabex.healthtongliang.bean.SignDoctorListBean;
import com.obtabex.healthtongliang.iview.CommunityContract;
import com.obtabex.healthtongliang.nim.session.SessionHelper;
import com.obtabex.healthtongliang.presenter.CommunityPresenterContract;
import com.obtabex.healthtongliang.ui.home.doctor.DoctorActivity;
import com.obtabex.healthtongliang.ui.login.LoginActivity;
import com.obtabex.healthtongliang.ui.my.auth.AuthenticationActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoctorListActivity extends BaseMvpActivity<CommunityContract.SignDoctorListView,
        CommunityPresenterContract.SignDoctorListPresenter>
        implements CommunityContract.SignDoctorListView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    /**
     * Created in initView; the row callbacks read the clicked item back from it by position.
     */
    private DoctorListAdapter adapter;

    /**
     * Stays empty unless the intent or a type 102 event supplies an id.
     */
    private String orgId = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        // Registering first delivers any stored sticky event at once through onStickyEvent, which
        // may set orgId. A non-empty intent extra, read afterwards, overwrites it, so the intent
        // wins. Example: sticky org A plus extra B gives B; sticky org A with no extra gives A.
        EventBus.getDefault().register(this);
        String orgIdByIntent = getIntent().getStringExtra("org_id");
        if (!TextUtils.isEmpty(orgIdByIntent))
            orgId = orgIdByIntent;
    }

    @Override
    protected void initView() {
        titleBar.setNameText("选择医生");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        // 0.5dp divider between rows, with a 16dp left inset and no right inset.
        easyRecyclerView.addItemDecoration(new DividerDecoration(
                getResources().getColor(R.color.colorBorder),
                DisplayUtil.dip2px(context,0.5f),
                DisplayUtil.dip2px(context,16F),
                0)
        );
        easyRecyclerView.setAdapter(adapter = new DoctorListAdapter(context));
        presenter.getDoctorList(orgId);
    }

    @Override
    protected void initListener() {
        adapter.setOnHandlerListener(new DoctorListAdapter.OnHandlerListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(context,DoctorActivity.class);
                // Here the doctor id is passed as doctorId, along with the doctor's site.
                intent.putExtra("doctorId",adapter.getItem(position).getDoctor_id());
                intent.putExtra("doctor_site",adapter.getItem(position).getDoctor_site());
                backHelper.forward(intent);
            }

            @Override
            public void onSignClick(int position) {
                // Signing needs a logged-in user; otherwise only the login page opens.
                if (!App.getInstance().isLogin())
                    backHelper.forward(LoginActivity.class);
                else {
                    // Users who are not verified, or whose verification failed, go to
                    // authentication first, with jump=sign and the row's org, team, doctor and
                    // site ids. Any other state goes straight to SignSureActivity with the org,
                    // team and doctor ids and the team and doctor names.
                    switch (App.getInstance().isVerified()) {
                        case Constants.Verified.UNVERIFIED:
                        case Constants.Verified.VERIFIEDFAILURE:
                            Intent intent = new Intent(context,AuthenticationActivity.class);
                            intent.putExtra("jump","sign");
                            intent.putExtra("org_id",adapter.getItem(position).getOrg_id());
                            intent.putExtra("team_id",adapter.getItem(position).getTeam_id());
                            intent.putExtra("doctor_id",adapter.getItem(position).getDoctor_id());
                            intent.putExtra("doctorSiteId",adapter.getItem(position).getDoctor_site());
                            // Started for a result with request code 0, not through backHelper.
                            startActivityForResult(intent,0);
                            break;
                        default:
                            Intent intent2 = new Intent(context,SignSureActivity.class);
                            intent2.putExtra("org_id",adapter.getItem(position).getOrg_id());
                            intent2.putExtra("team_id",adapter.getItem(position).getTeam_id());
                            intent2.putExtra("doctor_id",adapter.getItem(position).getDoctor_id());
                            intent2.putExtra("doctor_team",adapter.getItem(position).getTeam_name());
                            intent2.putExtra("doctor_name",adapter.getItem(position).getDoctor_name());
                            backHelper.forward(intent2);
                            break;
                    }
                }
            }

            @Override
            public void onChatClick(int position) {
                // Chat needs a login and a doctor IM account; an empty account shows a message
                // instead of opening a session.
                if (!App.getInstance().isLogin())
                    backHelper.forward(LoginActivity.class);
                else if(TextUtils.isEmpty(adapter.getItem(position).getIm_account()))
                    showMessage("医生暂时不能提供咨询服务");
                else
                    SessionHelper.startP2PSession(context, adapter.getItem(position).getIm_account());
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh uses the current orgId, which a later type 102 event may have changed.
                presenter.getDoctorList(orgId);
            }
        });
    }

    @Override
    public CommunityPresenterContract.SignDoctorListPresenter initPresenter() {
        return new CommunityPresenterContract.SignDoctorListPresenter();
    }

    @Override
    public void setDoctorList(SignDoctorListBean data) {
        // Clearing before addAll makes a refresh replace the rows instead of appending. With
        // isFirst false, later loads use the swipe indicator and later failures keep the list.
        isFirst = false;
        adapter.clear();
        adapter.addAll(data.getDoctor_choose());
    }

    @Override
    public void showLoading() {
        // The first load shows the full progress view. After that, the swipe spinner is turned on
        // only when the inherited isRefresh flag is set and the spinner isn't already running.
        if (isFirst)
            easyRecyclerView.showProgress();
        else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && isRefresh)
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-to-refresh spinner after every request.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Error view only on the first load; once rows are shown, a failed refresh leaves them
        // visible.
        if (isFirst)
            easyRecyclerView.showError();
    }

    // event type 102 carries the chosen service package; its org id is taken over
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onStickyEvent(MessageEvent messageEvent) {
        // Other event types are ignored. The first element of the info list is cast to
        // ServicePackageInfo, so a type 102 event has to carry that type at index 0. POSTING runs
        // this on the thread that posted the event.
        if (messageEvent.getType() == 102)
            this.orgId = ((MessageEvent.ServicePackageInfo)messageEvent.getInfo().get(0)).getService_package_orgId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, matching the register call in initData.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}

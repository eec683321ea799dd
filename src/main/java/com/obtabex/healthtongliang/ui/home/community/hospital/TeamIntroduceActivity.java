/*
 * Shows a team's introduction, with name, area, description and a list of its doctors. The org_id
 * and team_id from the Intent drive the presenter request in initView and each retry from the
 * LoadingLayout, and every result replaces the adapter's items. Tapping a doctor opens
 * DoctorActivity with that doctor's id and site. Loading and no-network states use the
 * LoadingLayout only while isFirst is still set.
 */
package com.obtabex.healthtongliang.ui.home.community.hospital;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.DoctorDesc1Adapter;
import com.obtabex.healthtongliang.bean.TeamIntroductionBean;
import com.obtabex.healthtongliang.iview.CommunityContract;
import com.obtabex.healthtongliang.presenter.CommunityPresenterContract;
import com.obtabex.healthtongliang.ui.home.doctor.DoctorActivity;

/**
 * 团队介绍
 */


public class TeamIntroduceActivity extends BaseMvpActivity<CommunityContract.TeamIntroductionView, CommunityPresenterContract.TeamIntroductionPresenter>
        implements CommunityContract.TeamIntroductionView {

    @BindView(R.id.teamIntroduce_tv_name)
    TextView tvName;
    @BindView(R.id.teamIntroduce_tv_area)
    TextView tvArea;
    @BindView(R.id.teamIntroduce_tv_desc)
    TextView tvDesc;
    @BindView(R.id.teamIntroduce_recycler_doctor)
    RecyclerView recyclerDoctor;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    /**
     * Created in initView; initListener attaches its click listener, so initView has to run first.
     */
    private DoctorDesc1Adapter adapter;
    /**
     * Read once in initData and reused for each request, including retries.
     */
    private String orgId, teamId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_team_introduce;
    }

    @Override
    protected void initData() {
        orgId = getIntent().getStringExtra("org_id");
        teamId = getIntent().getStringExtra("team_id");
    }

    @Override
    protected void initView() {
        recyclerDoctor.setLayoutManager(new LinearLayoutManager(context));
        //分割线
        recyclerDoctor.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder),
                DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16f), 0));

        recyclerDoctor.setAdapter(adapter = new DoctorDesc1Adapter(context));

        presenter.getTeamIntroduction(orgId, teamId);
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getTeamIntroduction(orgId, teamId);
            }

        });

        // The item at the tapped position supplies the doctor id and site, sent under the keys
        // doctorId and doctor_site.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, DoctorActivity.class);
                intent.putExtra("doctorId", adapter.getItem(position).getDoctor_id());
                intent.putExtra("doctor_site", adapter.getItem(position).getDoctor_site());
                backHelper.forward(intent);
            }
        });
    }

    @Override
    public CommunityPresenterContract.TeamIntroductionPresenter initPresenter() {
        return new CommunityPresenterContract.TeamIntroductionPresenter();
    }

    @Override
    public void setTeamIntroduction(TeamIntroductionBean data) {
        // Clearing isFirst means later loading and no-network states no longer touch the
        // LoadingLayout.
        isFirst = false;
        tvName.setText(data.getTeamIntrInfo().getTeam_name());
        tvArea.setText(data.getTeamIntrInfo().getJurisdiction());
        tvDesc.setText(data.getTeamIntrInfo().getTeam_intr());

        // clear comes before addAll, so a reload replaces the members instead of appending to
        // them.
        adapter.clear();
        adapter.addAll(data.getTeammember());
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        // After the first load, showLoading does nothing and makes no base class call.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        }
    }

    @Override
    public void hideLoading() {
        // Sets Success on every hide, even after isFirst is cleared.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }
}

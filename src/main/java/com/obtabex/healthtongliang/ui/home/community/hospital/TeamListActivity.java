/*
 * Shows the doctor teams of an organisation as a pull-to-refresh list and hands the tapped team
 * back to the screen that opened it. The org and doctor ids from the launching intent go to the
 * presenter, which answers through setTeamList. The inherited isFirst flag decides whether loading
 * and network failures take over the whole list view, so only the first load and user-started
 * refreshes show progress or error screens. Picking a row sets result 1024 with the team id and
 * name, then leaves the screen.
 */
package com.obtabex.healthtongliang.ui.home.community.hospital;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.DoctorTeamAdapter;
import com.obtabex.healthtongliang.bean.DoctorBean;
import com.obtabex.healthtongliang.iview.CommunityContract;
import com.obtabex.healthtongliang.presenter.CommunityPresenterContract;

public class TeamListActivity extends BaseMvpActivity<CommunityContract.TeamListView, CommunityPresenterContract.TeamListPresenter> implements CommunityContract.TeamListView {
    /**
     * Both ids are read once in initData and passed unchanged to every team request, refreshes
     * included; getStringExtra gives null for any extra the launching intent left out.
     */
    private String org_id;
    private String doctor_id;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    DoctorTeamAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_team_list;
    }

    @Override
    protected void initData() {
        org_id = getIntent().getStringExtra("org_id");
        doctor_id = getIntent().getStringExtra("doctor_id");
    }

    @Override
    protected void initView() {
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 0.5f)));
        easyRecyclerView.setAdapter(adapter = new DoctorTeamAdapter(context));
        // Only the first initialisation requests data; setTeamList clears isFirst once a response
        // arrives.
        if (isFirst) {
            presenter.getDoctorTeamItems(org_id, doctor_id);
        }
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting isFirst back to true lets showLoading and noNetWork take over the list
                // again for this reload.
                isFirst = true;
                presenter.getDoctorTeamItems(org_id, doctor_id);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(activity, TeamIntroduceActivity.class);
                intent.putExtra("team_id", adapter.getItem(position).getTeam_id());
                intent.putExtra("team_name", adapter.getItem(position).getTeam_name());
                // The caller receives result code 1024 with the chosen team's id and name, and
                // backward then closes this screen.
                setResult(1024, intent);
                backHelper.backward();
            }
        });
    }

    @Override
    public CommunityPresenterContract.TeamListPresenter initPresenter() {
        return new CommunityPresenterContract.TeamListPresenter();
    }

    @Override
    public void setTeamList(DoctorBean data) {
        isFirst = false;
        if (data == null) {
            easyRecyclerView.showEmpty();
        } else {
            if (data.getTeam_items() == null || data.getTeam_items().size() == 0) {
                easyRecyclerView.showEmpty();
            } else {
                // Clearing first makes a refresh replace the rows instead of appending to them.
                adapter.clear();
                adapter.addAll(data.getTeam_items());
            }
        }
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            easyRecyclerView.showProgress();
        }
    }

    @Override
    public void noNetWork() {
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}

/*
 * Lists doctors the user can pick from: the user's own family doctor in a header, followed by
 * paged members of that doctor's organisation. Loading runs as a chain. initView asks for the
 * family doctor; that response resets page to 1 and asks for the first page of members; each
 * non-empty page then arms load-more for the next one. Tapping a row returns that doctor to the
 * caller under "doctor" with result code 1024. The inherited isFirst, isRefresh and page fields
 * decide which loading indicator shows and whether a page replaces or extends the list.
 */
package com.obtabex.healthtongliang.ui.home.appointment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.ReservationDoctorAdapter;
import com.obtabex.healthtongliang.bean.HomeDataBean;
import com.obtabex.healthtongliang.iview.ReservationContract;
import com.obtabex.healthtongliang.presenter.ReservationPresenterContract;

import java.io.Serializable;
import java.util.List;

public class ChooseDoctorActivity extends BaseMvpActivity<ReservationContract.ReservationMyDoctorView, ReservationPresenterContract.ReservationMyDoctorPresenter>
        implements ReservationContract.ReservationMyDoctorView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    private SignDoctorHeader doctorHeader;
    private ReservationDoctorAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        // The header is built here and attached to the adapter in initView, so it must exist
        // before initView runs.
        doctorHeader = new SignDoctorHeader(this, backHelper);
    }

    @Override
    protected void initView() {
        titleBar.setNameText("医生选择");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 10.0F)));
        easyRecyclerView.setAdapter(adapter = new ReservationDoctorAdapter(context));
        adapter.addHeader(doctorHeader);

        // Only the family doctor is requested here; the member list follows from setMyDoctorData.
        presenter.reservationMyDoctor(App.getInstance().getUser_2().getFamily_doctor_id());
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marking a refresh makes the chained first page replace the current rows instead
                // of appending to them.
                isRefresh = true;
                presenter.reservationMyDoctor(App.getInstance().getUser_2().getFamily_doctor_id());
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The launching intent is reused as result data, so its original extras go back to
                // the caller along with the doctor.
                Intent intent = getIntent();
                intent.putExtra("doctor", (Serializable) adapter.getItem(position));
                setResult(1024, intent);
                backHelper.backward();
            }
        });
    }

    @Override
    public ReservationPresenterContract.ReservationMyDoctorPresenter initPresenter() {
        return new ReservationPresenterContract.ReservationMyDoctorPresenter();
    }

    @Override
    public void setMyDoctorData(HomeDataBean.DoctorInfoBean data) {
        this.isFirst = false;
        // page is reset to 1 inside the call, and isRefresh is set so that this first page clears
        // the old rows when setReservationOrgMembers handles it.
        presenter.reservationOrgMembers(App.getInstance().getUser_2().getFamily_doctor_id(), App.getInstance().getUser_2().getDoctor_org_id(), page = 1);
        this.isRefresh = true;
        doctorHeader.setData(data);
    }

    @Override
    public void setReservationOrgMembers(List<HomeDataBean.DoctorInfoBean> data) {
        this.isFirst = false;
        // A non-empty page arms load-more for the next page; an empty or null page shows the
        // no-more footer instead, so paging stops at the first empty page.
        if (data != null && data.size() > 0) {
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh = false;
                    // Load-more appends, so isRefresh is cleared, and page is incremented before
                    // the request, e.g. from 1 to 2.
                    presenter.reservationOrgMembers(App.getInstance().getUser_2().getFamily_doctor_id(), App.getInstance().getUser_2().getDoctor_org_id(), ++page);
                }
            });
        } else {
            adapter.showNoMore();
        }

        // Refresh and first-page responses replace the rows; load-more responses append to them.
        if (isRefresh) adapter.clear();
        adapter.addAll(data);
        easyRecyclerView.showRecycler();
    }

    @Override
    public void showLoading() {
        // The first load shows the full-screen progress view; later refreshes show the swipe
        // spinner unless it is already spinning, and load-more requests show neither.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && isRefresh) {
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the swipe spinner after every request, whichever indicator was shown.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view replaces the list only if nothing has loaded yet.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}

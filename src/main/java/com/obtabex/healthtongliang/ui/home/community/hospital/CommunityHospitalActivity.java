/*
 * Shows one community hospital's home page: an intro header, a horizontal row of team doctors, a
 * list of service packages and a list of community news. All of it is filled by one presenter call
 * keyed by the org id from the intent. initData stores the id, initView builds the three lists and
 * requests the data, and initListener wires the clicks; the adapters must exist before
 * initListener attaches handlers to them. The presenter answers through setHospitalData,
 * showLoading, hideLoading and noNetWork, and the inherited isFirst flag decides whether the
 * full-page LoadingLayout states appear or loaded content stays visible. Each 'more' button and
 * item click forwards to a detail or list page.
 */
package com.obtabex.healthtongliang.ui.home.community.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.HospitalMainDoctorAdapter;
import com.obtabex.healthtongliang.adapter.HospitalMainDynamicsAdapter;
import com.obtabex.healthtongliang.adapter.HospitalMainServiceAdapter;
import com.obtabex.healthtongliang.bean.CommunityHospitalBean;
import com.obtabex.healthtongliang.bean.MessageEvent;
import com.obtabex.healthtongliang.iview.CommunityContract;
import com.obtabex.healthtongliang.presenter.CommunityPresenterContract;
import com.obtabex.healthtongliang.ui.home.community.dynamics.CommunityDynamicsActivity;
import com.obtabex.healthtongliang.ui.home.community.dynamics.CommunityDynamicsDetailsActivity;
import com.obtabex.healthtongliang.ui.home.doctor.DoctorActivity;

import org.greenrobot.eventbus.EventBus;

public class CommunityHospitalActivity extends BaseMvpActivity
    <CommunityContract.CommunityHospitalView,CommunityPresenterContract.CommunityHospitalPresenter>
    implements CommunityContract.CommunityHospitalView {
    @BindView(R.id.hospital_titleBar)
    TitleBar titleBar;
    @BindView(R.id.hospital_iv_logo)
    ImageView hospitalIvLogo;
    @BindView(R.id.hospital_tv_content)
    TextView tvContent;
    @BindView(R.id.hospital_recycler_doctor)
    RecyclerView recyclerDoctor;
    @BindView(R.id.hospital_btn_doctorMore)
    ImageView btnDoctorMore;
    @BindView(R.id.hospital_recycler_service)
    RecyclerView recyclerService;
    @BindView(R.id.hospital_btn_serviceMore)
    TextView btnServiceMore;
    @BindView(R.id.hospital_recycler_dynamics)
    RecyclerView recyclerDynamics;
    @BindView(R.id.hospital_btn_dynamicsMore)
    TextView btnDynamicsMore;
    @BindView(R.id.hospital_loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.hospital_tv_location)
    TextView tvLocation;

    /**
     * Created in initView and kept so that setHospitalData can refill them and the click handlers
     * can map a position back to its row item.
     */
    private HospitalMainDoctorAdapter doctorAdapter;
    private HospitalMainServiceAdapter serviceAdapter;
    private HospitalMainDynamicsAdapter dynamicsAdapter;

    /**
     * Org id of the hospital shown here; it is sent with every presenter request and passed as
     * org_id to the doctor list, news and service-package pages.
     */
    private String orgId = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_community_hospital;
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the caller sets no "id" extra, and that null then
        // replaces the empty default and is passed to the presenter.
        orgId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        // Title starts blank and is replaced by the hospital name once setHospitalData receives
        // hospital info.
        titleBar.setNameText("");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Horizontal, so the doctors scroll sideways in a single row, unlike the two vertical
        // lists below.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerDoctor.setLayoutManager(linearLayoutManager);
        recyclerDoctor.setAdapter(doctorAdapter = new HospitalMainDoctorAdapter(context));


        recyclerService.setLayoutManager(new LinearLayoutManager(context));
        // Divider is 0.5dp thick with a 16dp left inset and no right inset, converted to pixels
        // for the screen density.
        recyclerService.addItemDecoration(new DividerDecoration(
                getResources().getColor(R.color.colorBorder),
                DisplayUtil.dip2px(context,0.5f),
                DisplayUtil.dip2px(context,16F),
                0)
        );
        recyclerService.setAdapter(serviceAdapter = new HospitalMainServiceAdapter(context));


        recyclerDynamics.setLayoutManager(new LinearLayoutManager(context));
        recyclerDynamics.addItemDecoration(new DividerDecoration(
                getResources().getColor(R.color.colorBorder),
                DisplayUtil.dip2px(context,0.5f),
                DisplayUtil.dip2px(context,16F),
                0)
        );
        recyclerDynamics.setAdapter(dynamicsAdapter = new HospitalMainDynamicsAdapter(context));

        // First load: isFirst is still true here, so showLoading and noNetWork drive the full-page
        // LoadingLayout.
        presenter.getCommunityHospital(orgId);
    }

    @Override
    protected void initListener() {
        // Retry from the LoadingLayout error state repeats the same request with the stored org
        // id.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getCommunityHospital(orgId);
            }
        });
        dynamicsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, CommunityDynamicsDetailsActivity.class);
                // Concatenating with an empty string turns the row id into the String extra passed
                // under "id".
                intent.putExtra("id", "" + dynamicsAdapter.getItem(position).getRow_id());
                backHelper.forward(intent);
            }
        });
        doctorAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // sticky event type 103 is posted before opening the doctor page
                MessageEvent messageEvent = new MessageEvent(103,null);
                // Posted as sticky, so EventBus keeps the event and also delivers it to a
                // subscriber that registers after this post.
                EventBus.getDefault().postSticky(messageEvent);
                Intent intent = new Intent(context, DoctorActivity.class);
                // The doctor's member id is passed as doctorId, together with the doctor's site.
                intent.putExtra("doctorId", doctorAdapter.getItem(position).getMember_id());
                intent.putExtra("doctor_site",doctorAdapter.getItem(position).getDoctor_site());
                backHelper.forward(intent);
            }
        });
        serviceAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position is not used: any service row opens the package page for the whole
                // hospital, the same page the service 'more' button opens.
                Intent intent = new Intent(context,ServicePackageActivity.class);
                intent.putExtra("org_id", orgId);
                backHelper.forward(intent);
            }
        });
    }

    @Override
    public CommunityPresenterContract.CommunityHospitalPresenter initPresenter() {
        return new CommunityPresenterContract.CommunityHospitalPresenter();
    }

    @OnClick({R.id.hospital_btn_serviceMore,
              R.id.hospital_btn_doctorMore,
              R.id.hospital_btn_dynamicsMore})
    public void onViewClicked(View view) {
        // The three buttons share this one handler, bound through
        // CommunityHospitalActivity_ViewBinding; the view id picks the page, and each page
        // receives orgId as org_id.
        switch (view.getId()) {
            case R.id.hospital_btn_doctorMore:
                Intent intent = new Intent(context,DoctorListActivity.class);
                intent.putExtra("org_id",orgId);
                backHelper.forward(intent);
                break;
            case R.id.hospital_btn_dynamicsMore:
                Intent intent1 = new Intent(context,CommunityDynamicsActivity.class);
                intent1.putExtra("org_id",orgId);
                backHelper.forward(intent1);
                break;
            case R.id.hospital_btn_serviceMore:
                Intent intent2 = new Intent(context,ServicePackageActivity.class);
                intent2.putExtra("org_id",orgId);
                backHelper.forward(intent2);
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only before the first successful load does a network failure replace the page with the
        // no-network state; after that, the shown content stays.
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void showLoading() {
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.Loading);
    }

    @Override
    public void hideLoading() {
        // Switches the layout to its content state on every call, whether or not isFirst is set.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    @Override
    public void setHospitalData(final CommunityHospitalBean data) {
        // The lists are cleared first, so a reload appends no duplicate rows. Setting isFirst to
        // false stops later loading and error states from covering the page.
        isFirst = false;
        doctorAdapter.clear();
        serviceAdapter.clear();
        dynamicsAdapter.clear();
        // Without hospital info, the header, title, address and phone menu keep their previous
        // values, while the three lists are still refilled.
        if (data.getHospitalInf() != null) {
            tvContent.setText(data.getHospitalInf().getHospital_Intro());
            ImageLoadTool.load(context,hospitalIvLogo, data.getHospitalInf().getHospital_route(),R.drawable.ic_default_icon);
            titleBar.setNameText(data.getHospitalInf().getHospital_name());
            tvLocation.setText(data.getHospitalInf().getHospital_address());
            // On menu click, the phone number is read from the captured data and dialled through
            // HUtil.call; an empty or null number shows a message instead.
            titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
                @Override
                public void onMenuClick() {
                    if (!TextUtils.isEmpty(data.getHospitalInf().getHospital_tel()))
                        HUtil.call(context, data.getHospitalInf().getHospital_tel());
                    else
                        showMessage("社区还未绑定电话号码");
                }
            });
        }
        doctorAdapter.addAll(data.getTeamDoctor());
        serviceAdapter.addAll(data.getOrgServicePackage());
        dynamicsAdapter.addAll(data.getCommDyna());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks up the @OnClick handler through
        // CommunityHospitalActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}

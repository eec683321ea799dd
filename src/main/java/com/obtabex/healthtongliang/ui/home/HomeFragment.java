/*
 * Drives the home screen of a health-service app: it gets a one-shot location fix, asks
 * HomePresenter for the home data, and fills the banner, doctor card, community articles,
 * recommended packages and health plans from the presenter's callbacks. Control runs in a loop:
 * initView or a pull-to-refresh starts the AMap client, and the location listener calls the
 * presenter. The presenter then calls back the HomeView setters, and hideLoading ends the refresh
 * spinner. What is shown depends on the sign status held by App. Signed users get the doctor,
 * schedule and plan sections, and other users get nearby packages and sign-up entries. The same
 * status, together with login and real-name verification, decides where each button in
 * onViewClicked leads.
 */
package com.obtabex.healthtongliang.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.fynn.fluidlayout.FluidLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.GsonUtils;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;
import com.netease.nim.avchatkit.common.recyclerview.decoration.SpacingDecoration;
import com.rxmvp.basemvp.BaseMvpFragment;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.http.ServiceFactory;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.Constants;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.CommunityArticleAdapter;
import com.obtabex.healthtongliang.adapter.HomeHealthScheduleAdapter;
import com.obtabex.healthtongliang.adapter.LocationPackageAdapter;
import com.obtabex.healthtongliang.bean.ChatBean;
import com.obtabex.healthtongliang.bean.CommunityDynamicsBean;
import com.obtabex.healthtongliang.bean.DicionsBean;
import com.obtabex.healthtongliang.bean.DoctorWorkPlanBean;
import com.obtabex.healthtongliang.bean.HealthViewLinkBean;
import com.obtabex.healthtongliang.bean.HomeDataBean;
import com.obtabex.healthtongliang.bean.LocationPackageBean;
import com.obtabex.healthtongliang.bean.MessageEvent;
import com.obtabex.healthtongliang.bean.NearCommunityBean;
import com.obtabex.healthtongliang.bean.OrgAllPackageBean;
import com.obtabex.healthtongliang.bean.QrCodeBean;
import com.obtabex.healthtongliang.bean.RisideHealthScheduleBean;
import com.obtabex.healthtongliang.iview.HomeView;
import com.obtabex.healthtongliang.nim.session.SessionHelper;
import com.obtabex.healthtongliang.presenter.HomePresenter;
import com.obtabex.healthtongliang.ui.WebActivity;
import com.obtabex.healthtongliang.ui.home.appointment.AppointmentHomeActivity;
import com.obtabex.healthtongliang.ui.home.community.NearCommunityActivity;
import com.obtabex.healthtongliang.ui.home.community.dynamics.CommunityDynamicsActivity;
import com.obtabex.healthtongliang.ui.home.community.dynamics.CommunityDynamicsDetailsActivity;
import com.obtabex.healthtongliang.ui.home.community.hospital.HealthAssessmentReportActivity;
import com.obtabex.healthtongliang.ui.home.community.hospital.ServicePackageActivity;
import com.obtabex.healthtongliang.ui.home.doctor.DoctorActivity;
import com.obtabex.healthtongliang.ui.home.doctor.NearDoctorActivity;
import com.obtabex.healthtongliang.ui.home.healthmanage.HealthManageActivity;
import com.obtabex.healthtongliang.ui.home.payment.PaymentActivity;
import com.obtabex.healthtongliang.ui.login.LoginActivity;
import com.obtabex.healthtongliang.ui.my.MyBusinessActivity;
import com.obtabex.healthtongliang.ui.my.ScanCodeActivity;
import com.obtabex.healthtongliang.ui.my.auth.AuthenticationActivity;
import com.obtabex.healthtongliang.widget.HSelector;
import com.obtabex.healthtongliang.widget.MarqueeTextView;
import com.obtabex.healthtongliang.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */
public class HomeFragment extends BaseMvpFragment<HomeView, HomePresenter> implements HomeView{

    /**
     * Request code for the QR scan screen; onActivityResult parses scan extras only when this code
     * comes back.
     */
    public static final int CAPTURE_CODE = 1131;

    @BindView(R.id.home_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.home_bgaBanner)
    BGABanner bgaBanner;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    /**
     * Shows the doctor's latest blog title, or a placeholder when there is no blog id; tapping it
     * opens the blog only when an id exists.
     */
    @BindView(R.id.home_tv_marquee)
    MarqueeTextView tvMarquee;

    //私人医生
    @BindView(R.id.home_linear_doctor)
    LinearLayout linearDoctor;
    @BindView(R.id.home_doctor_iv_head)
    CircleImageView ivDoctorHead;
    @BindView(R.id.home_doctor_tv_name)
    TextView tvDoctorName;
    @BindView(R.id.home_doctor_tv_type)
    TextView tvDoctorType;
    @BindView(R.id.home_doctor_tv_number)
    TextView tvDoctorNumber;
    /**
     * Made read-only in initView, then set from the doctor score in setHomeData.
     */
    @BindView(R.id.home_doctor_star)
    StarBar sbDoctorStar;
    @BindView(R.id.home_doctor_tv_star)
    TextView tvDoctorStar;
    /**
     * Holds one tag view per work-plan entry; setDoctorThreeWorkPlanData clears and rebuilds it on
     * each call.
     */
    @BindView(R.id.home_doctor_FluidLayout)
    FluidLayout fluidLayoutDoctor;

    //社区动态
    @BindView(R.id.home_tv_viewAll)
    TextView tvViewAll;
    @BindView(R.id.home_linear_communityDynamicsTitle)
    LinearLayout linearCommunityDynamicsTitle;
    //我的
    @BindView(R.id.my_iv_saoyisao)
    ImageView myIvSaoyisao;
    @BindView(R.id.my_iv_erweima)
    ImageView myIvErweima;
    //推荐服务包
    @BindView(R.id.home_linear_recommendedPackage)
    LinearLayout linearRecommendedPackage;
    /**
     * Gets its 3-column grid layout and adapter in setLocationPackage, while its spacing
     * decoration is added once in initView.
     */
    @BindView(R.id.home_easyRecyclerView_recommendedPackage)
    EasyRecyclerView recyclerRecommendedPackage;
    @BindView(R.id.home_iv_appointment)
    ImageView ivAppointment;
    @BindView(R.id.home_iv_consult)
    ImageView ivConsult;
    @BindView(R.id.home_iv_healthPlan)
    ImageView ivHealthPlan;
    @BindView(R.id.home_iv_healthManagement)
    ImageView ivHealthManagement;
    @BindView(R.id.home_tv_appointment_remark)
    TextView tvAppointmentRemark;
    @BindView(R.id.home_tv_consult_remark)
    TextView tvConsultRemark;
    @BindView(R.id.home_tv_healthManagement_remark)
    TextView tvHealthManagementRemark;
    @BindView(R.id.home_tv_healthPlan_remark)
    TextView tvHealthPlanRemark;
    @BindView(R.id.home_tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.home_tv_consult)
    TextView tvConsult;
    @BindView(R.id.home_tv_healthManagement)
    TextView tvHealthManagement;
    @BindView(R.id.home_tv_healthPlan)
    TextView tvHealthPlan;

    //健康计划
    @BindView(R.id.home_linear_healthSchedule)
    LinearLayout linearHealthSchedule;
    /**
     * Horizontal list of health plans; its layout manager and adapter are replaced each time
     * setRisideHealthSchedule runs.
     */
    @BindView(R.id.home_recycler_healthSchedule)
    EasyRecyclerView recyclerHealthSchedule;
    @BindView(R.id.home_tv_healthSchedule_name)
    TextView tvHealthScheduleName;
    @BindView(R.id.home_tv_healthSchedule_remark)
    TextView tvHealthScheduleRemark;
    @BindView(R.id.home_tv_healthSchedule_title)
    TextView tvHealthScheduleTitle;
    @BindView(R.id.home_tv_healthSchedule_state)
    TextView tvHealthScheduleState;

    /**
     * Tapping this entry opens either the server health-record link or the EHR page, depending on
     * verification status.
     */
    @BindView(R.id.home_btn_healthRecord)
    LinearLayout btnHealthRecord;
    @BindView(R.id.home_tv_healthRecord)
    TextView tvHealthRecord;
    @BindView(R.id.home_iv_healthRecord)
    ImageView ivHealthRecord;
    @BindView(R.id.home_tv_healthRecord_remark)
    TextView tvHealthRecordRemark;


    @BindView(R.id.home_linear_healthPlanAndPayment)
    LinearLayout linearHealthPlanAndPayment;
    @BindView(R.id.home_btn_payment)
    LinearLayout btnPayment;
    @BindView(R.id.home_tv_payment)
    TextView tvPayment;
    @BindView(R.id.home_tv_payment_remark)
    TextView tvPaymentRemark;
    @BindView(R.id.home_iv_payment)
    ImageView ivPayment;

    @BindView(R.id.home_btn_appointment)
    LinearLayout btnAppointment;
    @BindView(R.id.home_btn_consult)
    LinearLayout btnConsult;
    @BindView(R.id.home_btn_healthManagement)
    LinearLayout btnHealthManagement;
    @BindView(R.id.home_btn_healthPlan)
    LinearLayout btnHealthPlan;

    /**
     * Last home payload from setHomeData; the marquee and doctor-card click handlers read the
     * doctor info from it.
     */
    private HomeDataBean data;
    /**
     * Created in initView, so initListener has to run after initView or setOnItemClickListener
     * would hit a null adapter.
     */
    private CommunityArticleAdapter adapter;
    /**
     * Recreated on each plan refresh; the item click listener calls notifyDataSetChanged on it to
     * redraw the selection.
     */
    private HomeHealthScheduleAdapter healthScheduleAdapter;

    /**
     * Set only from a successful location fix; after a failed fix it keeps its old value, and
     * before any fix it is "", which is passed on as-is in the "adCode" extra.
     */
    private String aMapAdCode = "";  //用于传递给附近社区的参数

    /**
     * Index of the highlighted health plan; it survives refreshes so the same plan stays selected,
     * and it is reset to 0 when a new list is too short.
     */
    private int previousPosition = 0;

    @Override
    protected int getlayout() {
        return R.layout.fragment_home;
    }

    /**
     * Builds the location client once per fragment; the fix itself starts later, from initView or
     * a refresh.
     */
    @Override
    protected void initData() {
        // mLocationListener is a field initializer, so it is already non-null here when the client
        // is created.
        mLocationClient = new AMapLocationClient(getContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        // One-shot mode: each startLocation yields a single callback, and the listener also stops
        // the client itself.
        mLocationOption.setOnceLocation(true);//设置为true，表示只定位一次
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式
        mLocationOption.setHttpTimeOut(10000);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
    }

    @Override
    protected void initView() {
        //首页广告高度为屏幕宽度的0.4倍
        bgaBanner.getLayoutParams().height = (int) (DisplayUtil.getMobileWidth(context) * 0.4);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorAccent));
        sbDoctorStar.setIsCanChange(false);

        easyRecyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        // Divider 0.5 dp thick in the border colour, with insets of 16 dp and 0, converted to
        // pixels for this screen.
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(context, R.color.colorBorder), DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16), 0);
        // No divider is drawn next to header or footer views.
        itemDecoration.setDrawHeaderFooter(false);
        easyRecyclerView.addItemDecoration(itemDecoration);
        easyRecyclerView.setAdapter(adapter = new CommunityArticleAdapter(context));
        recyclerRecommendedPackage.addItemDecoration(new SpacingDecoration(2, 1, false));
        // Applies the sign-dependent labels, icons and visibility before any data arrives, so the
        // buttons are right from the first frame.
        changeBtnBySignStatus();
        //开始定位
        if (isFirst) {
            // Stopping before starting makes this a restart even if a previous request is still
            // running.
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }

    @Override
    protected void initListener() {
        // A refresh asks for a new fix instead of calling the presenter directly; the listener
        // then reloads everything, and hideLoading stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mLocationClient.stopLocation();
                mLocationClient.startLocation();
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //跳转社区动态详情
                Intent intent = new Intent(context, CommunityDynamicsDetailsActivity.class);
                // Adding the id to "" turns it into a String extra, whatever its numeric type.
                intent.putExtra("id", "" + adapter.getItem(position).getRow_id());
                backHelper.forward(intent);
            }
        });
    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter();
    }


    /**
     * Receives the home payload and fills the banner, the community articles and the
     * private-doctor card.
     */
    @Override
    public void setHomeData(HomeDataBean data) {
        // Marks the first load as done, so initView no longer starts location by itself.
        isFirst = false;
        this.data = data;
        // Runs again because App's sign status may have changed since initView, and it resets
        // button texts and section visibility.
        changeBtnBySignStatus();
        if (data.getDoctor_info() != null) {
            // Saves the signed doctor's IM account on App when a doctor exists.
            App.getInstance().setDoctorImAccount(data.getDoctor_info().getIm_account());
        }
        // The adapter is set before setData; each banner item casts its model to AdvertisingBean
        // and loads its image, with a default icon as placeholder.
        bgaBanner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                ImageLoadTool.load(context, (ImageView) itemView, ((HomeDataBean.AdvertisingBean) model).getImg_url(), R.drawable.ic_default_icon);
            }
        });
        // A null advertising list leaves whatever the banner already shows.
        if (data.getAdvertising() != null) {
            bgaBanner.setData(data.getAdvertising(), null);
        }
        //社区动态
        if (data.getCommDyna() == null) {
            linearCommunityDynamicsTitle.setVisibility(View.GONE);
            easyRecyclerView.setVisibility(View.GONE);
        } else {
            linearCommunityDynamicsTitle.setVisibility(View.VISIBLE);
            easyRecyclerView.setVisibility(View.VISIBLE);
            // Clears before adding, so a refresh replaces the articles instead of adding them
            // after the old ones.
            adapter.clear();
            adapter.addAll(data.getCommDyna());
        }

        //私人医生
        HomeDataBean.DoctorInfoBean doctorInfoBean = data.getDoctor_info();
        // No doctor means no signed relationship to show, so both the doctor card and the
        // health-schedule section are hidden.
        if (doctorInfoBean == null) {
            linearDoctor.setVisibility(View.GONE);
            linearHealthSchedule.setVisibility(View.GONE);
        } else {
            linearDoctor.setVisibility(View.VISIBLE);
            // The photo loads only for a non-empty URL; otherwise the view keeps its current
            // image.
            if (!TextUtils.isEmpty(doctorInfoBean.getDoctor_photo())) {
                ImageLoadTool.picassoLoad(context, ivDoctorHead, doctorInfoBean.getDoctor_photo(), R.mipmap.ic_default_head);
            }
            tvDoctorName.setText(doctorInfoBean.getDoctor_name());
            // Wraps the role in full-width parentheses, so a role R shows as "（R）".
            tvDoctorType.setText("（" + doctorInfoBean.getDoctor_role() + "）");
            sbDoctorStar.setStarMark(doctorInfoBean.getDoctor_score());
            tvDoctorStar.setText(String.valueOf(doctorInfoBean.getDoctor_score()));
            tvDoctorNumber.setText("签约人数：" + doctorInfoBean.getSign_count());
            // The blog id decides the branch, but the title is the text shown; an empty id shows
            // the "no recent updates" message.
            tvMarquee.setText(TextUtils.isEmpty(doctorInfoBean.getBlog_id()) ? "医生暂无最新动态。" : doctorInfoBean.getBlog_title());
            // Refreshes the unread message count through App once a doctor is present.
            App.getInstance().getUnreadNumByAPI();
        }

    }

    @Override
    public void setNearCommunity(NearCommunityBean data) {

    }

    @Override
    public void setChatBean(ChatBean data) {
        SessionHelper.startP2PSession(context, data.getIm_account());
    }

    @Override
    public void apiException(ApiException ex) {
        super.apiException(ex);
    }

    @Override
    public void setCommunityDynamics(CommunityDynamicsBean communityDynamics) {

    }

    /**
     * Renders the doctor's work plan as tags, but only for users whose status is SIGNED or
     * SIGNEDAGAIN; any other status leaves the tags as they were.
     */
    @Override
    public void setDoctorThreeWorkPlanData(DoctorWorkPlanBean data) {
        //用户已签约才显示医生排班
        if (App.getInstance().isSign() == Constants.Sign_Status.SIGNED || App.getInstance().isSign() == Constants.Sign_Status.SIGNEDAGAIN) {
            // A missing plan or list hides the whole tag area.
            if (data != null && data.getWork_plan() != null) {
                // One LayoutParams object is shared by all tags: 0 dp left and top margins, 10 dp
                // right and bottom.
                FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(DisplayUtil.dip2px(context, 0), DisplayUtil.dip2px(context, 0), DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 10));
                // Removes old tags first, so a refresh does not stack a second set.
                fluidLayoutDoctor.removeAllViews();
                for (DoctorWorkPlanBean.WorkPlanBean workPlanBean : data.getWork_plan()) {
                    String flag;
                    // Maps time_interval codes to labels: "1" morning, "2" afternoon, "0" full
                    // day, "-1" rest. Any other value, including null (TextUtils.equals accepts
                    // null), becomes "unscheduled".
                    if (TextUtils.equals(workPlanBean.getTime_interval(), "1")) {
                        flag = "上午";
                    } else if (TextUtils.equals(workPlanBean.getTime_interval(), "2")) {
                        flag = "下午";
                    } else if (TextUtils.equals(workPlanBean.getTime_interval(), "0")) {
                        flag = "全天";
                    } else if (TextUtils.equals(workPlanBean.getTime_interval(), "-1")) {
                        flag = "休息";
                    } else {
                        flag = "未排班";
                    }
                    // The tag text is date_short, a space, then the label. It is never empty, so
                    // createTag never returns null here.
                    fluidLayoutDoctor.addView(createTag(workPlanBean.getDate_short() + " " + flag), params);
                }
            } else {
                fluidLayoutDoctor.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setAdInfoByAdcode(DicionsBean.CodingBean data) {

    }

    /**
     * Shows nearby service packages plus a trailing "more" entry; a null bean or null list hides
     * the section.
     */
    @Override
    public void setLocationPackage(final LocationPackageBean locationPackageData) {
        if (locationPackageData == null || locationPackageData.getItems() == null) {
            linearRecommendedPackage.setVisibility(View.GONE);
        } else {
            linearRecommendedPackage.setVisibility(View.VISIBLE);
            // A 3-column grid and a new adapter are set on every call, so old items and listeners
            // are dropped.
            recyclerRecommendedPackage.setLayoutManager(new GridLayoutManager(context, 3));
            LocationPackageAdapter locationPackageAdapter = new LocationPackageAdapter(context);
            recyclerRecommendedPackage.setAdapter(locationPackageAdapter);
            locationPackageAdapter.clear();
            List<OrgAllPackageBean.PackagesBean> homeLocationPackageData = locationPackageData.getItems();
            //添加更多
            OrgAllPackageBean.PackagesBean packageBean = new OrgAllPackageBean.PackagesBean();
            packageBean.setPackage_name("更多");
            packageBean.setRemark("查看所有服务包");
            // Added to the list returned by getItems; the click handler below treats the last
            // index of getItems() as this entry.
            homeLocationPackageData.add(packageBean);
            locationPackageAdapter.addAll(homeLocationPackageData);
            locationPackageAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(final int position) {
                    //最后一项为“更多”
                    if (position == locationPackageData.getItems().size() - 1) {
                        Intent intent = new Intent(getActivity(), ServicePackageActivity.class);
                        intent.putExtra("jump", "disappear");
                        backHelper.forward(intent);
                    } else {
                        List<MessageEvent.ServicePackageInfo> infoList = new ArrayList<>();
                        MessageEvent.ServicePackageInfo info = new MessageEvent.ServicePackageInfo();
                        // Copies the id, name and org id of the tapped package into a single-item
                        // list for the event.
                        info.setService_package_id(locationPackageData.getItems().get(position).getPackage_id());
                        info.setService_package_name(locationPackageData.getItems().get(position).getPackage_name());
                        info.setService_package_orgId(locationPackageData.getItems().get(position).getOrgid());
                        infoList.clear();
                        infoList.add(info);
                        // A sticky post keeps the event in EventBus after delivery, so a
                        // subscriber that registers later, such as a screen opened next, still
                        // receives it; it is posted before the web page opens.
                        EventBus.getDefault().postSticky(new MessageEvent(102, infoList));
                        WebActivity.openWeb(getActivity(), locationPackageData.getItems().get(position).getLinkurl());
                    }
                }
            });
        }
    }

    /**
     * Fills the health-plan section with a horizontal list and details of the selected plan; a
     * null bean or a null or empty list hides the section.
     */
    @Override
    public void setRisideHealthSchedule(final RisideHealthScheduleBean risideHealthScheduleData) {
        if (risideHealthScheduleData == null || risideHealthScheduleData.getItems() == null || risideHealthScheduleData.getItems().isEmpty()) {
            linearHealthSchedule.setVisibility(View.GONE);
        } else {
            linearHealthSchedule.setVisibility(View.VISIBLE);
            // Clamps the saved selection to the new list; for example, previousPosition 3 with a
            // 2-item list becomes 0.
            if (previousPosition >= risideHealthScheduleData.getItems().size()) {
                previousPosition = 0;
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerHealthSchedule.setLayoutManager(linearLayoutManager);
            healthScheduleAdapter = new HomeHealthScheduleAdapter(context);
            recyclerHealthSchedule.setAdapter(healthScheduleAdapter);
            healthScheduleAdapter.clear();
            // Title, remark and state text always describe the item at previousPosition.
            tvHealthScheduleName.setText(risideHealthScheduleData.getItems().get(previousPosition).getTitle());
            //强调色显示“备注信息:”
            SpannableStringBuilder style = new SpannableStringBuilder(TextUtils.isEmpty(risideHealthScheduleData.getItems().get(previousPosition).getRemark()) ? "备注信息:暂无备注信息" : "备注信息:" + risideHealthScheduleData.getItems().get(previousPosition).getRemark());
            // Colours the first 5 characters, the 4-character prefix plus its colon, for both the
            // real remark and the "no remark" fallback.
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)), 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvHealthScheduleRemark.setText(style);
            tvHealthScheduleState.setText(risideHealthScheduleData.getItems().get(previousPosition).getStatename());
            // Marks the item selected before addAll, so the adapter draws the highlight on its
            // first pass.
            risideHealthScheduleData.getItems().get(previousPosition).setSelected(true);
            healthScheduleAdapter.addAll(risideHealthScheduleData.getItems());
            healthScheduleAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Clears the old flag first. The list is unchanged and previousPosition was
                    // clamped above, so the index is still valid here.
                    risideHealthScheduleData.getItems().get(previousPosition).setSelected(false);
                    previousPosition = position;
                    risideHealthScheduleData.getItems().get(position).setSelected(true);
                    // Redraws all items, because both the old and the new selection changed.
                    healthScheduleAdapter.notifyDataSetChanged();
                    tvHealthScheduleName.setText(risideHealthScheduleData.getItems().get(position).getTitle());
                    //强调色显示“备注信息:”
                    SpannableStringBuilder style = new SpannableStringBuilder(TextUtils.isEmpty(risideHealthScheduleData.getItems().get(position).getRemark()) ? "备注信息:暂无备注信息" : "备注信息:" + risideHealthScheduleData.getItems().get(position).getRemark());
                    style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)), 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tvHealthScheduleRemark.setText(style);
                    tvHealthScheduleState.setText(risideHealthScheduleData.getItems().get(position).getStatename());
                }
            });
        }
    }

    /**
     * Opens the health-record link from the server, or shows a "no health record found" message
     * when the URL is empty.
     */
    @Override
    public void setHealthViewLink(HealthViewLinkBean data) {
        if (TextUtils.isEmpty(data.getLink_url())) {
            showMessage("未找到你的健康档案信息");
        } else {
            WebActivity.openWeb(getActivity(), data.getLink_url());
        }
    }

    /**
     * Left empty so presenter requests show no dialog during load; the health-record branch calls
     * super.showLoading itself when it wants one.
     */
    @Override
    public void showLoading() {
    }

    /**
     * Also ends the pull-to-refresh spinner. The null check covers the case where the bound view
     * is not available.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
    }

    //创建TextView
    private TextView createTag(String flag) {
        if (TextUtils.isEmpty(flag)) {
            return null;
        } else {
            TextView textView = new TextView(context);
            textView.setText(flag);
            textView.setTag(flag);
            textView.setBackgroundResource(R.drawable.shape_btn_accent_hollow);
            textView.setTextSize(11);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setMaxWidth(DisplayUtil.dip2px(context, 120));
            textView.setPadding(DisplayUtil.dip2px(context, 8), DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 8), DisplayUtil.dip2px(context, 5));
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            return textView;
        }
    }

    //根据签约情况改变按钮
    private void changeBtnBySignStatus() {

        if (App.getInstance().isSign() == Constants.Sign_Status.SIGNED || App.getInstance().isSign() == Constants.Sign_Status.SIGNEDAGAIN) {
            tvConsult.setText("立即咨询");
            tvAppointment.setText("立即预约");
            tvHealthManagement.setText("健康管理");
            tvHealthPlan.setText("健康计划");
            tvConsultRemark.setText("有问题，找家庭医生咨询");
            tvAppointmentRemark.setText("快速预约，方便快捷");
            tvHealthManagementRemark.setText("健康报告、设备数据");
            tvHealthPlanRemark.setText("私人定制的管理计划");
            linearRecommendedPackage.setVisibility(View.GONE);
            ivAppointment.setImageResource(R.mipmap.fp8);
            ivHealthManagement.setImageResource(R.mipmap.fp7);
            ivHealthPlan.setImageResource(R.mipmap.ic_home_health_plan);
        } else {
            tvConsult.setText("免费咨询");
            tvAppointment.setText("签约申请");
            tvHealthManagement.setText("附近社区");
            tvHealthPlan.setText("更多功能");
            tvConsultRemark.setText("附近的医生，随时为您服务");
            tvAppointmentRemark.setText("就近签约家庭医生");
            tvHealthManagementRemark.setText("查看附近社区医院");
            tvHealthPlanRemark.setText("更多功能 敬请期待");
            ivAppointment.setImageResource(R.mipmap.ic_home_qianyue);
            ivHealthManagement.setImageResource(R.mipmap.ic_home_shequ);
            ivHealthPlan.setImageResource(R.mipmap.ic_home_more);
            linearDoctor.setVisibility(View.GONE);
            linearHealthSchedule.setVisibility(View.GONE);
        }
    }

    /**
     * Declared here but set up in initData; onDestroy releases the client.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private int netNumber = 0;

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        //不管成功或失败都执行请求
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {

            //已定位，停止定位
            mLocationClient.stopLocation();

            //请求首页数据
            if (amapLocation != null) {
                // The code treats error code 0 as a good fix; any other code takes the fallback
                // path below.
                if (amapLocation.getErrorCode() == 0) {
                    // Keeps the region code for the nearby-community screen.
                    aMapAdCode = amapLocation.getAdCode();
                    // Stored on App so that a later failed fix can still reuse these coordinates.
                    App.getInstance().location = amapLocation;
                    // The reply arrives through setHomeData.
                    presenter.getHomeData(App.getInstance().getUser_2(), App.getInstance().location.getLongitude(), App.getInstance().location.getLatitude());

                    // Signed users get the work plan (setDoctorThreeWorkPlanData) and health plans
                    // (setRisideHealthSchedule); others get recommended packages through
                    // setLocationPackage.
                    if (App.getInstance().isSign() == Constants.Sign_Status.SIGNED || App.getInstance().isSign() == Constants.Sign_Status.SIGNEDAGAIN) {
                        presenter.getDoctorThreeWorkPlan();
                        presenter.risideHealthPlan();
                    } else {
                        presenter.locationPackageData(1, 5);
                    }

                } else {
                    // On failure, logs the code and message, then sends the same requests using
                    // the last coordinates kept on App.
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    //定位失败，使用以前的坐标请求
                    presenter.getHomeData(App.getInstance().getUser_2(), App.getInstance().location.getLongitude(), App.getInstance().location.getLatitude());
                    if (App.getInstance().isSign() == Constants.Sign_Status.SIGNED || App.getInstance().isSign() == Constants.Sign_Status.SIGNEDAGAIN) {
                        presenter.getDoctorThreeWorkPlan();
                        presenter.risideHealthPlan();
                    } else {
                        presenter.locationPackageData(1, 5);
                    }
                }
            }
        }
    };

    /**
     * Most targets need login and send guests to LoginActivity; the marquee and "view all" entries
     * skip that check.
     */
    @OnClick({R.id.home_btn_consult, R.id.home_btn_appointment, R.id.home_btn_payment, R.id.home_btn_healthManagement, R.id.home_btn_healthPlan, R.id.home_btn_healthRecord,
            R.id.home_linear_doctor, R.id.home_tv_marquee, R.id.home_tv_viewAll, R.id.my_iv_saoyisao, R.id.my_iv_erweima})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Signed users chat directly with their doctor's IM account; others pick a nearby
            // doctor with jump "chat".
            case R.id.home_btn_consult:
                //已签约，直接跳转进入该人的专家医生聊天
                if (App.getInstance().isLogin()) {
                    if (App.getInstance().isSign() == Constants.Sign_Status.SIGNED || App.getInstance().isSign() == Constants.Sign_Status.SIGNEDAGAIN) {
                        String imAccount = App.getInstance().getUser_2().getDoctor_im_account();
                        // An empty IM account makes the tap do nothing.
                        if (!TextUtils.isEmpty(imAccount)) {
                            SessionHelper.startP2PSession(context, imAccount);
                        }
                    } else {
                        Intent intent = new Intent(context, NearDoctorActivity.class);
                        intent.putExtra("jump", "chat");
                        backHelper.forward(intent);
                    }
                } else {
                    backHelper.forward(LoginActivity.class);
                }
                break;
            case R.id.home_btn_appointment:
                //已登录
                if (App.getInstance().isLogin()) {
                    if (App.getInstance().isSign() == Constants.Sign_Status.SIGNED || App.getInstance().isSign() == Constants.Sign_Status.SIGNEDAGAIN) {
                        // Unverified or failed verification offers the authentication screen,
                        // pending review shows an alert, and any other value goes on to the area
                        // check.
                        switch (App.getInstance().isVerified()) {
                            case Constants.Verified.UNVERIFIED:
                            case Constants.Verified.VERIFIEDFAILURE:
                                HSelector.choose(context, "您还未进行实名认证，是否前往认证？", "取消", "前往", new HSelector.TransparentDialogListener.OnClick() {
                                    @Override
                                    public void onClick() {
                                        Intent intent = new Intent(context, AuthenticationActivity.class);
                                        // Request code 0 falls outside the CAPTURE_CODE check in
                                        // onActivityResult, so that method takes no action on the
                                        // result.
                                        startActivityForResult(intent, 0);
                                    }
                                });
                                break;
                            case Constants.Verified.VERIFIEDING:
                                HSelector.alert(context, "实名认证审核中...");
                                break;
                            default:
                                // Appointments open only if the App's function flags enable them
                                // for this area.
                                if (!App.getInstance().getFunction().isCanAppointment()) {
                                    showMessage("该区域未开通此功能");
                                } else {
                                    backHelper.forward(AppointmentHomeActivity.class);
                                }
                                break;
                        }

                    } else if (App.getInstance().isSign() == Constants.Sign_Status.SIGNING) {//正在申请
                        // While the sign request is pending, the user may open the sign
                        // information screen instead.
                        HSelector.choose(context, "您的签约信息正在处理中", "取消", "查看签约信息", new HSelector.TransparentDialogListener.OnClick() {
                            @Override
                            public void onClick() {
                                //跳转签约信息页面
                                backHelper.forward(HealthAssessmentReportActivity.class);
                            }
                        });
                    } else {
                        // Unsigned or expired users choose a nearby doctor to sign with; the
                        // "sign" jump value sets this apart from the consult flow.
                        Intent intent = new Intent(context, NearDoctorActivity.class);
                        intent.putExtra("jump", "sign");
                        backHelper.forward(intent);
                    }
                } else {
                    backHelper.forward(LoginActivity.class);
                }
                break;
            case R.id.home_btn_payment:
                //已登录
                if (App.getInstance().isLogin()) {
                    // Payment depends only on verification, not on sign status.
                    switch (App.getInstance().isVerified()) {
                        case Constants.Verified.UNVERIFIED:
                        case Constants.Verified.VERIFIEDFAILURE:
                            HSelector.choose(context, "您还未进行实名认证，是否前往认证？", "取消", "前往", new HSelector.TransparentDialogListener.OnClick() {
                                @Override
                                public void onClick() {
                                    Intent intent = new Intent(context, AuthenticationActivity.class);
                                    startActivityForResult(intent, 0);
                                }
                            });
                            break;
                        case Constants.Verified.VERIFIEDING:
                            HSelector.alert(context, "实名认证审核中...");
                            break;
                        default:
                            backHelper.forward(PaymentActivity.class);
                            break;
                    }
                } else {
                    backHelper.forward(LoginActivity.class);
                }
                break;
            case R.id.home_btn_healthManagement:
                //已登录
                if (App.getInstance().isLogin()) {
                    // Signed users open health management, pending users get the sign-info prompt,
                    // and others go to nearby communities.
                    if (App.getInstance().isSign() == Constants.Sign_Status.SIGNED || App.getInstance().isSign() == Constants.Sign_Status.SIGNEDAGAIN) {
                        //跳转健康管理
                        backHelper.forward(HealthManageActivity.class);

                    } else if (App.getInstance().isSign() == Constants.Sign_Status.SIGNING) {
                        HSelector.choose(context, "您的签约信息正在处理中", "取消", "查看签约信息", new HSelector.TransparentDialogListener.OnClick() {
                            @Override
                            public void onClick() {
                                //跳转签约信息页面
                                backHelper.forward(HealthAssessmentReportActivity.class);
                            }
                        });
                    } else {
                        //跳转附近社区
                        Intent intent = new Intent(context, NearCommunityActivity.class);
                        // Passes the region code from the last good fix, which may still be "".
                        intent.putExtra("adCode", aMapAdCode);
                        backHelper.forward(intent);
                    }
                } else {
                    backHelper.forward(LoginActivity.class);
                }
                break;
            case R.id.home_btn_healthRecord:
                //已登录
                if (App.getInstance().isLogin()) {
                    // Unverified, pending or failed users fetch the record link from the server,
                    // which answers through setHealthViewLink. Verified users open the EHR page
                    // built from the host and their empi.
                    switch (App.getInstance().isVerified()) {
                        case Constants.Verified.UNVERIFIED:
                        case Constants.Verified.VERIFIEDING:
                        case Constants.Verified.VERIFIEDFAILURE:
                            // Uses the base loading view directly, because this class's
                            // showLoading does nothing.
                            super.showLoading();
                            presenter.healthViewLink();
                            break;
                        default:
                            WebActivity.openWeb(getActivity(), ServiceFactory.host() + "Views/EHR/EHR_Home.html?empi=" + App.getInstance().getUser_2().getEmpi());
                            break;
                    }
                } else {
                    backHelper.forward(LoginActivity.class);
                }
                break;
            case R.id.home_btn_healthPlan:
                //已登录
                if (App.getInstance().isLogin()) {
                    // Expired, unsigned and signing users get a "coming soon" message; any other
                    // status opens the task page with empi and register site.
                    if (App.getInstance().isSign() == Constants.Sign_Status.EXPIRED || App.getInstance().isSign() == Constants.Sign_Status.UNSIGN || App.getInstance().isSign() == Constants.Sign_Status.SIGNING) {
                        showMessage("更多功能 敬请期待");
                    } else {
                        WebActivity.openWeb(getActivity(), ServiceFactory.host() + "ResidentApp/Health/TaskItems?empi=" + App.getInstance().getUser_2().getEmpi() + "&siteid=" + App.getInstance().getUser_2().getRegister_site());
                    }
                } else {
                    backHelper.forward(LoginActivity.class);
                }
                break;

            case R.id.my_iv_saoyisao:
                if (App.getInstance().isLogin()) {
                    switch (App.getInstance().isVerified()) {
                        case Constants.Verified.UNVERIFIED:
                        case Constants.Verified.VERIFIEDFAILURE:
                            HSelector.choose(context, "您还未进行实名认证，是否前往认证？", "取消", "前往", new HSelector.TransparentDialogListener.OnClick() {
                                @Override
                                public void onClick() {
                                    Intent intent = new Intent(context, AuthenticationActivity.class);
                                    startActivityForResult(intent, 0);
                                }
                            });
                            break;
                        case Constants.Verified.VERIFIEDING:
                            HSelector.alert(context, "实名认证审核中...");
                            break;
                        default:
                            // The result comes back to onActivityResult under CAPTURE_CODE.
                            startActivityForResult(new Intent(context, ScanCodeActivity.class), CAPTURE_CODE);
                            break;
                    }
                } else {
                    backHelper.forward(LoginActivity.class);
                }
                break;
            case R.id.my_iv_erweima:
                if (App.getInstance().isLogin()) {
                    switch (App.getInstance().isVerified()) {
                        case Constants.Verified.UNVERIFIED:
                        case Constants.Verified.VERIFIEDFAILURE:
                            HSelector.choose(context, "您还未进行实名认证，是否前往认证？", "取消", "前往", new HSelector.TransparentDialogListener.OnClick() {
                                @Override
                                public void onClick() {
                                    Intent intent = new Intent(context, AuthenticationActivity.class);
                                    startActivityForResult(intent, 0);
                                }
                            });
                            break;
                        case Constants.Verified.VERIFIEDING:
                            HSelector.alert(context, "实名认证审核中...");
                            break;
                        default:
                            Intent intent = new Intent(context, MyBusinessActivity.class);
                            startActivityForResult(intent, 0);
                            break;
                    }
                } else {
                    backHelper.forward(LoginActivity.class);
                }
                break;
            case R.id.home_tv_marquee:
                // Reads the doctor info saved by the last setHomeData call.
                if (!TextUtils.isEmpty(data.getDoctor_info().getBlog_id())) {
                    WebActivity.openWeb(getActivity(), ServiceFactory.host() + "ResidentApp/DoctorDynamics/index?id=" + data.getDoctor_info().getBlog_id());
                }
                break;
            case R.id.home_linear_doctor:
                //已登录
                if (App.getInstance().isLogin()) {
                    Intent intent = new Intent(context, DoctorActivity.class);
                    // Opens the signed doctor's profile by doctor_id.
                    intent.putExtra("doctorId", data.getDoctor_info().getDoctor_id());
                    backHelper.forward(intent);
                } else {
                    backHelper.forward(LoginActivity.class);
                }
                break;
            case R.id.home_tv_viewAll:
                Intent intent = new Intent(context, CommunityDynamicsActivity.class);
                // Sends an empty org id when no user is stored.
                intent.putExtra("org_id", App.getInstance().getUser_2() == null ? "" : App.getInstance().getUser_2().getDoctor_org_id());
                backHelper.forward(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Stops and destroys the location client, so no callback reaches the fragment after it is
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * Handles only scan results. result_type 1 carries the scanned text, and 2 reports a decode
     * failure.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAPTURE_CODE && data != null) {
            Bundle bundle = data.getExtras();
            QrCodeBean qrCodeBean = null;
            if (bundle != null) {
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    if (result != null) {
                        // Text that starts with the host's mobile-signature page URL opens
                        // directly in the web view.
                        if (result.startsWith(ServiceFactory.host() + "FamilyCM/MobileSignature.html")) {
                            WebActivity.openWeb(getActivity(), result);
                        } else {
                            try {
                                // Any other text is tried as QrCodeBean JSON; a parse error is
                                // printed, and qrCodeBean stays null.
                                qrCodeBean = GsonUtils.fromJson(result, QrCodeBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A valid doctor code needs a non-empty id and type "2". The doctor
                            // screen then gets pid, not id, as doctorId; anything else shows the
                            // "scan a correct doctor QR code" message.
                            if (qrCodeBean != null && !TextUtils.isEmpty(qrCodeBean.getId()) && TextUtils.equals("2", qrCodeBean.getType())) {
                                Intent intentp = new Intent(context, DoctorActivity.class);
                                intentp.putExtra("doctorId", qrCodeBean.getPid());
                                backHelper.forward(intentp);
                            } else {
                                showMessage("请扫描正确的医生二维码");
                            }
                        }
                    }
                } else if (bundle.getInt("result_type") == 2) {//失败
                    showMessage("解析二维码失败");
                }
            }
        }
    }
}

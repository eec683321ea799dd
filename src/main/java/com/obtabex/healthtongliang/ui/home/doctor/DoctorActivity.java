/*
 * Shows a doctor's profile, team list and work plan, and sends the user on to chat, signing,
 * booking, complaints, sharing or map navigation. The doctorId extra drives getDoctorInfo. Its
 * answer in setDoctorInfo fills the views, stores doctorBean and only then asks for the work plan,
 * so the work plan is requested only after a profile has loaded. Most click handlers read
 * doctorBean and do nothing, or show a message, until it is set. The inherited isFirst flag limits
 * the full-screen loading, error and no-network states to the time before the first profile
 * response.
 */
package com.obtabex.healthtongliang.ui.home.doctor;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.http.ServiceFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.Constants;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.DoctorTeamAdapter;
import com.obtabex.healthtongliang.adapter.DoctorWorkAdapter;
import com.obtabex.healthtongliang.bean.DoctorBean;
import com.obtabex.healthtongliang.bean.DoctorWorkPlanBean;
import com.obtabex.healthtongliang.bean.MessageEvent;
import com.obtabex.healthtongliang.bean.ShareBean;
import com.obtabex.healthtongliang.iview.CommunityContract;
import com.obtabex.healthtongliang.nim.session.SessionHelper;
import com.obtabex.healthtongliang.presenter.CommunityPresenterContract;
import com.obtabex.healthtongliang.ui.WebActivity;
import com.obtabex.healthtongliang.ui.home.appointment.AppointmentHomeActivity;
import com.obtabex.healthtongliang.ui.home.community.hospital.HealthAssessmentReportActivity;
import com.obtabex.healthtongliang.ui.home.community.hospital.SignSureActivity;
import com.obtabex.healthtongliang.ui.home.community.hospital.TeamIntroduceActivity;
import com.obtabex.healthtongliang.ui.login.LoginActivity;
import com.obtabex.healthtongliang.ui.my.auth.AuthenticationActivity;
import com.obtabex.healthtongliang.ui.my.complaint.AddComplaintActivity;
import com.obtabex.healthtongliang.widget.HSelector;
import com.obtabex.healthtongliang.widget.MarqueeTextView;
import com.obtabex.healthtongliang.widget.MyLinearLayoutManager;
import com.obtabex.healthtongliang.widget.share.ShareSelector;

import java.net.URISyntaxException;

import org.greenrobot.eventbus.EventBus;

public class DoctorActivity extends BaseMvpActivity<CommunityContract.DoctorView, CommunityPresenterContract.DoctorPresenter> implements CommunityContract.DoctorView {
    @BindView(R.id.doctor_iv_complaint)
    ImageView ivComplaint;
    @BindView(R.id.doctor_loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.doctor_iv_doctorHead)
    CircleImageView ivDoctorHead;
    @BindView(R.id.doctor_iv_doctorPhone)
    ImageView ivDoctorPhone;
    @BindView(R.id.doctor_iv_doctorAddress)
    ImageView ivDoctorAddress;
    @BindView(R.id.doctor_tv_doctorName)
    TextView tvDoctorName;
    @BindView(R.id.doctor_tv_doctorInfo)
    TextView tvinfo;
    @BindView(R.id.doctor_tv_star)
    TextView tvStar;
    @BindView(R.id.doctor_starBar)
    StarBar starBar;
    @BindView(R.id.doctor_tv_doctorDesc)
    TextView tvDoctorDesc;
    @BindView(R.id.doctor_tv_doctorDescShowMore)
    TextView tvDoctorDescShowMore;
    @BindView(R.id.doctor_tv_doctorSignNumber)
    TextView tvDoctorSignNumber;
    @BindView(R.id.doctor_tv_doctorReplyNumber)
    TextView tvDoctorReplyNumber;
    @BindView(R.id.doctor_btn_doctorMore)
    ImageView btnDoctorMore;
    @BindView(R.id.doctor_titleBar)
    TitleBar titleBar;
    @BindView(R.id.doctor_tv_marquee)
    MarqueeTextView marqueeView;
    @BindView(R.id.doctor_recycler_doctor)
    RecyclerView recyclerDoctor;
    @BindView(R.id.doctor_recycler_work)
    RecyclerView recyclerWork;
    @BindView(R.id.doctor_tv_chat)
    TextView btnChat;
    @BindView(R.id.doctor_tv_submit)
    TextView btnSubmit;

    private DoctorTeamAdapter doctorAdapter;
    private DoctorWorkAdapter workAdapter;
    /**
     * Built by setShare after the first menu tap fetches share data, then reused on later taps.
     */
    private ShareSelector shareSelector;
    /**
     * Id taken from the launching intent; it keys the profile, work plan, share and share-record
     * requests.
     */
    private String doctorId;
    /**
     * Stays null until setDoctorInfo receives a profile that has doctor info; the click handlers
     * check it before reading its fields.
     */
    private DoctorBean doctorBean;
    /**
     * Optional site from the intent; when it is empty, the work plan request uses the user's
     * register site instead.
     */
    private String doctor_site;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_doctor;
    }

    @Override
    protected void setStatusBar(int color) {
        // The colour passed in is ignored: the bar always uses the accent colour, with light
        // icons.
        super.setStatusBar(R.color.colorAccent);
        setDarkStatusIcon(false);
    }

    @Override
    protected void initData() {
        doctorId = getIntent().getStringExtra("doctorId");
        doctor_site = getIntent().getStringExtra("doctor_site");
    }

    @Override
    protected void initView() {
        starBar.setIsCanChange(false);
        // The bar is read-only and starts at five stars until setDoctorInfo sets the real score.
        starBar.setStarMark(5f);

        recyclerDoctor.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerDoctor.setAdapter(doctorAdapter = new DoctorTeamAdapter(context));

        LinearLayoutManager linearLayoutManagerWork = new LinearLayoutManager(context);
        linearLayoutManagerWork.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerWork.setLayoutManager(linearLayoutManagerWork);
        recyclerWork.setAdapter(workAdapter = new DoctorWorkAdapter(context, true));
        // Keeps the horizontal work list from taking part in nested scrolling with its parent.
        recyclerWork.setNestedScrollingEnabled(false);

        // The complaint icon is made visible only for users whose status is signed or signed
        // again.
        if (App.getInstance().isSign() == Constants.Sign_Status.SIGNEDAGAIN || App.getInstance().isSign() == Constants.Sign_Status.SIGNED)
            ivComplaint.setVisibility(View.VISIBLE);

        // Only the first initialisation fetches the profile; setDoctorInfo clears isFirst when the
        // answer comes.
        if (isFirst)
            presenter.getDoctorInfo(doctorId);
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // The first tap fetches share data, and setShare builds and shows the selector;
                // later taps only show the stored selector.
                if (shareSelector == null) {
                    presenter.getShare(2, doctorId);
                } else
                    shareSelector.show(titleBar);
            }
        });
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reloading from the error or no-network screen repeats the profile request.
                presenter.getDoctorInfo(doctorId);
            }
        });
        doctorAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MessageEvent messageEvent = new MessageEvent(103, null);
                // Event code 103 is posted sticky, so a subscriber that registers after this
                // point, such as one in the next screen, still receives it.
                EventBus.getDefault().postSticky(messageEvent);

                Intent intent = new Intent(context, TeamIntroduceActivity.class);
                // Team rows only exist after setDoctorInfo has stored doctorBean, so reading its
                // org id here relies on that order.
                intent.putExtra("org_id", doctorBean.getDoctor_info().getOrg_id());
                intent.putExtra("team_id", doctorAdapter.getItem(position).getTeam_id());
                backHelper.forward(intent);
            }
        });
    }

    @OnClick({R.id.doctor_tv_chat, R.id.doctor_tv_submit, R.id.doctor_btn_doctorMore, R.id.doctor_iv_doctorAddress, R.id.doctor_iv_doctorPhone, R.id.doctor_tv_doctorDescShowMore, R.id.doctor_iv_complaint, R.id.doctor_tv_marquee})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.doctor_tv_chat:
                // Guests are sent to login; a logged-in user also needs the doctor to have an IM
                // account before a peer-to-peer session opens, or a notice is shown.
                if (!App.getInstance().isLogin()) {
                    backHelper.forward(LoginActivity.class);
                } else {
                    if (doctorBean == null || doctorBean.getDoctor_info() == null || TextUtils.isEmpty(doctorBean.getDoctor_info().getIm_account())) {
                        showMessage("医生暂时不能提供咨询服务");
                    } else
                        SessionHelper.startP2PSession(context, doctorBean.getDoctor_info().getIm_account());
                }
                break;
            case R.id.doctor_tv_submit:
                if (!App.getInstance().isLogin())
                    backHelper.forward(LoginActivity.class);
                else {
                    // Without loaded doctor info the tap does nothing.
                    if (doctorBean == null || doctorBean.getDoctor_info() == null)
                        break;
                    // Routing by sign status: unsigned or expired users must pass real-name
                    // verification before signing, a signing in progress offers its report, and
                    // any other status goes to appointment booking.
                    if (App.getInstance().isSign() == Constants.Sign_Status.EXPIRED || App.getInstance().isSign() == Constants.Sign_Status.UNSIGN) {
                        switch (App.getInstance().isVerified()) {
                            case Constants.Verified.UNVERIFIED:
                            case Constants.Verified.VERIFIEDFAILURE:
                                // Unverified or rejected users go to verification with jump set to
                                // sign, plus the org, doctor and site ids, started for a result
                                // with request code 0.
                                Intent intent = new Intent(context, AuthenticationActivity.class);
                                intent.putExtra("jump", "sign");
                                intent.putExtra("org_id", doctorBean.getDoctor_info().getOrg_id());
                                intent.putExtra("doctor_id", doctorBean.getDoctor_info().getDoctor_id());
                                intent.putExtra("doctorSiteId", doctorBean.getDoctor_info().getSiteid());
                                startActivityForResult(intent, 0);
                                break;
                            case Constants.Verified.VERIFIEDING:// 审核中
                                HSelector.alert(context, "实名认证审核中...");
                                break;
                            default:
                                // Verified users go straight to sign confirmation for this doctor.
                                Intent intent1 = new Intent(context, SignSureActivity.class);
                                intent1.putExtra("org_id", doctorBean.getDoctor_info().getOrg_id());
                                intent1.putExtra("doctor_id", doctorBean.getDoctor_info().getDoctor_id());
                                backHelper.forward(intent1);
                                break;
                        }
                    } else if (App.getInstance().isSign() == Constants.Sign_Status.SIGNING) {
                        // While signing is being processed, a two-button dialog appears, and its
                        // callback opens the health assessment report.
                        HSelector.choose(context, "您的签约信息正在处理中", "取消", "查看签约信息", new HSelector.TransparentDialogListener.OnClick() {
                            @Override
                            public void onClick() {
                                backHelper.forward(HealthAssessmentReportActivity.class);
                            }
                        });
                    } else {
                        // Signed and signed-again users reach this branch and open appointment
                        // booking.
                        backHelper.forward(AppointmentHomeActivity.class);
                    }
                }
                break;
            case R.id.doctor_btn_doctorMore:
                if (doctorBean == null || doctorBean.getDoctor_info() == null)
                    break;
                // Posts the same sticky event and opens the same team screen as a team row tap,
                // but passes no team id.
                MessageEvent messageEvent = new MessageEvent(103, null);
                EventBus.getDefault().postSticky(messageEvent);
                Intent intent = new Intent(context, TeamIntroduceActivity.class);
                intent.putExtra("org_id", doctorBean.getDoctor_info().getOrg_id());
                backHelper.forward(intent);
                break;
            case R.id.doctor_iv_doctorAddress:
                // Item 0 launches Baidu Maps; any other index launches Amap.
                new AlertDialog.Builder(context).setItems(new String[]{"百度地图", "高德地图"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            DoctorActivity.this.invokingBD();
                        } else {
                            DoctorActivity.this.invokingGD();
                        }
                    }
                }).show();
                break;
            case R.id.doctor_iv_doctorPhone:
                if (doctorBean != null)
                    HUtil.call(context, doctorBean.getDoctor_info().getDoctor_mobile());
                else
                    showMessage("医生还未绑定电话号码");
                break;
            case R.id.doctor_tv_doctorDescShowMore:
                // A line count of two is read as collapsed: the text expands to at most 100 lines
                // with an up arrow, otherwise it collapses back to two lines with a down arrow.
                if (tvDoctorDesc.getLineCount() == 2) {
                    HUtil.setTextViewDrawable(context, tvDoctorDescShowMore, R.mipmap.ic_jiantou_top, 1, 0);
                    tvDoctorDesc.setMaxLines(100);
                } else {
                    HUtil.setTextViewDrawable(context, tvDoctorDescShowMore, R.mipmap.ic_jiantou_down, 1, 0);
                    tvDoctorDesc.setMaxLines(2);
                }
                break;
            case R.id.doctor_iv_complaint:
                if (doctorBean == null || doctorBean.getDoctor_info() == null)
                    break;
                Intent intentComplaint = new Intent(activity, AddComplaintActivity.class);
                // The whole doctor info object goes to the complaint screen as a single extra.
                intentComplaint.putExtra("doctor", doctorBean.getDoctor_info());
                backHelper.forward(intentComplaint);
                break;
            case R.id.doctor_tv_marquee:
                // Opens the doctor's latest post as a web page whose URL is the service host, a
                // fixed path and the blog id; with no blog id the tap does nothing.
                if (doctorBean != null && doctorBean.getDoctor_info() != null && !TextUtils.isEmpty(doctorBean.getDoctor_info().getBlog_id()))
                    WebActivity.openWeb(activity, ServiceFactory.host() + "ResidentApp/"
                            + "DoctorDynamics/index?id=" + doctorBean.getDoctor_info().getBlog_id());
        }
    }

    @Override
    public CommunityPresenterContract.DoctorPresenter initPresenter() {
        return new CommunityPresenterContract.DoctorPresenter();
    }

    @Override
    public void setDoctorInfo(DoctorBean data) {
        isFirst = false;
        // A missing payload or missing doctor info shows the empty state and leaves doctorBean
        // unchanged, so the handlers stay inactive.
        if (data == null || data.getDoctor_info() == null)
            loadingLayout.setStatus(LoadingLayout.Empty);
        else {
            doctorBean = data;

            if (!TextUtils.isEmpty(data.getDoctor_info().getDoctor_photo()))
                ImageLoadTool.picassoLoad(context, ivDoctorHead, data.getDoctor_info().getDoctor_photo(), R.mipmap.ic_default_head);

            // The show-more toggle appears only for intros longer than 50 characters; for example,
            // 51 characters shows it and 50 does not.
            if (!TextUtils.isEmpty(data.getDoctor_info().getDoctor_intro()) && data.getDoctor_info().getDoctor_intro().length() > 50)
                tvDoctorDescShowMore.setVisibility(View.VISIBLE);

            tvDoctorName.setText(data.getDoctor_info().getDoctor_name());
            starBar.setStarMark(data.getDoctor_info().getDoctor_score());
            tvStar.setText(String.valueOf(data.getDoctor_info().getDoctor_score()));
            // Org name and role are joined with a hyphen; for example, org A and role B show as
            // A-B.
            tvinfo.setText(data.getDoctor_info().getOrg_name() + "-" + data.getDoctor_info().getDoctor_role());

            tvDoctorDesc.setText(TextUtils.isEmpty(data.getDoctor_info().getDoctor_intro()) ? "暂无医生简介。" : data.getDoctor_info().getDoctor_intro());
            tvDoctorSignNumber.setText(String.valueOf(data.getDoctor_info().getSign_count()));
            tvDoctorReplyNumber.setText(data.getDoctor_info().getReply_rate());

            // The marquee shows the blog title only when a blog id exists, and a fixed notice
            // otherwise; a tap on it uses the same blog id.
            marqueeView.setText(TextUtils.isEmpty(data.getDoctor_info().getBlog_id()) ? "医生暂无最新动态。" : data.getDoctor_info().getBlog_title());

            // Clearing first keeps a reload from duplicating team rows.
            doctorAdapter.clear();
            doctorAdapter.addAll(data.getTeam_items());

            // Signed or signed-again users see consult and book labels; everyone else sees
            // free-consult and sign labels.
            if (App.getInstance().isSign() == Constants.Sign_Status.SIGNED || App.getInstance().isSign() == Constants.Sign_Status.SIGNEDAGAIN) {
                btnChat.setText("立即咨询");
                btnSubmit.setText("立即预约");
            } else {
                btnChat.setText("免费咨询");
                btnSubmit.setText("立即签约");
            }

            if ((App.getInstance().isSign() != Constants.Sign_Status.SIGNED && App.getInstance().isSign() != Constants.Sign_Status.SIGNEDAGAIN) ||
                    TextUtils.equals(data.getDoctor_info().getDoctor_id(), App.getInstance().getUser_2().getFamily_doctor_id())) {
                btnChat.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
            } else {
                btnChat.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
            }

            // Chat is made visible in both branches; submit is shown only when the doctor role
            // contains the family-doctor label.
            if (!data.getDoctor_info().getDoctor_role().contains("家庭医生") ) {
                btnChat.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.GONE);
            }else {
                btnChat.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
            }

            // With no doctor_site extra, the work plan is requested for the user's register site,
            // and otherwise for the passed site; the answer arrives in setDoctorWorkPlanData.
            if (TextUtils.isEmpty(doctor_site) || doctor_site == null) {
                presenter.getDoctorWorkPlan(doctorId, App.getInstance().getUser_2().getRegister_site(), data.getDoctor_info().getOrg_id());
            } else {
                presenter.getDoctorWorkPlan(doctorId, doctor_site, data.getDoctor_info().getOrg_id());
            }
        }
    }

    @Override
    public void setShare(ShareBean share) {
        // A share response with no item shows a failure message and leaves shareSelector null, so
        // the next menu tap asks for share data again.
        if (share.getItem() == null)
            showMessage("获取分享数据失败");
        else {
            shareSelector = ShareSelector.init(activity, share.getItem(), new ShareSelector.OnHandlerListener() {
                @Override
                public void onResult(SHARE_MEDIA share_media, int type, ShareBean.ItemBean share) {
                    // Each finished share is recorded with the item id, the share type as a
                    // string, the user name and the doctor id, and then the panel closes.
                    presenter.addShare(share.getId(), type + "", App.getInstance().getUser_2().getUser_name(), doctorId);
                    shareSelector.hide();
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    showMessage("分享失败");
                }
            }, share.getItem().getLinkurl());
            // The selector is shown right after it is built, so the first menu tap still ends with
            // the panel open.
            shareSelector.show(titleBar);
        }
    }

    @Override
    public void setDoctorWorkPlanData(DoctorWorkPlanBean data) {
        // Replaces the work plan cards with the latest response.
        workAdapter.clear();
        workAdapter.addAll(data.getWork_plan());
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Full-screen states are used only before the first profile arrives; later failures get
        // only the base class handling.
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void apiException(ApiException ex) {
        super.apiException(ex);
        if (isFirst) {
            // The exception's message becomes the text of the error screen.
            loadingLayout.setErrorText(ex.message);
            loadingLayout.setStatus(LoadingLayout.Error);
        }
    }

    @Override
    public void showLoading() {
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.Loading);
    }

    @Override
    public void hideLoading() {
        // Switches the layout to its content state whenever loading ends, whatever the value of
        // isFirst.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    /**
     * 调起百度地图导航
     */
    public void invokingBD() {
        if (doctorBean != null) {
            Intent intent = new Intent();
            // The Baidu marker URI carries latitude then longitude, the org name as content and
            // traffic turned on; it starts only if the Baidu Maps package is installed.
            intent.setData(Uri.parse("baidumap://map/marker?location=" + doctorBean.getDoctor_info().getLatitude() + "," + doctorBean.getDoctor_info().getLongitude() + "&title=医生地址&content=" + doctorBean.getDoctor_info().getOrg_name() + "&traffic=on"));
            if (isInstallByread("com.baidu.BaiduMap"))
                startActivity(intent);
            else {
                showMessage("请先下载安装百度地图");
                // Otherwise the store page opens, but only if some activity can handle the market
                // URI, because startActivity throws when none can.
                Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                if (it.resolveActivity(getPackageManager()) != null) {
                    startActivity(it);
                }
            }
        }
    }

    /**
     * 调起高德地图导航
     */
    public void invokingGD() {
        if (doctorBean != null) {
            // Amap navigation uses the same installed-package check and store fallback as the
            // Baidu path.
            if (isInstallByread("com.autonavi.minimap")) {
                try {
                    // Intent.getIntent parses the URI string and throws URISyntaxException on a
                    // malformed one; that exception is caught and only printed.
                    Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=示例应用&poiname=我的目的地&lat="
                            + doctorBean.getDoctor_info().getLatitude() + "&lon=" + doctorBean.getDoctor_info().getLongitude() + "&dev=0");
                    context.startActivity(intent);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            } else {
                showMessage("请先下载安装高德地图");
                Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * 通过包管理器判断应用是否安装
     */
    private boolean isInstallByread(String packageName) {
        // Asks the package manager for the package. The result is false when the package is
        // absent or not visible to this app.
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

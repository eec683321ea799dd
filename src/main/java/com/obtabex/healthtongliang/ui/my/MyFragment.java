/*
 * Renders the signed-in user's account page and routes its menu taps. The profile is requested
 * from the presenter when the view is built, on pull-to-refresh, and whenever an activity started
 * with request code 0 returns. It arrives in setUserInfo, which also hands it to the App
 * singleton. Most menu items are gated by the verification and signing status held by App, and
 * show dialogs instead of navigating when the status is not suitable. A scanner started with
 * CAPTURE_CODE returns either a signature web link or a JSON doctor code, and the share sheet is
 * fetched on the first recommend tap and then reused.
 */
package com.obtabex.healthtongliang.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loper7.base.utils.GsonUtils;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.basemvp.BaseMvpFragment;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.Constants;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.MyInfoBean;
import com.obtabex.healthtongliang.bean.QrCodeBean;
import com.obtabex.healthtongliang.bean.ShareBean;
import com.obtabex.healthtongliang.iview.MyContract;
import com.obtabex.healthtongliang.presenter.MyPresenterContract;
import com.obtabex.healthtongliang.ui.WebActivity;
import com.obtabex.healthtongliang.ui.home.community.hospital.HealthAssessmentReportActivity;
import com.obtabex.healthtongliang.ui.home.doctor.DoctorActivity;
import com.obtabex.healthtongliang.ui.home.doctor.NearDoctorActivity;
import com.obtabex.healthtongliang.ui.my.auth.AuthenticationActivity;
import com.obtabex.healthtongliang.ui.my.complaint.ComplaintsAndSuggestsActivity;
import com.obtabex.healthtongliang.ui.my.device.DeviceListActivity;
import com.obtabex.healthtongliang.ui.my.family.FamilyActivity;
import com.obtabex.healthtongliang.ui.my.order.MyOrderActivity;
import com.obtabex.healthtongliang.ui.my.reservation.MyAppointmentActivity;
import com.obtabex.healthtongliang.ui.my.setting.SettingActivity;
import com.obtabex.healthtongliang.widget.HSelector;
import com.obtabex.healthtongliang.widget.share.ShareSelector;

/**
 * View half of the My contract; the presenter comes from initPresenter and the annotated fields
 * are filled from fragment_my by view binding before initView runs.
 */
public class MyFragment extends BaseMvpFragment<MyContract.MyView, MyPresenterContract.MyPresenter> implements MyContract.MyView {
    @BindView(R.id.my_iv_userHead)
    CircleImageView ivUserHead;
    @BindView(R.id.my_tv_userName)
    TextView tvUserName;
    @BindView(R.id.my_tv_userAge)
    TextView tvUserAge;
    @BindView(R.id.my_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Stays null until setShare gets a non-null item, so the recommend tap knows whether to fetch
     * share data or just show the existing sheet; hidden again in onDestroy.
     */
    private ShareSelector shareSelector;

    /**
     * Request code that marks the scanner result in onActivityResult; every other screen here is
     * started with 0, which makes its return reload the profile instead.
     */
    public static final int CAPTURE_CODE = 1131;


    @Override
    protected int getlayout() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // First profile load; while isFirst is still true, showLoading turns the refresh spinner
        // on for it.
        presenter.getUserInfo(App.getInstance().getUser_2());
    }

    @Override
    protected void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull gesture reload; the layout already shows its own spinner, and hideLoading
                // clears it when the request ends.
                presenter.getUserInfo(App.getInstance().getUser_2());
            }
        });
    }

    @OnClick({R.id.my_iv_userHead, R.id.my_tv_userName, R.id.my_tv_userAge, R.id.my_tv_myOrder, R.id.my_tv_mySubscribe, R.id.my_tv_myFamily, R.id.my_tv_myDevice, R.id.my_tv_myAppoint, R.id.my_tv_myComment, R.id.my_tv_myDoctor, R.id.my_tv_myRecommend, R.id.my_tv_myFeedback, R.id.my_tv_setting, R.id.my_iv_saoyisao, R.id.my_iv_erweima})
    public void onViewClicked(View view) {
        // Only branches that navigate directly assign this; dialog branches leave it null, and the
        // check at the end starts it with request code 0 so the profile reloads on return.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.my_iv_userHead:
            case R.id.my_tv_userName:
            case R.id.my_tv_userAge:
                // The default case covers the verified status and any value not listed below.
                // Unverified or rejected users get a dialog that opens authentication for result
                // code 0, which makes the profile refresh afterwards. Pending review only shows an
                // alert.
                switch (App.getInstance().isVerified()) {
                    default:
                        intent = new Intent(context, UserInfoActivity.class);
                        break;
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
                        HSelector.alert(context,"实名认证审核中...");
                        break;
                }
                break;
            case R.id.my_tv_myOrder:
                // Signing gate shared by several items. An expired or unsigned user is offered
                // NearDoctorActivity with extra jump=sign, unless verification is pending, in
                // which case only the alert shows. A signing-in-progress user is offered the
                // assessment report. Any other status opens the item's own screen.
                if (App.getInstance().isSign() == Constants.Sign_Status.EXPIRED || App.getInstance().isSign() == Constants.Sign_Status.UNSIGN) {
                    switch (App.getInstance().isVerified()) {
                        default:
                            HSelector.choose(context, "此功能需要签约家庭医生！", "取消", "去签约", new HSelector.TransparentDialogListener.OnClick() {
                                @Override
                                public void onClick() {
                                    Intent intent = new Intent(context, NearDoctorActivity.class);
                                    intent.putExtra("jump", "sign");
                                    // Forwarded through backHelper rather than for result, so
                                    // coming back from signing does not trigger a profile reload
                                    // here.
                                    backHelper.forward(intent);
                                }
                            });
                            break;
                        case Constants.Verified.VERIFIEDING:
                            HSelector.alert(context,"实名认证审核中...");
                            break;
                    }
                } else if(App.getInstance().isSign() == Constants.Sign_Status.SIGNING){
                    HSelector.choose(context, "您的签约信息正在处理中", "取消", "查看签约信息", new HSelector.TransparentDialogListener.OnClick() {
                        @Override
                        public void onClick() {
                            backHelper.forward(HealthAssessmentReportActivity.class);
                        }
                    });
                }else {
                    intent = new Intent(context, MyOrderActivity.class);
                }
                break;
            case R.id.my_tv_mySubscribe:
                // Same signing gate as the order item; only the final destination differs.
                if (App.getInstance().isSign() == Constants.Sign_Status.EXPIRED || App.getInstance().isSign() == Constants.Sign_Status.UNSIGN) {
                    switch (App.getInstance().isVerified()) {
                        default:
                            HSelector.choose(context, "此功能需要签约家庭医生！", "取消", "去签约", new HSelector.TransparentDialogListener.OnClick() {
                                @Override
                                public void onClick() {
                                    Intent intent = new Intent(context, NearDoctorActivity.class);
                                    intent.putExtra("jump", "sign");
                                    backHelper.forward(intent);
                                }
                            });
                            break;
                        case Constants.Verified.VERIFIEDING:
                            HSelector.alert(context,"实名认证审核中...");
                            break;
                    }
                } else if(App.getInstance().isSign() == Constants.Sign_Status.SIGNING){
                    HSelector.choose(context, "您的签约信息正在处理中", "取消", "查看签约信息", new HSelector.TransparentDialogListener.OnClick() {
                        @Override
                        public void onClick() {
                            backHelper.forward(HealthAssessmentReportActivity.class);
                        }
                    });
                }else {
                    intent = new Intent(context, MyAppointmentActivity.class);
                }
                break;
            case R.id.my_tv_myFamily:
                switch (App.getInstance().isVerified()) {
                    default:
                        intent = new Intent(context, FamilyActivity.class);
                        break;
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
                        HSelector.alert(context,"实名认证审核中...");
                        break;
                }
                break;
            case R.id.my_tv_myDevice:
                switch (App.getInstance().isVerified()) {
                    default:
                        intent = new Intent(context, DeviceListActivity.class);
                        break;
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
                        HSelector.alert(context,"实名认证审核中...");
                        break;
                }
                break;
            case R.id.my_tv_myAppoint:
                // Same signing gate again, ending at MySignActivity.
                if (App.getInstance().isSign() == Constants.Sign_Status.EXPIRED || App.getInstance().isSign() == Constants.Sign_Status.UNSIGN) {
                    switch (App.getInstance().isVerified()) {
                        default:
                            HSelector.choose(context, "此功能需要签约家庭医生！", "取消", "去签约", new HSelector.TransparentDialogListener.OnClick() {
                                @Override
                                public void onClick() {
                                    Intent intent = new Intent(context, NearDoctorActivity.class);
                                    intent.putExtra("jump", "sign");
                                    backHelper.forward(intent);
                                }
                            });
                            break;
                        case Constants.Verified.VERIFIEDING:
                            HSelector.alert(context,"实名认证审核中...");
                            break;
                    }
                } else if(App.getInstance().isSign() == Constants.Sign_Status.SIGNING){
                    HSelector.choose(context, "您的签约信息正在处理中", "取消", "查看签约信息", new HSelector.TransparentDialogListener.OnClick() {
                        @Override
                        public void onClick() {
                            backHelper.forward(HealthAssessmentReportActivity.class);
                        }
                    });
                }else {
                    intent = new Intent(context, MySignActivity.class);
                }
                break;
            case R.id.my_tv_myComment:
                // Same signing gate again, ending at MyCommentActivity.
                if (App.getInstance().isSign() == Constants.Sign_Status.EXPIRED || App.getInstance().isSign() == Constants.Sign_Status.UNSIGN) {
                    switch (App.getInstance().isVerified()) {
                        default:
                            HSelector.choose(context, "此功能需要签约家庭医生！", "取消", "去签约", new HSelector.TransparentDialogListener.OnClick() {
                                @Override
                                public void onClick() {
                                    Intent intent = new Intent(context, NearDoctorActivity.class);
                                    intent.putExtra("jump", "sign");
                                    backHelper.forward(intent);
                                }
                            });
                            break;
                        case Constants.Verified.VERIFIEDING:
                            HSelector.alert(context,"实名认证审核中...");
                            break;
                    }
                } else if(App.getInstance().isSign() == Constants.Sign_Status.SIGNING){
                    HSelector.choose(context, "您的签约信息正在处理中", "取消", "查看签约信息", new HSelector.TransparentDialogListener.OnClick() {
                        @Override
                        public void onClick() {
                            backHelper.forward(HealthAssessmentReportActivity.class);
                        }
                    });
                }else {
                    intent = new Intent(context, MyCommentActivity.class);
                }
                break;
            case R.id.my_tv_myDoctor:
                // Same signing gate again, ending at the signed doctor's page.
                if (App.getInstance().isSign() == Constants.Sign_Status.EXPIRED || App.getInstance().isSign() == Constants.Sign_Status.UNSIGN) {
                    switch (App.getInstance().isVerified()) {
                        default:
                            HSelector.choose(context, "此功能需要签约家庭医生！", "取消", "去签约", new HSelector.TransparentDialogListener.OnClick() {
                                @Override
                                public void onClick() {
                                    Intent intent = new Intent(context, NearDoctorActivity.class);
                                    intent.putExtra("jump", "sign");
                                    backHelper.forward(intent);
                                }
                            });
                            break;
                        case Constants.Verified.VERIFIEDING:
                            HSelector.alert(context,"实名认证审核中...");
                            break;
                    }
                } else if(App.getInstance().isSign() == Constants.Sign_Status.SIGNING){
                    HSelector.choose(context, "您的签约信息正在处理中", "取消", "查看签约信息", new HSelector.TransparentDialogListener.OnClick() {
                        @Override
                        public void onClick() {
                            backHelper.forward(HealthAssessmentReportActivity.class);
                        }
                    });
                }else {
                    intent = new Intent(context, DoctorActivity.class);
                    // The doctor shown is the family doctor id taken from the user held by App.
                    intent.putExtra("doctorId", App.getInstance().getUser_2().getFamily_doctor_id());
                }
                break;
            case R.id.my_tv_myRecommend:
                // First tap fetches share data and setShare builds and shows the sheet; later taps
                // reuse the built sheet without a request.
                if (shareSelector == null) {
                    presenter.getShare(1,"");
                } else {
                    shareSelector.show(tvUserAge);
                }
                break;
            case R.id.my_tv_myFeedback:
                // Opened without a result callback, so returning from feedback leaves the profile
                // as it is.
                backHelper.forward(ComplaintsAndSuggestsActivity.class);
                break;
            case R.id.my_tv_setting:
                // Declared in this case's scope; the scan and code cases below reuse the same
                // variable, which is legal because each assigns it before use.
                Intent targetIntent = new Intent(context, SettingActivity.class);
                startActivityForResult(targetIntent, 0);
                break;
            case R.id.my_iv_saoyisao:
                switch (App.getInstance().isVerified()) {
                    default:
                        targetIntent = new Intent(context, ScanCodeActivity.class);
                        // Only this launch uses CAPTURE_CODE, so only its result goes to the scan
                        // parsing branch.
                        startActivityForResult(targetIntent, CAPTURE_CODE);
                        break;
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
                        HSelector.alert(context,"实名认证审核中...");
                        break;
                }
                break;
            case R.id.my_iv_erweima:
                switch (App.getInstance().isVerified()) {
                    default:
                        // Started for result code 0, so returning from this screen reloads the
                        // profile like the others.
                        targetIntent = new Intent(context, MyBusinessActivity.class);
                        startActivityForResult(targetIntent, 0);
                        break;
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
                        HSelector.alert(context,"实名认证审核中...");
                        break;
                }
                break;
        }
        // Dialog and alert branches, and cases that start their own activity, leave this null and
        // skip the launch.
        if (intent != null) {
            startActivityForResult(intent,0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls super first, then splits on the request code: scanner results are parsed,
        // everything else reloads.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAPTURE_CODE) {
            //处理扫描结果
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type 1 carries the decoded text under result_string; 2 shows a parse
                // failure message; any other value is ignored.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    QrCodeBean qrCodeBean = null;
                    //解析二维码结果
                    if(result.startsWith(ServiceFactory.host() + "FamilyCM/MobileSignature.html")){
                        WebActivity.openWeb(getActivity(),result);
                    }else{
                        try {
                            // A parse exception is only printed, leaving qrCodeBean null so the
                            // code falls through to the wrong-code message.
                            qrCodeBean = GsonUtils.fromJson(result, QrCodeBean.class);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        // Accepted only with a non-empty id and type exactly "2". For example
                        // {"id":"5","type":"2","pid":"9"} opens DoctorActivity with doctorId "9",
                        // while type "1" or an unparsable string shows the message. The check uses
                        // id, but pid is what gets passed.
                        if (qrCodeBean != null && !TextUtils.isEmpty(qrCodeBean.getId()) && TextUtils.equals("2", qrCodeBean.getType())) {
                            Intent intent = new Intent(context, DoctorActivity.class);
                            intent.putExtra("doctorId", qrCodeBean.getPid());
                            backHelper.forward(intent);
                        } else {
                            showMessage("请扫描正确的医生二维码");
                        }
                    }

                } else if (bundle.getInt("result_type") == 2) {
                    showMessage("解析二维码失败");
                }
            }
        } else {
            // Any other request code, such as authentication, settings or the menu screens,
            // reloads the profile so changed status and details show.
            presenter.getUserInfo(App.getInstance().getUser_2());
        }
    }

    @Override
    public void noNetWork() {
        // Keeps the base class handling unchanged.
        super.noNetWork();
    }

    @Override
    public void showLoading() {
        // Turns the spinner on only for the first load, while isFirst is true; once setUserInfo
        // clears isFirst, later loads rely on the pull gesture's own spinner.
        if (!swipeRefreshLayout.isRefreshing() && isFirst) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        // Checks that the bound layout is present before clearing the spinner.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setUserInfo(MyInfoBean info) {
        // Marks the first load done, so showLoading stops forcing the spinner for background
        // reloads.
        isFirst = false;
        // Passes the profile to the App singleton, whose verification and signing status the click
        // gates read.
        App.getInstance().autoUserInfo(info);
        // An empty avatar keeps whatever image is already shown; otherwise the image loads with
        // the default head as placeholder.
        if (!TextUtils.isEmpty(info.getAvatar())) {
            ImageLoadTool.picassoLoad(context, ivUserHead, info.getAvatar(), R.mipmap.ic_default_head);
        }
        // Clears the backgrounds of the name and age views to transparent once real data is
        // present.
        tvUserName.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTransparent));
        tvUserAge.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTransparent));
        tvUserName.setText(info.getName());
        // INVISIBLE rather than GONE keeps the age view's space, so hiding it when age or gender
        // is empty does not shift the layout.
        tvUserAge.setVisibility(TextUtils.isEmpty(info.getAge()) || TextUtils.isEmpty(info.getGender()) ? View.INVISIBLE : View.VISIBLE);
        tvUserAge.setText(info.getAge());
        // Gender "2" gets the girl icon; "1", empty and any other value all get the boy icon.
        if (TextUtils.equals("1", info.getGender())) {
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_boy_white,0,10);
        } else if (TextUtils.equals("2", info.getGender())) {
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_girl_white,0,10);
        } else {
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_boy_white,0,10);
        }
    }

    @Override
    public void setShare(ShareBean share) {
        // With no item the sheet is not built, so the next recommend tap requests the share data
        // again.
        if (share.getItem() == null){
            showMessage("分享消息为空");
        }else {
            // Builds the sheet once from the item and its link URL; the listener records the
            // shares that succeed.
            shareSelector = ShareSelector.init(getActivity(),share.getItem(),new ShareSelector.OnHandlerListener() {

                @Override
                public void onResult(SHARE_MEDIA share_media, int type,ShareBean.ItemBean share) {
                    // The parameter share here is the item handed to the callback, not the outer
                    // ShareBean. The platform type is sent as a string, for example 3 becomes "3",
                    // together with the user name from App.
                    presenter.addShare(share.getId(),type+"",App.getInstance().getUser_2().getUser_name(),"");
                    // The sheet is closed only after a successful share is recorded.
                    shareSelector.hide();
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    // On failure only a message shows; the sheet stays open for another try.
                    showMessage("分享失败");
                }
            }, share.getItem().getLinkurl());

            // Anchored to the age view, the same anchor the reuse path in the click handler uses.
            shareSelector.show(tvUserAge);
        }
    }

    @Override
    public MyPresenterContract.MyPresenter initPresenter() {
        // A new presenter per fragment instance; the base class attaches it to this view.
        return new MyPresenterContract.MyPresenter();
    }

    @Override
    public void onDestroy() {
        // Closes any open share sheet before the fragment is torn down by super.onDestroy.
        if (shareSelector != null) {
            shareSelector.hide();
        }
        super.onDestroy();
    }
}

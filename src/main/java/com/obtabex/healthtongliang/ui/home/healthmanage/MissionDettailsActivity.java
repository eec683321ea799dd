/*
 * Shows one health task's details, fetched by the id passed in the launch intent, and lets the
 * user pay, confirm the doctor's analysis, call the doctor or view report images full screen.
 * Requests go through the presenter in initView, on reload and after a confirmation. The presenter
 * answers through the MissionView callbacks, chiefly setMissionDetails, which fills the views and
 * stores the bean that the button handlers later read. The isFirst and isEmpty flags decide
 * whether showLoading, hideLoading and noNetwork switch the full-page loading layout. Tapping an
 * image opens an overlay that zooms out from the thumbnail, and a tap on the photo or Back zooms
 * it back.
 */
package com.obtabex.healthtongliang.ui.home.healthmanage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.jaeger.library.StatusBarUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.Constants;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.ReportImageAdapter;
import com.obtabex.healthtongliang.bean.FamilyBean;
import com.obtabex.healthtongliang.bean.MissionDetailsBean;
import com.obtabex.healthtongliang.bean.ReportListBean;
import com.obtabex.healthtongliang.bean.ServicePackagePayBean;
import com.obtabex.healthtongliang.iview.HealthManageContract;
import com.obtabex.healthtongliang.presenter.HealthManagePresenterContract;
import com.obtabex.healthtongliang.ui.home.community.hospital.PayActivity;
import com.obtabex.healthtongliang.widget.HSelector;

public class MissionDettailsActivity extends BaseMvpActivity<HealthManageContract.MissionView,
        HealthManagePresenterContract.MissionPresenter>
        implements HealthManageContract.MissionView {
    @BindView(R.id.reportDetails_loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.reportDetails_tv_taskStatus)
    TextView tvTaskStatus;
    @BindView(R.id.addReport_tv_patientTag)
    TextView tvPatientTag;
    @BindView(R.id.addReport_tv_patientName)
    TextView tvPatientName;
    @BindView(R.id.addReport_tv_patientAge)
    TextView tvPatientAge;
    @BindView(R.id.reportDetails_tv_timeAndType)
    TextView tvTimeAndType;
    @BindView(R.id.addReport_tv_patientNumber)
    TextView tvPatientNumber;
    @BindView(R.id.reportDetails_tv_title)
    TextView tvTitle;
    @BindView(R.id.reportDetails_tv_content)
    TextView tvContent;
    @BindView(R.id.reportDetails_tv_imgTag)
    TextView tvImageTag;
    @BindView(R.id.reportDetails_recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.reportDetails_tv_doctorName)
    TextView tvDoctorName;
    @BindView(R.id.reportDetails_tv_doctorDesc)
    TextView tvDoctorDesc;
    @BindView(R.id.reportDetails_tv_doctorContent)
    TextView tvDoctorContent;
    @BindView(R.id.reportDetails_iv_doctorHead)
    CircleImageView ivDoctorHead;
    @BindView(R.id.reportDetails_btn_pay)
    TextView btnPay;
    @BindView(R.id.reportDetails_btn_finish)
    LinearLayout btnFinish;
    @BindView(R.id.reportDetails_btn_cellDoctor)
    LinearLayout btnCellDoctor;
    @BindView(R.id.linear_doctorTask)
    LinearLayout linearDoctorTask;
    @BindView(R.id.linear_btn)
    LinearLayout linearBtn;
    @BindView(R.id.photoView)
    PhotoView mPhotoView;
    @BindView(R.id.bg)
    ImageView mBg;
    /**
     * Position and size of the tapped thumbnail, recorded when the overlay opens and reused to
     * zoom the photo back into place when it closes.
     */
    Info mInfo;
    @BindView(R.id.parent)
    FrameLayout mParent;
    /**
     * Fades the overlay background in on open and out on close; both get a 300 ms duration in
     * initData.
     */
    AlphaAnimation in = new AlphaAnimation(0, 1);
    AlphaAnimation out = new AlphaAnimation(1, 0);
    private String id = "";
    /**
     * True when the last response had no prescription, so hideLoading shows the empty page instead
     * of the content.
     */
    private boolean isEmpty = false;
    private ReportImageAdapter imageAdapter;
    /**
     * Last loaded details; the button handlers read the task, order, record and doctor ids and the
     * phone number from it, so they rely on a load having succeeded.
     */
    private MissionDetailsBean details;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_health_mission_details;
    }

    @Override
    protected void initData() {
        // The task id from the intent extra "id"; every details request and reload uses it.
        id = getIntent().getStringExtra("id");
        in.setDuration(300);
        out.setDuration(300);
    }

    @Override
    protected void setStatusBar(int color) {
        // Both branches make the status bar translucent; only API 23 and up also switch to dark
        // status icons. The color argument is not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
            setDarkStatusIcon(true);
        } else {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        }
    }

    @Override
    protected void initView() {
        // Report images appear in a two-column grid.
        recyclerImg.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerImg.setAdapter(imageAdapter = new ReportImageAdapter(context));
        mPhotoView.enable();
        // First details request; the answer arrives in setMissionDetails.
        presenter.getMissionDetails(id);
    }

    @Override
    protected void initListener() {
        // The reload action on an error or empty page repeats the same request.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getMissionDetails(id);
            }
        });
        // Hides the background only once the fade-out ends, so it stays visible while it fades.
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // imageAdapter is created in initView, so initView must have run before this listener is
        // attached.
        imageAdapter.setOnHandleListener(new ReportImageAdapter.OnHandleListener() {
            @Override
            public void onClick(ImageView imageView, int position) {
                // Records the thumbnail bounds, loads the full image into the overlay, fades in
                // the background and zooms the photo out from the thumbnail's position.
                mInfo = PhotoView.getImageViewInfo(imageView);
                ImageLoadTool.picassoLoad(context, mPhotoView, imageAdapter.getItem(position).getImg(), R.drawable.ic_default_icon);
                mBg.startAnimation(in);
                mBg.setVisibility(View.VISIBLE);
                mParent.setVisibility(View.VISIBLE);
                mPhotoView.animaFrom(mInfo);
            }

            @Override
            public void onLongClick(ImageView imageView, final int position) {
                // A long press asks for confirmation, then saves that item's image to the gallery.
                HSelector.choose(context, "您要保存该图片至相册吗？", new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        ImageLoadTool.savePicture(context, imageAdapter.getItem(position).getImg());
                        showMessage("图片已保存");
                    }
                });
            }
        });

        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing reverses the opening: fade out, zoom back to the saved thumbnail bounds,
                // then hide the overlay once the zoom finishes.
                mBg.startAnimation(out);
                mPhotoView.animaTo(mInfo, new Runnable() {
                    @Override
                    public void run() {
                        mParent.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    @Override
    public void setFamilyInfo(FamilyBean.RowDataBean family) {

    }

    @Override
    public void setMissionList(ReportListBean reportList) {

    }

    @Override
    public void setMissionDetails(MissionDetailsBean details) {
        // A response without a prescription counts as empty: isEmpty makes hideLoading show the
        // empty page, and no view is changed.
        if(details.getPrescription()==null){
            isEmpty = true;
            return;
        }
        // After the first successful load isFirst is false, so later refreshes, such as the one
        // after confirming, leave the loading layout on its content instead of switching to the
        // full-page loading or no-network state.
        isFirst = false;
        isEmpty = false;
        this.details = details;
        tvTaskStatus.setText(formatState(details.getPrescription().getTask_status()));
        tvTaskStatus.setTextColor(ContextCompat.getColor(context, formatStateColor(details.getPrescription().getTask_status())));
        tvPatientTag.setText(details.getPrescription().getSocial_rela());
        tvPatientName.setText(details.getPrescription().getOwn_name());
        tvPatientAge.setText(details.getPrescription().getOwn_age());
        tvPatientNumber.setText(HUtil.idCardFormat(details.getPrescription().getId_card()));
        // Gender code "1" puts the boy icon next to the age; any other value gets the girl icon.
        HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", details.getPrescription().getOwn_gender()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
        tvTitle.setText(details.getPrescription().getTask_title());
        // report_type is a 1-based number; for "2" the label is REPORT_TYPE_VALUES[1].
        String type = Constants.REPORT_TYPE_VALUES[Integer.parseInt(details.getPrescription().getReport_type()) - 1];
        tvTimeAndType.setText(details.getPrescription().getCreate_time() + "\t\t\t" + type);
        tvContent.setText(details.getPrescription().getTask_content());
        imageAdapter.clear();
        imageAdapter.addAll(details.getImgdata());
        // The image caption is hidden only when the image list is null.
        tvImageTag.setVisibility(details.getImgdata() == null ? View.GONE : View.VISIBLE);
        // Status codes: 0 unpaid, 1 not yet analysed, 2 doctor analysing, 3 analysis done, 4 task
        // finished. The pay button shows only for 0.
        btnPay.setVisibility(details.getPrescription().getTask_status() == 0 ? View.VISIBLE : View.GONE);
        // From status 2 on, the doctor's name, team, analysis and avatar are shown; the confirm
        // and call buttons appear only at status 3. For example, status 2 shows the doctor block
        // without buttons, and status 1 hides both.
        if (details.getPrescription().getTask_status() >= 2) {
            tvDoctorName.setText(details.getPrescription().getMember_name());
            tvDoctorContent.setText(details.getPrescription().getParse_content());
            tvDoctorDesc.setText(details.getPrescription().getTeam_name());
            // With no avatar URL the avatar view keeps its current image.
            if (!TextUtils.isEmpty(details.getPrescription().getMember_img_url()))
                ImageLoadTool.picassoLoad(context, ivDoctorHead, details.getPrescription().getMember_img_url(), R.mipmap.ic_default_head);
            linearDoctorTask.setVisibility(View.VISIBLE);
            linearBtn.setVisibility(details.getPrescription().getTask_status() == 3 ? View.VISIBLE : View.GONE);
        } else {
            linearDoctorTask.setVisibility(View.GONE);
            linearBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void uploadImageSuccess(String guid, String price) {

    }

    @Override
    public void analysisCompletednSuccess() {
        // After confirmation the details are fetched again so the status and buttons update.
        showMessage("确认成功");
        presenter.getMissionDetails(id);
    }

    @Override
    public void addMissionSuccess(ServicePackagePayBean data) {
        // A total of zero or less needs no payment, so the result code 1024 is set and the screen
        // closes. Otherwise PayActivity opens with the order number and the price as a string, and
        // this screen still sets 1024 before closing.
        if (data.getTotal_price() <= 0) {
            setResult(1024);
            backHelper.backward();
        } else {
            Intent intent = new Intent(context, PayActivity.class);
            intent.putExtra("jump", "addMission");
            intent.putExtra("orderNumber", data.getOrder_number());
            intent.putExtra("orderPrice", "" + data.getTotal_price());
            backHelper.forward(intent);
            setResult(1024);
            backHelper.backward();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only the first load switches to the full-page no-network state; after content has been
        // shown, only the base handling applies.
        if (isFirst) {
            // no network
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public HealthManagePresenterContract.MissionPresenter initPresenter() {
        return new HealthManagePresenterContract.MissionPresenter();
    }

    @Override
    public void showLoading() {
        // The full-page loading state appears only before the first successful load.
        if (isFirst) {
            // loading
            loadingLayout.setStatus(LoadingLayout.Loading);
        }
    }

    @Override
    public void hideLoading() {
        // Picks the empty or content page from the flag set by setMissionDetails, then lets the
        // base class finish its own hiding.
        if (isEmpty) {
            // empty
            loadingLayout.setStatus(LoadingLayout.Empty);
        } else {
            // success
            loadingLayout.setStatus(LoadingLayout.Success);
        }
        super.hideLoading();
    }

    @OnClick({R.id.reportDetails_btn_pay, R.id.reportDetails_btn_finish, R.id.reportDetails_btn_cellDoctor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reportDetails_btn_pay:
                // Pay asks for the release price, then sends it with the task id and order number
                // to the presenter.
                HSelector.edit(context, "此次需求发布的价格是?", new HSelector.TransparentDialogListener.OnEdit() {
                    @Override
                    public void onEdit(AlertDialog dialog, String value) {
                        presenter.editReleaseTask(value, details.getPrescription().getTask_id(), details.getPrescription().getOrder_number());
                    }
                });
                break;
            case R.id.reportDetails_btn_finish:
                HSelector.choose(context, "您是否要确认该条解析？", new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        // Calls the base showLoading directly, skipping this class's override,
                        // which would only change the loading layout during the first load.
                        MissionDettailsActivity.super.showLoading();
                        presenter.analysisCompletedn(details.getPrescription().getTask_id(), details.getPrescription().getRecord_id(), details.getPrescription().getDoctor_id());
                    }
                });
                break;
            case R.id.reportDetails_btn_cellDoctor:
                // Call dials the doctor's phone number, or shows a message when the record has
                // none.
                if (TextUtils.isEmpty(details.getPrescription().getTel())) {
                    showMessage("医生暂无联系电话");
                } else {
                    HUtil.call(context, details.getPrescription().getTel());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and links onViewClicked to the three buttons.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // While the image overlay is open, Back closes it with the same animation as tapping the
        // photo instead of leaving the screen.
        if (mParent.getVisibility() == View.VISIBLE) {
            mBg.startAnimation(out);
            mPhotoView.animaTo(mInfo, new Runnable() {
                @Override
                public void run() {
                    mParent.setVisibility(View.GONE);
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Maps task status 0 to 4 to its label; any other value gives an empty string.
     */
    private String formatState(int type) {
        String s = "";
        switch (type) {
            case 0:
                s = "未支付";
                break;
            case 1:
                s = "未解析";
                break;
            case 2:
                s = "医生解析中";
                break;
            case 3:
                s = "解析完成";
                break;
            case 4:
                s = "任务完成";
                break;
        }
        return s;
    }

    private int formatStateColor(int type) {
        // Status 0 is light red, 2 the accent color, and every other status, including unknown
        // ones, the default orange.
        int color = R.color.heartbeat_orange;
        switch (type) {
            case 0:
                color = R.color.colorRedLight;
                break;
            case 2:
                color = R.color.colorAccent;
                break;
            default:
        }
        return color;
    }

}

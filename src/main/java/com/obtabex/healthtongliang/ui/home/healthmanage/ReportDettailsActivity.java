/*
 * Shows one health report, loaded by id through the report presenter: patient details, title, time
 * and type, text, and a two-column grid of images. initData reads the id from the launching
 * intent, initView and the reload action request the report with it, and setReportDetails fills
 * the views. Tapping an image enlarges it from the thumbnail into a full-screen PhotoView over a
 * fading background. Tapping the photo or pressing back shrinks it back and hides the overlay, and
 * a long press offers to save the image.
 */
package com.obtabex.healthtongliang.ui.home.healthmanage;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.jaeger.library.StatusBarUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.Constants;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.ReportImageAdapter;
import com.obtabex.healthtongliang.bean.FamilyBean;
import com.obtabex.healthtongliang.bean.ReportDetailsBean;
import com.obtabex.healthtongliang.bean.ReportListBean;
import com.obtabex.healthtongliang.iview.HealthManageContract;
import com.obtabex.healthtongliang.presenter.HealthManagePresenterContract;
import com.obtabex.healthtongliang.widget.HSelector;

public class ReportDettailsActivity extends BaseMvpActivity<HealthManageContract.ReportView, HealthManagePresenterContract.ReportPresenter> implements HealthManageContract.ReportView {
    @BindView(R.id.addReport_tv_patientTag)
    TextView tvPatientTag;
    @BindView(R.id.addReport_tv_patientName)
    TextView tvPatientName;
    @BindView(R.id.addReport_tv_patientAge)
    TextView tvPatientAge;
    @BindView(R.id.addReport_tv_patientNumber)
    TextView tvPatientNumber;
    @BindView(R.id.reportDetails_tv_title)
    TextView tvTitle;
    @BindView(R.id.reportDetails_tv_timeAndType)
    TextView tvTimeAndType;
    @BindView(R.id.reportDetails_tv_content)
    TextView tvContent;
    @BindView(R.id.reportDetails_recycler_img)
    RecyclerView recyclerImg;

    @BindView(R.id.reportDetails_loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.reportDetails_tv_imgTag)
    TextView tvImageTag;
    @BindView(R.id.bg)
    ImageView mBg;
    @BindView(R.id.parent)
    FrameLayout mParent;
    /**
     * Holds the geometry of the last tapped thumbnail. It is set when the overlay opens and used
     * to animate the photo back when the overlay closes.
     */
    Info mInfo;
    private String id = "";
    @BindView(R.id.photoView)
    PhotoView mPhotoView;
    private ReportImageAdapter imageAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_health_report_details;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        in.setDuration(300);
        out.setDuration(300);
    }

    @Override
    protected void setStatusBar(int color) {
        // Both branches make the status bar translucent over the content. Dark status icons are
        // requested only from Android M, the first version that supports them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
            setDarkStatusIcon(true);
        } else {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        }
    }

    @Override
    protected void initView() {
        recyclerImg.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerImg.setAdapter(imageAdapter = new ReportImageAdapter(context));
        mPhotoView.enable();
        presenter.getReportDetails(id);
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getReportDetails(id);
            }
        });
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The background is hidden only after the fade-out ends, so it stays visible while
                // it fades.
                mBg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        imageAdapter.setOnHandleListener(new ReportImageAdapter.OnHandleListener() {
            @Override
            public void onClick(ImageView imageView, int position) {
                // The thumbnail's position is captured before the overlay opens, so the photo can
                // grow from it and later shrink back to it.
                mInfo = PhotoView.getImageViewInfo(imageView);
                ImageLoadTool.picassoLoad(context, mPhotoView, imageAdapter.getItem(position).getImg(), R.drawable.ic_default_icon);
                mBg.startAnimation(in);
                mBg.setVisibility(View.VISIBLE);
                mParent.setVisibility(View.VISIBLE);

                mPhotoView.animaFrom(mInfo);
            }

            @Override
            public void onLongClick(ImageView imageView, final int position) {
                // The image is saved only after the user confirms. position is final so the
                // callback reads the same item.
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
                // The background fades out while the photo shrinks back to mInfo. The overlay is
                // hidden only when that animation's Runnable runs.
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
    public void setFamilyInfo(FamilyBean.RowDataBean data) {

    }

    @Override
    public void setReportList(ReportListBean data) {

    }

    @Override
    public void setReportDetails(ReportDetailsBean data) {
        tvPatientTag.setText(data.getPrescription().getSocial_rela());
        tvPatientName.setText(data.getPrescription().getOwn_name());
        tvPatientAge.setText(data.getPrescription().getOwn_age());
        tvPatientNumber.setText(HUtil.idCardFormat(data.getPrescription().getId_card()));
        // Gender "1" gets the boy icon, and any other value gets the girl icon. The icon is
        // attached to the age text.
        HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", data.getPrescription().getOwn_gender()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
        tvTitle.setText(data.getPrescription().getReport_title());
        // report_type is 1-based, so "1" maps to REPORT_TYPE_VALUES[0]. A non-numeric value throws
        // NumberFormatException, and an out-of-range value throws ArrayIndexOutOfBoundsException.
        String type = Constants.REPORT_TYPE_VALUES[Integer.parseInt(data.getPrescription().getReport_type()) - 1];
        tvTimeAndType.setText(data.getPrescription().getCreate_time() + "\t\t\t" + type);
        tvContent.setText(data.getPrescription().getReport_content());
        // Cleared first so that a reload does not duplicate the images.
        imageAdapter.clear();
        imageAdapter.addAll(data.getImgdata());
        // The image caption is hidden only when the list is null. An empty list still shows it.
        tvImageTag.setVisibility(data.getImgdata() == null ? View.GONE : View.VISIBLE);
    }


    @Override
    public void uploadImageSuccess(String imgGuid) {

    }

    @Override
    public void addReportSuccess() {

    }

    @Override
    public HealthManagePresenterContract.ReportPresenter initPresenter() {
        return new HealthManagePresenterContract.ReportPresenter();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The no-network page, which offers reload, replaces the content only on the first load.
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void showLoading() {
        // The first load uses the layout's full-page loading state, and later loads use the base
        // activity's indicator.
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.Loading);
        else
            super.showLoading();
    }

    @Override
    public void hideLoading() {
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Fades for the overlay background. Their durations are set in initData and the out listener
     * in initListener, and as field initializers they exist before either runs.
     */
    AlphaAnimation in = new AlphaAnimation(0, 1);
    AlphaAnimation out = new AlphaAnimation(1, 0);

    @Override
    public void onBackPressed() {
        // While the enlarged photo is showing, back closes it with the same animation as tapping
        // it, instead of leaving the screen.
        if (mParent.getVisibility() == View.VISIBLE) {
            mBg.startAnimation(out);
            mPhotoView.animaTo(mInfo, new Runnable() {
                @Override
                public void run() {
                    mParent.setVisibility(View.GONE);
                }
            });
        } else super.onBackPressed();
    }
}

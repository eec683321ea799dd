/*
 * Lets the user apply for a prescription by choosing a patient from their family members and
 * attaching images. On start the presenter fetches a default family member, which arrives in
 * setFamilyInfo and fills the patient card. The user can switch patient through FamilyActivity,
 * whose result is handled in onActivityResult. Submitting uploads the grid's images first;
 * uploadImageSuccess then sends the returned guid with the chosen member's identifier to
 * addPrescription, and addPrescriptionSuccess closes the screen. The inherited isFirst flag
 * decides whether loading and network states use the full-page LoadingLayout or the base
 * activity's own indicator.
 */
package com.obtabex.healthtongliang.ui.message.prescription;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageUtils;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.ImageChooseAdapter;
import com.obtabex.healthtongliang.bean.FamilyBean;
import com.obtabex.healthtongliang.bean.PrescriptionBean;
import com.obtabex.healthtongliang.bean.PrescriptionDetailsBean;
import com.obtabex.healthtongliang.iview.MessageContract;
import com.obtabex.healthtongliang.presenter.MessagePresenterContract;
import com.obtabex.healthtongliang.ui.my.family.FamilyActivity;
import com.obtabex.healthtongliang.utils.ImageSelectorTool;
import com.obtabex.healthtongliang.widget.GridViewForScrollView;

import java.io.File;
import java.util.List;

/**
 * 申请处方
 */
public class AddPrescriptionActivity extends BaseMvpActivity<MessageContract.PrescriptionView,
        MessagePresenterContract.PrescriptionPresenter> implements MessageContract.PrescriptionView {

    @BindView(R.id.addPrescription_iv_back)
    ImageView ivBack;
    @BindView(R.id.addPrescription_tv_title)
    TextView tvTitle;
    @BindView(R.id.addPrescription_tv_menu)
    TextView tvMenu;
    @BindView(R.id.addPrescription_tv_reChoosePatient)
    TextView tvReChoosePatient;
    @BindView(R.id.addPrescription_tv_patientTag)
    TextView tvPatientTag;
    @BindView(R.id.addPrescription_tv_patientName)
    TextView tvPatientName;
    @BindView(R.id.addPrescription_tv_patientAge)
    TextView tvPatientAge;
    @BindView(R.id.addPrescription_tv_patientNumber)
    TextView tvPatientNumber;
    @BindView(R.id.addPrescription_gridView_image)
    GridViewForScrollView gridViewImage;
    @BindView(R.id.addPrescription_btn_submit)
    TextView btnSubmit;
    @BindView(R.id.addPrescription_loadingLayout)
    LoadingLayout loadingLayout;

    /**
     * Sent as the "type" extra when FamilyActivity is opened from onViewClicked; the request code
     * used there is 1, not this value.
     */
    public static final int CHOOSE_FAMILY = 5555;
    private ImageChooseAdapter adapter;
    /**
     * Currently selected patient. It is null until setFamilyInfo or a picker result sets it, and
     * uploadImageSuccess will not submit while it is null.
     */
    private FamilyBean.RowDataBean family;

    @Override
    public MessagePresenterContract.PrescriptionPresenter initPresenter() {
        return new MessagePresenterContract.PrescriptionPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_prescription;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void initView() {
        // The default member arrives later in setFamilyInfo, which fills the patient card.
        presenter.getDefaultFamily();
        // The adapter is assigned here because initListener attaches its handler; if initListener
        // ran before this line, adapter would still be null.
        gridViewImage.setAdapter(adapter = new ImageChooseAdapter(context, 3));
    }

    @Override
    protected void initListener() {
        // Retrying from the full-page error state repeats the same default-member request.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getDefaultFamily();
            }
        });
        adapter.setOnHandleListener(new ImageChooseAdapter.OnHandleListener() {
            @Override
            public void onClick(int position) {
            }

            @Override
            public void onAdd() {
                // Asks for no more images than the adapter reports as still free; onActivityResult
                // accepts picker results only under request code 1024.
                ImageSelectorTool.openMultiple(activity, adapter.getSurplus());
            }

            @Override
            public void onRemove(int position) {
                adapter.remove(position);
            }
        });
    }

    @Override
    public void setFamilyInfo(FamilyBean.RowDataBean family) {
        // Once a patient is shown, later loads use the base indicator instead of the full-page
        // layout.
        isFirst = false;
        this.family = family;
        tvPatientTag.setText(family.getMember_relation());
        tvPatientName.setText(family.getMember_name());
        tvPatientAge.setText(family.getMember_age());
        tvPatientNumber.setText(HUtil.idCardFormat(family.getMember_id_card()));
        // A member_sex of exactly "1" picks the boy icon; any other value, including null, picks
        // the girl icon.
        HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", family.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
    }

    @Override
    public void uploadImageSuccess(String guid) {
        // The patient check runs only after the upload, so with no patient the images are still
        // uploaded and only the application request is skipped.
        if (family == null) {
            showMessage("请选择就诊人");
            return;
        }
        // member_empi identifies the patient, and guid links the application to the uploaded
        // images.
        presenter.addPrescription(family.getMember_empi(), guid);
    }

    @Override
    public void addPrescriptionSuccess() {
        showMessage("申请成功");
        backHelper.backward();
    }

    @Override
    public void setPrescriptionList(List<PrescriptionBean.ItemBean> data) {

    }

    @Override
    public void setPrescriptionDetails(PrescriptionDetailsBean data) {

    }

    /**
     * tvMenu is routed here but has no case, so clicks on it do nothing.
     */
    @OnClick({R.id.addPrescription_iv_back, R.id.addPrescription_tv_menu, R.id.addPrescription_tv_reChoosePatient, R.id.addPrescription_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addPrescription_iv_back:
                backHelper.backward();
                break;
            case R.id.addPrescription_tv_reChoosePatient:
                Intent intent = new Intent(context, FamilyActivity.class);
                intent.putExtra("type", CHOOSE_FAMILY);
                // Request code 1 matches the check in onActivityResult, which recognises the
                // picker's reply by result code 1024 rather than RESULT_OK.
                backHelper.forward(intent, 1);
                break;
            case R.id.addPrescription_btn_submit:
                // Submission starts with the upload; addPrescription is called only from
                // uploadImageSuccess.
                presenter.uploadImage(adapter.getAllData(), 10);
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only before the first patient is shown does the whole page switch to its no-network
        // state.
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void showLoading() {
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.Loading);
        else
            super.showLoading();
    }

    @Override
    public void hideLoading() {
        // Marks the layout Success on every hide, which also clears the full-page state left by
        // the first load.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For each returned path the image is loaded, saved again under a name made of a fixed
        // prefix plus the original path, and the saved File is added to the grid.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 1024) {
            List<String> pathList = data.getStringArrayListExtra("result");
            for (int i = 0; i < pathList.size(); i++) {
                File file = new File(ImageUtils.saveCroppedImage(ImageUtils.getImage(pathList.get(i)), "kzyl" + pathList.get(i)));
                adapter.add(file);
            }
        }
        // Fills the patient card the same way setFamilyInfo does, but leaves isFirst unchanged.
        if (resultCode == 1024 && requestCode == 1) {
            family = (FamilyBean.RowDataBean) data.getSerializableExtra("family");
            tvPatientTag.setText(family.getMember_relation());
            tvPatientName.setText(family.getMember_name());
            tvPatientAge.setText(family.getMember_age());
            tvPatientNumber.setText(HUtil.idCardFormat(family.getMember_id_card()));
            // 根据性别设置图片
            HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", family.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
        }
    }
}

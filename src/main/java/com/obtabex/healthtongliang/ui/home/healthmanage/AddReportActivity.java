/*
 * Collects a health report for one family member and submits it through the report presenter. At
 * start the presenter loads the default member into setFamilyInfo. The member can be replaced
 * through FamilyActivity, and the type and time come from a dialog and a time picker. On submit,
 * checkContent validates the fields. With no images addReport is called directly; otherwise the
 * images are uploaded first and uploadImageSuccess calls addReport with the returned guid. The
 * family, typeId and adapter fields are shared across these callbacks, and isFirst decides whether
 * loading shows in loadingLayout or the base dialog.
 */
package com.obtabex.healthtongliang.ui.home.healthmanage;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageUtils;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.xw.repo.XEditText;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.ImageChooseAdapter;
import com.obtabex.healthtongliang.bean.FamilyBean;
import com.obtabex.healthtongliang.bean.ReportDetailsBean;
import com.obtabex.healthtongliang.bean.ReportListBean;
import com.obtabex.healthtongliang.iview.HealthManageContract;
import com.obtabex.healthtongliang.presenter.HealthManagePresenterContract;
import com.obtabex.healthtongliang.ui.my.family.FamilyActivity;
import com.obtabex.healthtongliang.utils.ImageSelectorTool;
import com.obtabex.healthtongliang.widget.GridViewForScrollView;
import com.obtabex.healthtongliang.widget.HSelector;

import java.io.File;
import java.util.List;

public class AddReportActivity extends BaseMvpActivity<HealthManageContract.ReportView, HealthManagePresenterContract.ReportPresenter> implements HealthManageContract.ReportView {
    @BindView(R.id.addReport_tv_patientTag)
    TextView tvPatientTag;
    @BindView(R.id.addReport_tv_patientName)
    TextView tvPatientName;
    @BindView(R.id.addReport_tv_patientAge)
    TextView tvPatientAge;
    @BindView(R.id.addReport_tv_patientNumber)
    TextView tvPatientNumber;
    @BindView(R.id.addReport_btn_updatePatient)
    TextView btnUpdatePatient;
    @BindView(R.id.addReport_tv_type)
    TextView tvType;
    @BindView(R.id.addReport_tv_time)
    TextView tvTime;
    @BindView(R.id.addReport_et_org)
    XEditText etOrg;
    @BindView(R.id.addReport_tv_title)
    XEditText etTitle;
    @BindView(R.id.addReport_tv_content)
    EditText etContent;
    @BindView(R.id.addReport_gridView_image)
    GridViewForScrollView gridViewImage;
    @BindView(R.id.addReport_btn_submit)
    TextView btnSubmit;
    @BindView(R.id.addReport_loadingLayout)
    LoadingLayout loadingLayout;

    /**
     * Labels offered by the type dialog; a label's index plus one becomes typeId.
     */
    private String[] typeValues = new String[]{"化验报告", "门诊报告", "检验报告"};
    /**
     * Report type sent to the presenter. 0 means none has been chosen and is rejected by
     * checkContent; a picked label gives 1 to 3.
     */
    private int typeId = 0;

    private ImageChooseAdapter adapter;
    /**
     * Sent as the type extra when FamilyActivity is opened from this screen.
     */
    public static final int CHOOSE_FAMILY = 5555;

    /**
     * Selected member. It stays null until setFamilyInfo or a FamilyActivity result sets it, and
     * checkContent blocks submission while it is null.
     */
    private FamilyBean.RowDataBean family;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_report;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The adapter is kept in a field because the picker handlers, the image result and submit
        // all read it.
        gridViewImage.setAdapter(adapter = new ImageChooseAdapter(context, 3));
        // Starts the first load; while isFirst is set, showLoading uses loadingLayout instead of
        // the base dialog.
        presenter.getDefaultFamily();
    }

    @Override
    protected void initListener() {
        adapter.setOnHandleListener(new ImageChooseAdapter.OnHandleListener() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onAdd() {
                // onActivityResult adds the images returned under request code 1024 to this
                // adapter.
                ImageSelectorTool.openMultiple(activity, adapter.getSurplus());
            }

            @Override
            public void onRemove(int position) {
                adapter.remove(position);
            }
        });

        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retries the default member request from the no-network page, which noNetWork
                // shows only while isFirst is still set.
                presenter.getDefaultFamily();
            }
        });
    }

    @OnClick({R.id.addReport_btn_submit, R.id.addReport_btn_updatePatient,R.id.addReport_tv_type, R.id.addReport_tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addReport_tv_type:
                new AlertDialog.Builder(context)
                        .setItems(typeValues, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Shifts by one so that 0 keeps meaning no type; picking the
                                // second label, i = 1, stores typeId 2.
                                typeId = i + 1;
                                tvType.setText(typeValues[i]);
                            }
                        })
                        .show();
                break;
            case R.id.addReport_tv_time:
                HSelector.chooseTime(false, false, context, new HSelector.TransparentDialogListener.OnChooseSingleTime() {
                    @Override
                    public void onChooseSingleTime(String Time) {
                        tvTime.setText(Time);
                    }
                });
                break;
            case R.id.addReport_btn_updatePatient:
                Intent intent = new Intent(context, FamilyActivity.class);
                intent.putExtra("type", CHOOSE_FAMILY);
                // Request code 1 is matched in onActivityResult, which expects result code 1024
                // with the member in the family extra.
                backHelper.forward(intent, 1);
                break;
            case R.id.addReport_btn_submit:
                // With no images, the fields are checked and the report is sent at once with an
                // empty guid.
                if (adapter.getDataCount() <= 0) {
                    if (checkContent(family, typeId, HUtil.ValueOf(tvTime), HUtil.ValueOf(etOrg), HUtil.ValueOf(etTitle), HUtil.ValueOf(etContent)))
                        presenter.addReport(family, typeId, HUtil.ValueOf(tvTime), HUtil.ValueOf(etOrg), HUtil.ValueOf(etTitle), HUtil.ValueOf(etContent), "");
                    return;
                }

                // With images the report is not sent here. After the upload, uploadImageSuccess
                // reads the fields again and calls addReport with the guid, so edits made during
                // the upload are what gets sent.
                if (checkContent(family, typeId, HUtil.ValueOf(tvTime), HUtil.ValueOf(etOrg), HUtil.ValueOf(etTitle), HUtil.ValueOf(etContent))) {
                    presenter.uploadImage(adapter.getAllData(), 9);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image picker result: each path is loaded and saved again as a cropped copy named with a
        // fixed prefix before the path, and that file is added to the grid.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1024) {
                List<String> pathList = data.getStringArrayListExtra("result");
                for (int i = 0; i < pathList.size(); i++) {
                    File cropImg = new File(ImageUtils.saveCroppedImage(ImageUtils.getImage(pathList.get(i)), "kzyl" + pathList.get(i)));
                    adapter.add(cropImg);
                }
            }
        }

        // FamilyActivity result: replaces the member and refreshes the four patient views. The age
        // view's icon depends on sex: "1" gives the boy icon and any other value the girl icon.
        if (resultCode == 1024 && requestCode == 1) {
            family = (FamilyBean.RowDataBean) data.getSerializableExtra("family");
            tvPatientTag.setText(family.getMember_relation());
            tvPatientName.setText(family.getMember_name());
            tvPatientAge.setText(family.getMember_age());
            tvPatientNumber.setText(HUtil.idCardFormat(family.getMember_id_card()));
            HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", family.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
        }
    }

    @Override
    public void setFamilyInfo(FamilyBean.RowDataBean item) {
        // Clearing isFirst sends later loading to the base dialog and stops noNetWork from
        // switching the page to its no-network state.
        isFirst = false;
        family = item;
        // A null item leaves the patient views as they are but still clears family, so
        // checkContent will ask for a member.
        if (item != null) {
            tvPatientTag.setText(family.getMember_relation());
            tvPatientName.setText(family.getMember_name());
            tvPatientAge.setText(family.getMember_age());
            tvPatientNumber.setText(HUtil.idCardFormat(family.getMember_id_card()));
            HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", family.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
        }
    }

    @Override
    public void setReportList(ReportListBean data) {

    }

    @Override
    public void setReportDetails(ReportDetailsBean data) {

    }

    @Override
    public void uploadImageSuccess(String guid) {
        presenter.addReport(family, typeId, HUtil.ValueOf(tvTime), HUtil.ValueOf(etOrg), HUtil.ValueOf(etTitle), HUtil.ValueOf(etContent), guid);
    }

    @Override
    public void addReportSuccess() {
        showMessage("添加报告成功");
        // The caller receives result code 1024 before this screen closes.
        setResult(1024);
        backHelper.backward();
    }

    @Override
    public HealthManagePresenterContract.ReportPresenter initPresenter() {
        return new HealthManagePresenterContract.ReportPresenter();
    }


    /**
     * 没网的状态
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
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
        // Always marks loadingLayout as loaded, even when the base dialog was used, so the first
        // response reveals the form.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    /**
     * Checks in a fixed order and reports only the first problem. For example, a chosen member
     * with typeId 0 shows the type prompt and returns false without checking the time. Returns
     * true only when every value is present.
     */
    public boolean checkContent(FamilyBean.RowDataBean member, int type, String time, String org, String title, String content) {
        if (member == null) {
            showMessage("请选择家庭成员");
        } else if (type == 0) {
            showMessage("请选择报告类型");
        } else if (TextUtils.isEmpty(time)) {
            showMessage("请选择检查时间");
        } else if (TextUtils.isEmpty(org)) {
            showMessage("请输入检查机构");
        } else if (TextUtils.isEmpty(title)) {
            showMessage("请输入标题");
        } else if (TextUtils.isEmpty(content)) {
            showMessage("请输入详细内容");
        } else {
            return true;
        }
        return false;
    }
}

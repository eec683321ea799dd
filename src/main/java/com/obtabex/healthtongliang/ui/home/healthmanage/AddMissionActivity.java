/*
 * Builds and submits a health report task: family member, report type, check time, organisation,
 * title, content and chosen images. The presenter first loads the default family member into the
 * patient header, and the member can be replaced by returning from FamilyActivity. Submitting asks
 * whether a doctor should analyse the report. The analyse path asks for a price, and the
 * upload-only path uses "0.00". Each path validates with checkContent, then either calls
 * addMission directly or uploads the images first, and uploadImageSuccess then calls addMission
 * with the returned guid. addMissionSuccess sets result 1024 and closes, and first opens
 * PayActivity when the total price is above zero.
 */
package com.obtabex.healthtongliang.ui.home.healthmanage;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageUtils;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.xw.repo.XEditText;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.ImageChooseAdapter;
import com.obtabex.healthtongliang.bean.FamilyBean;
import com.obtabex.healthtongliang.bean.MissionDetailsBean;
import com.obtabex.healthtongliang.bean.ReportDetailsBean;
import com.obtabex.healthtongliang.bean.ReportListBean;
import com.obtabex.healthtongliang.bean.ServicePackagePayBean;
import com.obtabex.healthtongliang.iview.HealthManageContract;
import com.obtabex.healthtongliang.presenter.HealthManagePresenterContract;
import com.obtabex.healthtongliang.ui.home.community.hospital.PayActivity;
import com.obtabex.healthtongliang.ui.my.family.FamilyActivity;
import com.obtabex.healthtongliang.utils.ImageSelectorTool;
import com.obtabex.healthtongliang.widget.GridViewForScrollView;
import com.obtabex.healthtongliang.widget.HSelector;

import java.io.File;
import java.util.List;

public class AddMissionActivity extends BaseMvpActivity<HealthManageContract.MissionView, HealthManagePresenterContract.MissionPresenter> implements HealthManageContract.MissionView {

    @BindView(R.id.addReport_titleBar)
    TitleBar titleBar;
    @BindView(R.id.addReport_loadingLayout)
    LoadingLayout loadingLayout;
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
    @BindView(R.id.addReport_linear_price)
    LinearLayout linearPrice;
    @BindView(R.id.addReport_et_price)
    XEditText etPrice;
    private ImageChooseAdapter adapter;
    private FamilyBean.RowDataBean family;
    /**
     * Sent as the "type" extra when FamilyActivity is opened from the change-member button.
     */
    public final static int CHOOSE_FAMILY = 5555;
    /**
     * Labels for the type picker. Index i maps to typeId i + 1, so the second label is type 2.
     */
    private String[] typeValues = new String[]{"化验报告", "门诊报告", "检验报告"};
    /**
     * Stays 0 until a type is picked or prefilled, and checkContent rejects 0 with a prompt.
     */
    private int typeId = 0;
    /**
     * Read from the launching intent's "report" extra. It is null when the extra is absent, which
     * leaves the form blank.
     */
    private ReportDetailsBean reportBean;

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
        reportBean = (ReportDetailsBean) getIntent().getSerializableExtra("report");
    }

    @Override
    protected void initView() {
        titleBar.setNameText("发布需求");
        btnSubmit.setText("立即发布");
        adapter = new ImageChooseAdapter(context, 3);
        gridViewImage.setAdapter(adapter);
        // The result arrives in setFamilyInfo. While isFirst is still true, showLoading and
        // noNetWork drive the full-page loading layout.
        presenter.getDefaultFamily();
        if (reportBean != null) {
            // report_type is a 1-based string that indexes typeValues at typeId - 1, so "2" gives
            // typeId 2 and the label typeValues[1]. It must parse to 1, 2 or 3.
            typeId = Integer.parseInt(reportBean.getPrescription().getReport_type());
            tvType.setText(typeValues[typeId - 1]);
            tvTime.setText(reportBean.getPrescription().getCreate_time());
            etTitle.setText(reportBean.getPrescription().getReport_title());
            etContent.setText(reportBean.getPrescription().getReport_content());
            etOrg.setText(reportBean.getPrescription().getCheck_org());
        }
    }

    @Override
    protected void initListener() {
        adapter.setOnHandleListener(new ImageChooseAdapter.OnHandleListener() {
            @Override
            public void onClick(int position) {
            }

            @Override
            public void onAdd() {
                //增加
                ImageSelectorTool.openMultiple(activity, adapter.getSurplus());
            }

            @Override
            public void onRemove(int position) {
                //删除
                adapter.remove(position);
            }
        });
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The reload button repeats only the default-member request, because that is the
                // one load this screen shows a full-page state for.
                presenter.getDefaultFamily();
            }
        });
    }

    @OnClick({R.id.addReport_btn_submit, R.id.addReport_btn_updatePatient, R.id.addReport_tv_time, R.id.addReport_tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addReport_btn_submit:
                //提交
                HSelector.choose(context, true, "报告是否需要医生解析?", "只上传不解析", "需要去解析", new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        HSelector.edit(context, "此次任务的价格是?", new HSelector.TransparentDialogListener.OnEdit() {
                            @Override
                            public void onEdit(AlertDialog dialog, String Content) {
                                //点击需要去解析 需要一个弹框来进行金额的输入 添加必要参数
                                if (adapter.getDataCount() <= 0) {
                                    // An empty price string fails checkContent here, so the price
                                    // prompt is shown before any network call.
                                    if (checkContent(family, Content, typeId, HUtil.ValueOf(tvTime), HUtil.ValueOf(etOrg), HUtil.ValueOf(etTitle), HUtil.ValueOf(etContent))) {
                                        presenter.addMission(family, Content, typeId, HUtil.ValueOf(tvTime), HUtil.ValueOf(etOrg), HUtil.ValueOf(etTitle), HUtil.ValueOf(etContent), "");
                                    }
                                } else if (checkContent(family, Content, typeId, HUtil.ValueOf(tvTime), HUtil.ValueOf(etOrg), HUtil.ValueOf(etTitle), HUtil.ValueOf(etContent))) {
                                    // The entered price is handed to uploadImage, and
                                    // uploadImageSuccess passes the price it receives on to
                                    // addMission.
                                    presenter.uploadImage(adapter.getAllData(), Content, 9);
                                }
                            }
                        });
                    }
                }, new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        if (adapter.getDataCount() <= 0) {
                            // "0.00" is never empty, so the price check always passes on this
                            // path. Addition then depends only on the other fields.
                            if (checkContent(family, "0.00", typeId, HUtil.ValueOf(tvTime), HUtil.ValueOf(etOrg), HUtil.ValueOf(etTitle), HUtil.ValueOf(etContent))) {
                                presenter.addMission(family, "0.00", typeId, HUtil.ValueOf(tvTime), HUtil.ValueOf(etOrg), HUtil.ValueOf(etTitle), HUtil.ValueOf(etContent), "");
                            }
                        } else if (checkContent(family, "0.00", typeId, HUtil.ValueOf(tvTime), HUtil.ValueOf(etOrg), HUtil.ValueOf(etTitle), HUtil.ValueOf(etContent))) {
                            presenter.uploadImage(adapter.getAllData(), "0.00", 9);
                        }
                    }
                });
                break;
            case R.id.addReport_btn_updatePatient:
                //更换成员
                Intent intent = new Intent(context, FamilyActivity.class);
                intent.putExtra("type", CHOOSE_FAMILY);
                // Request code 1 is matched in onActivityResult together with result code 1024 to
                // read the chosen member.
                backHelper.forward(intent, 1);
                break;
            case R.id.addReport_tv_time:
                //选择时间
                HSelector.chooseTime(false, false, context, new HSelector.TransparentDialogListener.OnChooseSingleTime() {
                    @Override
                    public void onChooseSingleTime(String Time) {
                        tvTime.setText(Time);
                    }
                });
                break;
            case R.id.addReport_tv_type:
                //选择类型
                new AlertDialog.Builder(context).setItems(typeValues, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The stored id is one more than the list index, so choosing the first
                        // label gives typeId 1.
                        typeId = i + 1;
                        tvType.setText(typeValues[i]);
                    }
                }).show();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // Picked image paths arrive under the "result" key for request code 1024.
                if (requestCode == 1024) {
                    //选择图片
                    List<String> list = data.getStringArrayListExtra("result");
                    //保存图片
                    for (int i = 0; i < list.size(); i++) {
                        // Each picked path is re-saved through ImageUtils under a name built from
                        // a prefix plus the original path. The saved file, not the original, is
                        // what the adapter holds and later uploads.
                        File file = new File(ImageUtils.saveCroppedImage(ImageUtils.getImage(list.get(i)), "kzyl" + list.get(i)));
                        adapter.add(file);
                    }
                }
            }
        }
        // This check sits outside the RESULT_OK block because a result code of 1024 can never
        // equal RESULT_OK. It fills the header the same way setFamilyInfo does.
        if (resultCode == 1024 && requestCode == 1) {
            //选择成员之后返回
            family = (FamilyBean.RowDataBean) data.getSerializableExtra("family");
            tvPatientTag.setText(family.getMember_relation());
            tvPatientName.setText(family.getMember_name());
            tvPatientAge.setText(family.getMember_age());
            tvPatientNumber.setText(HUtil.idCardFormat(family.getMember_id_card()));
            // A member_sex of "1" gets the boy icon, and any other value gets the girl icon.
            HUtil.setTextViewDrawable(context, tvPatientAge,
                    TextUtils.equals("1", family.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
        }
    }

    @Override
    public void setFamilyInfo(FamilyBean.RowDataBean family) {
        // Clearing isFirst means later loads use the base class dialog, and a network failure no
        // longer replaces the page with the no-network state.
        isFirst = false;
        this.family = family;
        // A null member clears the stored family but leaves the header as it was. checkContent
        // then blocks submission until a member is chosen.
        if (family != null) {
            tvPatientTag.setText(family.getMember_relation());
            tvPatientName.setText(family.getMember_name());
            tvPatientAge.setText(family.getMember_age());
            tvPatientNumber.setText(HUtil.idCardFormat(family.getMember_id_card()));
            HUtil.setTextViewDrawable(context, tvPatientAge,
                    TextUtils.equals("1", family.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
        }
    }

    @Override
    public void setMissionList(ReportListBean missionList) {

    }

    @Override
    public void setMissionDetails(MissionDetailsBean missionDetails) {

    }

    @Override
    public void uploadImageSuccess(String guid, String price) {
        // Reads the form fields again at upload completion, so edits made during the upload are
        // what get sent.
        presenter.addMission(family, price, typeId, HUtil.ValueOf(tvTime), HUtil.ValueOf(etOrg), HUtil.ValueOf(etTitle), HUtil.ValueOf(etContent), guid);
    }

    @Override
    public void analysisCompletednSuccess() {

    }

    @Override
    public void addMissionSuccess(ServicePackagePayBean servicePackage) {
        // Result 1024 is set on both branches so the caller can refresh. A zero or negative total
        // closes at once.
        if (servicePackage.getTotal_price() <= 0) {
            //设置返回刷新
            setResult(1024);
            backHelper.backward();
        } else {
            Intent intent = new Intent(context, PayActivity.class);
            intent.putExtra("jump", "addMission");
            intent.putExtra("orderNumber", servicePackage.getOrder_number());
            // The price is passed as a string, built by concatenating the number with an empty
            // string.
            intent.putExtra("orderPrice", servicePackage.getTotal_price() + "");
            // PayActivity is opened, and then this screen closes itself, so going back from
            // payment skips the form.
            backHelper.forward(intent);
            setResult(1024);
            backHelper.backward();
        }
    }

    @Override
    public HealthManagePresenterContract.MissionPresenter initPresenter() {
        return new HealthManagePresenterContract.MissionPresenter();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only the first load replaces the page with the no-network state. Later failures get just
        // the base class handling.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        } else {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Sets Success on every call, so the full-page layout leaves its loading state even after
        // a load that was not the first.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    /**
     * Checks the fields in a fixed order, shows the message for the first failure only, and
     * returns false. For example, with a member set, price "0.00" and typeId 0, it stops at the
     * report-type prompt and never checks time, organisation, title or content.
     */
    public boolean checkContent(FamilyBean.RowDataBean family, String report_price, int report_type, String check_time, String check_org, String report_title, String report_content) {
        if (family == null) {
            showMessage("请选择家庭成员");
            return false;
        } else if (TextUtils.isEmpty(report_price)) {
            showMessage("请输入报告金额");
            return false;
        } else if (report_type == 0) {
            showMessage("请选择报告类型");
            return false;
        } else if (TextUtils.isEmpty(check_time)) {
            showMessage("请选择检查时间");
            return false;
        } else if (TextUtils.isEmpty(check_org)) {
            showMessage("请输入检查机构");
            return false;
        } else if (TextUtils.isEmpty(report_title)) {
            showMessage("请输入标题");
            return false;
        } else if (TextUtils.isEmpty(report_content)) {
            showMessage("请输入详细内容");
            return false;
        }
        return true;
    }
}

/*
 * Shows a form for booking an expert visit: it fetches the family doctor and a default patient,
 * lets the user swap the patient, pick a date and a time slot, and type hospital, department,
 * expert name and symptoms, then forwards everything to SureReservationActivity. The presenter
 * load runs in initView and again on reload. setTreatmentReservationData fills the doctor card
 * every time but fills the patient card only while no patient is held. The member field is shared
 * by that callback and onActivityResult, so a patient picked in FamilyActivity survives a later
 * reload. On submit the text fields are packed into one semicolon-separated remark string.
 */
package com.obtabex.healthtongliang.ui.home.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.xw.repo.XEditText;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.DoctorWorkPlanBean;
import com.obtabex.healthtongliang.bean.FamilyBean;
import com.obtabex.healthtongliang.bean.TreatmentReservationBean;
import com.obtabex.healthtongliang.iview.ReservationContract;
import com.obtabex.healthtongliang.presenter.ReservationPresenterContract;
import com.obtabex.healthtongliang.ui.my.family.FamilyActivity;
import com.obtabex.healthtongliang.widget.HSelector;

/**
 * 功能描述:  预约专家
 */

public class AppointmentExpertActivity extends BaseMvpActivity<ReservationContract.TreatmentReservationView, ReservationPresenterContract.TreatmentReservationPresenter> implements ReservationContract.TreatmentReservationView {

    @BindView(R.id.appointmentExpert_TitleBar)
    TitleBar titleBar;
    @BindView(R.id.appointmentExpert_iv_doctorHead)
    CircleImageView ivDoctorHead;
    @BindView(R.id.appointmentExpert_tv_doctorName)
    TextView tvDoctorName;
    @BindView(R.id.appointmentExpert_tv_updateDoctor)
    TextView tvUpdateDoctor;
    @BindView(R.id.appointmentExpert_tv_doctorDesc)
    TextView tvDoctorDesc;
    @BindView(R.id.appointmentExpert_tv_reChoosePatient)
    TextView tvReChoosePatient;
    @BindView(R.id.appointmentExpert_tv_patientTag)
    TextView tvPatientTag;
    @BindView(R.id.appointmentExpert_tv_patientName)
    TextView tvPatientName;
    @BindView(R.id.appointmentExpert_tv_patientAge)
    TextView tvPatientAge;
    @BindView(R.id.appointmentExpert_tv_patientNumber)
    TextView tvPatientNumber;
    @BindView(R.id.appointmentExpert_xet_hospital)
    XEditText xetHospital;
    @BindView(R.id.appointmentExpert_tv_date)
    TextView tvDate;
    @BindView(R.id.appointmentExpert_tv_time)
    TextView tvTime;
    @BindView(R.id.appointmentExpert_xet_department)
    XEditText xetDepartment;
    @BindView(R.id.appointmentExpert_xet_expertName)
    XEditText xetExpertName;
    @BindView(R.id.appointmentExpert_xet_symptom)
    XEditText xetSymptom;
    @BindView(R.id.appointmentExpert_btn_submit)
    TextView btnSubmit;
    @BindView(R.id.appointmentExpert_LoadingLayout)
    LoadingLayout loadingLayout;

    /**
     * Request code used when opening FamilyActivity; onActivityResult matches it to know that the
     * returned extra is a patient.
     */
    private final int REQUESTCODE_CHOOSE_PATIENT = 1001;

    /**
     * Patient currently shown; null until the first server response or a FamilyActivity result
     * arrives, and sent on as the "family" extra.
     */
    private FamilyBean.RowDataBean member;
    /**
     * Doctor from the latest server response, sent on as the "doctor" extra.
     */
    private TreatmentReservationBean.DoctorInfoBean doctor;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_appointment_expert;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Only the first show triggers the load; once data arrives isFirst is cleared, so later
        // initView calls do not fetch again.
        if (isFirst) {
            presenter.getTreatmentReservation(3, App.getInstance().getUser_2().getFamily_doctor_id());
        }
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Repeats the request from initView, with the same type 3 that submit later passes
                // to SureReservationActivity.
                presenter.getTreatmentReservation(3, App.getInstance().getUser_2().getFamily_doctor_id());
            }
        });
    }

    @Override
    public ReservationPresenterContract.TreatmentReservationPresenter initPresenter() {
        return new ReservationPresenterContract.TreatmentReservationPresenter();
    }

    @Override
    public void setTreatmentReservationData(TreatmentReservationBean data) {
        // Clearing isFirst stops showLoading and noNetWork from switching the whole loading layout
        // after this point.
        this.isFirst = false;

        /**
         * 设置医生信息
         */
        doctor = data.getDoctor_info();
        // With no photo URL the head view keeps the image it already shows; otherwise the photo is
        // loaded with the default head resource passed alongside.
        if (!TextUtils.isEmpty(doctor.getDoctor_photo())) {
            ImageLoadTool.picassoLoad(context, ivDoctorHead, doctor.getDoctor_photo(), R.mipmap.ic_default_head);
        }
        tvDoctorName.setText(doctor.getDoctor_name());
        tvDoctorDesc.setText(doctor.getDoctor_org());

        /**
         * 设置患者信息
         */
        if (member == null) {
            member = data.getMember();
            tvPatientTag.setText(member.getMember_relation());
            tvPatientName.setText(member.getMember_name());
            tvPatientAge.setText(member.getMember_age());
            tvPatientNumber.setText(HUtil.idCardFormat(member.getMember_id_card()));
            // Sex "1" picks the boy icon; any other value, including null, picks the girl icon.
            HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", member.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
        }
    }

    @Override
    public void setDoctorWorkPlanData(DoctorWorkPlanBean data) {

    }

    @OnClick({R.id.appointmentExpert_tv_reChoosePatient, R.id.appointmentExpert_tv_date, R.id.appointmentExpert_tv_time, R.id.appointmentExpert_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appointmentExpert_tv_reChoosePatient: {
                Intent intent = new Intent(context, FamilyActivity.class);
                // The chosen patient comes back through onActivityResult, which reads it only when
                // the result code is 1024 and takes it from the "family" extra.
                intent.putExtra("type", 5555);
                backHelper.forward(intent, REQUESTCODE_CHOOSE_PATIENT);
            }
            break;

            case R.id.appointmentExpert_tv_date:
                // The picker writes its text straight into tvDate; the submit check and the "time"
                // extra both read it back from there.
                HSelector.chooseTime(false, true, context, new HSelector.TransparentDialogListener.OnChooseSingleTime() {
                    @Override
                    public void onChooseSingleTime(String Time) {
                        tvDate.setText(Time);
                    }
                });
                break;

            case R.id.appointmentExpert_tv_time:
                HSelector.chooseTimeSlot(context, new HSelector.TransparentDialogListener.OnChooseTimeSlot() {
                    @Override
                    public void onChooseTimeSlot(String time) {
                        tvTime.setText(time);
                    }
                });
                break;

            case R.id.appointmentExpert_btn_submit: {
                // Hospital, date and time slot are required and are checked in that order,
                // stopping at the first empty one; department, expert name and symptoms may stay
                // empty.
                if (TextUtils.isEmpty(HUtil.ValueOf(xetHospital))) {
                    showMessage("请输入医院名字");
                    return;
                }

                if (TextUtils.isEmpty(HUtil.ValueOf(tvDate))) {
                    showMessage("请选择日期");
                    return;
                }

                if (TextUtils.isEmpty(HUtil.ValueOf(tvTime))) {
                    showMessage("请选择时间段");
                    return;
                }

                // Each field becomes a label:value pair ending in ';', so empty optional fields
                // still appear with nothing after the colon, e.g. hospital A, date D, slot T and
                // nothing else gives 医院:A;日期:D;时间:T;科室:;专家姓名:;症状:;.
                String remark = "医院:" + HUtil.ValueOf(xetHospital) + ";" +
                        "日期:" + HUtil.ValueOf(tvDate) + ";" +
                        "时间:" + HUtil.ValueOf(tvTime) + ";" +
                        "科室:" + HUtil.ValueOf(xetDepartment) + ";" +
                        "专家姓名:" + HUtil.ValueOf(xetExpertName) + ";" +
                        "症状:" + HUtil.ValueOf(xetSymptom) + ";";

                Intent intent = new Intent(context, SureReservationActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("doctor", doctor);
                intent.putExtra("family", member);
                intent.putExtra("remark", remark);
                // The "time" extra carries only the date text; the chosen slot travels inside the
                // remark.
                intent.putExtra("time", HUtil.ValueOf(tvDate));
                backHelper.forward(intent);
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other code, such as a cancelled pick, leave the current patient
        // unchanged.
        if (resultCode == 1024) {
            switch (requestCode) {
                case REQUESTCODE_CHOOSE_PATIENT: {
                    member = (FamilyBean.RowDataBean) data.getSerializableExtra("family");
                    // Same five-view refresh as in setTreatmentReservationData, applied to the
                    // newly returned patient.
                    tvPatientTag.setText(member.getMember_relation());
                    tvPatientName.setText(member.getMember_name());
                    tvPatientAge.setText(member.getMember_age());
                    tvPatientNumber.setText(HUtil.idCardFormat(member.getMember_id_card()));
                    HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", member.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
                }
                break;
            }
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The full-screen no-network state is shown only before the first successful load;
        // afterwards the existing content stays visible.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        }
    }

    @Override
    public void hideLoading() {
        // Unlike showLoading this runs regardless of isFirst, so the layout returns to its content
        // whenever a request ends.
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and connects onViewClicked to its four views; those
        // fields stay null until this runs.
        ButterKnife.bind(this);
    }
}

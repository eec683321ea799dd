/*
 * Lets the user book a visit with the family doctor (type 1) or an expert (type 3). Using the
 * doctor stored on the app user, it loads the doctor and default patient, plus that doctor's work
 * plan. The plan is shown in a horizontal list, and picking a morning or afternoon slot writes
 * date and time into the time text. The patient and doctor can be replaced through FamilyActivity
 * and ChooseDoctorActivity results, which come back with code 1024. Submit requires a time and
 * forwards type, doctor, patient, remark and time to SureReservationActivity. The full-screen
 * loading states apply only until the inherited isFirst flag is cleared by the first reservation
 * data.
 */
package com.obtabex.healthtongliang.ui.home.appointment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.DoctorWorkAdapter;
import com.obtabex.healthtongliang.bean.DoctorWorkPlanBean;
import com.obtabex.healthtongliang.bean.FamilyBean;
import com.obtabex.healthtongliang.bean.HomeDataBean;
import com.obtabex.healthtongliang.bean.TreatmentReservationBean;
import com.obtabex.healthtongliang.iview.ReservationContract;
import com.obtabex.healthtongliang.presenter.ReservationPresenterContract;
import com.obtabex.healthtongliang.ui.my.family.FamilyActivity;

import org.xutils.common.util.LogUtil;

public class SeeDoctorActivity extends BaseMvpActivity<ReservationContract.TreatmentReservationView, ReservationPresenterContract.TreatmentReservationPresenter> implements ReservationContract.TreatmentReservationView {
    @BindView(R.id.seeDoctor_TitleBar)
    TitleBar titleBar;
    @BindView(R.id.seeDoctor_tv_reChoosePatient)
    TextView tvReChoosePatient;
    @BindView(R.id.seeDoctor_tv_updateDoctor)
    TextView tvUpdateDoctor;
    @BindView(R.id.seeDoctor_btn_submit)
    TextView btnSubmit;

    @BindView(R.id.seeDoctor_iv_doctorHead)
    ImageView ivDoctorHead;
    @BindView(R.id.seeDoctor_tv_doctorName)
    TextView tvDoctorName;
    @BindView(R.id.seeDoctor_tv_doctorDesc)
    TextView tvDoctorDesc;

    @BindView(R.id.seeDoctor_tv_patientTag)
    TextView tvPatientTag;
    @BindView(R.id.seeDoctor_tv_patientName)
    TextView tvPatientName;
    @BindView(R.id.seeDoctor_tv_patientAge)
    TextView tvPatientAge;
    @BindView(R.id.seeDoctor_tv_patientNumber)
    TextView tvPatientNumber;
    @BindView(R.id.seeDoctor_tv_appTime)
    TextView tvAppTime;
    @BindView(R.id.seeDoctor_recycler_work)
    RecyclerView recyclerWork;
    @BindView(R.id.linear_remark)
    LinearLayout linearRemark;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.seeDoctor_LoadingLayout)
    LoadingLayout loadingLayout;

    /**
     * Read from the "type" extra, defaulting to 1. A value other than 1 or 3 keeps the layout's
     * default title and remark visibility but is still sent to the presenter.
     */
    private int type = 1;               //1:预约就诊,3:预约专家
    /**
     * Only set by setTreatmentReservationData; it is forwarded on submit.
     */
    private TreatmentReservationBean.DoctorInfoBean doctor; //默认家医
    private DoctorWorkAdapter workAdapter;  //家医工作计划
    /**
     * Null until the first reservation data or a returned choice. Once set, later reservation data
     * does not overwrite it, so a chosen patient survives a doctor change.
     */
    private FamilyBean.RowDataBean member;

    /**
     * Sent as the "type" extra to FamilyActivity; the request code used for that screen is 1.
     */
    public static final int CHOOSE_FAMILY = 5555;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_see_doctor;
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 1);

    }

    @Override
    protected void initView() {
        switch (type) {
            case 1:
                titleBar.setNameText("预约就诊");
                linearRemark.setVisibility(View.GONE);      //备注
                break;
            case 3:
                titleBar.setNameText("预约专家");
                // Expert bookings hide the change-doctor action and show the remark field.
                tvUpdateDoctor.setVisibility(View.GONE);
                linearRemark.setVisibility(View.VISIBLE);   //备注
                break;
        }
        LinearLayoutManager linearLayoutManagerWork = new LinearLayoutManager(context);
        linearLayoutManagerWork.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerWork.setLayoutManager(linearLayoutManagerWork);
        // Assigned inline because initListener registers its handler on this adapter.
        recyclerWork.setAdapter(workAdapter = new DoctorWorkAdapter(context, false));
        recyclerWork.setNestedScrollingEnabled(false);

        // The two requests are independent, and either callback may arrive first; both use the
        // family doctor id stored on the user.
        presenter.getTreatmentReservation(type, App.getInstance().getUser_2().getFamily_doctor_id());        //获取家庭签约服务预约初始化信息
        presenter.getDoctorWorkPlan(App.getInstance().getUser_2().getFamily_doctor_id(),
                App.getInstance().getUser_2().getDoctor_org_id());  //获取家医工作计划
    }

    @Override
    protected void initListener() {
        workAdapter.setOnHandleListener(new DoctorWorkAdapter.OnHandleListener() {
            @Override
            public void onClickReservation(final int type, final int position) {  //预约
                // Both slot lists are turned into arrays for the dialog. A type of 0 shows morning
                // slots; any other value shows afternoon slots.
                final String[] mor_times = workAdapter.getItem(position).getMor_times().toArray(new String[0]);
                final String[] aft_times = workAdapter.getItem(position).getAft_times().toArray(new String[0]);
                LogUtil.e(mor_times + " and " + aft_times);
                new AlertDialog.Builder(context).setItems(type == 0 ? mor_times : aft_times, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen slot is appended to the item's date with one space, e.g. date
                        // D and slot S give "D S"; submit later checks only that this text is
                        // non-empty.
                        tvAppTime.setText(workAdapter.getItem(position).getDate()+" "+(type == 0 ? mor_times[which] : aft_times[which]));    //日期+时间
                    }
                }).show();
            }
        });

        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retry refetches the reservation info and the work plan for the stored family
                // doctor.
                presenter.getTreatmentReservation(type, App.getInstance().getUser_2().getFamily_doctor_id());        //获取家庭签约服务预约初始化信息
                presenter.getDoctorWorkPlan(App.getInstance().getUser_2().getFamily_doctor_id(),
                        App.getInstance().getUser_2().getDoctor_org_id());  //获取家医工作计划
            }
        });

    }

    @OnClick({R.id.seeDoctor_tv_reChoosePatient, R.id.seeDoctor_tv_updateDoctor, R.id.seeDoctor_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seeDoctor_tv_reChoosePatient: //重新选择就诊人
                Intent intent = new Intent(context, FamilyActivity.class);
                intent.putExtra("type", CHOOSE_FAMILY);
                // Request code 1 matches the case in onActivityResult that reads the "family"
                // extra.
                backHelper.forward(intent, 1);
                break;
            case R.id.seeDoctor_tv_updateDoctor:     //选择更新医生
                // Request code 0 matches the case in onActivityResult that reads the "doctor"
                // extra.
                backHelper.forward(ChooseDoctorActivity.class, 0);
                break;
            case R.id.seeDoctor_btn_submit:         //提交
                // An empty time text means no slot was picked, so submit stops with a prompt.
                if (TextUtils.isEmpty(HUtil.ValueOf(tvAppTime))) {
                    showMessage("请选择预约时段");
                    return;
                }
                Intent sureReservationIntent = new Intent(context, SureReservationActivity.class);
                sureReservationIntent.putExtra("type", type);
                sureReservationIntent.putExtra("doctor", doctor);
                sureReservationIntent.putExtra("family", member);
                sureReservationIntent.putExtra("remark", HUtil.ValueOf(editRemark));
                sureReservationIntent.putExtra("time", HUtil.ValueOf(tvAppTime));
                backHelper.forward(sureReservationIntent);  //跳转确定预约界面
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1024 is handled; any other result leaves the screen unchanged.
        if (resultCode == 1024) {
            switch (requestCode) {  //选择医生的intent
                case 0:
                    HomeDataBean.DoctorInfoBean intentDoctor = (HomeDataBean.DoctorInfoBean) data.getSerializableExtra("doctor");
                    // The old time is cleared because it came from the previous doctor's plan.
                    // Both requests are then reissued with the new doctor's id and org id.
                    tvAppTime.setText("");  //重新设置预约日期
                    presenter.getTreatmentReservation(type, intentDoctor.getDoctor_id());        //获取家庭签约服务预约初始化信息
                    presenter.getDoctorWorkPlan(intentDoctor.getDoctor_id(), intentDoctor.getOrg_id());  //获取医生工作计划
                    break;
                case 1:     //获取选择的就诊人
                    // Replaces the patient and refreshes the same five views that
                    // setTreatmentReservationData fills for the default patient.
                    member = (FamilyBean.RowDataBean) data.getSerializableExtra("family");
                    tvPatientTag.setText(member.getMember_relation());
                    tvPatientName.setText(member.getMember_name());
                    tvPatientAge.setText(member.getMember_age());
                    tvPatientNumber.setText(HUtil.idCardFormat(member.getMember_id_card()));
                    // Sex "1" gets the boy icon; any other value gets the girl icon.
                    HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", member.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
                    break;
            }
        }
    }

    @Override
    public void setTreatmentReservationData(TreatmentReservationBean data) {
        // Clearing isFirst here makes later showLoading and noNetWork calls leave loadingLayout
        // alone.
        isFirst=false;
        //获取家庭签约服务预约初始化信息
        doctor = data.getDoctor_info();
        // An empty photo URL falls back to the default head image instead of loading.
        if (!TextUtils.isEmpty(doctor.getDoctor_photo())) {
            ImageLoadTool.picassoLoad(context, ivDoctorHead, doctor.getDoctor_photo(), R.mipmap.ic_default_head);
        } else {
            ivDoctorHead.setImageResource(R.mipmap.ic_default_head);
        }
        tvDoctorName.setText(doctor.getDoctor_name());
        tvDoctorDesc.setText(doctor.getDoctor_org());

        // The server's default patient is used only when none has been chosen yet.
        if (member == null) {
            member = data.getMember();
            tvPatientTag.setText(member.getMember_relation());
            tvPatientName.setText(member.getMember_name());
            tvPatientAge.setText(member.getMember_age());
            tvPatientNumber.setText(HUtil.idCardFormat(member.getMember_id_card()));
            HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", member.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
        }
    }

    @Override
    public void setDoctorWorkPlanData(DoctorWorkPlanBean data) {
        //医生工作计划
        workAdapter.clear();
        workAdapter.addAll(data.getWork_plan());
    }

    @Override
    public ReservationPresenterContract.TreatmentReservationPresenter initPresenter() {
        return new ReservationPresenterContract.TreatmentReservationPresenter();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only a failure before the first data shows the no-network page with its retry; later
        // failures keep the current content.
        if(isFirst){
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        if(isFirst){
            loadingLayout.setStatus(LoadingLayout.Loading);
        }
    }

    @Override
    public void hideLoading() {
        // Sets Success on every call, regardless of isFirst, so the content becomes visible once
        // any request finishes.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }
}

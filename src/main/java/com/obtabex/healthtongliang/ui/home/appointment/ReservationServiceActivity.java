/*
 * Lets a user book a doctor's service: the presenter loads the doctor, the default family member
 * and the service packages, then the doctor's work plan, and the screen is filled from both
 * answers. The integer "type" from the intent decides whether a service address row is shown and
 * required. Tapping a work-plan entry picks a time slot. Other taps open screens for choosing a
 * family member, an address or a package, and their results come back through onActivityResult by
 * request code, either updating fields or reloading. Submit checks time, package and address, then
 * hands everything to SureReservationActivity.
 */
package com.obtabex.healthtongliang.ui.home.appointment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.obtabex.healthtongliang.adapter.ReservationServicePackageAdapter;
import com.obtabex.healthtongliang.bean.AddressBean;
import com.obtabex.healthtongliang.bean.DoctorWorkPlanBean;
import com.obtabex.healthtongliang.bean.FamilyBean;
import com.obtabex.healthtongliang.bean.HomeDataBean;
import com.obtabex.healthtongliang.bean.TreatmentReservationBean;
import com.obtabex.healthtongliang.iview.ReservationContract;
import com.obtabex.healthtongliang.presenter.ReservationPresenterContract;
import com.obtabex.healthtongliang.ui.home.community.hospital.ServicePackageActivity;
import com.obtabex.healthtongliang.ui.my.address.AddressMangeActivity;
import com.obtabex.healthtongliang.ui.my.family.FamilyActivity;
import com.obtabex.healthtongliang.widget.HSelector;

public class ReservationServiceActivity extends BaseMvpActivity<ReservationContract.TreatmentReservationView, ReservationPresenterContract.TreatmentReservationPresenter>
        implements ReservationContract.TreatmentReservationView {
    /**
     * Passed as "type" to FamilyActivity when the patient is chosen again.
     */
    public static final int CHOOSE_FAMILY = 5555;
    /**
     * Booking mode; initData overwrites it, and initView and the submit check compare it with
     * 0x0002 and 0x0004.
     */
    private int type = 0X0002;
    /**
     * Doctor from the last reservation answer; it is forwarded to the confirmation screen as
     * "doctor".
     */
    private TreatmentReservationBean.DoctorInfoBean doctor;
    /**
     * Patient for the booking; once set, later reservation answers no longer replace it, so a
     * chosen family member survives reloads.
     */
    private FamilyBean.RowDataBean member;
    private DoctorWorkAdapter workAdapter;
    private ReservationServicePackageAdapter packageAdapter;
    /**
     * Only stored here; the address text sent on submit is read from tvServiceAddress instead.
     */
    private AddressBean.MyaddressBean address;

    @BindView(R.id.seeDoctor_iv_doctorHead)
    ImageView ivDoctorHead;
    @BindView(R.id.seeDoctor_tv_doctorName)
    TextView tvDoctorName;
    @BindView(R.id.seeDoctor_tv_updateDoctor)
    TextView tvUpdateDoctor;
    @BindView(R.id.seeDoctor_tv_doctorDesc)
    TextView tvDoctorDesc;
    @BindView(R.id.seeDoctor_recycler_work)
    RecyclerView recyclerWork;
    @BindView(R.id.seeDoctor_tv_appTime)
    TextView tvAppTime;
    @BindView(R.id.seeDoctor_tv_reChoosePatient)
    TextView tvReChoosePatient;
    @BindView(R.id.seeDoctor_tv_patientTag)
    TextView tvPatientTag;
    @BindView(R.id.seeDoctor_tv_patientName)
    TextView tvPatientName;
    @BindView(R.id.seeDoctor_tv_patientAge)
    TextView tvPatientAge;
    @BindView(R.id.seeDoctor_tv_patientNumber)
    TextView tvPatientNumber;
    @BindView(R.id.seeDoctor_btn_submit)
    TextView btnSubmit;
    @BindView(R.id.seeDoctor_LoadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.seeDoctor_TitleBar)
    TitleBar titleBar;
    @BindView(R.id.mySign_recyclerView_service)
    RecyclerView recyclerViewService;
    @BindView(R.id.seeDoctor_tv_selectServiceAddress)
    TextView serviceAddress;
    @BindView(R.id.seeDoctor_tv_serviceAddress)
    TextView tvServiceAddress;
    @BindView(R.id.seeDoctor_linear_serviceAddress)
    LinearLayout linearServiceAddress;
    @BindView(R.id.seeDoctor_tv_buyServicePackage)
    TextView btnBuyServicePackage;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reservation_service;
    }

    @Override
    protected void initData() {
        // Without a "type" extra the value becomes 0x0001, which matches no case in initView, so
        // the address row and title keep their layout defaults.
        type = getIntent().getIntExtra("type", 0X0001);
    }

    @Override
    protected void initView() {
        // Hidden in every mode and never shown again here, so the path to ChooseDoctorActivity in
        // onViewClicked is not tapped while it stays gone.
        tvUpdateDoctor.setVisibility(View.GONE);

        // 0x0002 shows the address row, which the submit check then requires; 0x0004 hides it.
        switch (type) {
            case 0X0002:
                linearServiceAddress.setVisibility(View.VISIBLE);
                titleBar.setNameText("预约上门");
                break;
            case 0X0004:
                linearServiceAddress.setVisibility(View.GONE);
                titleBar.setNameText("预约服务");
                break;
            default:
                break;
        }

        // The work plan scrolls horizontally; nested scrolling is turned off on both lists.
        LinearLayoutManager linearLayoutManagerWork = new LinearLayoutManager(context);
        linearLayoutManagerWork.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerWork.setLayoutManager(linearLayoutManagerWork);
        recyclerWork.setAdapter(workAdapter = new DoctorWorkAdapter(context, false));
        recyclerWork.setNestedScrollingEnabled(false);

        recyclerViewService.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewService.setAdapter(packageAdapter = new ReservationServicePackageAdapter(context, true));
        recyclerViewService.setNestedScrollingEnabled(false);
        // The first load uses the signed-in user's family doctor id, and the answer arrives in
        // setTreatmentReservationData.
        presenter.getTreatmentReservation(type, App.getInstance().getUser_2().getFamily_doctor_id());
    }

    @Override
    protected void initListener() {
        workAdapter.setOnHandleListener(new DoctorWorkAdapter.OnHandleListener() {
            @Override
            public void onClickReservation(final int type, final int position) {
                // Both arrays are built before the dialog and kept final, so the click handler can
                // index whichever one was shown.
                final String[] mor_times = workAdapter.getItem(position).getMor_times().toArray(new String[0]);
                final String[] aft_times = workAdapter.getItem(position).getAft_times().toArray(new String[0]);
                new AlertDialog.Builder(context)
                        .setItems(type == 0 ? mor_times : aft_times, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Writes the date, a space and the slot, e.g. date D and chosen
                                // slot S give "D S"; the submit check later requires this text to
                                // be non-empty.
                                tvAppTime.setText(workAdapter.getItem(position).getDate() + " " + (type == 0 ? mor_times[i] : aft_times[i]));
                            }
                        }).show();
            }
        });

        // A retry after a failed load repeats the first request for the family doctor.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getTreatmentReservation(type, App.getInstance().getUser_2().getFamily_doctor_id());
            }
        });
    }

    @OnClick({R.id.seeDoctor_tv_updateDoctor, R.id.seeDoctor_tv_reChoosePatient, R.id.seeDoctor_btn_submit, R.id.seeDoctor_tv_selectServiceAddress, R.id.seeDoctor_tv_buyServicePackage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seeDoctor_tv_updateDoctor:
                // Request codes 0 to 3 used in this switch match the cases in onActivityResult.
                backHelper.forward(ChooseDoctorActivity.class, 0);
                break;
            case R.id.seeDoctor_tv_reChoosePatient:
                Intent intent = new Intent(context, FamilyActivity.class);
                intent.putExtra("type", CHOOSE_FAMILY);
                backHelper.forward(intent, 1);
                break;
            case R.id.seeDoctor_btn_submit:
                // Checks run in order and stop at the first failure with a message: the time slot,
                // then at least one package (the adapter's choice JSON is "[]" when nothing is
                // picked), then an address only in mode 0x0002.
                if (TextUtils.isEmpty(HUtil.ValueOf(tvAppTime))) {
                    showMessage("请选择预约时段");
                    break;
                }
                if (TextUtils.equals(packageAdapter.getChooseJson(), "[]")) {
                    showMessage("请选择服务项目");
                    break;
                }
                if (TextUtils.isEmpty(HUtil.ValueOf(tvServiceAddress)) && type == 0x0002) {
                    showMessage("请选择上门服务地址");
                    break;
                }
                // The address text is sent even in modes that hide it; the price and the package
                // JSON both come from the adapter's current selection.
                Intent intent1 = new Intent(context, SureReservationActivity.class);
                intent1.putExtra("type", type);
                intent1.putExtra("doctor", doctor);
                intent1.putExtra("family", member);
                intent1.putExtra("servicePackage", packageAdapter.getChooseJson());
                intent1.putExtra("serviceAddress", HUtil.ValueOf(tvServiceAddress));
                intent1.putExtra("time", HUtil.ValueOf(tvAppTime));
                intent1.putExtra("price", packageAdapter.getChoosePrice());
                backHelper.forward(intent1);
                break;
            case R.id.seeDoctor_tv_selectServiceAddress:
                Intent intent2 = new Intent(context, AddressMangeActivity.class);
                // 1234 is passed as "type" to the address screen, whose answer returns under
                // request code 2.
                intent2.putExtra("type", 1234);
                backHelper.forward(intent2, 2);
                break;
            case R.id.seeDoctor_tv_buyServicePackage:
                Intent intent3 = new Intent(activity, ServicePackageActivity.class);
                intent3.putExtra("org_id", App.getInstance().getUser_2().getDoctor_org_id());
                backHelper.forward(intent3, 3);
                break;
            default:
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with code 1024 are handled; any other result leaves the screen as it was.
        if (resultCode == 1024) {
            switch (requestCode) {
                case 0:
                    // Requires the result intent to carry a Serializable "doctor"; its doctor id
                    // and org id feed both requests below.
                    HomeDataBean.DoctorInfoBean item = (HomeDataBean.DoctorInfoBean) data.getSerializableExtra("doctor");
                    //清空已选的时间
                    tvAppTime.setText("");
                    presenter.getTreatmentReservation(type, item.getDoctor_id());
                    //请求工作计划
                    presenter.getDoctorWorkPlan(item.getDoctor_id(), item.getOrg_id());
                    break;
                case 1:
                    //成员
                    FamilyBean.RowDataBean item1 = (FamilyBean.RowDataBean) data.getSerializableExtra("family");
                    // Setting member here stops later reservation answers from overwriting this
                    // choice; sex "1" selects the boy icon, and any other value the girl icon.
                    member = item1;
                    tvPatientTag.setText(item1.getMember_relation());
                    tvPatientName.setText(item1.getMember_name());
                    tvPatientAge.setText(item1.getMember_age());
                    tvPatientNumber.setText(HUtil.idCardFormat(item1.getMember_id_card()));
                    HUtil.setTextViewDrawable(context,
                            tvPatientAge,
                            TextUtils.equals("1", item1.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail,
                            0,
                            5);
                    break;
                case 2:
                    //地址
                    address = (AddressBean.MyaddressBean) data.getSerializableExtra("address");
                    tvServiceAddress.setText(address.getArea() + address.getAddress());
                    break;
                case 3:
                    //重新请求
                    super.showLoading();
                    presenter.getTreatmentReservation(type, App.getInstance().getUser_2().getFamily_doctor_id());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 预约初始化
     */
    @Override
    public void setTreatmentReservationData(TreatmentReservationBean data) {
        // Cleared so that later showLoading and noNetWork calls leave the loading layout alone
        // instead of covering the loaded page.
        isFirst = false;
        doctor = data.getDoctor_info();
        // Without a photo URL the image view keeps whatever it already shows.
        if (!TextUtils.isEmpty(doctor.getDoctor_photo())) {
            ImageLoadTool.picassoLoad(context, ivDoctorHead, doctor.getDoctor_photo(), R.mipmap.ic_default_head);
        }
        tvDoctorName.setText(doctor.getDoctor_name());
        tvDoctorDesc.setText(doctor.getDoctor_org());

        // Patient fields and the default service address are filled only while no member is set,
        // that is on the first answer unless a family member was picked before it arrived.
        if (member == null) {
            member = data.getMember();
            tvPatientTag.setText(member.getMember_relation());
            tvPatientName.setText(member.getMember_name());
            tvPatientAge.setText(member.getMember_age());
            tvPatientNumber.setText(HUtil.idCardFormat(member.getMember_id_card()));
            tvServiceAddress.setText(member.getMember_address());
            HUtil.setTextViewDrawable(context,
                    tvPatientAge,
                    TextUtils.equals("1", member.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail,
                    0,
                    5);
        }

        // An empty or missing list keeps the adapter's previous items and offers a purchase;
        // confirming opens the package screen with request code 3, whose result reloads this data.
        if (data.getPackages() != null && data.getPackages().size() > 0) {
            packageAdapter.clear();
            packageAdapter.addAll(data.getPackages());
        } else {
            HSelector.choose(context, "当前无可用的服务包，需购买新的服务包", new HSelector.TransparentDialogListener.OnClick() {
                @Override
                public void onClick() {
                    Intent intent = new Intent(activity, ServicePackageActivity.class);
                    intent.putExtra("org_id", App.getInstance().getUser_2().getDoctor_org_id());
                    backHelper.forward(intent, 3);
                }
            });
        }

        // The work plan is requested for the user's family doctor and organisation each time
        // reservation data has been applied.
        presenter.getDoctorWorkPlan(App.getInstance().getUser_2().getFamily_doctor_id(), App.getInstance().getUser_2().getDoctor_org_id());
    }

    /**
     * 医生工作计划
     */
    @Override
    public void setDoctorWorkPlanData(DoctorWorkPlanBean data) {
        // Replaces the whole list with the new plan rather than appending.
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
        // Only the first load switches the page to the no-network state; once data has arrived the
        // page stays as it is.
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
        // Always marks the page as loaded, whether or not isFirst is still true.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }
}

/*
 * Shows a reservation for the user to confirm and submits it. initData reads doctor, family
 * member, time, service package, address, type, price and remark from the launching Intent and
 * fills the phone from the current user. initView relies on those fields, so it has to run after
 * initData. The submit tap passes the fields and the current phone text to the presenter. The
 * presenter's success callback opens the success screen with the returned item. type picks the
 * title and the rows shown: 2 and 4 show the payment row and the parsed package names, while 1 and
 * 3 show fixed project text.
 */
package com.obtabex.healthtongliang.ui.home.appointment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.FamilyBean;
import com.obtabex.healthtongliang.bean.ReservationSuccessBean;
import com.obtabex.healthtongliang.bean.TreatmentReservationBean;
import com.obtabex.healthtongliang.iview.ReservationContract;
import com.obtabex.healthtongliang.presenter.ReservationPresenterContract;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：预约诊疗-提交预约
 */

public class SureReservationActivity extends BaseMvpActivity<ReservationContract.SureReservationView, ReservationPresenterContract.SureReservationPresenter> implements ReservationContract.SureReservationView {
    @BindView(R.id.home_doctor_iv_head)
    CircleImageView ivHead;
    @BindView(R.id.home_doctor_tv_name)
    TextView tvName;
    @BindView(R.id.home_doctor_tv_org)
    TextView tvOrg;
    @BindView(R.id.home_doctor_tv_type)
    TextView tvType;
    @BindView(R.id.sureReservation_tv_project)
    TextView tvProject;
    @BindView(R.id.sureReservation_tv_price)
    TextView tvPrice;
    @BindView(R.id.sureReservation_linear_price)
    LinearLayout linearPrice;
    @BindView(R.id.sureReservation_tv_time)
    TextView tvTime;
    @BindView(R.id.sureReservation_tv_address)
    TextView tvAddress;
    @BindView(R.id.sureReservation_tv_personName)
    TextView tvPersonName;
    @BindView(R.id.sureReservation_et_phone)
    EditText etPhone;
    @BindView(R.id.sureReservation_tv_submit)
    TextView tvSubmit;
    @BindView(R.id.sureReservation_tv_payPrice)
    TextView tvPayPrice;
    @BindView(R.id.sureReservation_linear_payPrice)
    LinearLayout linear_payPrice;
    @BindView(R.id.sureReservation_TitleBar)
    TitleBar titleBar;
    private TreatmentReservationBean.DoctorInfoBean doctor; //医生
    private FamilyBean.RowDataBean family; //家庭成员
    private String time;
    /**
     * Stays 1 when the Intent has no "type" extra.
     */
    private int type = 1;
    /**
     * These start as "" but getStringExtra returns null for a missing extra, so later code must
     * accept null here.
     */
    private String servicePackage = "", serviceAddress = "", remark;
    /**
     * Read with default 0; only a value above 0 is shown as an amount.
     */
    private double price;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sure_reservation;
    }

    @Override
    protected void initData() {
        doctor = (TreatmentReservationBean.DoctorInfoBean) getIntent().getSerializableExtra("doctor");
        family = (FamilyBean.RowDataBean) getIntent().getSerializableExtra("family");
        time = getIntent().getStringExtra("time");
        servicePackage = getIntent().getStringExtra("servicePackage");
        serviceAddress = getIntent().getStringExtra("serviceAddress");
        type = getIntent().getIntExtra("type", 1);
        price = getIntent().getDoubleExtra("price", 0);
        remark = getIntent().getStringExtra("remark");

        // Prefilled with the logged-in user's phone; the user may edit it, and submit reads the
        // field as it stands.
        etPhone.setText(App.getInstance().user.getPhone());
    }

    @Override
    protected void initView() {
        // A type outside 1 to 4 keeps the layout's default title but is still rendered and
        // submitted.
        switch (type) {
            case 1://预约就诊
                titleBar.setNameText("预约就诊");
                break;
            case 2://预约上门
                titleBar.setNameText("预约上门");
                break;
            case 3://预约专家
                titleBar.setNameText("预约专家");
                break;
            case 4://预约服务
                titleBar.setNameText("预约服务");
                break;
        }
        // Both beans are required; if either is missing, only the title and the phone are filled.
        if (doctor != null && family != null) {
            // No else branch: an empty photo leaves whatever image the layout sets.
            if (!TextUtils.isEmpty(doctor.getDoctor_photo()))
                ImageLoadTool.load(context, ivHead, doctor.getDoctor_photo(), R.mipmap.ic_default_head);
            tvName.setText(doctor.getDoctor_name());
            tvOrg.setText(doctor.getDoctor_org());
            tvType.setText("（" + doctor.getDoctor_role() + "）");
            tvTime.setText(time);
            // The price row is always hidden; the amount, when shown, goes in the payment row
            // instead.
            linearPrice.setVisibility(View.GONE);
            // A home visit (type 2) shows the service address passed in; every other type shows
            // the doctor's organisation address.
            tvAddress.setText(type == 2 ? serviceAddress : doctor.getDoctor_org_address());
            tvPersonName.setText(family.getMember_name());
            if (type == 2 || type == 4) {
                linear_payPrice.setVisibility(View.VISIBLE);
                // The double is joined as text, e.g. price 30 shows "￥30.0"; 0 or less shows that
                // the package already covers it.
                tvPayPrice.setText(price > 0 ? "￥" + price : "服务套餐已包含");
                tvProject.setText(getPackageName(servicePackage));
            } else {
                tvProject.setText(type == 1 ? "预约就诊" : "预约专家");
                linear_payPrice.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.sureReservation_tv_submit)
    public void onViewClicked() {
        // Sends the values read in initData, with remark possibly null, plus the phone text as it
        // stands at the moment of the tap.
        presenter.addTreatmentReservation(type, doctor, family, time, HUtil.ValueOf(etPhone), servicePackage, serviceAddress, remark);
    }

    @Override
    public ReservationPresenterContract.SureReservationPresenter initPresenter() {
        return new ReservationPresenterContract.SureReservationPresenter();
    }

    /**
     * 跳转到预约成功页
     */
    @Override
    public void treatmentReservationSuccess(ReservationSuccessBean data) {
        Intent intent = new Intent(context, ReservationSuccessActivity.class);
        // Passes only the item from the response to the success screen under "data".
        intent.putExtra("data", data.getItem());
        backHelper.forward(intent);
    }

    /**
     * Expects a JSON array of objects, each with "item_name", and joins the names with full-width
     * commas. For example, two items A and B give "A，B". Empty or null input, an empty array, or
     * any JSON error such as a missing name all give the fixed empty-project text.
     */
    private String getPackageName(String servicePackage) {
        if (TextUtils.isEmpty(servicePackage)) {
            return "就诊项目为空";
        } else {
            String packages = "";
            try {
                JSONArray jsonArray = new JSONArray(servicePackage);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element is re-parsed from its string form, so an element that is not
                    // itself an object throws JSONException and the fallback text is used.
                    JSONObject jsonObject = new JSONObject(jsonArray.get(i).toString());
                    packages += jsonObject.getString("item_name") + "，";
                }
                // Cuts the single trailing "，"; the empty check comes first so that an empty array
                // does not reach substring with -1.
                return TextUtils.isEmpty(packages) ? "就诊项目为空" : packages.substring(0, packages.length() - 1);
            } catch (JSONException e) {
                e.printStackTrace();
                return "就诊项目为空";
            }
        }
    }
}

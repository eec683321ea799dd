/*
 * Acts as the booking menu and sends each of five tap targets to its own screen. The visit entry
 * and the two reservation entries pass type 1, 2 or 4. The expert entry opens
 * AppointmentExpertActivity with no extras, and history opens MyAppointmentActivity. Only the
 * visit entry is gated, by the region's function flags held in App.
 */
package com.obtabex.healthtongliang.ui.home.appointment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loper7.base.ui.BaseActivity;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.ui.my.reservation.MyAppointmentActivity;

/**
 * 预约首页
 */

public class AppointmentHomeActivity extends BaseActivity {

    @BindView(R.id.appointmentHome_tv_shangmen)
    TextView appointmentHomeTvShangmen;
    @BindView(R.id.appointmentHome_tv_zhuanjia)
    TextView appointmentHomeTvZhuanjia;
    @BindView(R.id.appointmentHome_tv_jiuzheng)
    TextView appointmentHomeTvJiuzheng;
    @BindView(R.id.appointmentHome_tv_fuwu)
    TextView appointmentHomeTvFuwu;
    @BindView(R.id.appointmentHome_tv_history)
    TextView tvHistory;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_appointment_home;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.appointmentHome_tv_jiuzheng, R.id.appointmentHome_tv_shangmen, R.id.appointmentHome_tv_zhuanjia, R.id.appointmentHome_tv_fuwu, R.id.appointmentHome_tv_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //就诊
            case R.id.appointmentHome_tv_jiuzheng:
                // When the region lacks this feature a message is shown and nothing opens.
                if (!App.getInstance().getFunction().isCanAppointmentVisit()) {
                    showMessage("该区域未开通此功能");
                    return;
                }

                // intent is declared in this case and reused by the later cases, since all cases
                // of a switch share one scope.
                Intent intent = new Intent(context, SeeDoctorActivity.class);
                intent.putExtra("type", 1);
                backHelper.forward(intent);
                break;
            //上门
            case R.id.appointmentHome_tv_shangmen:
                // Home-visit and service bookings share ReservationServiceActivity and differ only
                // by type, 2 here and 4 below.
                intent = new Intent(context, ReservationServiceActivity.class);
                intent.putExtra("type", 2);
                backHelper.forward(intent);
                break;
            //专家
            case R.id.appointmentHome_tv_zhuanjia:
                backHelper.forward(AppointmentExpertActivity.class);
                break;
            //服务
            case R.id.appointmentHome_tv_fuwu:
                intent = new Intent(context, ReservationServiceActivity.class);
                intent.putExtra("type", 4);
                backHelper.forward(intent);
                break;
            //历史预约
            case R.id.appointmentHome_tv_history:
                backHelper.forward(MyAppointmentActivity.class);
                break;
        }
    }
}

/*
 * Blood-pressure page of DeviceDataActivity. It shows systolic and diastolic digits, a fixed
 * explanation text and a button that starts or stops a measurement through the host activity.
 * needStart decides which of the two the next tap asks for. It flips only when the activity
 * accepts the request, and setBlood resets it to true when a result arrives.
 */
package com.obtabex.healthtongliang.ui.my.device;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.loper7.base.ui.BaseFragment;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.widget.beat.DigitalGroupView;
import com.obtabex.healthtongliang.widget.beat.HeartbeatView;

/**
 * ======================================
 * 功    能：血压fragment
 * ======================================
 */
public class BloodFragment extends BaseFragment {
    private DeviceDataActivity activity;
    @BindView(R.id.temperature_tv_shousuo)
    DigitalGroupView tvShousuo;
    @BindView(R.id.temperature_tv_shuzhang)
    DigitalGroupView tvShuzhang;
    @BindView(R.id.temperature_heartbeatView)
    HeartbeatView heartbeatView;
    @BindView(R.id.temperature_tv_content)
    TextView tvContent;
    @BindView(R.id.temperature_btn_start)
    TextView tvStart;

    @Override
    protected int getlayout() {
        return R.layout.fragment_blood;
    }

    @Override
    protected void initData() {
        // The host must be DeviceDataActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (DeviceDataActivity) getActivity();
    }

    @Override
    protected void initView() {
        tvContent.setText("        血管内血液对血管壁的侧压力，这个压力就是血压。由于血管分动脉、静脉和毛细血，所以，也就有动脉压、静脉血压和毛细血管压。\n" +
        "        通常所说的血压是指动脉血压 。收缩压与舒张压的差值称为脉搏压，简称脉压。体循环动脉血压简称“血压”（blood pressure，BP）。血压是血液在血管内流动时，作用于血管壁的压力，它是推动血液在血管内流动的动力。");
    }

    @Override
    protected void initListener() {
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // controlBloodMeas returns false when the device is not connected, and then the
                // label and flag stay unchanged, so the next tap retries the same action. For
                // example, with needStart true and a connected device, the measurement starts, the
                // label changes to stop and needStart becomes false.
                if(activity.controlBloodMeas(needStart)){
                    tvStart.setText(needStart ? "停止监测":"开始监测");
                    needStart = !needStart;
                }
            }
        });
    }

    public void setBlood(int shousuo, int shuzhang) {
        // Zero or negative readings leave the previous digits on screen. The null checks cover
        // calls that arrive while the views are not bound.
        if(shousuo > 0 && tvShousuo != null) tvShousuo.setDigits(shousuo);
        if(shuzhang > 0 && tvShuzhang != null) tvShuzhang.setDigits(shuzhang);
        if(tvStart != null) tvStart.setText("开始监测");
        // A result ends the measurement, so the button goes back to its start state whatever it
        // showed before.
        needStart = true;
    }
    private boolean needStart=true;
}

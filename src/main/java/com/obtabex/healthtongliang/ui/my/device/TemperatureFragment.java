/*
 * Shows a body temperature reading with one decimal place, using the same layout, ids and
 * hide-animate-show cycle as the blood-oxygen screen. setTemperature feeds the number display.
 * Tapping the number hides the type, unit and number views and starts the heartbeat animation,
 * whose finish listener shows them again. The binding class sets the fields and clears them on
 * unbind.
 */
package com.obtabex.healthtongliang.ui.my.device;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import butterknife.BindView;

import com.loper7.base.ui.BaseFragment;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.widget.beat.DigitalGroupView;
import com.obtabex.healthtongliang.widget.beat.HeartbeatView;

public class TemperatureFragment extends BaseFragment {


    @BindView(R.id.temperature_heartbeat_result)
    DigitalGroupView heartbeatResult;
    @BindView(R.id.temperature_tv_unit)
    TextView tvUnit;
    @BindView(R.id.temperature_heartbeatView)
    HeartbeatView heartbeatView;
    @BindView(R.id.temperature_tv_content)
    TextView tvContent;
    @BindView(R.id.temperature_tv_type)
    TextView tvType;


    @Override
    protected int getlayout() {
        return R.layout.fragment_temperature;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tvType.setText("体温");
        tvUnit.setText("摄氏度/\u00b0C");
        tvContent.setText("        健康人的体温是相对恒定的，当体温超过正常体温的最高限度时称为发热，就是平常人们所说的发烧。传统观念认为正常体温为37℃，但因为测试部位、时间、季节及个体差异等因素的影响，所以现在认为正常体温不能简单以一个数字37℃来表示。");
        heartbeatResult.setFigureCount(2);
        heartbeatResult.setDecimals(1);
    }

    @Override
    protected void initListener() {
        // Every tap starts the animation and hides the result, and onAnimFinished then brings it
        // back.
        heartbeatResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heartbeatView.startAnim();
                hideResult();
            }
        });
        heartbeatView.setHeartBeatAnimListener(new HeartbeatView.HeartBeatAnimImpl() {
            @Override
            public void onAnimFinished() {
                showResult();
            }
        });
    }

    /**
     * The reading is in tenths of a degree and shows with one decimal, so 368 shows as 36.8.
     * Inputs below 10 leave the display unchanged. Calls are ignored while the views are not bound.
     */
    public void setTemperature(float temperature) {
        // The cast happens before the division, so the fraction is dropped first. 368.7 becomes
        // 368 and is shown, 9.9 becomes 9 and 9/10 is 0, and negative values give zero or less. A
        // null heartbeatResult, before binding or after unbind, also skips the call.
        if ((int) temperature / 10 > 0 && heartbeatResult != null) {
            heartbeatResult.setDigits((int) temperature);
        }
    }

    private void hideResult() {
        // A single animation instance drives all three views, so they fade together over 400 ms.
        AlphaAnimation mHiddenAction = new AlphaAnimation(1.0f, 0.0f);
        mHiddenAction.setDuration(400);
        tvUnit.setAnimation(mHiddenAction);
        tvType.setAnimation(mHiddenAction);
        heartbeatResult.setAnimation(mHiddenAction);
        // Set to GONE right after the fade is attached, while the explanation text and heartbeat
        // view remain.
        tvUnit.setVisibility(View.GONE);
        heartbeatResult.setVisibility(View.GONE);
        tvType.setVisibility(View.GONE);
    }

    /**
     * Restores only the three views that hideResult hid, without a fade.
     */
    private void showResult() {
        tvUnit.setVisibility(View.VISIBLE);
        heartbeatResult.setVisibility(View.VISIBLE);
        tvType.setVisibility(View.VISIBLE);
    }
}

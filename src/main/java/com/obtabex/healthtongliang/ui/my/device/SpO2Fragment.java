/*
 * Shows a blood-oxygen saturation reading on the layout shared with the temperature screen,
 * filling in its own type, unit and explanatory texts. Readings arrive through setSpO2. Tapping
 * the number hides the result views and starts the heartbeat animation, and the animation's finish
 * listener makes them visible again. The fields are set by the binding class before use and nulled
 * on unbind.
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

public class SpO2Fragment extends BaseFragment {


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

    /**
     * Uses the bound fields, so it must run after the binding constructor has filled them.
     */
    @Override
    protected void initView() {
        tvType.setText("血氧饱和度");
        tvUnit.setText("百分比/%");
        tvContent.setText("        血氧饱和度(SpO2)是血液中被氧结合的氧合血红蛋白(HbO2)的容量占全部可结合的血红蛋白(Hb，hemoglobin)容量的百分比，即血液中血氧的浓度，它是呼吸循环的重要生理参数。而功能性氧饱和度为HbO2浓度与HbO2+Hb浓度之比，有别于氧合血红蛋白所占百分数。因此，监测动脉血氧饱和度(SaO2)可以对肺的氧合和血红蛋白携氧能力进行估计。正常人体动脉血的血氧饱和度为98% ，静脉血为75%。\n" +
                "        人体的新陈代谢过程是生物氧化过程，而新陈代谢过程中所需要的氧，是通过呼吸系统进入人体血液，与血液红细胞中的血红蛋白(Hb)，结合成氧合血红蛋白(HbO2)，再输送到人体各部分组织细胞中去。血液携带输送氧气的能力即用血氧饱和度来衡量。");
        // Two digits are shown; a reading of 100 gets a third.
        heartbeatResult.setFigureCount(2);
    }

    @Override
    protected void initListener() {
        // Each tap restarts the cycle: startAnim, then hideResult, and onAnimFinished later
        // restores the views.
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
     * Zero and negative readings are ignored, and so is any call while heartbeatResult is null,
     * whether before binding or after unbind. For example, 97 is passed on, while 0 leaves the
     * previous value showing.
     */
    public void setSpO2(int SpO2) {
        if (SpO2 > 0 && heartbeatResult != null) {
            heartbeatResult.setDigits(SpO2);
        }
    }

    private void hideResult() {
        // One animation object is shared by all three result views, so they share the same 400 ms
        // timing.
        AlphaAnimation mHiddenAction = new AlphaAnimation(1.0f, 0.0f);
        mHiddenAction.setDuration(400);
        tvUnit.setAnimation(mHiddenAction);
        tvType.setAnimation(mHiddenAction);
        heartbeatResult.setAnimation(mHiddenAction);
        // Visibility goes to GONE straight after the fade is attached, while tvContent and
        // heartbeatView stay visible.
        tvUnit.setVisibility(View.GONE);
        heartbeatResult.setVisibility(View.GONE);
        tvType.setVisibility(View.GONE);
    }

    /**
     * Reverses hideResult for the same three views, with no fade.
     */
    private void showResult() {
        tvUnit.setVisibility(View.VISIBLE);
        heartbeatResult.setVisibility(View.VISIBLE);
        tvType.setVisibility(View.VISIBLE);
    }
}

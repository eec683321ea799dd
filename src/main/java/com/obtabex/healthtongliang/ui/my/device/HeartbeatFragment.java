/*
 * Shows a heart-rate reading in the temperature layout, relabelled for heart rate and given an
 * explanatory text. Tapping the number hides the reading and starts the heartbeat animation, and
 * the animation's finish callback shows the reading again. setHeartbeat pushes a new value from
 * outside.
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

public class HeartbeatFragment extends BaseFragment {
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
        // Relabels the shared temperature layout: heart-rate type, a per-minute unit, and a
        // description of normal resting rates.
        tvType.setText("心率");
        tvUnit.setText("次/分钟");
        tvContent.setText("        心率是指正常人安静状态下每分钟心跳的次数，也叫安静心率，一般为60～100次/分，可因年龄、性别或其他生理因素产生个体差异。一般来说，年龄越小，心率越快，老年人心跳比年轻人慢，女性的心率比同龄男性快，这些都是正常的生理现象。安静状态下，成人正常心率为60～100次/分钟，理想心率应为55～70次/分钟（运动员的心率较普通成人偏慢，一般为50次/分钟左右）。");
        heartbeatResult.setFigureCount(2);
    }

    @Override
    protected void initListener() {
        heartbeatResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation starts before the result hides; the result stays hidden until
                // onAnimFinished calls showResult.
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
     * Values of zero or below are dropped. So is a call made while the digit view is not bound,
     * because the null check stops it.
     */
    public void setHeartbeat(int value) {
        if (value > 0 && this.heartbeatResult != null) {
            this.heartbeatResult.setDigits(value);
        }
    }

    private void hideResult() {
        // One 400 ms fade is shared by the three views. Setting GONE right after leaves them
        // hidden and collapsed once the fade ends.
        AlphaAnimation mHiddenAction = new AlphaAnimation(1.0f, 0.0f);
        mHiddenAction.setDuration(400);
        tvUnit.setAnimation(mHiddenAction);
        tvType.setAnimation(mHiddenAction);
        heartbeatResult.setAnimation(mHiddenAction);
        tvUnit.setVisibility(View.GONE);
        heartbeatResult.setVisibility(View.GONE);
        tvType.setVisibility(View.GONE);
    }

    private void showResult() {
        // Shows the views again at once, with no fade-in.
        tvUnit.setVisibility(View.VISIBLE);
        heartbeatResult.setVisibility(View.VISIBLE);
        tvType.setVisibility(View.VISIBLE);
    }
}

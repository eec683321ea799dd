/*
 * Shows a device connection screen with a ripple animation, a connected-device area and a device
 * list. The list starts with three empty placeholder rows. One click handler serves both clickable
 * texts; tapping the search text swaps it for a progress bar.
 */
package com.obtabex.healthtongliang.ui.my.device;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.DisplayUtil;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.DeviceAdapter;
import com.obtabex.healthtongliang.widget.RippleImageView;

public class MyDeviceActivity extends BaseActivity {
    @BindView(R.id.device_rippleImageView)
    RippleImageView rippleImageView;
    @BindView(R.id.device_linear_noPermission)
    LinearLayout linearNoPermission;
    @BindView(R.id.device_tv_connectName)
    TextView tvConnectName;
    @BindView(R.id.device_tv_connectType)
    TextView tvConnectType;
    @BindView(R.id.device_tv_unConnect)
    TextView tvUnConnect;
    @BindView(R.id.device_progressBar)
    ProgressBar progressBar;
    @BindView(R.id.device_tv_searchDevice)
    TextView tvSearchDevice;
    @BindView(R.id.device_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.device_linear_connect)
    LinearLayout linearConnect;

    private DeviceAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_device;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setStatusBar(int color) {
        // Makes the status bar fully transparent (alpha 0) over the header image instead of
        // tinting it with the given colour.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    protected void initView() {
        rippleImageView.startWaveAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Draws a 0.5dp divider in the border colour between rows, inset 16dp on the left and 0 on
        // the right, with both sizes converted from dp to pixels.
        recyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16), 0));
        recyclerView.setAdapter(adapter = new DeviceAdapter(context));
        // Three empty strings give the adapter three rows to show before any search runs.
        adapter.add("");
        adapter.add("");
        adapter.add("");
    }

    @Override
    protected void initListener() {

    }

    /**
     * A single handler for both clickable texts, routed by view id.
     */
    @OnClick({R.id.device_tv_unConnect, R.id.device_tv_searchDevice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.device_tv_unConnect:
                break;
            case R.id.device_tv_searchDevice:
                // Hides the search prompt and shows the progress bar; nothing in this class
                // switches them back.
                tvSearchDevice.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}

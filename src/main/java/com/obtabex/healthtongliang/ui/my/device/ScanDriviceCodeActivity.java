/*
 * Scans a device QR code and, when the code holds a Bluetooth MAC and password, opens the device
 * data screen and closes itself. A CaptureFragment placed in the container decodes the camera
 * image and reports to analyzeCallback. After a return from the Bluetooth settings page,
 * onActivityResult stores request code 1002. The onResume that follows then checks the Bluetooth
 * adapter again and either goes on to the data screen with the stored MAC and password, prompts
 * again, or leaves.
 */
package com.obtabex.healthtongliang.ui.my.device;

import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.UIHelper;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.widget.HSelector;

public class ScanDriviceCodeActivity extends BaseActivity {
    @BindView(R.id.scanCode_iv_back)
    ImageView ivBack;
    @BindView(R.id.scanCode_tv_title)
    TextView tvTitle;
    @BindView(R.id.scanCode_tv_menu)
    TextView tvMenu;
    @BindView(R.id.fl_my_container)
    FrameLayout container;

    /**
     * Holds the last request code seen by onActivityResult. It is 0 until a result arrives, so
     * onResume does nothing on the first start.
     */
    private int requsetCode=0;
    /**
     * Set on a successful scan and kept for the onResume after a visit to Bluetooth settings.
     */
    private String bt_mac,bt_pwd;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void setStatusBar(int color) {
        // API 23 and above gets a fully transparent status bar; older versions get a partly opaque
        // alpha of 55.
        if (Build.VERSION.SDK_INT >= 23)
            StatusBarUtil.setTranslucentForImageViewInFragment(this,0,null);
        else
            StatusBarUtil.setTranslucentForImageViewInFragment(this,55,null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // When this activity is returning, Android calls onActivityResult before onResume, so the
        // code is already stored here.
        if (requsetCode == 1002) {
            // A null default adapter means the device has no Bluetooth hardware, so the screen
            // shows a toast and closes.
            BluetoothAdapter blueadapter = BluetoothAdapter.getDefaultAdapter();
            if (blueadapter == null) {
                UIHelper.toastMessage(context,"未检测到蓝牙模块");
                backHelper.backward();
            } else if (!blueadapter.isEnabled()) {
                // Two callbacks: the first opens Bluetooth settings, and on return this check runs
                // again with 1002; the second leaves the screen.
                HSelector.choose(context, false, "您需要打开蓝牙，并且配对您要连接的设备才能使用健康监测功能。", "取消", "前往", new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        toBlueSetting();
                    }
                }, new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        backHelper.backward();
                    }
                });
            }else{
                // Bluetooth is on, so the flow goes on with the MAC and password saved from the
                // scan.
                toDeviceActivity(bt_mac,bt_pwd);
            }
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText("扫描设备二维码");
        tvMenu.setVisibility(View.GONE);
        CaptureFragment captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace puts the scanner into the container, with the callback attached before the
        // commit.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.scanCode_iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scanCode_iv_back:
                backHelper.backward();
                break;
        }
    }
    /**
     * 扫描二维码/条码回调
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Example: "mac&&pwd&&BT" splits into ["mac", "pwd", "BT"], giving bt_mac "mac" and
            // bt_pwd "pwd", and any further parts are ignored. Fewer than three parts, or a third
            // part other than "BT", leads to the toast and closes the screen.
            String[] values = result.split("&&");
            if (values.length >= 3&&values[2].equals("BT")) {
                bt_mac=values[0];
                bt_pwd=values[1];
                toDeviceActivity(bt_mac,bt_pwd);
            } else {
                UIHelper.toastMessage(context,"请扫描正确的设备二维码");
                backHelper.backward();
            }
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed decode still returns RESULT_OK, so a caller learns of the failure only from
            // RESULT_TYPE in the bundle, whose string is empty.
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            bundle.putString(CodeUtils.RESULT_STRING, "");
            resultIntent.putExtras(bundle);
            ScanDriviceCodeActivity.this.setResult(RESULT_OK, resultIntent);
            backHelper.backward();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only stores the code; onResume acts on it.
        requsetCode=requestCode;
    }

    private void toBlueSetting() {
        Intent intent = new Intent();
        intent.setAction("android.settings.BLUETOOTH_SETTINGS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Errors are only printed, and the user stays on the scanner.
        try {
            startActivityForResult(intent, 1002);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toDeviceActivity(String bt_mac, String bt_pwd) {
        // Sends fromType "0", where the device list sends "1". This path uses forwardAndFinish,
        // where the list uses forward.
        Intent intent = new Intent(context,DeviceDataActivity.class);
        intent.putExtra("bt_mac",bt_mac);
        intent.putExtra("bt_pwd",bt_pwd);
        intent.putExtra("fromType","0");
        backHelper.forwardAndFinish(intent);
    }
}

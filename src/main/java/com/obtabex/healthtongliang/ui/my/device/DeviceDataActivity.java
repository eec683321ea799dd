/*
 * Connects to an H1 Bluetooth device whose MAC, password and origin come from the launching
 * intent. It shows four measurement pages in a ViewPager: temperature, heart rate, SpO2 and blood
 * pressure. initData creates the fragments, the IH1Device and the IH1Connector. onResume checks
 * Bluetooth and the connection and offers initDevice, which starts the connector along with a
 * 6-second check that offers a retry. Device events reach the IH1Handler set in initListener; each
 * reading is kept as a string and pushed to its fragment with runOnUiThread. onDestroy frees the
 * device, passes the kept readings to UpdateDeviceDataService and sends them as a custom P2P
 * message to the user's doctor account.
 */
package com.obtabex.healthtongliang.ui.my.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.ellelor.IH1Connector;
import com.ellelor.IH1Device;
import com.ellelor.IH1Handler;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.utils.UIHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.BluetoothDeviceBean;
import com.obtabex.healthtongliang.iview.MyContract;
import com.obtabex.healthtongliang.nim.session.entity.H1DeviceDataBean;
import com.obtabex.healthtongliang.nim.session.extension.H1DeviceAttachment;
import com.obtabex.healthtongliang.presenter.MyPresenterContract;
import com.obtabex.healthtongliang.service.UpdateDeviceDataService;
import com.obtabex.healthtongliang.widget.HSelector;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * ======================================
 * 功    能：接入设备获得设备数据
 * ======================================
 */
public class DeviceDataActivity extends BaseMvpActivity<MyContract.deviceDataView, MyPresenterContract.DeviceDataPresenter> implements MyContract.deviceDataView {
    /**
     * When fromType is "0", the first device event registers the device with bt_pwd and bt_mac
     * through the presenter.
     */
    private String fromType,bt_pwd;
    @BindView(R.id.deviceData_tabLayout) TabLayout tabLayout;
    @BindView(R.id.deviceData_viewPager) ViewPager viewPager;
    private ViewPagerAdapter pagerAdapter;
    private List<String> titles;
    private List<Fragment> fragments;
    private TemperatureFragment temperatureFragment;
    private HeartbeatFragment heartbeatFragment;
    private SpO2Fragment spO2Fragment;
    private BloodFragment bloodFragment;
    private String bt_mac;
    /**
     * Created in initData even without a Bluetooth adapter; btConnector and blueDevice stay null
     * in that case.
     */
    private IH1Device mDevice = null;
    private IH1Connector btConnector = null;
    private BluetoothDevice blueDevice = null;
    /**
     * Counts device events. Only the value 1 shows the success toast and may register the device.
     */
    private int getterNumber = 0;
    /**
     * Replaced in initDevice, because a cancelled Timer cannot schedule again, and events cancel
     * it.
     */
    private Timer timer;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_data;
    }
    @Override
    protected void initData() {
        timer = new Timer();
        initFragments();
        bt_mac = getIntent().getStringExtra("bt_mac");
        bt_pwd = getIntent().getStringExtra("bt_pwd");
        fromType = getIntent().getStringExtra("fromType");
        mDevice = new IH1Device();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            // getRemoteDevice throws IllegalArgumentException for an address that is not a valid
            // MAC.
            blueDevice = adapter.getRemoteDevice(bt_mac);
            btConnector = new IH1Connector(blueDevice);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from Bluetooth settings, so the checks repeat
        // until the user connects or leaves.
        if(!blueIsEnabled()){
            HSelector.choose(context, false, "您需要打开蓝牙，并且配对您要连接的设备才能使用健康监测功能。",
                new HSelector.TransparentDialogListener.OnClick() {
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
        } else if(!mDevice.isDeviceOk()) {//没有连接蓝牙就弹框显示当前设备未连接
            HSelector.choose(context, false, "当前设备未连接,需先进行连接",
                new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        //去连接
                        initDevice();
                    }
                }, new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        backHelper.backward();
                    }
                });
        }
    }
    @Override
    protected void initView() {
        // Requested with code 1 before the pages are built; the pages are set up whether or not it
        // is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
        // With four pages and a limit of 4, no fragment is destroyed while swiping, so readings
        // can reach any page at any time.
        viewPager.setOffscreenPageLimit(4);
        pagerAdapter = new ViewPagerAdapter(context, getSupportFragmentManager());
        pagerAdapter.setmFragments(fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }
    @SuppressLint("HandlerLeak")
    @Override
    protected void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
        mDevice.setHandler(new IH1Handler() {
            @Override
            public void onEvent(int message, IH1Device obj) {
                // Copied to a final local so the UI runnable sees this event's count, not a later
                // one.
                final int number = ++getterNumber;
                // Any event shows that the device answered, so the pending connection-failure
                // check is cancelled.
                timer.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        if(number == 1) UIHelper.toastMessage(context, "连接设备成功");
                    }
                });

                if(number == 1 && TextUtils.equals(fromType,"0")) {
                    presenter.addDevice("便携式多参数监护仪H1(蓝牙版)",bt_pwd,bt_mac);//仪器探针连接成功，添加设备
                }
                switch (message) {
                    case 11: //血氧饱和度
                        final int spo2hProgress = mDevice.getIntValue(15);
                        // Only positive readings replace the saved value, but the fragment still
                        // receives the raw reading.
                        if(spo2hProgress > 0) spo2h = "" + spo2hProgress;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                spO2Fragment.setSpO2(spo2hProgress);
                            }
                        });
                        break;
                    case 9: //心电
                        mDevice.getIntValue(10);
                        break;
                    case 3: //心率
                        final int heartbeatProgress = mDevice.getIntValue(6);
                        // Readings are capped at 99 both when saved and when displayed; for
                        // example, 120 becomes "99".
                        if(heartbeatProgress > 0) heartBeat = (heartbeatProgress > 99 ? 99 : heartbeatProgress) + "";
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                heartbeatFragment.setHeartbeat(heartbeatProgress > 99 ? 99 : heartbeatProgress);
                            }
                        });
                        break;
                    case 1: //血压
                        final int bloodProgress = mDevice.getIntValue(2);
                        final int bloodProgress2 = mDevice.getIntValue(3);
                        // Diastolic is saved only together with a positive systolic, so the pair
                        // uploaded in onDestroy always comes from the same event.
                        if(bloodProgress > 0) {
                            systolic = bloodProgress + "";
                            diastolic = bloodProgress2 + "";
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bloodFragment.setBlood(bloodProgress ,bloodProgress2);
                            }
                        });
                        break;
                    case 2: //体温
                        final int tempTenProgress = mDevice.getIntValue(1);
                        // The reading is in tenths of a degree: 368 is saved as "36.8". The fragment
                        // receives the raw reading.
                        if(tempTenProgress > 0) temp = (tempTenProgress / 10f) + "";
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                temperatureFragment.setTemperature(tempTenProgress);
                            }
                        });
                        break;
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Cancelling first keeps the pending connection check from running against a freed device.
        timer.cancel();
        mDevice.free();
        if (btConnector != null) btConnector.shutdown();
        // One Intent is reused: each startService call carries the check_type and check_value set
        // just before it. Temperature uses type 5, SpO2 8, systolic 3 and diastolic 4. Heart rate
        // goes only into the message, as type 10.
        Intent intent = new Intent(activity,UpdateDeviceDataService.class);
        H1DeviceDataBean h1DeviceDataBean = new H1DeviceDataBean();
        List<H1DeviceDataBean.H1Item> h1Items = new ArrayList<>();
        // An empty string means no positive reading of that kind arrived during this screen.
        if(!TextUtils.isEmpty(temp)) {
            intent.putExtra("check_type",5);
            intent.putExtra("check_value",temp);
            startService(intent);
            H1DeviceDataBean.H1Item h1Item = new H1DeviceDataBean.H1Item();
            h1Item.setType(5);
            h1Item.setValue(temp);
            h1Items.add(h1Item);
        }
        if(!TextUtils.isEmpty(spo2h)) {
            intent.putExtra("check_type",8);
            intent.putExtra("check_value",spo2h);
            startService(intent);
            H1DeviceDataBean.H1Item h1Item = new H1DeviceDataBean.H1Item();
            h1Item.setType(8);
            h1Item.setValue(spo2h);
            h1Items.add(h1Item);
        }
        if(!TextUtils.isEmpty(heartBeat)) {
            H1DeviceDataBean.H1Item h1Item = new H1DeviceDataBean.H1Item();
            h1Item.setType(10);
            h1Item.setValue(heartBeat);
            h1Items.add(h1Item);
        }
        if(!TextUtils.isEmpty(systolic)) {
            intent.putExtra("check_type",3);
            intent.putExtra("check_value",systolic);
            startService(intent);
            intent.putExtra("check_type",4);
            intent.putExtra("check_value",diastolic);
            startService(intent);
            H1DeviceDataBean.H1Item h1Item = new H1DeviceDataBean.H1Item();
            h1Item.setType(3);
            h1Item.setValue(systolic);
            h1Items.add(h1Item);
            H1DeviceDataBean.H1Item h1Item1 = new H1DeviceDataBean.H1Item();
            h1Item1.setType(4);
            h1Item1.setValue(diastolic);
            h1Items.add(h1Item1);
        }
        // The IM message is sent only when at least one reading was collected.
        if(h1Items.size() > 0) {
            h1DeviceDataBean.setH1data(h1Items);
            JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            jsonObject.put("H1Device",h1DeviceDataBean);
            // The recipient is the current user's doctor IM account, and the readings travel under
            // the JSON key "H1Device".
            IMMessage h1DeviceMessage = MessageBuilder.createCustomMessage(App.getInstance().getUser_2().getDoctor_im_account(), SessionTypeEnum.P2P,
                    new H1DeviceAttachment(jsonObject));
            NIMClient.getService(MsgService.class).sendMessage(h1DeviceMessage,false);
        }
        super.onDestroy();
    }

    /**
     * All five start empty and are set only from positive readings; onDestroy uses emptiness to
     * decide what to upload.
     */
    private String temp          = "";
private String heartBeat     = "";
private String spo2h         = "";
private String systolic      = "";
private String diastolic     = "";

    @Override
    public MyPresenterContract.DeviceDataPresenter initPresenter() {
        return new MyPresenterContract.DeviceDataPresenter();
    }

    /**
     * The fragment order must match the titles order, since the adapter pairs them by index; index
     * 0, temperature, is shown first.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        fragments.add(temperatureFragment = new TemperatureFragment());
        fragments.add(heartbeatFragment = new HeartbeatFragment());
        fragments.add(spO2Fragment = new SpO2Fragment());
        fragments.add(bloodFragment = new BloodFragment());
        titles.add("体温");
        titles.add("心率");
        titles.add("血氧饱和度");
        titles.add("血压");
    }


    private boolean blueIsEnabled() {
        // Reports false when the device has no Bluetooth adapter as well as when Bluetooth is off.
        BluetoothAdapter blueadapter = BluetoothAdapter.getDefaultAdapter();
        return blueadapter != null && blueadapter.isEnabled();
    }
    private void toBlueSetting() {
        //获取蓝牙设置界面action
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Request code 1002. A missing settings screen is only logged, leaving the user on the
            // dialog path.
            startActivityForResult(intent, 1002);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns false and shows a toast when the device is null or not ready. It returns true once
     * the start or stop command has been issued, and BloodFragment flips its button only on true.
     */
    public boolean controlBloodMeas(boolean start) {
        if (mDevice != null && mDevice.isDeviceOk()){
            if(start) {
                mDevice.startNIBPMeasure();
            } else {
                mDevice.stopNIBPMeasure();
            }
        } else {
            UIHelper.toastMessage(context,"设备尚未连接成功，请稍作等待");
            return false;
        }
        return true;
    }

    @Override
    public void addDeviceSuccess() {
        UIHelper.toastMessage(context,"设备添加成功！");
    }

    @Override
    public void setDeviceList(List<BluetoothDeviceBean.DeviceBean> data) {

    }

    @Override
    public void uploadSuccess() {
    }

    private void initDevice() {
        showLoading();
        // The connector is attached before start, so the device has it when the first data
        // arrives.
        mDevice.setConnector(btConnector);
        btConnector.start();
        // Drops any earlier check, so repeated retries never leave two checks running.
        timer.cancel();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // After 6000 ms without a ready device, the device is freed, the connector shut
                // down and a retry dialog shown. Choosing retry calls initDevice again with a
                // fresh timer.
                if(!mDevice.isDeviceOk()) {//6秒后没有扫描到设备就跳出重连对话框
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            mDevice.free();
                            btConnector.shutdown();
                            HSelector.choose(context, "连接失败，是否重新连接？", new HSelector.TransparentDialogListener.OnClick() {
                                @Override
                                public void onClick() {
                                    initDevice();
                                }
                            }, new HSelector.TransparentDialogListener.OnClick() {
                                @Override
                                public void onClick() {
                                    backHelper.backward();
                                }
                            });
                        }
                    });
                }
            }
        },6000);
    }
}

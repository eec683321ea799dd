/*
 * Form screen for creating or editing an address. If the launching intent carries an "address"
 * extra, initView fills the fields from it and keeps its rowid and default flag; otherwise rowid
 * stays empty and isDefault stays 0. Tapping the area field requests coarse location permission
 * and opens a place search under request code 10001, and its result fills the street and area
 * fields. Save passes the current field texts to the presenter, and on success the activity
 * returns result code 1024 and closes.
 */
package com.obtabex.healthtongliang.ui.my.address;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.UIHelper;
import com.loper7.base.widget.TitleBar;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.AddressBean;
import com.obtabex.healthtongliang.iview.MyContract;
import com.obtabex.healthtongliang.presenter.MyPresenterContract;
import com.obtabex.healthtongliang.widget.amappoi.AmapPoiSearchActivity;

import java.util.List;

public class AddAddressActivity
        extends BaseMvpActivity<MyContract.AddressView, MyPresenterContract.AddressPresenter>
        implements MyContract.AddressView {


    @BindView(R.id.addAddress_titleBar)
    TitleBar titleBar;
    @BindView(R.id.addAddress_et_name)
    EditText etName;
    @BindView(R.id.addAddress_et_phone)
    XEditText etPhone;
    @BindView(R.id.addAddress_tv_area)
    TextView tvArea;
    @BindView(R.id.addAddress_tv_address)
    EditText etAddress;
    @BindView(R.id.addAddress_btn_save)
    TextView btnSave;

    /**
     * Null when the screen was opened to add a new address.
     */
    private AddressBean.MyaddressBean addressBean;
    /**
     * An empty rowid is what saveAddress receives for a new address; editing replaces it with the
     * existing row's id.
     */
    private String rowid = "";// 默认新增的
    /**
     * Copied from the edited address so that saving an edit keeps its default flag unchanged.
     */
    private int isDefault = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initData() {
        // Read by initView to choose between add mode and edit mode.
        addressBean = (AddressBean.MyaddressBean) getIntent().getSerializableExtra("address");
    }

    @Override
    protected void initView() {
        // The add title is set first and is overwritten by the edit title when an address was
        // passed in.
        titleBar.setNameText("添加地址");
        if (addressBean != null) {
            titleBar.setNameText("编辑地址");
            rowid = addressBean.getRowid();
            isDefault = addressBean.getIsdefault();

            etName.setText(addressBean.getName());
            etAddress.setText(addressBean.getAddress());
            etPhone.setText(addressBean.getTel());
            tvArea.setText(addressBean.getArea());
        }
    }

    @Override
    protected void initListener() {
        
    }

    @Override
    public MyPresenterContract.AddressPresenter initPresenter() {
        return new MyPresenterContract.AddressPresenter();
    }

    //*************************************iview*******************************************************

    @Override
    public void getAddressList(AddressBean beans) {
        // 不做处理
    }

    @Override
    public void handleSuccess(String type) {
        // Only the exact type "add" shows the add message; any other value shows the modify
        // message.
        showMessage(type.equals("add") ? "添加地址成功" : "修改地址成功");
        // 1024 is the result code AddressMangeActivity.onActivityResult checks before reloading
        // its list.
        setResult(1024);
        backHelper.backward();
    }

    @OnClick({R.id.addAddress_tv_area, R.id.addAddress_btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addAddress_tv_area://选择地址
                // The location permission is requested before the search screen opens; if it is
                // denied, a toast lists the denied permissions and no search starts.
                Acp.getInstance(this).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                // Request code 10001 is the case handled in onActivityResult
                                // below.
                                backHelper.forward(AmapPoiSearchActivity.class, 10001);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                UIHelper.toastMessage(context, permissions.toString() + "权限被拒绝");
                            }
                        });
                break;
            case R.id.addAddress_btn_save:
                // The four field texts are sent as they are, together with the remembered default
                // flag and rowid.
                presenter.saveAddress(isDefault, rowid, HUtil.ValueOf(etName), HUtil.ValueOf(etPhone), HUtil.ValueOf(tvArea), HUtil.ValueOf(etAddress));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search leaves the street and area fields unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    String name = data.getStringExtra("name");
                    String district = data.getStringExtra("district");
                    String province = data.getStringExtra("province");
                    String city = data.getStringExtra("city");

                    etAddress.setText(name);
                    // The parts are joined without separators, so province "A", city "B" and
                    // district "C" give the area "ABC".
                    tvArea.setText(province + city + district);
                    break;
            }
        }
    }
}

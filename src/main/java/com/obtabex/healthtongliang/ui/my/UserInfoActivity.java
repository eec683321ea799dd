/*
 * Shows and edits the current user's profile: nickname, phone, real name, sex, age, ID card,
 * nation, address, height, weight and avatar. initView and the reload listener ask the presenter
 * for the profile by the user's ID card number, and setPersonalInfo fills the rows. Tapping the
 * avatar calls ImageSelectorTool.openSingle. The chosen image is then saved to a file, shown and
 * uploaded. uploadImageSuccess stores the returned value as the avatar through editPersonInfo, and
 * editSuccess confirms it. A result with result code 1024 and "type" and "value" extras updates
 * the nickname, height or weight row locally.
 */
package com.obtabex.healthtongliang.ui.my;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.utils.img.ImageUtils;
import com.loper7.base.widget.CircleImageView;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.MyInfoBean;
import com.obtabex.healthtongliang.iview.MyContract;
import com.obtabex.healthtongliang.presenter.MyPresenterContract;
import com.obtabex.healthtongliang.ui.my.address.AddressMangeActivity;
import com.obtabex.healthtongliang.utils.ImageSelectorTool;

import java.io.File;
import java.util.List;

public class UserInfoActivity extends BaseMvpActivity<MyContract.PersonalInfoView, MyPresenterContract.PersonalPresenter> implements MyContract.PersonalInfoView {
    @BindView(R.id.userInfo_stv_address)
    SuperTextView stvAddress;
    @BindView(R.id.userInfo_iv_head)
    CircleImageView ivHead;
    @BindView(R.id.userInfo_stv_nickName)
    SuperTextView stvNickName;
    @BindView(R.id.userInfo_stv_phone)
    SuperTextView stvPhone;
    @BindView(R.id.userInfo_stv_realName)
    SuperTextView stvRealName;
    @BindView(R.id.userInfo_stv_sex)
    SuperTextView stvSex;
    @BindView(R.id.userInfo_stv_age)
    SuperTextView stvAge;
    @BindView(R.id.userInfo_stv_cardNumber)
    SuperTextView stvCardNumber;
    @BindView(R.id.userInfo_stv_nation)
    SuperTextView stvNation;
    @BindView(R.id.userInfo_stv_userAddress)
    SuperTextView stvUserAddress;
    @BindView(R.id.userInfo_stv_height)
    SuperTextView stvHeight;
    @BindView(R.id.userInfo_stv_weight)
    SuperTextView stvWeight;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initData(){

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void initView() {
        // Fetches only while isFirst is true and a user exists. Without a user nothing is
        // requested and the loading layout is left unchanged.
        if (isFirst && App.getInstance().getUser_2() != null) {
            presenter.getPersonalInfo(App.getInstance().getUser_2().getIcard());
        }

    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Same user check as in initView, so reloading without a user does nothing.
                if (App.getInstance().getUser_2() != null) {
                    presenter.getPersonalInfo(App.getInstance().getUser_2().getIcard());
                }
            }
        });
    }

    @OnClick({R.id.userInfo_iv_head, R.id.userInfo_stv_address, R.id.userInfo_stv_height, R.id.userInfo_stv_weight, R.id.userInfo_stv_nickName})
    public void onViewClicked(View view) {
        // Nickname, height and weight pass the row's current right-hand text to
        // EditPersonalInfoActivity. Height and weight include the unit that setPersonalInfo
        // appended, for example "170cm".
        switch (view.getId()) {
            case R.id.userInfo_iv_head:
                ImageSelectorTool.openSingle(this);
                break;
                case R.id.userInfo_stv_nickName:
                EditPersonalInfoActivity.startTo(this, "nickname", stvNickName.getRightString());
                break;
            case R.id.userInfo_stv_height:
                EditPersonalInfoActivity.startTo(this, "height", stvHeight.getRightString());
                break;

            case R.id.userInfo_stv_weight:
                EditPersonalInfoActivity.startTo(this, "weight", stvWeight.getRightString());
                break;
            case R.id.userInfo_stv_address:
                backHelper.forward(AddressMangeActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK with non-null data and request code 1024 is treated as the image selection.
        // Only the first path of the "result" list is used.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1024) {
                List<String> pathList = data.getStringArrayListExtra("result");
                // The chosen image is read and saved under a name built from a fixed prefix plus
                // its path. It is shown in the head view at once and then uploaded with type 2,
                // and the server's answer arrives in uploadImageSuccess.
                File head = new File(ImageUtils.saveCroppedImage(ImageUtils.getImage(pathList.get(0)), "kzyl" + pathList.get(0)));
                ImageLoadTool.picassoLoadFile(context, ivHead, head, R.mipmap.ic_default_head);
                presenter.uploadImage(head, 2);
            }
        }
        // Checked separately from the block above, on the result code rather than the request
        // code. For example, type "height" with value "172" shows "172cm", weight gets "kg", and
        // nickname is shown unchanged.
        if (resultCode == 1024) {
            String type = data.getStringExtra("type");
            String value = data.getStringExtra("value");
            if (TextUtils.equals(type, "nickname")) {
                stvNickName.setRightString(value);
            }
            if (TextUtils.equals(type, "height")) {
                stvHeight.setRightString(value + "cm");
            }

            if (TextUtils.equals(type, "weight")) {
                stvWeight.setRightString(value + "kg");
            }
        }
    }

    @Override
    public void setPersonalInfo(MyInfoBean person) {
        // Clearing isFirst keeps later showLoading and noNetWork calls from covering the page, and
        // initView will not fetch again while it is false.
        isFirst = false;
        stvNickName.setRightString(person.getUser_name());
        stvPhone.setRightString(person.getTel());
        stvRealName.setRightString(person.getName());
        // Gender "2" shows the female label. Any other value, including null or empty, shows the
        // male label.
        stvSex.setRightString(TextUtils.equals("2", person.getGender()) ? "女" : "男");
        stvAge.setRightString(person.getAge());
        stvCardNumber.setRightString(HUtil.idCardFormat(person.getIcard()));
        stvNation.setRightString(person.getFamous_family());
        stvUserAddress.setRightString(person.getAddress());
        // An empty height or weight stays blank instead of showing a bare unit such as "cm".
        stvHeight.setRightString(TextUtils.isEmpty(person.getHeight()) ? "" : person.getHeight() + "cm");
        stvWeight.setRightString(TextUtils.isEmpty(person.getWeight()) ? "" : person.getWeight() + "kg");
        if (!TextUtils.isEmpty(person.getAvatar())) {
            ImageLoadTool.picassoLoad(context, ivHead, person.getAvatar(), R.mipmap.ic_default_head);
        }
    }

    @Override
    public void editSuccess(String type) {
        // Only avatar edits get a confirmation message. Other types return silently, because their
        // rows were already updated in onActivityResult.
        if (TextUtils.equals(type, "avatar")) {
            showMessage("修改头像成功");
        }
    }

    @Override
    public void uploadImageSuccess(String data) {
        // The string returned by the upload is saved as the "avatar" field, which leads to
        // editSuccess with type "avatar".
        presenter.editPersonInfo("avatar", data);
    }

    @Override
    public MyPresenterContract.PersonalPresenter initPresenter() {

        return new MyPresenterContract.PersonalPresenter();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        }
    }

    @Override
    public void hideLoading() {
        // Sets the success state after every request, even when showLoading did nothing because
        // isFirst was false, then defers to the base hideLoading.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }
}

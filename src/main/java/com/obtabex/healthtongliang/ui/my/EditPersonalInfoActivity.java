/*
 * Edits one personal field, chosen by the "type" extra (nickname, height or weight), using the
 * "value" extra as the current text. initView sets title, hint, input type and unit label for that
 * type. The menu action sends the type and edited text to the presenter. editSuccess shows a
 * per-type message, returns the type and new value to the caller with result code 1024, and closes
 * the screen. startTo is the entry point that supplies both extras.
 */
package com.obtabex.healthtongliang.ui.my;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.HUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.MyInfoBean;
import com.obtabex.healthtongliang.iview.MyContract;
import com.obtabex.healthtongliang.presenter.MyPresenterContract;

/**
 * 修改个人信息
 * type : avatar,nickname,weight,height
 */
public class EditPersonalInfoActivity extends BaseMvpActivity<MyContract.PersonalInfoView, MyPresenterContract.PersonalPresenter> implements MyContract.PersonalInfoView {
    @BindView(R.id.editPersonal_titleBar)
    TitleBar titleBar;
    @BindView(R.id.editPersonal_edit)
    XEditText edit;
    private String type;
    private String value;
    @BindView(R.id.editPersonal_unit)
    TextView unit;

    @Override
    public MyPresenterContract.PersonalPresenter initPresenter() {
        return new MyPresenterContract.PersonalPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_person;
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        value = getIntent().getStringExtra("value");
    }

    @Override
    protected void initView() {
        // Any other type, such as avatar, leaves the views at their layout defaults.
        if (TextUtils.equals(type, "nickname")) {
            titleBar.setNameText("修改昵称");
            edit.setHint("请输入昵称");
            edit.setText(value);
            edit.setMaxLines(1);
            unit.setVisibility(View.GONE);
        } else if (TextUtils.equals(type, "height")) {
            titleBar.setNameText("修改身高");
            edit.setHint("请输入身高");
            // The value is taken to end with a two-character unit that is cut off; for example
            // "175cm" becomes "175". An empty value, or one shorter than two characters, leaves
            // the field empty, and a value of exactly two characters gives an empty field.
            if (!TextUtils.isEmpty(value) && value.length() >= 2) {
                edit.setText(value.substring(0, value.length() - 2));
            }
            // Height allows whole numbers only, while weight below also allows a decimal point.
            edit.setInputType(InputType.TYPE_CLASS_NUMBER);
            edit.setMaxLines(1);
            unit.setVisibility(View.VISIBLE);
            unit.setText("cm");
        } else if (TextUtils.equals(type, "weight")) {
            titleBar.setNameText("修改体重");
            edit.setHint("请输入体重");
            if (!TextUtils.isEmpty(value) && value.length() >= 2) {
                edit.setText(value.substring(0, value.length() - 2));
            }
            edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            edit.setMaxLines(1);
            unit.setVisibility(View.VISIBLE);
            unit.setText("kg");
        }
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // Sends the raw text without its unit; nothing is validated here.
                presenter.editPersonInfo(type, HUtil.ValueOf(edit));
            }
        });
    }

    @Override
    public void setPersonalInfo(MyInfoBean person) {

    }

    @Override
    public void uploadImageSuccess(String guid) {
    }

    @Override
    public void editSuccess(String type) {
        // Covers avatar as well, although initView has no avatar setup.
        if (TextUtils.equals(type, "avatar")) {
            showMessage("修改头像成功");
        } else if (TextUtils.equals(type, "nickname")) {
            showMessage("修改昵称成功");
        } else if (TextUtils.equals(type, "height")) {
            showMessage("修改身高成功");
        } else if (TextUtils.equals(type, "weight")) {
            showMessage("修改体重成功");
        }
        // Reuses the launching intent, so its "type" and "value" extras are overwritten with the
        // saved ones.
        Intent intent = getIntent();
        intent.putExtra("type", type);
        // The returned value has no unit; for example weight comes back as "68.5" after arriving
        // as "68.5kg".
        intent.putExtra("value", HUtil.ValueOf(edit));
        setResult(1024, intent);
        backHelper.backward();

    }

    public static void startTo(BaseActivity activity, String type, String value) {
        Intent intent = new Intent(activity, EditPersonalInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("value", value);
        // Opens the editor with request code 0; the edited value comes back with result code 1024.
        activity.backHelper.forward(intent, 0);
    }
}

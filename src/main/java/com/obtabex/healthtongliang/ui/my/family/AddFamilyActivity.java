/*
 * Collects a new family member's name, ID-card number, gender and relationship, and submits them
 * through the family presenter. The number can be typed, and a 15- or 18-character value is then
 * checked and its gender filled in. It can also be read from a photo: the scan label opens an
 * image picker, the picked image is uploaded, and the presenter calls back setCardInfo with the
 * recognised fields. The relation row opens SocialRelationshipActivity, whose chosen item comes
 * back through onActivityResult. The title-bar menu sends the form, and addFamilySuccess returns
 * result code 1024 to the caller.
 */
package com.obtabex.healthtongliang.ui.my.family;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageUtils;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.FamilyBean;
import com.obtabex.healthtongliang.bean.SocialRelationshipBean;
import com.obtabex.healthtongliang.bean.UserBean;
import com.obtabex.healthtongliang.bean.YoutuCardBean;
import com.obtabex.healthtongliang.iview.MyContract;
import com.obtabex.healthtongliang.presenter.MyPresenterContract;
import com.obtabex.healthtongliang.utils.CodeTranslationUtils;
import com.obtabex.healthtongliang.utils.IDCardUtils;
import com.obtabex.healthtongliang.utils.ImageSelectorTool;

import java.io.File;
import java.util.List;

public class AddFamilyActivity extends BaseMvpActivity<MyContract.FamilyView, MyPresenterContract.FamilyPresenter> implements MyContract.FamilyView {
    @BindView(R.id.addFamily_titleBar)
    TitleBar titleBar;
    @BindView(R.id.addFamily_tv_scanCard)
    TextView tvScanCard;
    @BindView(R.id.addFamily_et_cardNumber)
    XEditText etCardNumber;
    @BindView(R.id.addFamily_tv_sex)
    TextView tvSex;
    @BindView(R.id.addFamily_et_name)
    XEditText etName;
    @BindView(R.id.addFamily_tv_relation)
    TextView tvRelation;
    @BindView(R.id.addFamily_linear_relation)
    LinearLayout linearRelation;

    /**
     * Id of the relationship picked in SocialRelationshipActivity. It stays null until a pick
     * comes back and is passed as it stands to addFamily.
     */
    private String relationId;
    /**
     * Filled only from a scanned card: "1" when the card's sex reads 男, otherwise "2".
     */
    private String sex;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_family;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // The first argument is "1" and the last two are empty. Gender is sent as the code
                // CodeTranslationUtils derives from the text currently shown in tvSex, whether
                // that text was typed, derived from the number or scanned.
                presenter.addFamily("1", App.getInstance().getUser_2().getFamily_id(), HUtil.ValueOf(etName), CodeTranslationUtils.getGenderCodeFromGenderName(HUtil.ValueOf(tvSex)), relationId, HUtil.ValueOf(etCardNumber), "", "");
            }
        });
        etCardNumber.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks run only at lengths 15 and 18, so partial input shows no message. For
                // example, typing the 18th character validates the number, and on success tvSex
                // shows the gender IDCardUtils reads from it.
                String idcard = HUtil.ValueOf(etCardNumber);
                if (idcard.length() == 15 || idcard.length() == 18) {
                    if (!IDCardUtils.checkIDCard(idcard))
                        showMessage("请输入正确的身份证号");
                    else tvSex.setText(IDCardUtils.getGender(idcard));
                }
            }
        });
    }

    @OnClick({R.id.addFamily_tv_sex, R.id.addFamily_tv_scanCard, R.id.addFamily_linear_relation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addFamily_linear_relation:
                // Request code 0; the chosen relation comes back with result code 1024, which
                // onActivityResult handles.
                backHelper.forward(SocialRelationshipActivity.class, 0);
                break;
            case R.id.addFamily_tv_scanCard:
                // The last argument, 1024, is the request code that onActivityResult checks before
                // uploading the picked image.
                ImageSelectorTool.openSingle(activity, 16, 9, 1024);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A relation pick is recognised by result code 1024 alone, as SocialRelationshipActivity
        // sets it. The returned intent carries the chosen item under "relation".
        if (resultCode == 1024) {
            SocialRelationshipBean.ItemBean relation = (SocialRelationshipBean.ItemBean) data.getSerializableExtra("relation");
            tvRelation.setText(relation.getName());
            relationId =relation.getId();
        }

        // 回调识别身份证
        if (resultCode == RESULT_OK && requestCode == 1024 && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            // Only the first picked path is used. The image is loaded and saved again through
            // ImageUtils.saveCroppedImage under a name prefixed "kzyl", and that file is uploaded
            // as side 0.
            File cardZheng = new File(ImageUtils.saveCroppedImage(ImageUtils.getImage(pathList.get(0)), "kzyl" + pathList.get(0)));
            presenter.uploadIdCard(cardZheng, 0);
        }
    }

    @Override
    public MyPresenterContract.FamilyPresenter initPresenter() {
        return new MyPresenterContract.FamilyPresenter();
    }

    @Override
    public void setCardInfo(int side, File file, YoutuCardBean cardBean) {
        if (cardBean != null) {
            // For side 0 the recognised number is validated again here. A failing number is given
            // error code -7002, so the second-generation-card message below is shown.
            if (side == 0 && !IDCardUtils.checkIDCard(cardBean.getId())) {
                cardBean.setErrorcode(-7002);
            }
            // Any non-zero code shows a message and leaves the form unchanged. Codes -7001 to
            // -7006 each have their own text, and any other code falls back to a generic failure
            // message.
            if (cardBean.getErrorcode() != 0) {
                switch (cardBean.getErrorcode()) {
                    case -7001:
                        showMessage("未检测到身份证，请对准边框(请避免拍摄时倾角和旋转角过大、摄像头)");
                        break;
                    case -7002:
                        showMessage("请使用第二代身份证件进行扫描");
                        break;
                    case -7003:
                        showMessage("不是身份证正面照片(请使用带证件照的一面进行扫描)");
                        break;
                    case -7004:
                        showMessage("不是身份证反面照片(请使用身份证反面进行扫描)");
                        break;
                    case -7005:
                        showMessage("确保扫描证件图像清晰");
                        break;
                    case -7006:
                        showMessage("请避开灯光直射在证件表面");
                        break;
                    default:
                        showMessage("识别失败，请稍后重试");
                        break;
                }
            } else {
                // Only side 0 fills the form: it copies name, number and sex, and relabels the
                // scan button so the user can scan again.
                switch (side) {
                    case 0:
                        etName.setText(cardBean.getName());
                        etCardNumber.setText(cardBean.getId());
                        tvSex.setText(cardBean.getSex());
                        sex = TextUtils.equals(cardBean.getSex(), "男") ? "1" : "2";
                        tvScanCard.setText("重新扫描身份证");
                        break;
                }
            }
        }
    }

    @Override
    public void setSocialRelationshipList(SocialRelationshipBean data) {

    }

    @Override
    public void setFamilyList(FamilyBean data) {

    }

    @Override
    public void addFamilySuccess() {
        // Result code 1024 tells FamilyActivity to reload its list before this screen closes.
        showMessage("信息已提交，平台审核中");
        setResult(1024);
        backHelper.backward();
    }

    @Override
    public void changeFamilyMemberSuccess(UserBean userBean) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers through ButterKnife once super.onCreate has
        // returned.
        ButterKnife.bind(this);
    }
}

/*
 * Runs the real-name verification form in two panels. Picking a card photo stores a copy in
 * scanned[side] and sends it to the presenter for recognition. setCardInfo promotes that file to
 * cardZheng or cardFan only when recognition succeeds, and then fills the card fields. The two
 * address pickers return region codes through onActivityResult. Submitting uploads both photos;
 * uploadImageSuccess then builds the request from the on-screen text and the codes and calls
 * presenter.authentication, and submitSuccess refreshes the user and closes the screen.
 */
package com.obtabex.healthtongliang.ui.my.auth;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageUtils;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.api.FactoryInters;
import com.obtabex.healthtongliang.bean.YoutuCardBean;
import com.obtabex.healthtongliang.bean.request.AuthenticationRequestBean;
import com.obtabex.healthtongliang.iview.MyContract;
import com.obtabex.healthtongliang.presenter.MyPresenterContract;
import com.obtabex.healthtongliang.ui.WebActivity;
import com.obtabex.healthtongliang.utils.CodeTranslationUtils;
import com.obtabex.healthtongliang.utils.IDCardUtils;
import com.obtabex.healthtongliang.utils.ImageSelectorTool;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * 实名认证：第一步扫描身份证正面，第二步扫描反面并填写现居住地址、户籍地址，同意协议后提交审核。
 * extras：jump / doctorSiteId（从签约进入时，现居住社区须在医生所在站点），outpatient_record_id（网页调起时）。
 */
public class AuthenticationActivity extends BaseMvpActivity<MyContract.AuthenticationView, MyPresenterContract.AuthenticationPresenter> implements MyContract.AuthenticationView {

    /*选择现居住地址、户籍地址*/
    private static final int REQUEST_CODE_AREA = 1;
    private static final int REQUEST_CODE_HOUSEHOLD_AREA = 2;

    @BindView(R.id.auth_iv_card_zheng)
    ImageView ivCardZheng;
    @BindView(R.id.auth_tv_cardName)
    TextView tvCardName;
    @BindView(R.id.auth_tv_cardSex)
    TextView tvCardSex;
    @BindView(R.id.auth_tv_cardNation)
    TextView tvCardNation;
    @BindView(R.id.auth_tv_cardBirthday)
    TextView tvCardBirthday;
    @BindView(R.id.auth_tv_cardAddress)
    TextView tvCardAddress;
    @BindView(R.id.auth_tv_cardNumber)
    TextView tvCardNumber;
    @BindView(R.id.auth_btn_submit_zheng)
    TextView btnSubmitZheng;
    @BindView(R.id.auth_iv_card_fan)
    ImageView ivCardFan;
    @BindView(R.id.auth_tv_cardOffice)
    TextView tvCardOffice;
    @BindView(R.id.auth_tv_cardTime)
    TextView tvCardTime;
    @BindView(R.id.auth_btn_submit_fan)
    TextView btnSubmitFan;
    @BindView(R.id.auth_linear_zheng)
    LinearLayout linearZheng;
    @BindView(R.id.auth_linear_fan)
    LinearLayout linearFan;
    @BindView(R.id.auth_titleBar)
    TitleBar titleBar;
    @BindView(R.id.addAddress_tv_area)
    TextView tvArea;
    @BindView(R.id.addAddress_tv_neigh)
    TextView tvNeigh;
    @BindView(R.id.addAddress_tv_address)
    EditText tvAddress;
    @BindView(R.id.auth_cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.auth_tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.addAddress_tv_household_area)
    TextView tvHouseholdArea;
    @BindView(R.id.addAddress_tv_household_neigh)
    TextView tvHouseholdNeigh;
    @BindView(R.id.addAddress_tv_household_address)
    TextView tvHouseholdAddress;

    /**
     * initData overwrites these defaults with getStringExtra, which gives null for an absent
     * extra, so they may be null afterwards.
     */
    private String jump = "";
    private String doctorSiteId = "";
    private String outpatientRecordId = "";

    /*正在扫描的一面：0 正面，1 反面*/
    private int side = 0;
    /*已选的身份证照片（正、反面），识别通过后才算数*/
    private File[] scanned = new File[2];
    /*识别通过的身份证照片*/
    private File cardZheng, cardFan;
    /*所选区划代码（省、市、区、街道、社区）*/
    private String[] areaCodes, householdAreaCodes;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initData() {
        jump = getIntent().getStringExtra("jump");
        doctorSiteId = getIntent().getStringExtra("doctorSiteId");
        outpatientRecordId = getIntent().getStringExtra("outpatient_record_id");
    }

    @Override
    protected void initView() {
        titleBar.setNameText("实名认证");
        // The form opens on the front-side panel; the back panel is shown only after a recognised
        // front.
        linearZheng.setVisibility(View.VISIBLE);
        linearFan.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public MyPresenterContract.AuthenticationPresenter initPresenter() {
        return new MyPresenterContract.AuthenticationPresenter();
    }

    @OnClick({R.id.auth_iv_card_zheng, R.id.auth_btn_submit_zheng, R.id.auth_iv_card_fan, R.id.auth_btn_submit_fan,
            R.id.addAddress_tv_area, R.id.auth_tv_agreement, R.id.addAddress_tv_household_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auth_iv_card_zheng:
                // side records which half the next picker result belongs to, and onActivityResult
                // reads it, so it must be set before the picker opens.
                side = 0;
                // onActivityResult treats requestCode 1024 as a card photo result.
                ImageSelectorTool.openSingle(activity, 16, 9, 1024);
                break;
            case R.id.auth_iv_card_fan:
                side = 1;
                ImageSelectorTool.openSingle(activity, 16, 9, 1024);
                break;
            case R.id.auth_btn_submit_zheng:
                // 下一步
                if (cardZheng == null) {
                    showMessage("请扫描身份证正面");
                } else {
                    linearZheng.setVisibility(View.GONE);
                    linearFan.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.addAddress_tv_area:
                // The place of residence must be a community with service (the doctor's site when
                // signing).
                Intent intent = new Intent(context, SelectDicisionsActivity.class);
                // jump and doctorSiteId are forwarded only to the residence picker.
                intent.putExtra("nowCodeingTypeMax", 4);
                intent.putExtra("isHouseHoldAddress", false);
                intent.putExtra("jump", jump);
                intent.putExtra("doctorSiteId", doctorSiteId);
                backHelper.forward(intent, REQUEST_CODE_AREA);
                break;
            case R.id.addAddress_tv_household_area:
                // The household picker gets the same level cap but neither jump nor doctorSiteId.
                Intent household = new Intent(context, SelectDicisionsActivity.class);
                household.putExtra("nowCodeingTypeMax", 4);
                household.putExtra("isHouseHoldAddress", true);
                backHelper.forward(household, REQUEST_CODE_HOUSEHOLD_AREA);
                break;
            case R.id.auth_tv_agreement:
                WebActivity.openWeb(activity, FactoryInters.authAgreement);
                break;
            case R.id.auth_btn_submit_fan:
                // The checks run in order and only the first failure is shown. Both card photos
                // are uploaded first; the request goes out in uploadImageSuccess.
                if (cardFan == null) {
                    showMessage("请扫描身份证反面");
                } else if (areaCodes == null) {
                    showMessage("请选择现居住地址");
                } else if (TextUtils.isEmpty(HUtil.ValueOf(tvAddress))) {
                    showMessage("请输入详细地址");
                } else if (householdAreaCodes == null) {
                    showMessage("请选择户籍地址");
                } else if (!cbAgreement.isChecked()) {
                    showMessage("请阅读并同意实名认证协议");
                } else {
                    // The list holds the front photo first; the guid passed later to
                    // uploadImageSuccess is what goes into the request.
                    presenter.uploadImage(Arrays.asList(cardZheng, cardFan));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 身份证照片
        if (resultCode == RESULT_OK && requestCode == 1024 && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            File card = new File(ImageUtils.saveCroppedImage(ImageUtils.getImage(pathList.get(0)), "kzyl" + pathList.get(0)));
            // Replaces any earlier pick for this side before recognition; cardZheng and cardFan
            // change only in setCardInfo.
            scanned[side] = card;
            presenter.uploadIdCard(card, side);
        }
        // 区划选择返回 1024
        if (resultCode == 1024 && data != null) {
            String[] codes = data.getStringArrayExtra("addressCodes");
            String desc = data.getStringExtra("addressDesc");
            String neigh = data.getStringExtra("residents");
            // The request code decides which address is set; uploadImageSuccess reads indices 0
            // through 4 of the stored array, so the picker must return at least five codes.
            if (requestCode == REQUEST_CODE_AREA) {
                areaCodes = codes;
                tvArea.setText(desc);
                tvNeigh.setText(neigh);
            } else if (requestCode == REQUEST_CODE_HOUSEHOLD_AREA) {
                householdAreaCodes = codes;
                tvHouseholdArea.setText(desc);
                tvHouseholdNeigh.setText(neigh);
            }
        }
    }

    @Override
    public void setCardInfo(int side, Bitmap bitmap, YoutuCardBean cardBean) {
        // A null result is ignored with no message, leaving the previous photo and fields in
        // place.
        if (cardBean == null) {
            return;
        }
        // A front side whose number fails the ID check counts as not a second-generation card.
        if (side == 0 && cardBean.getErrorcode() == 0 && !IDCardUtils.checkIDCard(cardBean.getId())) {
            showMessage("请使用第二代身份证件进行扫描");
            return;
        }
        // The ID check above runs only when errorcode is 0, so a failed recognition of the front
        // falls through to this general message.
        if (cardBean.getErrorcode() != 0) {
            showMessage("识别失败，请重新扫描身份证");
            return;
        }
        // side here is the parameter from the presenter, not this.side, so a result goes to the
        // half it was requested for even if the user has since tapped the other half; the file,
        // though, is taken from scanned[side], which a newer pick may have replaced.
        if (side == 0) {
            cardZheng = scanned[0];
            ivCardZheng.setImageBitmap(bitmap);
            tvCardName.setText(cardBean.getName());
            tvCardSex.setText(cardBean.getSex());
            tvCardNation.setText(cardBean.getNation());
            tvCardBirthday.setText(cardBean.getBirth());
            tvCardAddress.setText(cardBean.getAddress());
            tvCardNumber.setText(cardBean.getId());
            // 户籍地址即身份证上的住址
            tvHouseholdAddress.setText(cardBean.getAddress());
        } else {
            cardFan = scanned[1];
            ivCardFan.setImageBitmap(bitmap);
            tvCardOffice.setText(cardBean.getAuthority());
            tvCardTime.setText(cardBean.getValid_date());
        }
    }

    @Override
    public void uploadImageSuccess(String guid) {
        // Runs after both photos are uploaded; submit only starts the upload once both arrays are
        // set, and each must hold five codes.
        String[] a = areaCodes;
        String[] h = householdAreaCodes;
        // Card fields are read back from the TextViews that setCardInfo filled, and the gender
        // name is turned into a code; the argument order must match AuthenticationRequestBean's
        // constructor, with the residence fields before outpatientRecordId and the household
        // fields after it.
        AuthenticationRequestBean requestBean = new AuthenticationRequestBean(guid, HUtil.ValueOf(tvCardName),
                CodeTranslationUtils.getGenderCodeFromGenderName(HUtil.ValueOf(tvCardSex)), HUtil.ValueOf(tvCardNation),
                HUtil.ValueOf(tvCardBirthday), HUtil.ValueOf(tvCardNumber), HUtil.ValueOf(tvCardOffice), HUtil.ValueOf(tvCardTime),
                a[0], a[1], a[2], a[3], a[4], HUtil.ValueOf(tvArea), HUtil.ValueOf(tvAddress),
                outpatientRecordId,
                h[0], h[1], h[2], h[3], h[4], HUtil.ValueOf(tvHouseholdArea), HUtil.ValueOf(tvHouseholdAddress));
        presenter.authentication(requestBean);
    }

    @Override
    public void submitSuccess() {
        showMessage("提交成功，请等待审核");
        // The user's state becomes "under review"; the screens that opened this one read it.
        App.getInstance().updateUserInfoByAPI();
        // RESULT_OK tells the caller that a request was submitted, not that it was approved.
        setResult(RESULT_OK);
        backHelper.backward();
    }
}

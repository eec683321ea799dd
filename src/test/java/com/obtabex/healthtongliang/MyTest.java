/*
 * Drives the app's My tab end to end under Robolectric, one scenario per test: the profile header
 * and its menu gates, sharing, scanning codes, the business card, profile edits, addresses,
 * real-name authentication and family members. Each test logs in with Ui.logIn, builds
 * MainActivity and opens the tab through start. It then walks the screens with follow, tap and
 * type, and waits on asynchronous replies with Idle.until. Robolectric does not hand a finished
 * activity's result to its caller by itself, so the tests pass each result code and intent back
 * with receiveResult. The row and find helpers locate list rows by their exact shown text by
 * walking the window's view tree.
 */
package com.obtabex.healthtongliang;

import static com.obtabex.healthtongliang.Ui.follow;
import static com.obtabex.healthtongliang.Ui.logIn;
import static com.obtabex.healthtongliang.Ui.pickPicture;
import static com.obtabex.healthtongliang.Ui.screen;
import static com.obtabex.healthtongliang.Ui.tap;
import static com.obtabex.healthtongliang.Ui.text;
import static com.obtabex.healthtongliang.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.gson.Gson;
import com.obtabex.healthtongliang.api.FactoryInters;
import com.obtabex.healthtongliang.bean.AddressBean;
import com.obtabex.healthtongliang.bean.YoutuCardBean;
import com.obtabex.healthtongliang.ui.MainActivity;
import com.obtabex.healthtongliang.ui.WebActivity;
import com.obtabex.healthtongliang.ui.home.doctor.DoctorActivity;
import com.obtabex.healthtongliang.ui.home.doctor.NearDoctorActivity;
import com.obtabex.healthtongliang.ui.my.EditPersonalInfoActivity;
import com.obtabex.healthtongliang.ui.my.MyBusinessActivity;
import com.obtabex.healthtongliang.ui.my.ScanCodeActivity;
import com.obtabex.healthtongliang.ui.my.UserInfoActivity;
import com.obtabex.healthtongliang.ui.my.address.AddAddressActivity;
import com.obtabex.healthtongliang.ui.my.address.AddressMangeActivity;
import com.obtabex.healthtongliang.ui.my.auth.AuthenticationActivity;
import com.obtabex.healthtongliang.ui.my.auth.SelectDicisionsActivity;
import com.obtabex.healthtongliang.ui.my.family.AddFamilyActivity;
import com.obtabex.healthtongliang.ui.my.family.FamilyActivity;
import com.obtabex.healthtongliang.ui.my.family.SocialRelationshipActivity;
import com.obtabex.healthtongliang.widget.amappoi.AmapPoiSearchActivity;
import com.rxmvp.http.ServiceFactory;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Base64;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The My tab's profile jobs, each from the start: a logged-in user on MainActivity's 我的 tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MyTest {
    /**
     * Set by start and read by my, scan and openUserInfo, so start must run before any of them.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Runs before every test, so each scenario begins from what Idle.freshServer sets up
        // rather than from the nickname, address or family changes of an earlier test.
        Idle.freshServer();
    }

    /** A view of the 我的 tab (the home tab has views of the same ids). */
    private View my(int id) {
        // Only a MyFragment's views are searched, and the first such fragment wins; its getView
        // must already exist, which the tab tap in start ensures.
        for (android.support.v4.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof com.obtabex.healthtongliang.ui.my.MyFragment) {
                return tab.getView().findViewById(id);
            }
        }
        // Reached when no MyFragment has been added yet, for example if my is called before start.
        throw new AssertionError("no 我的 tab");
    }

    /** Logs in, starts MainActivity and opens its 我的 tab. */
    private void start(String phone, String password) {
        // Logging in comes before building MainActivity, so the activity is created with the user
        // already known.
        logIn(phone, password);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This tap creates the MyFragment that my looks up.
        tap(main.findViewById(R.id.main_tab_my));
    }

    @Test
    public void headerShowsTheUserAndTheMenuGatesFollowTheirState() {
        // This account passes both menu gates: My family opens its screen directly, with no
        // dialog.
        start("13800000001", "123456");
        // The header is filled asynchronously, so the test waits for the name instead of reading
        // it at once.
        assertTrue(Idle.until(() -> "张三".equals(((TextView) my(R.id.my_tv_userName)).getText().toString())));
        assertEquals(View.VISIBLE, my(R.id.my_tv_userAge).getVisibility());
        tap(my(R.id.my_tv_myFamily));
        assertEquals(FamilyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Logs the first user out, so start logs the second account in from a clean session.
        App.getInstance().loginOut();
        start("13800000003", "111111");
        // The gates below depend on the stored user's verified flag, so the test waits until it
        // reads "0" before tapping.
        assertTrue(Idle.until(() -> "0".equals(App.getInstance().getUser_2().getVerified())));
        tap(my(R.id.my_tv_myFamily));
        Dialog verify = ShadowDialog.getLatestDialog();
        assertEquals("您还未进行实名认证，是否前往认证？", ((TextView) verify.findViewById(R.id.dialog_select_content)).getText().toString());
        // Confirming the real-name dialog leads to AuthenticationActivity; the test checks only
        // which activity was started.
        tap(verify.findViewById(R.id.dialog_select_submit));
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // With the same unverified account, My orders is gated by a family-doctor signing dialog
        // instead.
        tap(my(R.id.my_tv_myOrder));
        Dialog sign = ShadowDialog.getLatestDialog();
        assertEquals("此功能需要签约家庭医生！", ((TextView) sign.findViewById(R.id.dialog_select_content)).getText().toString());
        tap(sign.findViewById(R.id.dialog_select_submit));
        Intent near = shadowOf(main).getNextStartedActivity();
        assertEquals(NearDoctorActivity.class.getName(), near.getComponent().getClassName());
        // The "jump" extra set to "sign" tells NearDoctorActivity that it was opened for signing.
        assertEquals("sign", near.getStringExtra("jump"));
    }

    @Test
    public void recommendingTheAppHandsItsLinkToTheShareSheet() {
        start("13800000001", "123456");
        tap(my(R.id.my_tv_myRecommend));
        // The share popup is registered on the application's shadow and may appear late, so the
        // test polls for it.
        assertTrue(Idle.until(() -> shadowOf(App.getInstance()).getLatestPopupWindow() != null));
        PopupWindow popup = shadowOf(App.getInstance()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The WeChat icon hands off to a system chooser; the real send intent is the chooser's
        // EXTRA_INTENT.
        tap(popup.getContentView().findViewById(R.id.extendShare_iv_wechat));
        Intent sheet = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        Intent send = sheet.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must hold the agreement page link built from ServiceFactory.host().
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(ServiceFactory.host() + "ResidentApp/AppAgreement/index"));
        // Sharing also dismisses the popup, possibly after a delay.
        assertTrue(Idle.until(() -> !popup.isShowing()));
    }

    @Test
    public void scannedCodesOpenTheDoctorOrTheSignaturePageOrAreRefused() throws Exception {
        start("13800000001", "123456");
        // A JSON code whose type is "2" opens DoctorActivity, with its pid passed on as doctorId.
        Intent opened = scan("{\"id\":\"Q1\",\"type\":\"2\",\"pid\":\"D1\"}");
        assertEquals(DoctorActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("D1", opened.getStringExtra("doctorId"));

        String signature = ServiceFactory.host() + "FamilyCM/MobileSignature.html?id=S1";
        // A signature-page URL under the server host opens WebActivity with the URL unchanged.
        opened = scan(signature);
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(signature, opened.getStringExtra("url"));

        // Type "1", the kind the business card encodes, is refused: nothing is started and a toast
        // asks for a doctor's code.
        assertNull(scan("{\"id\":\"Q1\",\"type\":\"1\",\"pid\":\"R1\"}"));
        assertEquals("请扫描正确的医生二维码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void businessCardShowsTheUserAndAQrCodeOfThem() throws Exception {
        start("13800000001", "123456");
        tap(my(R.id.my_iv_erweima));
        MyBusinessActivity card = follow(main, MyBusinessActivity.class);
        assertTrue(Idle.until(() -> "张三".equals(text(card, R.id.business_tv_name))));
        assertEquals("城南街道健康路12号", text(card, R.id.business_tv_area));
        // The card image is read from a path relative to the test's working directory.
        BufferedImage qr = ImageIO.read(new File("target/server-uploads/card_R1.png"));
        // With offset 0 and scansize equal to the width, getRGB returns width × height ARGB ints
        // in row order, the layout RGBLuminanceSource expects.
        int[] pixels = qr.getRGB(0, 0, qr.getWidth(), qr.getHeight(), null, 0, qr.getWidth());
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The decoded content has the same JSON shape that scan feeds the scanner, with type "1"
        // and this user's ids.
        assertEquals("{\"id\":\"R1\",\"type\":\"1\",\"pid\":\"E0001\"}", content);
    }

    @Test
    public void personalInfoEditsTheNicknameAndUploadsTheAvatar() throws IOException {
        start("13800000001", "123456");
        UserInfoActivity info = openUserInfo();
        SuperTextView nickName = info.findViewById(R.id.userInfo_stv_nickName);
        // Tapping the nickname opens the editor, which is prefilled with the current name.
        tap(nickName);
        EditPersonalInfoActivity edit = follow(info, EditPersonalInfoActivity.class);
        assertEquals("张三", text(edit, R.id.editPersonal_edit));
        type(edit, R.id.editPersonal_edit, "三哥");
        // The title menu saves; the editor finishes only after the server accepts the change.
        tap(edit.findViewById(R.id.title_menu));
        assertTrue(Idle.until(edit::isFinishing));
        assertEquals("修改昵称成功", ShadowToast.getTextOfLatestToast());
        // Hands the editor's result back by hand; only then does the info screen show the new
        // nickname.
        shadowOf(info).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("三哥", nickName.getRightString());

        tap(info.findViewById(R.id.userInfo_iv_head));
        // pickPicture answers the picture request that the avatar tap started.
        pickPicture(info);
        assertTrue(Idle.until(() -> "修改头像成功".equals(ShadowToast.getTextOfLatestToast())));
        // A fresh UserInfoActivity loads the profile again, so the new nickname must come from the
        // saved data, not from the first screen's views.
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertTrue(Idle.until(() -> "三哥".equals(((SuperTextView) again.findViewById(R.id.userInfo_stv_nickName)).getRightString())));
    }

    @Test
    public void addressesAreAddedMadeDefaultDeletedAndChosen() {
        start("13800000001", "123456");
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        UserInfoActivity info = openUserInfo();
        tap(info.findViewById(R.id.userInfo_stv_address));
        AddressMangeActivity list = follow(info, AddressMangeActivity.class);
        // Two addresses are added so the default switch below has something to reorder.
        addAddress(list, "王伟", "健康路12号");
        addAddress(list, "李梅", "和平路3号");
        assertTrue(Idle.until(() -> screen(list).contains("李梅")));

        // Tapping the second address's radio makes it the default; the list then shows it above
        // the first.
        tap(row(list, "李梅").findViewById(R.id.item_receivingAddress_radio));
        assertTrue(Idle.until(() -> screen(list).indexOf("李梅") < screen(list).indexOf("王伟")));
        // Removing an address asks for confirmation; only the submit button deletes it.
        tap(row(list, "王伟").findViewById(R.id.item_receivingAddress_txt_remove));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确认要删除该地址吗？", ((TextView) confirm.findViewById(R.id.dialog_select_content)).getText().toString());
        tap(confirm.findViewById(R.id.dialog_select_submit));
        assertTrue(Idle.until(() -> !screen(list).contains("王伟")));

        // The CHOOSE_ADDRESS extra starts the list in choosing mode, where tapping a row returns
        // that address instead of editing it.
        Intent choose = new Intent(App.getInstance(), AddressMangeActivity.class).putExtra("type", AddressMangeActivity.CHOOSE_ADDRESS);
        AddressMangeActivity chooser = Robolectric.buildActivity(AddressMangeActivity.class, choose).setup().get();
        assertTrue(Idle.until(() -> row(chooser, "李梅") != null));
        tap(row(chooser, "李梅").findViewById(R.id.item_receivingAddress_txt_door));
        assertTrue(chooser.isFinishing());
        // A chosen address is returned with result code 1024 and the bean under the "address"
        // extra.
        assertEquals(1024, shadowOf(chooser).getResultCode());
        AddressBean.MyaddressBean chosen = (AddressBean.MyaddressBean) shadowOf(chooser).getResultIntent().getSerializableExtra("address");
        assertEquals("和平路3号", chosen.getAddress());
        // isdefault is 1 because this address was made the default earlier in the test.
        assertEquals(1, chosen.getIsdefault());
    }

    /**
     * Runs with Robolectric's native graphics mode, which does real bitmap drawing, for the
     * card-picture steps below.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void authenticationReadsTheCardAndPutsTheUserInReview() throws IOException {
        start("13800000003", "111111");
        tap(my(R.id.my_tv_myFamily));
        // The unverified account's My family dialog is the way into AuthenticationActivity, as in
        // the header test.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_submit));
        AuthenticationActivity auth = follow(main, AuthenticationActivity.class);
        // Submitting the front side before any picture is picked only shows a prompt.
        tap(auth.findViewById(R.id.auth_btn_submit_zheng));
        assertEquals("请扫描身份证正面", ShadowToast.getTextOfLatestToast());

        tap(auth.findViewById(R.id.auth_iv_card_zheng));
        pickPicture(auth);
        // The number and name are filled once the recognition reply arrives, so the test waits for
        // them.
        assertTrue(Idle.until(() -> "500101198505050043".equals(text(auth, R.id.auth_tv_cardNumber))));
        assertEquals("赵六", text(auth, R.id.auth_tv_cardName));
        tap(auth.findViewById(R.id.auth_btn_submit_zheng));
        // A successful front submit reveals the back-side section, which holds the issuing office.
        assertEquals(View.VISIBLE, auth.findViewById(R.id.auth_linear_fan).getVisibility());
        tap(auth.findViewById(R.id.auth_iv_card_fan));
        pickPicture(auth);
        assertTrue(Idle.until(() -> "示范市公安局示范分局".equals(text(auth, R.id.auth_tv_cardOffice))));

        tap(auth.findViewById(R.id.addAddress_tv_area));
        // The area is picked level by level, from province down to neighbourhood, five taps in
        // all.
        pickDivisions(auth, "示范省", "示范市", "示范区", "城南街道", "健康路社区");
        assertEquals("健康路社区", text(auth, R.id.addAddress_tv_neigh));
        type(auth, R.id.addAddress_tv_address, "健康路6号");
        // With a location fix (its ad code empty), the levels down to the district come from the user's site.
        App.getInstance().location.setLatitude(29.85);
        App.getInstance().location.setLongitude(106.05);
        tap(auth.findViewById(R.id.addAddress_tv_household_area));
        // Only two levels are tapped for the household area, because the levels above them come
        // from the location set just before.
        pickDivisions(auth, "城南街道", "健康路社区");
        tap(auth.findViewById(R.id.auth_btn_submit_fan));
        // The agreement checkbox must be ticked before the back side can be submitted.
        assertEquals("请阅读并同意实名认证协议", ShadowToast.getTextOfLatestToast());
        tap(auth.findViewById(R.id.auth_cb_agreement));
        tap(auth.findViewById(R.id.auth_btn_submit_fan));
        assertTrue(Idle.until(auth::isFinishing));
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // After submitting, the app's verified state becomes 2, the in-review state the test name
        // refers to.
        assertTrue(Idle.until(() -> App.getInstance().isVerified() == 2));
    }

    @Test
    public void unreadableCardPicturesAndUnservedAreasAreRefused() throws IOException {
        start("13800000003", "111111");
        // These extras open the screen as it is opened from signing, with a doctor's site id; they
        // make the area check below refuse the same divisions that the authentication test
        // accepts.
        Intent fromSigning = new Intent(App.getInstance(), AuthenticationActivity.class)
                .putExtra("jump", "sign").putExtra("doctorSiteId", "2018");
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class, fromSigning).setup().get();
        // The app re-encodes every picked picture, so bytes that are no picture go to the OCR
        // stand-in as AbsoluteApi posts them, and its answer to the screen as the presenter hands it.
        String body = "{\"app_id\":\"\",\"card_type\":0,\"image\":\"" + Base64.getEncoder().encodeToString("no picture".getBytes()) + "\"}";
        // The body is posted straight to FactoryInters.youTu_OCR_card with a plain OkHttp client,
        // outside the app's own networking.
        try (Response reply = new OkHttpClient().newCall(new Request.Builder().url(FactoryInters.youTu_OCR_card)
                .post(RequestBody.create(MediaType.parse("text/json"), body)).build()).execute()) {
            YoutuCardBean card = new Gson().fromJson(reply.body().string(), YoutuCardBean.class);
            assertEquals(-7001, card.getErrorcode());
            // The parsed reply is given to the screen directly, as its presenter would give it.
            auth.setCardInfo(0, null, card);
        }
        assertEquals("识别失败，请重新扫描身份证", ShadowToast.getTextOfLatestToast());
        // After a failed recognition the number field stays empty.
        assertEquals("", text(auth, R.id.auth_tv_cardNumber));

        tap(auth.findViewById(R.id.addAddress_tv_area));
        SelectDicisionsActivity divisions = pickDivisions(auth, "示范省", "示范市", "示范区", "城南街道", "健康路社区");
        assertEquals("该区域暂未开通服务", ShadowToast.getTextOfLatestToast());
        // The refused selection leaves the divisions screen open, so pickDivisions hands nothing
        // back.
        assertFalse(divisions.isFinishing());
    }

    @Test
    public void familyMembersAreListedSwitchedAddedAndPicked() {
        start("13800000001", "123456");
        tap(my(R.id.my_tv_myFamily));
        FamilyActivity family = follow(main, FamilyActivity.class);
        // The failure message carries the screen text and the latest toast to show why the list
        // did not load.
        assertTrue(screen(family) + ShadowToast.getTextOfLatestToast(), Idle.until(() -> screen(family).contains("李四")));
        assertTrue(screen(family).contains("已退回"));
        // The logged-in user's own row hides its switch button; other members show one.
        assertFalse(row(family, "张三").findViewById(R.id.item_family_btn_change).isShown());

        tap(family.findViewById(R.id.family_btn_add));
        AddFamilyActivity add = follow(family, AddFamilyActivity.class);
        // This 18-digit number is refused with a toast as soon as it is typed.
        type(add, R.id.addFamily_et_cardNumber, "500101201001010041");
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        // A first-generation card of 15 digits: born 1999-01-01, last digit even.
        type(add, R.id.addFamily_et_cardNumber, "500101990101002");
        // The sex is derived from the card number and shown without any user input.
        assertEquals("女", text(add, R.id.addFamily_tv_sex));
        type(add, R.id.addFamily_et_name, "张小花");
        // Saving without a relation only shows a prompt.
        tap(add.findViewById(R.id.title_menu));
        assertEquals("请选择与本人关系", ShadowToast.getTextOfLatestToast());
        tap(add.findViewById(R.id.addFamily_linear_relation));
        SocialRelationshipActivity relations = follow(add, SocialRelationshipActivity.class);
        assertTrue(Idle.until(() -> row(relations, "子女") != null));
        tap(row(relations, "子女"));
        // The relation screen's result reaches the add screen only through this call.
        shadowOf(add).receiveResult(relations.getIntent(), shadowOf(relations).getResultCode(), shadowOf(relations).getResultIntent());
        tap(add.findViewById(R.id.title_menu));
        assertTrue(Idle.until(add::isFinishing));
        assertEquals("信息已提交，平台审核中", ShadowToast.getTextOfLatestToast());
        // Passing the add screen's result code with no data back to the family list makes it
        // reload.
        shadowOf(family).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        assertTrue(Idle.until(() -> screen(family).contains("张小花")));
        // split with limit -1 keeps empty trailing pieces, so pieces − 1 counts occurrences: the
        // name appearing once gives two pieces and a count of 1, which shows that the reload did
        // not append a second copy of the list.
        assertEquals("each member once after the reload", 1, screen(family).split("张三", -1).length - 1);

        // Type 5555 opens the family list in picking mode, where tapping a row chooses that
        // member.
        Intent pick = new Intent(App.getInstance(), FamilyActivity.class).putExtra("type", 5555);
        FamilyActivity picker = Robolectric.buildActivity(FamilyActivity.class, pick).setup().get();
        assertTrue(Idle.until(() -> row(picker, "张小花") != null));
        tap(row(picker, "张小花"));
        // Members that are in review or whose review was returned cannot be picked; each gets its
        // own toast.
        assertEquals("该家庭成员正在认证中", ShadowToast.getTextOfLatestToast());
        tap(row(picker, "李四"));
        assertEquals("该家庭成员的认证已退回", ShadowToast.getTextOfLatestToast());
        tap(row(picker, "张三"));
        assertTrue(picker.isFinishing());
        // A picked member is returned with result code 1024, the same code that address choosing
        // uses.
        assertEquals(1024, shadowOf(picker).getResultCode());

        // The switch button on the original family screen changes the session to that member.
        tap(row(family, "张小明").findViewById(R.id.item_family_btn_change));
        assertTrue(Idle.until(() -> "切换家庭成员成功".equals(ShadowToast.getTextOfLatestToast())));
        // After the switch the stored user carries the member's person id, and the app is still
        // logged in.
        assertEquals("R6", App.getInstance().getUser_2().getPerson_id());
        assertTrue(App.getInstance().isLogin());
    }

    private UserInfoActivity openUserInfo() {
        // Tapping the header name opens the profile screen; the helper waits until the nickname
        // has loaded, so callers start from a filled screen.
        tap(my(R.id.my_tv_userName));
        UserInfoActivity info = follow(main, UserInfoActivity.class);
        assertTrue(Idle.until(() -> "张三".equals(((SuperTextView) info.findViewById(R.id.userInfo_stv_nickName)).getRightString())));
        return info;
    }

    /** 添加 on the list, the POI picker for the area, then 保存. */
    private static void addAddress(AddressMangeActivity list, String name, String detail) {
        // The list's title menu opens the add-address screen.
        tap(list.findViewById(R.id.title_menu));
        AddAddressActivity add = follow(list, AddAddressActivity.class);
        type(add, R.id.addAddress_et_name, name);
        type(add, R.id.addAddress_et_phone, "13800000001");
        tap(add.findViewById(R.id.addAddress_tv_area));
        AmapPoiSearchActivity poi = follow(add, AmapPoiSearchActivity.class);
        // The POI picker takes the province, city, district and place as typed text, and
        // confirming returns them.
        type(poi, R.id.amapPoi_et_province, "示范省");
        type(poi, R.id.amapPoi_et_city, "示范市");
        type(poi, R.id.amapPoi_et_district, "示范区");
        type(poi, R.id.amapPoi_et_name, detail);
        tap(poi.findViewById(R.id.amapPoi_btn_sure));
        // The POI picker's result reaches the add screen only through this call.
        shadowOf(add).receiveResult(poi.getIntent(), shadowOf(poi).getResultCode(), shadowOf(poi).getResultIntent());
        // The area field shows province, city and district run together.
        assertEquals("示范省示范市示范区", text(add, R.id.addAddress_tv_area));
        tap(add.findViewById(R.id.addAddress_btn_save));
        assertTrue(Idle.until(add::isFinishing));
        assertEquals("添加地址成功", ShadowToast.getTextOfLatestToast());
        // The list reloads when it gets the add screen's result; no data is needed.
        shadowOf(list).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        assertTrue(Idle.until(() -> screen(list).contains(detail)));
    }

    /** Taps a division on each level in turn; hands the result back to the screen that asked when it finishes. */
    private static SelectDicisionsActivity pickDivisions(Activity from, String... names) {
        SelectDicisionsActivity divisions = follow(from, SelectDicisionsActivity.class);
        for (String name : names) {
            // Each level loads asynchronously, so every name is awaited before it is tapped; the
            // name is the failure message if it never appears.
            assertTrue(name, Idle.until(() -> row(divisions, name) != null));
            tap(row(divisions, name));
        }
        // The result is handed back only if the last tap finished the screen; a refused area
        // leaves it open, and the caller checks that instead.
        if (divisions.isFinishing()) {
            shadowOf(from).receiveResult(divisions.getIntent(), shadowOf(divisions).getResultCode(), shadowOf(divisions).getResultIntent());
        }
        return divisions;
    }

    /**
     * Taps the scan button, plays the camera: hands the decoded text to the callback that
     * ScanCodeActivity set on the scanner, and returns its result to the tab. Gives the screen
     * the tab opened then, or null.
     */
    private Intent scan(String decoded) throws Exception {
        tap(my(R.id.my_iv_saoyisao));
        ScanCodeActivity scanner = follow(main, ScanCodeActivity.class);
        // The capture fragment is looked up in ScanCodeActivity's container.
        CaptureFragment camera = (CaptureFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        // analyzeCallback is a private field of CaptureFragment, so reflection is needed to reach
        // the callback ScanCodeActivity installed.
        Field callback = CaptureFragment.class.getDeclaredField("analyzeCallback");
        callback.setAccessible(true);
        ((CodeUtils.AnalyzeCallback) callback.get(camera)).onAnalyzeSuccess(null, decoded);
        // The scanner finishes on any decoded text, refused codes included; acting on the text is
        // left to the tab that receives the result.
        assertTrue(scanner.isFinishing());
        shadowOf(main).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Lets the tab process the result before asking what it started; null means it started
        // nothing, as for a refused code.
        Idle.settle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The list row (a RecyclerView's child) that shows this text, or null. */
    private static View row(Activity screen, String shown) {
        // Matches the whole text exactly and only views that are shown; the first such view in
        // depth-first order is used.
        View label = find(screen.getWindow().getDecorView(), v -> v instanceof TextView && shown.contentEquals(((TextView) v).getText()) && v.isShown());
        // Climbs until the view's parent is the RecyclerView, so the row itself is returned; if no
        // RecyclerView lies above, the result is null even though the text is on screen.
        while (label != null && !(label.getParent() instanceof RecyclerView)) {
            label = label.getParent() instanceof View ? (View) label.getParent() : null;
        }
        return label;
    }

    /**
     * Depth-first in pre-order: the view itself is tested before its children, and the first match
     * ends the search.
     */
    private static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

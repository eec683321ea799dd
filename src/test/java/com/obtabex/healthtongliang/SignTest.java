/*
 * Runs end-to-end scenarios that start at MainActivity against the local health server. Each logs
 * in a seeded resident, taps through the app's screens and asserts on views, toasts, dialogs and
 * started intents. Asynchronous replies are awaited with Idle.until before any assertion reads
 * them. Helpers at the end read EasyRecyclerView and RecyclerView contents and hand activity
 * results back through receiveResult. They also check the payment intent that each purchase or
 * renewal must start. Fixed row positions, counts and prices depend on the server's seed data.
 */
package com.obtabex.healthtongliang;

import static com.obtabex.healthtongliang.Ui.follow;
import static com.obtabex.healthtongliang.Ui.logIn;
import static com.obtabex.healthtongliang.Ui.tap;
import static com.obtabex.healthtongliang.Ui.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.obtabex.healthtongliang.bean.HomeDataBean;
import com.obtabex.healthtongliang.bean.OrgAllPackageBean;
import com.obtabex.healthtongliang.ui.MainActivity;
import com.obtabex.healthtongliang.ui.WebActivity;
import com.obtabex.healthtongliang.ui.home.community.hospital.DoctorListActivity;
import com.obtabex.healthtongliang.ui.home.community.hospital.PayActivity;
import com.obtabex.healthtongliang.ui.home.community.hospital.ServicePackageActivity;
import com.obtabex.healthtongliang.ui.home.community.hospital.SignSureActivity;
import com.obtabex.healthtongliang.ui.home.community.hospital.SignWaitActivity;
import com.obtabex.healthtongliang.ui.home.community.hospital.TeamListActivity;
import com.obtabex.healthtongliang.ui.home.doctor.DoctorActivity;
import com.obtabex.healthtongliang.ui.home.doctor.NearDoctorActivity;
import com.obtabex.healthtongliang.ui.message.ContinueSignActivity;
import com.obtabex.healthtongliang.ui.my.AgreementServicePackagesActivity;
import com.obtabex.healthtongliang.ui.my.MySignActivity;
import com.obtabex.healthtongliang.ui.my.complaint.AddComplaintActivity;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Service packages, signing with a family doctor, a doctor's profile, consulting a doctor,
 * renewing the contract and my contract, each from the start (MainActivity) against the
 * replacement server. Seed: 张三 13800000001 is signed with 李明 (team 城南家庭医生一队, which
 * reviews a signing in 4 s); 陈晨 13800000007 is verified and unsigned.
 */
@RunWith(RobolectricTestRunner.class)
public class SignTest {
    /**
     * Set by start or built directly by a test; tabs and home views are looked up on it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // No test here stops the server, so the returned instance is not kept.
        Idle.freshServer();
    }

    /**
     * Logs in before MainActivity is built, so the activity starts with that resident's session;
     * calling it again, as the consulting test does, replaces main with a new activity for the
     * second resident.
     */
    private void start(String phone, String password) {
        logIn(phone, password);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // ---- service packages ----

    @Test
    public void packageListPagesOnAndRefreshStartsAgainAtTheFirstPage() throws Exception {
        // Built without logging in: the recommended packages on the home screen are still
        // expected.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EasyRecyclerView recommended = main.findViewById(R.id.home_easyRecyclerView_recommendedPackage);
        // Row 5, the sixth, is tapped next, so all six rows must be loaded first.
        assertTrue(Idle.until(() -> count(recommended) == 6));
        tap(row(recommended, 5));
        ServicePackageActivity list = follow(main, ServicePackageActivity.class);
        EasyRecyclerView packages = list.findViewById(R.id.easyRecyclerView);
        assertTrue(Idle.until(() -> count(packages) >= 10));
        // The buy button stays hidden when the list is reached from the home screen.
        assertEquals(View.GONE, list.findViewById(R.id.service_btn_submit).getVisibility());

        // Scrolling to the end asks for page 2: 11 packages in all.
        inner(packages).scrollToPosition(count(packages));
        // items counts what the adapter holds, not what is laid out, so 11 means the second page
        // was appended to the first ten.
        assertTrue(Idle.until(() -> items(packages).size() == 11));
        inner(packages).scrollToPosition(0);
        // The list goes back to the top before the refresh listener fires; afterwards the adapter
        // must hold only the first page again, 10 rather than 11.
        pull(packages.getSwipeToRefresh());
        assertTrue(Idle.until(() -> !packages.getSwipeToRefresh().isRefreshing()));
        assertEquals(10, count(packages));
    }

    @Test
    public void signedResidentBuysAPackageFromTheContractScreen() {
        // The seeded signed resident, so the contract screen has a signing to buy packages for.
        start("13800000001", "123456");
        MySignActivity mySign = openMySign();
        tap(mySign.findViewById(R.id.floatingActionButton));
        ServicePackageActivity list = follow(mySign, ServicePackageActivity.class);
        EasyRecyclerView packages = list.findViewById(R.id.easyRecyclerView);
        // The contract's organisation offers three packages; row 1 is already owned, and row 2 is
        // the one that can be ticked.
        assertTrue(Idle.until(() -> count(packages) == 3));
        assertEquals("购买", text(list, R.id.service_btn_submit));
        // The contract holds 基础服务包 and 慢病管理包: owned, not to be ticked.
        assertEquals("已拥有", ((TextView) row(packages, 1).findViewById(R.id.item_servicePackage_tv_buyType)).getText().toString());

        tap(list.findViewById(R.id.service_btn_submit));
        // Submitting with nothing ticked only raises a toast and starts no payment.
        assertEquals("请选择服务包", ShadowToast.getTextOfLatestToast());
        tap(row(packages, 2).findViewById(R.id.item_servicePackage_iv_choose));
        tap(list.findViewById(R.id.service_btn_submit));
        Intent pay = paymentStarted(list);
        // With only row 2 ticked, the order totals 100.0, carried as a string extra.
        assertEquals("100.0", pay.getStringExtra("orderPrice"));

        // The platform's message names the organisation the app sent.
        tap(main.findViewById(R.id.main_tab_message));
        // The message tab content comes from the server after the order, so it is polled rather
        // than read once.
        assertTrue(Idle.until(() -> "城南社区卫生服务中心服务包订单".equals(text(main, R.id.message_tv_systemContent))));
    }

    // ---- signing ----

    @Test
    public void residentSignsAndTheHomeTabFollowsTheTeamsReview() throws Exception {
        // A verified resident with no signing, so the home button offers a signing application.
        start("13800000007", "123456");
        assertEquals("签约申请", text(main, R.id.home_tv_appointment));
        tap(main.findViewById(R.id.home_btn_appointment));
        NearDoctorActivity near = follow(main, NearDoctorActivity.class);
        EasyRecyclerView doctors = near.findViewById(R.id.easyRecyclerView);
        // Two doctors are listed nearby; row 0 is the one who offers signing.
        assertTrue(Idle.until(() -> count(doctors) == 2));
        tap(row(doctors, 0));
        DoctorActivity doctor = follow(near, DoctorActivity.class);
        assertTrue(Idle.until(() -> "李明".equals(text(doctor, R.id.doctor_tv_doctorName))));
        assertEquals("立即签约", text(doctor, R.id.doctor_tv_submit));
        tap(doctor.findViewById(R.id.doctor_tv_submit));

        SignSureActivity sure = follow(doctor, SignSureActivity.class);
        SuperTextView org = sure.findViewById(R.id.signSure_stv_org);
        assertTrue(Idle.until(() -> "城南社区卫生服务中心".equals(org.getRightString())));
        assertEquals("签约人数：2人", text(sure, R.id.signSure_tv_doctorSignNumber));
        // A team must be picked before submitting; the next test shows the toast when it is not.
        chooseTeam(sure);
        tap(sure.findViewById(R.id.signSure_btn_submit));
        ShadowWebView page = shadowOf(within(sure.findViewById(R.id.signSure_webview), WebView.class));
        // Submitting loads the questionnaire page for site 2017 and then evaluates
        // GetRecordOption() on it; the app goes on only once that script's callback receives a
        // value.
        assertTrue(page.getLastLoadedUrl().endsWith("ResidentApp/Health/SignQuestionnaire?siteid=2017"));
        assertEquals("GetRecordOption()", page.getLastEvaluatedJavascript());
        // The page's answer, as WebView hands a returned string to the callback.
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("\"[{\\\"title\\\":\\\"高血压\\\",\\\"checked\\\":1}]\"");
        // The review deadline below is measured from this moment.
        long submitted = System.currentTimeMillis();
        follow(sure, SignWaitActivity.class);
        // The signing state must reach 3 before the home button is tapped again.
        assertTrue(Idle.until(() -> App.getInstance().isSign() == 3));

        tap(main.findViewById(R.id.home_btn_appointment));
        assertEquals("您的签约信息正在处理中", dialogText());
        ShadowDialog.getLatestDialog().dismiss();

        // The team's review ends 4 s after the application; the My tab reads the user again.
        while (System.currentTimeMillis() < submitted + 4500) {
            Idle.settle();
        }
        tap(main.findViewById(R.id.main_tab_my));
        // State 1, together with doctor D1 and team T1 on the user, shows the reviewed signing was
        // stored.
        assertTrue(Idle.until(() -> App.getInstance().isSign() == 1));
        assertEquals("D1", App.getInstance().getUser_2().getFamily_doctor_id());
        assertEquals("T1", App.getInstance().getUser_2().getDoctor_team_id());
        tap(main.findViewById(R.id.main_tab_home));
        // The home screen shows the signed doctor and the appointment button only after a refresh.
        pull(main.findViewById(R.id.home_swipeRefreshLayout));
        assertTrue(Idle.until(() -> "立即预约".equals(text(main, R.id.home_tv_appointment)) && "李明".equals(text(main, R.id.home_doctor_tv_name))));
        tap(main.findViewById(R.id.main_tab_message));
        assertTrue(Idle.until(() -> "李明医生：签约成功".equals(text(main, R.id.message_tv_doctorContent))));
        assertEquals("签约申请已提交", text(main, R.id.message_tv_systemContent));
    }

    @Test
    public void signingNeedsADoctorWhoSignsAndATeam() {
        // The same unsigned resident, so buying a package must first send them to sign.
        start("13800000007", "123456");
        // As CommunityHospitalActivity opens the packages of its organisation.
        ServicePackageActivity list = Robolectric.buildActivity(ServicePackageActivity.class,
                new Intent(main, ServicePackageActivity.class).putExtra("org_id", "O1")).setup().get();
        // The org_id extra limits the list to organisation O1, which offers three packages.
        assertTrue(Idle.until(() -> count(list.findViewById(R.id.easyRecyclerView)) == 3));
        tap(list.findViewById(R.id.service_btn_submit));
        // With no signing, submitting opens a dialog asking for a doctor instead of buying.
        assertEquals("需要先选择医生签约，才能购买服务包", dialogText());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_submit));
        DoctorListActivity doctors = follow(list, DoctorListActivity.class);
        EasyRecyclerView rows = doctors.findViewById(R.id.easyRecyclerView);
        assertTrue(Idle.until(() -> count(rows) == 2));

        // 陈静 is a nurse: the server gives no signing data, so nothing can be signed.
        tap(row(rows, 1).findViewById(R.id.item_doctor_btn_sign));
        SignSureActivity nurse = follow(doctors, SignSureActivity.class);
        assertTrue(Idle.until(() -> Ui.screen(nurse).contains("该医生暂不提供家庭医生签约服务")));
        tap(nurse.findViewById(R.id.signSure_btn_submit));
        // Submitting on the nurse's screen only toasts, and no signing starts.
        assertEquals("签约信息错误，无法完成签约", ShadowToast.getTextOfLatestToast());

        tap(row(rows, 0).findViewById(R.id.item_doctor_btn_sign));
        SignSureActivity sure = follow(doctors, SignSureActivity.class);
        assertTrue(Idle.until(() -> "李明".equals(text(sure, R.id.signSure_tv_doctorName))));
        // No package was ticked, so none goes with the signing.
        assertEquals(View.GONE, sure.findViewById(R.id.signSure_stv_servicePackage).getVisibility());
        tap(sure.findViewById(R.id.signSure_btn_submit));
        // The doctor is set, but a team is still required; the state staying 0 confirms nothing
        // was signed.
        assertEquals("请选择签约团队", ShadowToast.getTextOfLatestToast());
        assertEquals(0, App.getInstance().isSign());
    }

    // ---- a doctor's profile ----

    @Test
    public void doctorsProfileShowsTheWeekSharesCallsAndHandsTheDoctorToAComplaint() {
        // The seeded signed resident, whose family doctor appears on the home screen once loaded.
        start("13800000001", "123456");
        assertTrue(Idle.until(() -> "李明".equals(text(main, R.id.home_doctor_tv_name))));
        tap(main.findViewById(R.id.home_linear_doctor));
        DoctorActivity doctor = follow(main, DoctorActivity.class);
        assertTrue(Idle.until(() -> "李明".equals(text(doctor, R.id.doctor_tv_doctorName))));
        assertEquals("城南社区卫生服务中心-家庭医生", text(doctor, R.id.doctor_tv_doctorInfo));
        assertEquals("立即预约", text(doctor, R.id.doctor_tv_submit));
        RecyclerView week = doctor.findViewById(R.id.doctor_recycler_work);
        // The schedule list must fill with seven entries for the week.
        assertTrue(Idle.until(() -> week.getAdapter().getItemCount() == 7));
        assertTrue(Ui.screen(doctor).contains("城南家庭医生一队"));

        tap(doctor.findViewById(R.id.doctor_iv_doctorPhone));
        // The phone icon starts a dial intent with the doctor's number.
        assertEquals("tel:13900000001", shadowOf(doctor).getNextStartedActivity().getDataString());

        tap(doctor.findViewById(R.id.title_menu));
        // The share menu opens as a popup window, fetched from the application's shadow once one
        // exists.
        assertTrue(Idle.until(() -> shadowOf(doctor.getApplication()).getLatestPopupWindow() != null));
        PopupWindow share = shadowOf(doctor.getApplication()).getLatestPopupWindow();
        tap(share.getContentView().findViewById(R.id.extendShare_iv_wechat));
        Intent chooser = shadowOf(doctor).getNextStartedActivity();
        // The share goes through a chooser, so the text sits on the wrapped intent under
        // EXTRA_INTENT.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("推荐一位好医生：李明（家庭医生）"));
        assertTrue(shared, shared.endsWith("ResidentApp/Doctor/Index?id=D1"));
        // Picking a share target also closes the popup.
        assertTrue(Idle.until(() -> !share.isShowing()));

        tap(doctor.findViewById(R.id.doctor_iv_complaint));
        Intent complaint = shadowOf(doctor).getNextStartedActivity();
        // The doctor travels as a serializable bean; AddComplaintActivity is then built from that
        // same intent to show that the name is read back.
        HomeDataBean.DoctorInfoBean handed = (HomeDataBean.DoctorInfoBean) complaint.getSerializableExtra("doctor");
        assertEquals("D1", handed.getDoctor_id());
        assertEquals("O1", handed.getOrg_id());
        AddComplaintActivity form = Robolectric.buildActivity(AddComplaintActivity.class, complaint).setup().get();
        assertEquals("李明", text(form, R.id.addComplaint_tv_doctorName));
    }

    // ---- consulting ----

    @Test
    public void signedResidentChatsWithTheFamilyDoctorAndOthersPickADoctor() {
        start("13800000001", "123456");
        tap(main.findViewById(R.id.home_btn_consult));
        // A signed resident goes straight to a chat with the family doctor's account.
        assertEquals("doc_d1", follow(main, P2PMessageActivity.class).getIntent().getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));

        // Logging in again as the unsigned resident replaces main with a fresh activity.
        start("13800000007", "123456");
        tap(main.findViewById(R.id.home_btn_consult));
        NearDoctorActivity near = follow(main, NearDoctorActivity.class);
        // The doctor list opens with jump set to chat, and tapping a row then opens a chat with
        // that doctor's account.
        assertEquals("chat", near.getIntent().getStringExtra("jump"));
        EasyRecyclerView doctors = near.findViewById(R.id.easyRecyclerView);
        assertTrue(Idle.until(() -> count(doctors) == 3));
        assertTrue(Ui.screen(near).contains("选择咨询医生"));
        tap(row(doctors, 1));
        assertEquals("doc_d2", follow(near, P2PMessageActivity.class).getIntent().getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
    }

    // ---- renewing ----

    @Test
    public void renewsWithMorePackagesAndAnotherDoctorThenPays() {
        start("13800000001", "123456");
        MySignActivity mySign = openMySign();
        tap(mySign.findViewById(R.id.mySign_tv_continueSign));
        ContinueSignActivity renew = follow(mySign, ContinueSignActivity.class);
        // The renewal screen starts from the contract's current packages, totalling 120.0.
        assertTrue(Idle.until(() -> "续签总金额：￥120.0".equals(text(renew, R.id.continueSign_tv_price))));
        assertEquals("李明", text(renew, R.id.signSure_tv_doctorName));

        tap(renew.findViewById(R.id.sign_tv_morePackage));
        ServicePackageActivity picker = follow(renew, ServicePackageActivity.class);
        EasyRecyclerView packages = picker.findViewById(R.id.easyRecyclerView);
        assertTrue(Idle.until(() -> count(packages) == 3));
        assertEquals("选择", text(picker, R.id.service_btn_submit));
        tap(row(packages, 2).findViewById(R.id.item_servicePackage_iv_choose));
        tap(picker.findViewById(R.id.service_btn_submit));
        // The picker has finished with its selection, which answer hands back; the added package
        // brings the total from 120.0 to 220.0.
        answer(renew, picker);
        assertEquals("续签总金额：￥220.0", text(renew, R.id.continueSign_tv_price));

        // The doctor as ChooseDoctorActivity hands one back.
        tap(renew.findViewById(R.id.seeDoctor_tv_updateDoctor));
        Intent choose = shadowOf(renew).getNextStartedActivity();
        HomeDataBean.DoctorInfoBean other = new HomeDataBean.DoctorInfoBean();
        other.setDoctor_id("D3");
        other.setDoctor_name("王强");
        other.setTeam_id("T2");
        other.setOrg_id("O2");
        other.setOrg_name("城北社区卫生服务站");
        // The result arrives with request code 1024 and the bean under the doctor extra; the new
        // organisation then shows in the team line.
        shadowOf(renew).receiveResult(choose, 1024, new Intent().putExtra("doctor", other));
        assertEquals("所属机构：城北社区卫生服务站", text(renew, R.id.sign_tv_doctorTeam));

        tap(renew.findViewById(R.id.continueSign_tv_submit));
        // Submitting starts payment for the new total and closes the renewal screen.
        assertEquals("220.0", paymentStarted(renew).getStringExtra("orderPrice"));
        assertTrue(renew.isFinishing());
    }

    @Test
    public void renewalNeedsPackagesAndWaitsForTheTeamBeforeItsAgreement() {
        start("13800000001", "123456");
        MySignActivity mySign = openMySign();
        tap(mySign.findViewById(R.id.mySign_tv_continueSign));
        ContinueSignActivity renew = follow(mySign, ContinueSignActivity.class);
        RecyclerView packages = renew.findViewById(R.id.mySign_recyclerView_service);
        // The renewal starts with the contract's two packages.
        assertTrue(Idle.until(() -> packages.getAdapter().getItemCount() == 2));

        // Backing out of the picker brings no packages and changes nothing.
        tap(renew.findViewById(R.id.sign_tv_morePackage));
        ServicePackageActivity picker = follow(renew, ServicePackageActivity.class);
        // The back press finishes the picker without a selection, and answer still hands that
        // empty result back.
        picker.onBackPressed();
        answer(renew, picker);
        assertEquals(2, packages.getAdapter().getItemCount());

        // Row 1 is removed before row 0, so the second position is still valid when it is used.
        remove(packages, 1);
        remove(packages, 0);
        tap(renew.findViewById(R.id.continueSign_tv_submit));
        // With every package removed, submitting only toasts.
        assertEquals("请选择服务包", ShadowToast.getTextOfLatestToast());

        // A renewal of the free package alone is paid at once and waits for the team's review.
        renew = Robolectric.buildActivity(ContinueSignActivity.class).setup().get();
        RecyclerView again = renew.findViewById(R.id.mySign_recyclerView_service);
        // The new screen starts again from the contract's two packages.
        assertTrue(Idle.until(() -> again.getAdapter().getItemCount() == 2));
        remove(again, 1);
        tap(renew.findViewById(R.id.continueSign_tv_submit));
        // A free renewal still starts payment, with a price of 0.0.
        assertEquals("0.0", paymentStarted(renew).getStringExtra("orderPrice"));
        // The contract screen is told that the renewal screen returned, and it must then list the
        // pending renewal beside the current signing.
        shadowOf(mySign).receiveResult(new Intent(mySign, ContinueSignActivity.class), 0, null);
        RecyclerView signings = mySign.findViewById(R.id.mySign_recyclerView_service);
        assertTrue(Idle.until(() -> signings.getAdapter().getItemCount() == 2));
        assertTrue(Ui.screen(mySign).contains("签约中"));
        // The pending signing has no agreement yet, so viewing it only toasts.
        tap(holder(signings, 0).findViewById(R.id.item_agreement_seeAgreement));
        assertEquals("协议暂未生成", ShadowToast.getTextOfLatestToast());

        Robolectric.buildActivity(ContinueSignActivity.class).setup();
        // Opening the renewal screen again while one is pending is refused with a toast.
        assertTrue(Idle.until(() -> "您的续签申请正在处理中".equals(ShadowToast.getTextOfLatestToast())));
    }

    // ---- my contract ----

    @Test
    public void myContractShowsTheSigningItsPackagesAndAgreement() throws Exception {
        start("13800000001", "123456");
        MySignActivity mySign = openMySign();
        assertEquals("城南家庭医生一队", text(mySign, R.id.signSure_tv_signTeam));
        assertEquals("李明", text(mySign, R.id.signSure_tv_signDoctor));
        assertEquals("1980-01-01", text(mySign, R.id.signSure_tv_userBirthday));
        RecyclerView signings = mySign.findViewById(R.id.mySign_recyclerView_service);
        View item = holder(signings, 0);
        // Row 0 is the seeded signing, with its contract number and signed state.
        assertEquals("签约编号：QY20260301001", ((TextView) item.findViewById(R.id.item_agreement_signNo)).getText().toString());
        assertEquals("已签约", ((TextView) item.findViewById(R.id.item_agreement_state)).getText().toString());

        tap(item.findViewById(R.id.item_agreement_signPackages));
        AgreementServicePackagesActivity packages = follow(mySign, AgreementServicePackagesActivity.class);
        EasyRecyclerView list = packages.findViewById(R.id.easyRecyclerView);
        assertTrue(Idle.until(() -> count(list) == 2));
        // The caller supplies the item type, so the adapter's beans can be read directly; row 1 is
        // the signing's second package.
        assertEquals("慢病管理包", SignTest.<OrgAllPackageBean.PackagesBean>items(list).get(1).getPackage_name());

        tap(item.findViewById(R.id.item_agreement_seeAgreement));
        // The agreement is fetched over HTTP from the URL handed to WebActivity, read as UTF-8 and
        // checked for its service period and a package name.
        String url = follow(mySign, WebActivity.class).getIntent().getStringExtra("url");
        try (InputStream in = new URL(url).openStream()) {
            String agreement = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(agreement, agreement.contains("服务期：2026-03-01 至 2027-02-28") && agreement.contains("慢病管理包"));
        }
    }

    // ---- helpers ----

    private MySignActivity openMySign() {
        // Reached through the My tab; the name check below waits for the contract to finish
        // loading.
        tap(main.findViewById(R.id.main_tab_my));
        tap(main.findViewById(R.id.my_tv_myAppoint));
        MySignActivity mySign = follow(main, MySignActivity.class);
        assertTrue(Idle.until(() -> "张三".equals(text(mySign, R.id.signSure_tv_userName))));
        return mySign;
    }

    /**
     * Picks the single team offered for the doctor, hands the picker's result back and checks the
     * team name now shown on the signing screen.
     */
    private static void chooseTeam(SignSureActivity sure) {
        tap(sure.findViewById(R.id.signSure_stv_team));
        TeamListActivity teams = follow(sure, TeamListActivity.class);
        EasyRecyclerView rows = teams.findViewById(R.id.easyRecyclerView);
        assertTrue(Idle.until(() -> count(rows) == 1));
        tap(row(rows, 0));
        answer(sure, teams);
        assertEquals("城南家庭医生一队", ((SuperTextView) sure.findViewById(R.id.signSure_stv_team)).getRightString());
    }

    /** Hands what 'from' set as its result back to the screen that started it. */
    private static void answer(Activity to, Activity from) {
        // The source must have called finish, by which time its result code and intent are final.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        Idle.settle();
    }

    private static Intent paymentStarted(Activity from) {
        // Payment may start only after an asynchronous reply, so the started intent is awaited
        // before it is taken.
        assertTrue(Idle.until(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent pay = shadowOf(from).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("servicePackage", pay.getStringExtra("jump"));
        // Order numbers must be at least 15 digits, with nothing else.
        assertTrue(pay.getStringExtra("orderNumber").matches("\\d{15,}"));
        return pay;
    }

    private static void remove(RecyclerView packages, int position) {
        // Each removal is confirmed in the dialog and must shrink the adapter by exactly one.
        int before = packages.getAdapter().getItemCount();
        tap(holder(packages, position).findViewById(R.id.item_servicePackage_tv_delete));
        assertEquals("您确认要删除此服务包吗？", dialogText());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_submit));
        assertEquals(before - 1, packages.getAdapter().getItemCount());
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Only a dialog that is still showing counts, so a dismissed latest dialog fails here.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.dialog_select_content)).getText().toString();
    }

    private static RecyclerView inner(View list) {
        // An EasyRecyclerView holds its RecyclerView among its children, so that inner list is
        // searched for; a plain RecyclerView is used as it is.
        return list instanceof RecyclerView ? (RecyclerView) list : within(list, RecyclerView.class);
    }

    /** The first view of that type inside the view. */
    private static <T extends View> T within(View view, Class<T> type) {
        // Searches depth-first, children in order. A view that is not a ViewGroup ends the loop at
        // once, and null comes back when nothing matches.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            T found = type.isInstance(child) ? type.cast(child) : within(child, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int count(View list) {
        return items(list).size();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> items(View list) {
        // Lists here use a RecyclerArrayAdapter, whose getAllData holds every loaded item, laid
        // out or not; any other adapter makes the cast fail.
        return ((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<T>) inner(list).getAdapter()).getAllData();
    }

    /** The row's view, once laid out. */
    private static View row(View list, int position) {
        return holder(inner(list), position);
    }

    private static View holder(RecyclerView recycler, int position) {
        // Scrolling first gets the row laid out so its holder exists; a holder that never appears
        // fails the assertion instead of throwing a null dereference.
        recycler.scrollToPosition(position);
        assertTrue(Idle.until(() -> recycler.findViewHolderForAdapterPosition(position) != null));
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What a finger pulling the list down far enough does: the list refreshes. */
    private static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // The listener field is private to SwipeRefreshLayout, so it is read by reflection.
        // setRefreshing(true) comes first, matching a real pull, so callers can wait for
        // isRefreshing to turn false.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        Idle.settle();
    }
}

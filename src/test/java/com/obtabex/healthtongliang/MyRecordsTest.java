/*
 * Robolectric tests for the 我的 tab's complaint, feedback and settings screens. Each test starts
 * from a fresh server, with the first seeded account logged in and MainActivity showing its 我的
 * tab. The server handle from setUp lets a test read the SMS code the server issued. The helpers
 * walk the same menu path a user takes, and supply the doctor chooser's result directly instead of
 * driving that screen.
 */
package com.obtabex.healthtongliang;

import static com.obtabex.healthtongliang.Ui.follow;
import static com.obtabex.healthtongliang.Ui.logIn;
import static com.obtabex.healthtongliang.Ui.pickPicture;
import static com.obtabex.healthtongliang.Ui.screen;
import static com.obtabex.healthtongliang.Ui.tap;
import static com.obtabex.healthtongliang.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.obtabex.healthtongliang.bean.HomeDataBean;
import com.obtabex.healthtongliang.ui.MainActivity;
import com.obtabex.healthtongliang.ui.WebActivity;
import com.obtabex.healthtongliang.ui.home.appointment.ChooseDoctorActivity;
import com.obtabex.healthtongliang.ui.login.LoginActivity;
import com.obtabex.healthtongliang.ui.my.FeedBackActivity;
import com.obtabex.healthtongliang.ui.my.complaint.AddComplaintActivity;
import com.obtabex.healthtongliang.ui.my.complaint.ComplaintsActivity;
import com.obtabex.healthtongliang.ui.my.complaint.ComplaintsAndSuggestsActivity;
import com.obtabex.healthtongliang.ui.my.setting.SettingActivity;
import com.obtabex.healthtongliang.ui.my.setting.UpdatePasswordActivity;
import com.obtabex.healthtongliang.ui.my.setting.UpdatePhoneActivity;
import com.rxmvp.http.ServiceFactory;

import java.io.IOException;

import healthserver.HealthServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The My tab's complaints and feedback, and its settings, each from the start: 张三 logged in, the
 * 我的 tab of MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MyRecordsTest {
    /**
     * Kept from Idle.freshServer so changedPhoneIsTheOneToLogInWith can read the SMS code the
     * server issued for a number.
     */
    private HealthServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = Idle.freshServer();
        logIn("13800000001", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening the 我的 tab puts its entries, such as settings and feedback, in the view tree for
        // the tests to tap.
        tap(main.findViewById(R.id.main_tab_my));
    }

    @Test
    public void complaintWithAPictureIsFiledAndListed() throws IOException {
        AddComplaintActivity add = openNewComplaint();
        chooseDoctor(add);
        type(add, R.id.addComplaint_et_contact_name, "张三");
        type(add, R.id.addComplaint_et_contact_phone, "13800000001");
        type(add, R.id.addComplaint_et_content, "预约后医生未按时出诊");
        // The add cell and pickPicture attach one picture before the complaint is submitted.
        tap(add.findViewById(R.id.itemImage_image_add));
        pickPicture(add);
        tap(add.findViewById(R.id.addComplaint_btn_submit));
        assertTrue(Idle.until(add::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // A newly built list loads from the server. The filed complaint must show with its doctor,
        // its organisation and its status.
        ComplaintsActivity list = Robolectric.buildActivity(ComplaintsActivity.class).setup().get();
        assertTrue(Idle.until(() -> screen(list).contains("投诉内容: 预约后医生未按时出诊")));
        assertTrue(screen(list).contains("李明 - 城南社区卫生服务中心"));
        assertTrue(screen(list).contains("提交投诉"));
    }

    @Test
    public void complaintChecksRunInOrderAndSendNothing() {
        AddComplaintActivity add = openNewComplaint();
        // Each round fills one more field and checks the toast for the next missing one. Round 0
        // fills nothing, round 1 chooses the doctor, and rounds 2 and 3 type the name and then the
        // phone. fields[0] is never read, because the doctor is chosen rather than typed.
        String[] expected = {"请选择您要投诉的投诉的医生", "请输入您联系人的名字", "请输入您联系人的电话号码", "请输入您的投诉内容"};
        int[] fields = {0, R.id.addComplaint_et_contact_name, R.id.addComplaint_et_contact_phone, R.id.addComplaint_et_content};
        for (int i = 0; i < expected.length; i++) {
            if (i == 1) {
                chooseDoctor(add);
            } else if (i > 1) {
                type(add, fields[i - 1], "填写");
            }
            tap(add.findViewById(R.id.addComplaint_btn_submit));
            assertEquals(expected[i], ShadowToast.getTextOfLatestToast());
        }
        // Nothing should have been sent: the screen stays open and a freshly built list shows no
        // complaint content.
        Idle.settle();
        assertFalse(add.isFinishing());
        ComplaintsActivity list = Robolectric.buildActivity(ComplaintsActivity.class).setup().get();
        Idle.settle();
        assertFalse(screen(list).contains("投诉内容"));
    }

    @Test
    public void feedbackIsSentAndThanked() {
        ComplaintsAndSuggestsActivity menu = openComplaintsAndSuggests();
        tap(menu.findViewById(R.id.my_tv_myFeedback));
        FeedBackActivity feedback = follow(menu, FeedBackActivity.class);
        tap(feedback.findViewById(R.id.feedBack_btn_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.feedBack_et_content, "希望增加夜间门诊预约");
        tap(feedback.findViewById(R.id.feedBack_btn_submit));
        assertTrue(Idle.until(feedback::isFinishing));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changedPasswordEndsTheLoginAndOnlyTheNewOneLogsIn() {
        SettingActivity setting = openSettings();
        tap(setting.findViewById(R.id.setting_stv_updatePassword));
        UpdatePasswordActivity update = follow(setting, UpdatePasswordActivity.class);
        // The checks run in this order: empty new password, mismatched repeat, then empty old
        // password, all before any request. Only a wrong old password reaches the server, and it
        // keeps the login.
        submitPassword(update, "", "", "");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        submitPassword(update, "", "abc123", "abc124");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        submitPassword(update, "", "abc123", "abc123");
        assertEquals("请输入原来的密码", ShadowToast.getTextOfLatestToast());
        submitPassword(update, "000000", "abc123", "abc123");
        assertTrue(Idle.until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(App.getInstance().isLogin());

        submitPassword(update, "123456", "abc123", "abc123");
        assertTrue(Idle.until(() -> "修改密码成功,请重新登录".equals(ShadowToast.getTextOfLatestToast())));
        // Success starts the login screen, clears the login and also finishes the settings screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
        assertFalse(App.getInstance().isLogin());
        assertTrue(setting.isFinishing());

        // A fresh login shows the old password is now refused and the new one is accepted.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_et_phone, "13800000001");
        type(login, R.id.login_et_psw, "123456");
        tap(login.findViewById(R.id.login_tv_login));
        assertTrue(Idle.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        type(login, R.id.login_et_psw, "abc123");
        tap(login.findViewById(R.id.login_tv_login));
        assertTrue(Idle.until(login::isFinishing));
        assertTrue(App.getInstance().isLogin());
    }

    @Test
    public void changedPhoneIsTheOneToLogInWith() {
        SettingActivity setting = openSettings();
        tap(setting.findViewById(R.id.setting_stv_setting));
        UpdatePhoneActivity update = follow(setting, UpdatePhoneActivity.class);
        // A ten-digit number is refused before any request. The eleven-digit number below gets a
        // code sent.
        type(update, R.id.updatePhone_xet_phone, "1380000007");
        tap(update.findViewById(R.id.updatePhone_tv_getCode));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(update, R.id.updatePhone_xet_phone, "13800000077");
        tap(update.findViewById(R.id.updatePhone_tv_getCode));
        assertTrue(Idle.until(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        tap(update.findViewById(R.id.updatePhone_btn_submit));
        assertEquals("请输入收到的验证码", ShadowToast.getTextOfLatestToast());
        // The test types 111111 when the issued code is 000000, and 000000 otherwise, so the code
        // is wrong whatever the server issued.
        type(update, R.id.updatePhone_xet_code, "000000".equals(server.smsCode("13800000077")) ? "111111" : "000000");
        tap(update.findViewById(R.id.updatePhone_btn_submit));
        assertTrue(Idle.until(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast())));

        type(update, R.id.updatePhone_xet_code, server.smsCode("13800000077"));
        tap(update.findViewById(R.id.updatePhone_btn_submit));
        assertTrue(Idle.until(() -> "修改手机号成功,请重新登录".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(App.getInstance().isLogin());
        // The password is unchanged, so the new number with the old password must reach the same
        // record, R1.
        logIn("13800000077", "123456");
        assertEquals("R1", App.getInstance().getUser_2().getPerson_id());
    }

    @Test
    public void siteChangeHelpAndLogOut() {
        SettingActivity setting = openSettings();
        tap(setting.findViewById(R.id.setting_stv_change_site));
        assertTrue(Idle.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first visible picker column lists the sites. Index 1 is the site to switch to.
        NumberPicker column = firstPicker(picker.getWindow().getDecorView());
        assertEquals("城北健康服务站", column.getDisplayedValues()[1]);
        column.setValue(1);
        tap(picker.findViewById(R.id.dialog_select_submit));
        // The switch is confirmed when the cached user's register_site becomes 2018. Switching
        // back below expects 2017.
        assertTrue(Idle.until(() -> "2018".equals(App.getInstance().getUser_2().getRegister_site())));
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
        // the card's record at 城南 is still offered, and switching back serves the user from it again
        tap(setting.findViewById(R.id.setting_stv_change_site));
        // Waiting for a dialog other than the first one makes sure the second picker is read, not
        // the closed one.
        assertTrue(Idle.until(() -> ShadowDialog.getLatestDialog() != picker && ShadowDialog.getLatestDialog().isShowing()));
        NumberPicker again = firstPicker(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals("城南健康服务站", again.getDisplayedValues()[0]);
        again.setValue(0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_submit));
        assertTrue(Idle.until(() -> "2017".equals(App.getInstance().getUser_2().getRegister_site())));

        tap(setting.findViewById(R.id.setting_stv_help));
        Intent help = shadowOf(setting).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), help.getComponent().getClassName());
        // Help opens WebActivity, and its url extra is expected to end with the help page's path.
        assertTrue(help.getStringExtra("url").endsWith("ResidentApp/HelpMessage/Index"));

        tap(setting.findViewById(R.id.setting_stv_loginOut));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Logging out asks for confirmation first. Confirming starts the login screen, clears the
        // login and finishes settings.
        tap(confirm.findViewById(R.id.dialog_select_submit));
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertFalse(App.getInstance().isLogin());
        assertTrue(setting.isFinishing());
    }

    private ComplaintsAndSuggestsActivity openComplaintsAndSuggests() {
        tap(main.findViewById(R.id.my_tv_myFeedback));
        return follow(main, ComplaintsAndSuggestsActivity.class);
    }

    /** 我的 → 投诉与建议 → 投诉 → the title bar's menu. */
    private AddComplaintActivity openNewComplaint() {
        ComplaintsAndSuggestsActivity menu = openComplaintsAndSuggests();
        tap(menu.findViewById(R.id.my_tv_complaints));
        ComplaintsActivity list = follow(menu, ComplaintsActivity.class);
        tap(list.findViewById(R.id.title_menu));
        return follow(list, AddComplaintActivity.class);
    }

    /** Opens the doctor chooser and hands back the seed's doctor D1 as it does (result 1024). */
    private static void chooseDoctor(AddComplaintActivity add) {
        // The chooser is never run. Its started intent is checked, and then result 1024 is
        // returned with a doctor built here, whose name the form must show.
        tap(add.findViewById(R.id.addComplaint_tv_updateDoctor));
        Intent chooser = shadowOf(add).getNextStartedActivity();
        assertEquals(ChooseDoctorActivity.class.getName(), chooser.getComponent().getClassName());
        HomeDataBean.DoctorInfoBean doctor = new HomeDataBean.DoctorInfoBean();
        doctor.setDoctor_id("D1");
        doctor.setDoctor_name("李明");
        doctor.setOrg_id("O1");
        doctor.setDoctor_photo(ServiceFactory.host() + "images/doctor1.png");
        shadowOf(add).receiveResult(chooser, 1024, new Intent().putExtra("doctor", doctor));
        assertEquals("李明", Ui.text(add, R.id.addComplaint_tv_doctorName));
    }

    private SettingActivity openSettings() {
        tap(main.findViewById(R.id.my_tv_setting));
        return follow(main, SettingActivity.class);
    }

    private static void submitPassword(UpdatePasswordActivity update, String old, String password, String again) {
        // Each call types all three fields, empty ones included, so an attempt never depends on
        // what the previous attempt left in the fields.
        type(update, R.id.updatePassword_xet_oldPassword, old);
        type(update, R.id.updatePassword_xet_newPassword, password);
        type(update, R.id.updatePassword_xet_rePassword, again);
        tap(update.findViewById(R.id.updatePassword_btn_submit));
    }

    /** The visible picker column under this view. */
    private static NumberPicker firstPicker(View view) {
        // Only visible pickers count, so hidden columns are skipped. The search is depth-first and
        // returns null when no visible picker is found.
        if (view instanceof NumberPicker && view.getVisibility() == View.VISIBLE) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = firstPicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

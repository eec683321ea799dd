/*
 * Drives login, SMS verification, registration and password reset, each starting from a logged-out
 * MainActivity whose 我的 tab opens LoginActivity. setUp resets the HealthServer and keeps the main
 * activity's controller, so a test can deliver the login screen's intent back to the main screen.
 * The server is also read for the SMS code it issued to a phone, which tests type into forms.
 * Results are checked through the App singleton's user and login state, the activities started or
 * finished, and the latest toast.
 */
package com.obtabex.healthtongliang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.obtabex.healthtongliang.Ui.follow;
import static com.obtabex.healthtongliang.Ui.tap;
import static com.obtabex.healthtongliang.Ui.text;
import static com.obtabex.healthtongliang.Ui.type;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtabex.healthtongliang.ui.MainActivity;
import com.obtabex.healthtongliang.ui.login.LoginActivity;
import com.obtabex.healthtongliang.ui.login.LoginVerifyActivity;
import com.obtabex.healthtongliang.ui.login.RegisterActivity;
import com.obtabex.healthtongliang.ui.login.ResetPasswordActivity;

import healthserver.HealthServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in, verify by SMS, register and reset the password, each from the start: the 我的 tab of a
 * logged-out MainActivity opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Read through smsCode, which gives the code the server issued for a phone, or null when none
     * was sent.
     */
    private HealthServer server;
    /**
     * Kept so that a test can hand the login screen's intent to the existing main activity with
     * newIntent.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    @Before
    public void setUp() {
        server = Idle.freshServer();
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
    }

    @Test
    public void logsInWithPhoneAndPassword() {
        LoginActivity login = openLogin();
        logIn(login, "13800000001", "123456");
        // A successful login finishes the login screen and starts MainActivity.
        assertTrue(Idle.until(login::isFinishing));
        Intent toMain = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals("R1", App.getInstance().getUser_2().getPerson_id());
        assertTrue(App.getInstance().getFunction().isCanAppointment());

        // Back on the main screen the 我的 tab opens, and its request carries the user's token.
        mainController.newIntent(toMain);
        tap(main.findViewById(R.id.main_tab_my));
        TextView name = main.findViewById(R.id.my_tv_userName);
        // The 我的 tab fills the user's name only from a request that carries the new token.
        assertTrue(Idle.until(() -> "张三".contentEquals(name.getText())));
    }

    @Test
    public void smsVerificationPicksTheAccountToLogInAs() {
        LoginActivity login = openLogin();
        // Account 2's phone needs SMS verification, so the login opens the verification screen.
        logIn(login, "13800000002", "654321");
        LoginVerifyActivity verify = follow(login, LoginVerifyActivity.class);
        verifyBySms(verify, "王小明", null);
        assertTrue(Idle.until(verify::isFinishing));
        // Result code 1024 is what the login screen waits for after verification.
        assertEquals(1024, shadowOf(verify).getResultCode());

        // The test hands the verification result to the login screen itself, which then finishes,
        // logged in as R3.
        shadowOf(login).receiveResult(verify.getIntent(), 1024, null);
        assertTrue(Idle.until(login::isFinishing));
        assertEquals("R3", App.getInstance().getUser_2().getPerson_id());
    }

    @Test
    public void registersAndTheLoginScreenOffersTheNewPhone() {
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.login_tv_register));
        RegisterActivity register = follow(login, RegisterActivity.class);
        // Counts the toasts first: an unchanged count after the tap shows the empty-form button
        // did nothing.
        int toasts = ShadowToast.shownToastCount();
        tap(register.findViewById(R.id.register_tv_register));
        assertEquals("the register button is off while the form is empty", toasts, ShadowToast.shownToastCount());

        type(register, R.id.register_et_phone, "13800000009");
        tap(register.findViewById(R.id.register_tv_sendVersion));
        // Waits until the server has issued a code for the new phone, then types that code.
        assertTrue(Idle.until(() -> server.smsCode("13800000009") != null));
        type(register, R.id.register_et_versionCode, server.smsCode("13800000009"));
        type(register, R.id.register_et_psw, "abc123");
        type(register, R.id.register_et_rePsw, "abc123");
        // The agreement box must be ticked before registering.
        tap(register.findViewById(R.id.register_cb_agreement));
        tap(register.findViewById(R.id.register_tv_register));
        assertTrue(Idle.until(register::isFinishing));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        login = openLogin();
        // A freshly opened login screen is prefilled with the newly registered phone, so logIn can
        // pass null for it.
        assertEquals("13800000009", text(login, R.id.login_et_phone));
        logIn(login, null, "abc123");
        assertTrue(Idle.until(login::isFinishing));
        assertEquals("13800000009", App.getInstance().getUser_2().getPhone());
    }

    @Test
    public void resetsTheForgottenPassword() {
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.login_tv_forgetPassword));
        ResetPasswordActivity reset = follow(login, ResetPasswordActivity.class);
        type(reset, R.id.register_et_phone, "13800000001");
        tap(reset.findViewById(R.id.register_tv_sendVersion));
        assertTrue(Idle.until(() -> server.smsCode("13800000001") != null));
        type(reset, R.id.register_et_versionCode, server.smsCode("13800000001"));
        type(reset, R.id.register_et_psw, "new-pass");
        type(reset, R.id.register_et_rePsw, "new-pass");
        tap(reset.findViewById(R.id.register_tv_register));
        assertTrue(Idle.until(reset::isFinishing));
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());

        // After the reset the old password is refused and the screen stays open, while the new one
        // logs in.
        logIn(login, "13800000001", "123456");
        assertTrue(Idle.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        logIn(login, null, "new-pass");
        assertTrue(Idle.until(login::isFinishing));
        assertTrue(App.getInstance().isLogin());
    }

    @Test
    public void loginScreenRefusesWrongPhonesAndPasswords() {
        LoginActivity login = openLogin();
        TextView button = login.findViewById(R.id.login_tv_login);
        int toasts = ShadowToast.shownToastCount();
        // A ten-digit phone disables the button, so the tap shows no toast.
        logIn(login, "1380000000", "123456");
        assertFalse("a 10-digit phone turns the button off", button.isClickable());
        assertEquals(toasts, ShadowToast.shownToastCount());

        // An unregistered phone and a wrong password each get their own toast from the server, and
        // neither logs in.
        logIn(login, "13900000009", "123456");
        assertTrue(Idle.until(() -> "该手机号尚未注册".equals(ShadowToast.getTextOfLatestToast())));
        logIn(login, "13800000001", "000000");
        assertTrue(Idle.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        assertFalse(App.getInstance().isLogin());
    }

    @Test
    public void wrongCodeAndTakenOrMalformedPhonesAreRefused() {
        LoginActivity login = openLogin();
        logIn(login, "13800000002", "654321");
        LoginVerifyActivity verify = follow(login, LoginVerifyActivity.class);
        // A wrong code is refused and the verification screen stays open.
        verifyBySms(verify, "王芳", "0000000");
        assertTrue(Idle.until(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(verify.isFinishing());

        // The login screen is still open underneath, so its register link can be tapped next.
        tap(login.findViewById(R.id.login_tv_register));
        RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.register_et_phone, "13800000001");
        tap(register.findViewById(R.id.register_tv_sendVersion));
        assertTrue(Idle.until(() -> "该手机号已经注册过了".equals(ShadowToast.getTextOfLatestToast())));
        // No code was issued for the already registered phone.
        assertNull(server.smsCode("13800000001"));
        type(register, R.id.register_et_phone, "1380000001");
        // A ten-digit phone is refused as soon as it is tapped, without waiting, and no request is
        // made.
        tap(register.findViewById(R.id.register_tv_sendVersion));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
    }

    /** The 我的 tab, tapped while logged out, starts the login screen. */
    private LoginActivity openLogin() {
        tap(main.findViewById(R.id.main_tab_my));
        return follow(main, LoginActivity.class);
    }

    /** Types the phone (unless null) and the password, then taps 登录. */
    private static void logIn(LoginActivity login, String phone, String password) {
        // A null phone keeps whatever the field already holds, such as a prefilled or
        // earlier-typed number.
        if (phone != null) {
            type(login, R.id.login_et_phone, phone);
        }
        type(login, R.id.login_et_psw, password);
        tap(login.findViewById(R.id.login_tv_login));
    }

    /**
     * Waits for the accounts, asks for a code, enters it (the one sent when code is null), picks
     * the named account and submits.
     */
    private void verifyBySms(LoginVerifyActivity verify, String account, String code) {
        // The account rows come from a server reply, so it waits until the named row appears
        // before asking for a code.
        View root = verify.getWindow().getDecorView();
        assertTrue(Idle.until(() -> row(root, account) != null));
        tap(verify.findViewById(R.id.loginVerify_tv_sendVersion));
        assertTrue(Idle.until(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        // With a null code, it uses the one the server sent to the phone shown on this screen.
        type(verify, R.id.loginVerify_et_verifyCode, code == null ? server.smsCode(text(verify, R.id.loginVerify_et_phone)) : code);
        // Tapping a row selects that account for the login.
        tap(row(root, account));
        tap(verify.findViewById(R.id.loginVerify_btn_submit));
    }

    /** The list row that shows this account's name. */
    private static View row(View view, String name) {
        // Matches a row container whose name field equals the name. It searches depth-first,
        // returns the first match, and returns null when there is none.
        if (view.getId() == R.id.item_loginVerify_scrollView
                && name.contentEquals(((TextView) view.findViewById(R.id.item_loginVerify_name)).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

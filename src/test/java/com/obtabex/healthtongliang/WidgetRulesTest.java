/*
 * Pins down rules of the project's widgets and utilities, mostly by calling one helper or building
 * a single screen or fragment in isolation. The IDCardUtils tests are plain calls. The picker,
 * reload, countdown, share and SpO2 tests run under Robolectric and advance the main looper with
 * Idle.settle or idleFor. setUp keeps the HealthServer from Idle.freshServer, so a test can stop
 * it, restart it or read the SMS code it issued. The private find, logIn and texts helpers work
 * only inside this class, and find takes a predicate to choose among matching views.
 */
package com.obtabex.healthtongliang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.AttributeSet;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.loper7.base.widget.TitleBar;
import com.obtabex.healthtongliang.bean.ShareBean;
import com.obtabex.healthtongliang.bean.UserBean;
import com.obtabex.healthtongliang.iview.LoginContract;
import com.obtabex.healthtongliang.presenter.LoginPresenterContract;
import com.obtabex.healthtongliang.ui.home.healthmanage.healthmonitor.HealthMonitorManualInputActivity;
import com.obtabex.healthtongliang.ui.login.ResetPasswordActivity;
import com.obtabex.healthtongliang.ui.my.UserInfoActivity;
import com.obtabex.healthtongliang.ui.my.device.SpO2Fragment;
import com.obtabex.healthtongliang.utils.IDCardUtils;
import com.obtabex.healthtongliang.widget.share.ShareSelector;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import healthserver.HealthServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rules the project's widgets and utilities carry for the jobs: ID-card checks, the option
 * picker behind HSelector, a screen's loading states, the send-code countdown and the share panel's
 * platform.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {
    /**
     * Reassigned when a test restarts the server, so later calls such as smsCode reach the running
     * instance.
     */
    private HealthServer server;

    @Before
    public void setUp() {
        server = Idle.freshServer();
    }

    @Test
    public void idCardNumbersAreCheckedByLengthDateAndCheckDigit() {
        // Check digit worked through: the weighted sum of the first 17 digits is 121, and 121 mod
        // 11 = 0, which maps to the character 1. So ...0031 passes and ...0032 fails.
        assertTrue(IDCardUtils.checkIDCard("500102201503030031"));
        // For this number the weighted sum is 167, and 167 mod 11 = 2, which maps to X. It is
        // accepted in upper and lower case.
        assertTrue(IDCardUtils.checkIDCard("11010519491231002X"));
        assertTrue(IDCardUtils.checkIDCard("11010519491231002x"));
        assertFalse("wrong check digit", IDCardUtils.checkIDCard("500102201503030032"));
        // X is accepted only where the computed check value is X, not in place of a digit.
        assertFalse("X where a digit is due", IDCardUtils.checkIDCard("50010220150303003X"));
        assertFalse("30 February", IDCardUtils.checkIDCard("110101199002301236"));
        assertFalse("no such province", IDCardUtils.checkIDCard("990102201503030032"));
        assertTrue("15 digits, born 1990-03-07", IDCardUtils.checkIDCard("110101900307123"));
        assertFalse("15 digits, month 13", IDCardUtils.checkIDCard("110101901307123"));
        // 17 and 19 digits fail on length alone; only 15 and 18 are accepted.
        assertFalse(IDCardUtils.checkIDCard("50010220150303003"));
        assertFalse(IDCardUtils.checkIDCard("5001022015030300311"));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void titleBarTextSizesAreTakenInPixelsFromTheLayoutAndInSpOtherwise() {
        // At xhdpi one sp is two pixels at font scale 1, so the 20sp attribute gives a 40 px
        // title. The menu, with no size in the attributes, gets 28 px, that is 14 sp.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(com.loper7.base.R.attr.nameSize, "20sp").build();
        TitleBar bar = new TitleBar(Robolectric.buildActivity(Activity.class).get(), attrs);
        assertEquals(40f, ((TextView) bar.findViewById(com.loper7.base.R.id.title_name)).getTextSize(), 0.01f);
        assertEquals(28f, bar.getTv_menu().getTextSize(), 0.01f);
    }

    @Test
    public void genderComesFromTheSequenceDigitAndMaskingKeepsSixAndFour() {
        // The 17th character decides gender here: 3 is odd, so male. In the X number it is 2,
        // even, so female. In the 15-digit form the last digit, 3, decides.
        assertEquals("男", IDCardUtils.getGender("500102201503030031"));
        assertEquals("女", IDCardUtils.getGender("11010519491231002X"));
        assertEquals("男", IDCardUtils.getGender("110101900307123"));
        // Masking keeps the first six and the last four characters and puts eight asterisks
        // between them.
        assertEquals("110105********002X", IDCardUtils.encryptIdCard("11010519491231002X"));
    }

    @Test
    public void pickedMeasuringStateReachesTheScreenOnlyWhenConfirmed() {
        // type 1 with the name 血糖 selects the screen whose state row opens the measuring-state
        // picker.
        Intent intent = new Intent(App.getInstance(), HealthMonitorManualInputActivity.class)
                .putExtra("type", 1).putExtra("typeName", "血糖");
        HealthMonitorManualInputActivity activity = Robolectric.buildActivity(HealthMonitorManualInputActivity.class, intent).setup().get();
        SuperTextView state = activity.findViewById(R.id.healthMonitorManualInput_stv_monitorState);
        // The row's value before any choice, so cancelling can be shown to leave it unchanged.
        String before = state.getRightString();

        Dialog dialog = openPicker(state);
        // The dialog may hold more than one NumberPicker; the predicate takes the first visible
        // one in tree order.
        NumberPicker column = find(dialog.getWindow().getDecorView(), NumberPicker.class, v -> v.getVisibility() == View.VISIBLE);
        assertEquals("请选择测量状态", ((TextView) dialog.findViewById(R.id.dialog_select_title)).getText().toString());
        // Nine measuring states in the single visible column.
        assertEquals(9, column.getDisplayedValues().length);
        // Value 2 is moved to, but then cancelled, so the row must keep its old text.
        column.setValue(2);
        dialog.findViewById(R.id.dialog_select_cancel).performClick();
        Idle.settle();
        assertFalse(dialog.isShowing());
        assertEquals(before, state.getRightString());

        dialog = openPicker(state);
        column = find(dialog.getWindow().getDecorView(), NumberPicker.class, v -> v.getVisibility() == View.VISIBLE);
        // The same value confirmed this time, which maps to 早餐后 on the row.
        column.setValue(2);
        dialog.findViewById(R.id.dialog_select_submit).performClick();
        Idle.settle();
        assertFalse(dialog.isShowing());
        assertEquals("早餐后", state.getRightString());
    }

    @Test
    public void screenShowsNoNetworkUntilReloadBringsItsData() {
        // Logging in first means the screen has a user, so its failure comes from the stopped
        // server.
        logIn();
        server.stop();
        UserInfoActivity activity;
        // The finally block restarts the server whether or not the wait succeeded, and stores the
        // new instance in the field.
        try {
            activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
            View root = activity.getWindow().getDecorView();
            // The wait ends once a shown 重新加载 button appears, which is the screen's no-network
            // state.
            assertTrue(Idle.until(() -> find(root, Button.class, v -> v.isShown() && "重新加载".contentEquals(v.getText())) != null));
        } finally {
            server = HealthServer.start();
        }
        SuperTextView realName = activity.findViewById(R.id.userInfo_stv_realName);
        // While the error state shows, the data rows are hidden.
        assertFalse(realName.isShown());

        // The restarted server starts from its seed, so the resident signs in again.
        logIn();
        View root = activity.getWindow().getDecorView();
        // Tapping reload asks for the data again from the restarted server.
        find(root, Button.class, v -> v.isShown() && "重新加载".contentEquals(v.getText())).performClick();
        assertTrue(Idle.until(() -> "张三".equals(realName.getRightString())));
        assertTrue(realName.isShown());
        // No shown Button is left anywhere in the tree, not just the reload one.
        assertNull(find(root, Button.class, View::isShown));
    }

    @Test
    public void sendCodeButtonIsDisabledWhileCountingAndComesBackAfterAMinute() {
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.register_et_phone)).setText("13800000001");
        TextView send = activity.findViewById(R.id.register_tv_sendVersion);
        send.performClick();

        // The button disables once the code request has gone out.
        assertTrue(Idle.until(() -> !send.isEnabled()));
        // The server holds a code for that number, so the request reached it.
        assertNotNull(server.smsCode("13800000001"));
        assertTrue(send.getText().toString().endsWith("秒后重新获取"));
        // 30 s of looper time is still within the minute, so the button stays disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(send.isEnabled());
        // 30 + 31 = 61 s, past the 60 s countdown, so the button is enabled again with its reset
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(send.isEnabled());
        assertEquals("重新获取验证码", send.getText().toString());
    }

    @Test
    public void shareReportsThePlatformThatWasTapped() {
        // A bare Activity is enough to host the share panel.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareBean.ItemBean item = new ShareBean.ItemBean();
        item.setId("S1");
        item.setTitle("健康铜梁");
        List<Integer> types = new ArrayList<>();
        ShareSelector selector = ShareSelector.init(activity, item, new ShareSelector.OnHandlerListener() {
            @Override
            public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                // Any share error fails the test instead of being passed over silently.
                throw new AssertionError(throwable);
            }

            @Override
            public void onResult(SHARE_MEDIA shareMedia, int type, ShareBean.ItemBean bean) {
                types.add(type);
            }
        }, "http://127.0.0.1:8081/");
        selector.show(activity.getWindow().getDecorView());
        // The panel is shown as a PopupWindow, so its views come from the latest popup rather than
        // the activity's window.
        View panel = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();

        panel.findViewById(R.id.extendShare_iv_wechat).performClick();
        // Idle between taps so each tap's callbacks run and record their type in tap order.
        shadowOf(Looper.getMainLooper()).idle();
        panel.findViewById(R.id.extendShare_iv_qq).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first tapped icon reports type 2 and the second reports type 4, in that order.
        assertEquals(Arrays.asList(2, 4), types);
    }

    @Test
    public void oxygenReadingShowsEveryDigit() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SpO2Fragment fragment = new SpO2Fragment();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ViewGroup figures = fragment.getView().findViewById(R.id.temperature_heartbeat_result);

        // 97 needs two digit views and 100 needs three; both must show in full.
        fragment.setSpO2(97);
        assertEquals("97", texts(figures));
        fragment.setSpO2(100);
        assertEquals("100", texts(figures));
    }

    /**
     * Joins the texts of the direct children in order. Every child must be a TextView, or the cast
     * fails.
     */
    private static String texts(ViewGroup group) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            s.append(((TextView) group.getChildAt(i)).getText());
        }
        return s.toString();
    }

    private static Dialog openPicker(View row) {
        // Clicking the row opens the picker; settle lets the dialog show before the check.
        row.performClick();
        Idle.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Signs the seed's first resident in, as the login screen does when its reply arrives. */
    private static void logIn() {
        // The recorder plays the login screen, so the presenter's callbacks can be awaited by
        // name.
        ViewRecorder<LoginContract.Login> recorder = new ViewRecorder<>(LoginContract.Login.class);
        LoginPresenterContract.LoginPresenter presenter = new LoginPresenterContract.LoginPresenter();
        presenter.attach(recorder.view);
        presenter.login("13800000001", "123456");
        assertTrue(Idle.until(() -> recorder.calls.contains("loginSuccess")));
        // arg takes the UserBean from the last loginSuccess call, and it is stored as the login
        // screen would store it.
        App.getInstance().setLogin(recorder.<UserBean>arg("loginSuccess"));
    }

    /**
     * Depth-first, parent before children. It returns the first view of the type that passes the
     * test, or null if none does.
     */
    private static <T extends View> T find(View view, Class<T> type, Predicate<T> test) {
        if (type.isInstance(view) && test.test(type.cast(view))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

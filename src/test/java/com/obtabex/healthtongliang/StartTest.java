/*
 * Checks MainActivity's bottom tabs and the data they load from the replacement server, both
 * logged out and logged in. Every test starts from Idle.freshServer. Logged-in tests call Ui.logIn
 * before building MainActivity, so the activity starts with the user already stored through
 * App.setLogin. Replies arrive asynchronously, so each check on loaded data waits with Idle.until
 * and asserts its result. The test fails if the awaited condition never holds.
 */
package com.obtabex.healthtongliang;

import static com.obtabex.healthtongliang.Ui.logIn;
import static com.obtabex.healthtongliang.Ui.screen;
import static com.obtabex.healthtongliang.Ui.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.obtabex.healthtongliang.ui.MainActivity;
import com.obtabex.healthtongliang.ui.home.HomeFragment;
import com.obtabex.healthtongliang.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the launcher MainActivity with its four tabs, each loading its data from the
 * replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Idle.freshServer();
    }

    @Test
    public void startShowsFourTabsAndTheHomeDataFromTheServer() {
        // setup() runs create, start and resume, so the first home requests are already sent when
        // the wait below begins.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BGABanner banner = activity.findViewById(R.id.home_bgaBanner);

        // Not logged in: every site's ads, the nearest packages (and "更多"), all dynamics.
        assertTrue(Idle.until(() -> banner.getItemCount() == 3 && screen(activity).contains("查看所有服务包")
                && screen(activity).contains("城南中心开展义诊活动")));
        // One snapshot of the screen after the wait, so all eight labels are checked against the
        // same state.
        String screen = screen(activity);
        // The label is passed as the assertion message, so a failure names the text that was
        // missing.
        for (String shown : new String[]{"首页", "健康", "消息", "我的", "签约申请", "基础服务包", "母婴健康包", "城北站疫苗接种时间调整"}) {
            assertTrue(shown, screen.contains(shown));
        }
        assertTrue(activity.findViewById(R.id.main_tab_home).isSelected());
        // With nobody logged in the message tab's unread badge stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.main_tv_unread).getVisibility());
    }

    @Test
    public void loggedOutUserChoosingAnotherTabIsSentToLogIn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Each of the three tabs other than home is tried in turn on the same activity.
        for (int tab : new int[]{R.id.main_tab_health, R.id.main_tab_message, R.id.main_tab_my}) {
            activity.findViewById(tab).performClick();
            // getNextStartedActivity removes the intent it returns, so each round sees only the
            // intent its own click started.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            // The login screen built from that intent must stay open rather than finish at once.
            assertFalse(Robolectric.buildActivity(LoginActivity.class, next).setup().get().isFinishing());
        }
        // Only fragments placed in main_container count as tabs; fragments held elsewhere by the
        // manager are ignored.
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.main_container) {
                tabs.add(fragment);
            }
        }
        // Exactly one tab fragment, the home one, shows that no refused tab was added to the
        // container.
        assertEquals(1, tabs.size());
        assertTrue(tabs.get(0) instanceof HomeFragment);
        assertTrue(activity.findViewById(R.id.main_tab_home).isSelected());
    }

    @Test
    public void loggedInUsersTabsShowTheServersDataForThatUser() {
        // Logging in before the activity is built lets MainActivity start as a logged-in user.
        logIn("13800000001", "123456");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.main_tab_health).performClick();
        // The health tab loads this user's profile; the wait ends once the name matches.
        assertTrue(Idle.until(() -> "张三".equals(text(activity, R.id.health_tv_userName))));
        assertFalse(text(activity, R.id.health_tv_userAge).isEmpty());

        activity.findViewById(R.id.main_tab_message).performClick();
        assertTrue(Idle.until(() -> "李明医生：随访提醒".equals(text(activity, R.id.message_tv_doctorContent))));
        assertEquals("系统升级通知", text(activity, R.id.message_tv_systemContent));
        // Unread counts per channel: 1 system message and 2 from the doctor.
        assertEquals("1", text(activity, R.id.message_system_unread_number));
        assertEquals("2", text(activity, R.id.message_doctor_unread_number));
        // getChildCount counts the page views the ViewPager currently holds, here 3.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.message_viewPager)).getChildCount());

        activity.findViewById(R.id.main_tab_my).performClick();
        assertTrue(Idle.until(() -> "张三".equals(text(activity, R.id.my_tv_userName))));
        assertTrue(activity.findViewById(R.id.my_tv_userAge).getVisibility() == View.VISIBLE);
    }

    @Test
    public void unreadPushCountFromTheServerShowsOnTheMessageTab() {
        logIn("13800000001", "123456");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The doctor card and App.getUnreadNumByAPI load, in either order: 1 unread platform push + 2 doctor pushes.
        assertTrue(Idle.until(() -> activity.findViewById(R.id.main_tv_unread).getVisibility() == View.VISIBLE));
        assertTrue(Idle.until(() -> "李明".equals(text(activity, R.id.home_doctor_tv_name))));
        // 3 is the 1 system push plus the 2 doctor pushes that the message tab shows for this
        // user.
        assertEquals("3", text(activity, R.id.main_tv_unread));
    }
}

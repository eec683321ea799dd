/*
 * Drives WebActivity without a real browser. ShadowWebView only records the URL it was asked to
 * load and the script it was asked to run. So load fetches the page itself through Ui.page and
 * passes the page's title back through the WebChromeClient, and submit answers the
 * evaluateJavascript callback by hand. Pages are reached as the app reaches them: through the
 * health tab, a home package or an Intent with a "url" extra. fromPage stands in for the
 * JavaScript thread and back for the back key. webView, web and menu find the WebView, its shadow
 * and the title bar's menu text.
 */
package com.obtabex.healthtongliang;

import static com.obtabex.healthtongliang.Ui.find;
import static com.obtabex.healthtongliang.Ui.follow;
import static com.obtabex.healthtongliang.Ui.logIn;
import static com.obtabex.healthtongliang.Ui.press;
import static com.obtabex.healthtongliang.Ui.screen;
import static com.obtabex.healthtongliang.Ui.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.loper7.base.widget.TitleBar;
import com.obtabex.healthtongliang.ui.MainActivity;
import com.obtabex.healthtongliang.ui.WebActivity;
import com.obtabex.healthtongliang.ui.home.community.hospital.DoctorListActivity;
import com.obtabex.healthtongliang.ui.home.doctor.NearDoctorActivity;
import com.obtabex.healthtongliang.widget.AndroidInterface;
import com.rxmvp.http.ServiceFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * WebActivity: a served page with its title, the title menus and the page's JavaScript bridge.
 * Under Robolectric the WebView records what it was asked to load and run; the test hands it the
 * page's title and plays the page's side of the bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Before
    public void setUp() {
        // Each test starts from Idle.freshServer before logging anyone in.
        Idle.freshServer();
    }

    @Test
    public void opensAPageWithItsTitleAndGoesBackThroughItsHistory() {
        logIn("13800000001", "123456");
        MainActivity main = healthTab();
        press(main.findViewById(R.id.health_tv_healthPlan));
        WebActivity web = follow(main, WebActivity.class);
        // The exact URL the health-plan button must build for this resident, with the empi and
        // siteid parameters.
        String plan = ServiceFactory.host() + "ResidentApp/Health/TaskItems?empi=E0001&siteid=2017";
        assertEquals(plan, web(web).getLastLoadedUrl());
        assertTrue(load(web).contains("血压随访"));
        // After load has passed the page title on, the title bar shows it.
        assertTrue(screen(web).contains("健康计划"));
        // The menu is hidden for this page. The other tests show it with a page-specific label:
        // 筛选, 购买 or 提交.
        assertEquals(View.INVISIBLE, menu(web).getVisibility());

        // A link on the page opens in the same view, which keeps the bridge.
        String help = ServiceFactory.host() + "ResidentApp/HelpMessage/Index";
        // Calls the client directly, as the WebView would for a link. The assertion then checks
        // that the URL was loaded into the same WebView.
        web(web).getWebViewClient().shouldOverrideUrlLoading(webView(web), help);
        assertEquals(help, web(web).getLastLoadedUrl());
        // After the in-view navigation the bridge is still registered under the name "healthView".
        assertTrue(web(web).getJavascriptInterface("healthView") instanceof AndroidInterface);
        // The test pushes plan and then help, so the history holds two entries with help as the
        // current one.
        web(web).pushEntryToHistory(plan);
        web(web).pushEntryToHistory(help);

        // The first back steps to the plan page and keeps the activity open; the second, with no
        // earlier entry, finishes it.
        back(web);
        assertEquals(plan, webView(web).getUrl());
        assertFalse(web.isFinishing());
        back(web);
        assertTrue(web.isFinishing());
    }

    @Test
    public void healthViewMenuAsksThePageForItsDateFilter() {
        logIn("13800000001", "123456");
        MainActivity main = healthTab();
        press(main.findViewById(R.id.health_tv_myHealthView));
        WebActivity web = follow(main, WebActivity.class);
        String page = load(web);
        // The page defines the function that the 筛选 menu calls.
        assertTrue(page.contains("function AppSlectDate()"));
        assertEquals("筛选", menu(web).getText().toString());
        assertEquals(View.VISIBLE, menu(web).getVisibility());
        tap(menu(web));
        // Tapping the menu only asks the page to run AppSlectDate(); the date choice itself
        // happens on the page.
        assertEquals("AppSlectDate()", web(web).getLastEvaluatedJavascript());

        // The filter the page then offers: records within the dates only.
        String filtered = Ui.page(web(web).getLastLoadedUrl() + "&begin_date=2024-03-01&end_date=2024-04-30");
        assertTrue(filtered.contains("高血压复诊") && filtered.contains("年度健康体检"));
        assertFalse(filtered.contains("上呼吸道感染"));
    }

    @Test
    public void buyMenuSendsAnUnsignedUserToSignFirst() {
        // A different resident; the dialog asserted below shows that this user must sign with a
        // family doctor before buying.
        logIn("13800000003", "111111");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The id names a wrapper view, so find digs out the RecyclerView inside it.
        RecyclerView packages = find(main.findViewById(R.id.home_easyRecyclerView_recommendedPackage), RecyclerView.class);
        // Waits until the first package row is bound, which needs the package list to have arrived
        // from the server.
        assertTrue(Idle.until(() -> packages.findViewHolderForAdapterPosition(0) != null));
        packages.findViewHolderForAdapterPosition(0).itemView.performClick();
        WebActivity web = follow(main, WebActivity.class);
        // Only the prefix is checked; the id value after id= is not pinned.
        assertTrue(web(web).getLastLoadedUrl().startsWith(ServiceFactory.host() + "ResidentApp/ServicePackage/Index?id="));
        load(web);
        assertEquals("购买", menu(web).getText().toString());

        tap(menu(web));
        // The latest dialog is the one the 购买 tap opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("购买服务包前需要先签约家庭医生！", ((TextView) dialog.findViewById(R.id.dialog_select_content)).getText().toString());
        // Confirming the dialog starts DoctorListActivity from the web screen.
        tap(dialog.findViewById(R.id.dialog_select_submit));
        assertEquals(DoctorListActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void questionnaireIsSubmittedOnceFromItsPage() {
        logIn("13800000001", "123456");
        // As the doctor's questionnaire message opens it.
        String url = ServiceFactory.host() + "ResidentApp/Health/Questionnaire?id=Q1&im_account=doc_d1&siteid=2017&answer_number=A1001";
        // open builds WebActivity straight from an Intent with a "url" extra, without any earlier
        // screen.
        WebActivity web = open(url);
        assertTrue(load(web).contains("高血压随访问卷"));
        assertEquals("提交", menu(web).getText().toString());
        // First submission, with 按时服药 checked and the other three answers unchecked.
        submit(web, true);
        // Success finishes the activity; the wait covers the round trip to the server.
        assertTrue(Idle.until(web::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        String answered = Ui.page(url);
        // Reloading the same URL shows the stored answers: 按时服药 checked, the rest unchecked, and
        // all of them disabled.
        assertTrue(answered.contains("value=\"按时服药\" checked disabled>") && answered.contains("value=\"规律运动\" disabled>"));

        // Reached from another page inside the view, the page shown gives the numbers.
        WebActivity again = open(ServiceFactory.host() + "ResidentApp/Agreement/Index");
        // The questionnaire is reached by navigating inside an agreement page, so the activity's
        // starting URL is not the questionnaire.
        web(again).getWebViewClient().shouldOverrideUrlLoading(webView(again), url);
        load(again);
        // A second submission of the same questionnaire is refused with a toast. The activity
        // stays open, unlike after the first submission.
        submit(again, false);
        assertTrue(Idle.until(() -> "该问卷已提交".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(again.isFinishing());
    }

    @Test
    public void pageBridgeOpensReviewNoticeAndNearbyDoctors() throws Exception {
        logIn("13800000021", "212121");
        MainActivity main = healthTab();
        press(main.findViewById(R.id.health_tv_myHealthView));
        WebActivity web = follow(main, WebActivity.class);
        // For this resident the same button loads an EHR page, not the filter page that
        // 13800000001 gets.
        assertEquals(ServiceFactory.host() + "Views/EHR/EHR_Home.html?empi=E0021", web(web).getLastLoadedUrl());
        String page = load(web);
        // The page's own script calls both bridge methods that the test plays below.
        assertTrue(page.contains("healthView.openAuthenticationActivity('H21')") && page.contains("healthView.openNearDoctorActivity()"));

        // The page calls in on the WebView's JavaScript thread.
        AndroidInterface bridge = (AndroidInterface) web(web).getJavascriptInterface("healthView");
        // Runs on a separate thread, as a JavaScript bridge call would; the dialog therefore
        // appears only after the main looper handles it.
        fromPage(() -> bridge.openAuthenticationActivity("H21"));
        assertTrue(Idle.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("实名认证审核中...", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_content)).getText().toString());

        // Not verified: the same call opens real-name authentication for that record.
        logIn("13800000003", "111111");
        // The same call for the resident now logged in (13800000003) starts a screen that carries
        // the record id instead of showing the dialog.
        fromPage(() -> bridge.openAuthenticationActivity("H21"));
        assertTrue(Idle.until(() -> shadowOf(web).peekNextStartedActivity() != null));
        assertEquals("H21", shadowOf(web).getNextStartedActivity().getStringExtra("outpatient_record_id"));

        // The nearby-doctor call starts NearDoctorActivity with jump set to "chat".
        fromPage(bridge::openNearDoctorActivity);
        assertTrue(Idle.until(() -> shadowOf(web).peekNextStartedActivity() != null));
        Intent near = shadowOf(web).getNextStartedActivity();
        assertEquals(NearDoctorActivity.class.getName(), near.getComponent().getClassName());
        assertEquals("chat", near.getStringExtra("jump"));
    }

    // ---- helpers ----

    private static MainActivity healthTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tap, not press: on a freshly built activity this first tap needs no pause before it.
        tap(main.findViewById(R.id.main_tab_health));
        return main;
    }

    private static WebActivity open(String url) {
        // The "url" extra is all WebActivity is given here, as when a message or another screen
        // opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", url);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static WebView webView(WebActivity web) {
        return web.findViewById(R.id.webView);
    }

    private static ShadowWebView web(WebActivity web) {
        return shadowOf(webView(web));
    }

    private static TextView menu(WebActivity web) {
        return ((TitleBar) web.findViewById(R.id.web_TitleBar)).getTv_menu();
    }

    /** The page the WebView was asked for, from the server; its title goes to the activity as the WebView gives it. */
    private static String load(WebActivity web) {
        // A real HTTP GET of the last URL the WebView was asked to load, so the test sees the page
        // the server serves.
        String page = Ui.page(web(web).getLastLoadedUrl());
        // The lazy group takes the text of the first title element. The assertion below fails if
        // the page has none.
        Matcher title = Pattern.compile("<title>(.*?)</title>").matcher(page);
        assertTrue(title.find());
        // Hands the title over as a real WebView would once the page loaded. The activity then
        // sets its title bar, and the menu for this page, from it.
        web(web).getWebChromeClient().onReceivedTitle(webView(web), title.group(1));
        return page;
    }

    /** 提交, and the answers the page's GetRecordOption() gives, as evaluateJavascript hands them over. */
    private static void submit(WebActivity web, boolean firstChecked) {
        // Tapping 提交 makes the activity evaluate GetRecordOption(); the shadow records the script
        // and its callback.
        tap(menu(web));
        assertEquals("GetRecordOption()", web(web).getLastEvaluatedJavascript());
        JsonArray answers = new JsonArray();
        for (String question : new String[]{"按时服药", "每天测量血压", "低盐饮食", "规律运动"}) {
            JsonObject answer = new JsonObject();
            answer.addProperty("title", question);
            // && binds tighter than ?:, so only 按时服药, and only when firstChecked is true, gets
            // checked = 1.
            answer.addProperty("checked", question.equals("按时服药") && firstChecked ? 1 : 0);
            answers.add(answer);
        }
        // toJson of the array's text yields a quoted JSON string, e.g.
        // "[{\"title\":\"按时服药\",\"checked\":1},...]". evaluateJavascript hands a string result
        // over in that form.
        web(web).getLastEvaluatedJavascriptCallback().onReceiveValue(new Gson().toJson(answers.toString()));
    }

    private static void back(Activity screen) {
        // Down and then up, since an activity treats back as pressed on the key-up that follows a
        // tracked down.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Lets the main looper run what the back press posted before the caller checks the result.
        Idle.settle();
    }

    private static void fromPage(Runnable call) throws InterruptedException {
        // A real thread named JavaBridge, so the call runs off the main thread just as a page's
        // call would.
        Thread javaScript = new Thread(call, "JavaBridge");
        Throwable[] failed = new Throwable[1];
        // An exception thrown by the call is stored here instead of being lost on the other
        // thread; the one-slot array lets the lambda write to it.
        javaScript.setUncaughtExceptionHandler((thread, e) -> failed[0] = e);
        javaScript.start();
        // join waits for the call to end and makes the stored exception visible to this thread.
        javaScript.join();
        assertEquals(null, failed[0]);
    }

}

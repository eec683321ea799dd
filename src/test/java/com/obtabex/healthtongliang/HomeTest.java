/*
 * Drives the Home tab and the screens it leads to under Robolectric, against a HealthServer that
 * setUp returns to its seed data before each test. Tests log in as seeded phone accounts, or stay
 * logged out, then assert what each screen shows and which activity or web page each tap starts.
 * The helpers share one approach: list finds the first RecyclerView under a view, and adapter and
 * tapRow build on it. answer, pull, search and scanned stand in for the user at dialogs,
 * refreshes, search boxes and scanner results. Waits go through Idle.until or Idle.settle, which
 * pump the main looper so the server's replies are delivered.
 */
package com.obtabex.healthtongliang;

import static com.obtabex.healthtongliang.Ui.follow;
import static com.obtabex.healthtongliang.Ui.logIn;
import static com.obtabex.healthtongliang.Ui.screen;
import static com.obtabex.healthtongliang.Ui.tap;
import static com.obtabex.healthtongliang.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.fynn.fluidlayout.FluidLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtabex.healthtongliang.bean.HomeDataBean;
import com.obtabex.healthtongliang.bean.NearCommunityBean;
import com.obtabex.healthtongliang.ui.MainActivity;
import com.obtabex.healthtongliang.ui.WebActivity;
import com.obtabex.healthtongliang.ui.home.community.NearCommunityActivity;
import com.obtabex.healthtongliang.ui.home.community.dynamics.CommunityDynamicsActivity;
import com.obtabex.healthtongliang.ui.home.community.dynamics.CommunityDynamicsDetailsActivity;
import com.obtabex.healthtongliang.ui.home.community.hospital.CommunityHospitalActivity;
import com.obtabex.healthtongliang.ui.home.community.hospital.HealthAssessmentReportActivity;
import com.obtabex.healthtongliang.ui.home.community.hospital.ServicePackageActivity;
import com.obtabex.healthtongliang.ui.home.community.hospital.TeamIntroduceActivity;
import com.obtabex.healthtongliang.ui.home.doctor.DoctorActivity;
import com.obtabex.healthtongliang.ui.home.doctor.NearDoctorActivity;
import com.obtabex.healthtongliang.ui.login.LoginActivity;
import com.obtabex.healthtongliang.ui.my.MyBusinessActivity;
import com.obtabex.healthtongliang.ui.my.ScanCodeActivity;
import com.obtabex.healthtongliang.ui.my.auth.AuthenticationActivity;
import com.rxmvp.http.ServiceFactory;
import com.xw.repo.XEditText;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import healthserver.HealthServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Home tab's jobs from the start: the dashboard and its buttons' gates, community news, nearby
 * communities, a community hospital, a team, the signing report, the doctor's dynamics and the
 * header icons, and scanning a doctor's code.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        // Every test begins logged out, on the seeded data, with the app's static quick-click
        // timer cleared so that its first tap is not swallowed.
        Idle.freshServer();
    }

    /**
     * A null phone leaves the user logged out. Either way, the test waits up to Idle.until's 200
     * steps for the home list to get its first item, and fails if it never does.
     */
    private static MainActivity start(String phone, String password) {
        if (phone != null) {
            logIn(phone, password);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() takes the activity through create, start and resume. The list fills from a
        // server reply, so a count above zero shows that the first reply arrived.
        assertTrue(Idle.until(() -> adapter(main, R.id.easyRecyclerView).getCount() > 0));
        return main;
    }

    /**
     * Searches depth-first and returns the view itself if it is a RecyclerView, so it works for a
     * bare list and for a wrapper such as EasyRecyclerView. Returns null when no list is found,
     * and callers use the result without checking it.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // The ViewGroup test sits in the loop condition, so a leaf view runs no iterations and
        // falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The cast throws ClassCastException if the list's adapter is not a RecyclerArrayAdapter.
     */
    private static RecyclerArrayAdapter<?> adapter(Activity screen, int id) {
        return (RecyclerArrayAdapter<?>) list(screen.findViewById(id)).getAdapter();
    }

    /** Taps the row at this adapter position, scrolled into view. */
    private static void tapRow(Activity screen, int id, int position) {
        RecyclerView list = list(screen.findViewById(id));
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // the list scrolls and settles first.
        list.scrollToPosition(position);
        Idle.settle();
        // The second settle gives the click's requests, or the activity start it causes, time to
        // run before the caller asserts.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Idle.settle();
    }

    /**
     * Takes the next started intent off the shadow's queue, checks that it targets WebActivity and
     * returns its "url" extra. A second call after a single tap finds no intent.
     */
    private static String webUrl(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    /**
     * Fetches the page over a real connection, so the content comes from the running test server,
     * decoded as UTF-8.
     */
    private static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Checks the newest dialog's message and submit button text before clicking, so a different
     * dialog fails the test at the text comparison.
     */
    private static void answer(String question, String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.dialog_select_content)).getText().toString());
        TextView yes = dialog.findViewById(R.id.dialog_select_submit);
        assertEquals(button, yes.getText().toString());
        yes.performClick();
        Idle.settle();
    }

    /** A pull to refresh: the listener the screen set. */
    private static void pull(SwipeRefreshLayout swipe) throws Exception {
        // Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh directly,
        // which is what a pull gesture would trigger. It does not wait, so callers wait
        // afterwards.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /**
     * Fills the search box and then fires the keyboard's search action on it, which is how the
     * screen receives a query.
     */
    private static void search(Activity screen, String name) {
        XEditText box = screen.findViewById(R.id.nearCommunity_tv_search);
        box.setText(name);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Idle.settle();
    }

    @Test
    public void signedUsersDashboardShowsTheFamilyDoctorHisThreeDaysAndTheHealthPlan() {
        MainActivity main = start("13800000001", "123456");
        FluidLayout days = main.findViewById(R.id.home_doctor_FluidLayout);
        // Waits until the three day chips, the doctor's name and the first health-plan item are
        // all on screen before checking the rest.
        assertTrue(Idle.until(() -> days.getChildCount() == 3 && "李明".equals(text(main, R.id.home_doctor_tv_name))
                && "健康讲座".equals(text(main, R.id.home_tv_healthSchedule_name))));
        assertEquals("（家庭医生）", text(main, R.id.home_doctor_tv_type));
        assertEquals("签约人数：2", text(main, R.id.home_doctor_tv_number));
        assertEquals("春季高血压患者的日常注意事项", text(main, R.id.home_tv_marquee));
        // Today's tag from the doctor's weekly schedule (Sunday first): off, am, pm, all day, am, pm, off.
        String[] schedule = {"休息", "上午", "下午", "全天", "上午", "下午", "休息"};
        // getValue() runs from 1 for Monday to 7 for Sunday, so % 7 maps Sunday to 0 and Monday to
        // 1, matching the Sunday-first array. For example, Wednesday gives 3 and "全天", and the
        // first chip reads today's month-day, a space, then that tag.
        LocalDate today = LocalDate.now();
        assertEquals(today.format(DateTimeFormatter.ofPattern("MM-dd")) + " " + schedule[today.getDayOfWeek().getValue() % 7],
                ((TextView) days.getChildAt(0)).getText().toString());

        // The health plan, earliest first; a chip shows its item.
        assertEquals("健康讲座", text(main, R.id.home_tv_healthSchedule_name));
        assertEquals("备注信息:高血压饮食指导", text(main, R.id.home_tv_healthSchedule_remark));
        // Tapping the third chip replaces the shown plan item, so its name, remark and state
        // switch to that entry.
        tapRow(main, R.id.home_recycler_healthSchedule, 2);
        assertEquals("空腹血糖检测", text(main, R.id.home_tv_healthSchedule_name));
        assertEquals("备注信息:暂无备注信息", text(main, R.id.home_tv_healthSchedule_remark));
        assertEquals("待完成", text(main, R.id.home_tv_healthSchedule_state));
    }

    @Test
    public void buttonsGateOnLoginRealNameAndSignState() {
        // Logged out, the appointment button leads to LoginActivity.
        MainActivity main = start(null, null);
        tap(main.findViewById(R.id.home_btn_appointment));
        follow(main, LoginActivity.class);

        // Account 3 is signed in but has neither real-name authentication nor a signing. Its
        // appointment label reads 签约申请, and each button below takes its own path.
        main = start("13800000003", "111111");
        assertEquals("签约申请", text(main, R.id.home_tv_appointment));
        tap(main.findViewById(R.id.home_btn_payment));
        answer("您还未进行实名认证，是否前往认证？", "前往");
        // Confirming the dialog with 前往 starts AuthenticationActivity.
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main.findViewById(R.id.home_btn_healthPlan));
        assertEquals("更多功能 敬请期待", ShadowToast.getTextOfLatestToast());
        tap(main.findViewById(R.id.home_btn_appointment));
        // For this unsigned user the appointment button opens the nearby-doctor list with the
        // "sign" jump extra.
        assertEquals("sign", follow(main, NearDoctorActivity.class).getIntent().getStringExtra("jump"));

        // Logs out before logging in as account 5, whose signing is still being processed; its
        // health-management button shows that dialog instead.
        App.getInstance().loginOut();
        main = start("13800000005", "555555");
        tap(main.findViewById(R.id.home_btn_healthManagement));
        answer("您的签约信息正在处理中", "查看签约信息");
        follow(main, HealthAssessmentReportActivity.class);
    }

    @Test
    public void refreshReloadsTheRecommendedPackagesWithOneSpacing() throws Exception {
        MainActivity main = start(null, null);
        RecyclerView packages = list(main.findViewById(R.id.home_easyRecyclerView_recommendedPackage));
        // five packages (one page) and 更多
        assertTrue(Idle.until(() -> packages.getAdapter() != null && packages.getAdapter().getItemCount() == 6));
        // A refresh sets a new adapter, so the test keeps the old one and waits for the list to
        // hold a different instance.
        RecyclerView.Adapter<?> before = packages.getAdapter();
        pull(main.findViewById(R.id.home_swipeRefreshLayout));
        assertTrue(Idle.until(() -> packages.getAdapter() != before));
        assertEquals(6, packages.getAdapter().getItemCount());
        // One item decoration after the refresh shows the spacing was not added a second time.
        assertEquals(1, packages.getItemDecorationCount());
    }

    @Test
    public void communityNewsListOpensAnItemWithItsHeaderRelatedNewsAndCommunity() {
        MainActivity main = start(null, null);
        tap(main.findViewById(R.id.home_tv_viewAll));
        CommunityDynamicsActivity news = follow(main, CommunityDynamicsActivity.class);
        // The full news list holds three items, newest title first.
        assertTrue(Idle.until(() -> adapter(news, R.id.easyRecyclerView).getCount() == 3));
        assertEquals("城北站疫苗接种时间调整", ((HomeDataBean.CommDynaBean) adapter(news, R.id.easyRecyclerView).getItem(0)).getDynamic_title());

        // The hot item's title starts with the hot icon.
        tapRow(news, R.id.easyRecyclerView, 2);
        // Tapping the third row opens its detail screen, which shows the item's header, one
        // related news item and its community.
        CommunityDynamicsDetailsActivity detail = follow(news, CommunityDynamicsDetailsActivity.class);
        assertTrue(Idle.until(() -> "城南中心开展义诊活动".equals(text(detail, R.id.communityDynamics_tv_name))));
        assertEquals("来自：城南社区卫生服务中心", text(detail, R.id.communityDynamics_tv_from));
        assertEquals(1, adapter(detail, R.id.easyRecyclerView).getCount());
        assertTrue(screen(detail).contains("高血压健康讲座通知"));
        // The news list is still alive behind the detail screen, so the tapped row's title can be
        // read afterwards.
        Spanned hot = (Spanned) ((TextView) list(news.findViewById(R.id.easyRecyclerView))
                .findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.itemArticle_tv_title)).getText();
        // The title's first ImageSpan is the hot icon. Its source string parses as a resource id,
        // which the next line resolves to the entry name ic_hot.
        ImageSpan icon = hot.getSpans(0, hot.length(), ImageSpan.class)[0];
        assertEquals("ic_hot", news.getResources().getResourceEntryName(Integer.parseInt(icon.getSource())));

        tap(detail.findViewById(R.id.communityDynamics_btn_join));
        CommunityHospitalActivity hospital = follow(detail, CommunityHospitalActivity.class);
        assertTrue(Idle.until(() -> "城南社区卫生服务中心".equals(((TextView) hospital.findViewById(R.id.title_name)).getText().toString())));
        // This hospital has a phone number, so the title menu starts a dial intent with it rather
        // than showing a toast.
        hospital.findViewById(R.id.title_menu).performClick();
        Intent dial = shadowOf(hospital).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:023-10000001", dial.getData().toString());
    }

    @Test
    public void nearbyCommunitiesPageRefreshFromTheFirstPageAndSearch() throws Exception {
        MainActivity main = start("13800000003", "111111");
        tap(main.findViewById(R.id.home_btn_healthManagement));
        NearCommunityActivity near = follow(main, NearCommunityActivity.class);
        RecyclerArrayAdapter<?> rows = adapter(near, R.id.easyRecyclerView);
        // The first page holds ten of the eleven organisations, and the header shows the area
        // name.
        assertTrue(Idle.until(() -> rows.getCount() == 10));
        assertEquals("示范市", text(near, R.id.nearCommunity_tv_adname));

        // The "more" footer brings the last of the 11 organisations and no more.
        list(near.findViewById(R.id.easyRecyclerView)).scrollToPosition(10);
        assertTrue(Idle.until(() -> rows.getCount() == 11));
        list(near.findViewById(R.id.easyRecyclerView)).scrollToPosition(0);
        // Refreshing reloads from the first page, so the list drops back to ten rows instead of
        // keeping eleven.
        pull(((EasyRecyclerView) near.findViewById(R.id.easyRecyclerView)).getSwipeToRefresh());
        assertTrue(Idle.until(() -> rows.getCount() == 10));

        search(near, "城北");
        // Search results replace the rows; a name with no match leaves zero rows and shows the
        // empty view's 暂无数据.
        assertEquals(1, rows.getCount());
        assertEquals("城北社区卫生服务站", ((NearCommunityBean.ItemsBean) rows.getItem(0)).getOrgname());
        search(near, "没有这个社区");
        assertEquals(0, rows.getCount());
        assertTrue(screen(near).contains("暂无数据"));
    }

    @Test
    public void nearbyCommunitiesOfAStreetTakeTheirNextPageFromTheSameUnfilteredList() {
        // Only the login matters here; the main activity is not used again.
        start("13800000003", "111111");
        // 城南街道 holds 8 of the 11 organisations; the first load lists all of them.
        NearCommunityActivity near = Robolectric.buildActivity(NearCommunityActivity.class,
                new Intent().putExtra("adCode", "500101")).setup().get();
        RecyclerArrayAdapter<?> rows = adapter(near, R.id.easyRecyclerView);
        assertTrue(Idle.until(() -> rows.getCount() == 10));
        assertEquals("城南街道", text(near, R.id.nearCommunity_tv_adname));
        list(near.findViewById(R.id.easyRecyclerView)).scrollToPosition(10);
        // Eleven rows after loading more shows the second page came from all eleven organisations,
        // not just the street's eight.
        assertTrue(Idle.until(() -> rows.getCount() == 11));
    }

    @Test
    public void communityHospitalShowsItsOwnDoctorsPackagesAndNews() {
        MainActivity main = start("13800000003", "111111");
        tap(main.findViewById(R.id.home_btn_healthManagement));
        NearCommunityActivity near = follow(main, NearCommunityActivity.class);
        assertTrue(Idle.until(() -> adapter(near, R.id.easyRecyclerView).getCount() == 10));
        // Searching 城北 leaves one row, and tapping it opens that organisation's hospital page.
        search(near, "城北");
        tapRow(near, R.id.easyRecyclerView, 0);
        CommunityHospitalActivity hospital = follow(near, CommunityHospitalActivity.class);
        assertTrue(Idle.until(() -> "城北街道和平路8号".equals(text(hospital, R.id.hospital_tv_location))));
        assertEquals(1, adapter(hospital, R.id.hospital_recycler_doctor).getCount());
        assertTrue(screen(hospital).contains("母婴健康包\n￥260"));
        assertTrue(screen(hospital).contains("城北站疫苗接种时间调整"));

        hospital.findViewById(R.id.title_menu).performClick();
        // Unlike 城南 in the news test, this organisation has no phone number, so the title menu
        // only shows a toast.
        assertEquals("社区还未绑定电话号码", ShadowToast.getTextOfLatestToast());
        tapRow(hospital, R.id.hospital_recycler_doctor, 0);
        // Each "more" link and doctor row passes the hospital's own ids on: doctor D3, then
        // organisation O2 for its packages and news.
        assertEquals("D3", follow(hospital, DoctorActivity.class).getIntent().getStringExtra("doctorId"));
        tap(hospital.findViewById(R.id.hospital_btn_serviceMore));
        assertEquals("O2", follow(hospital, ServicePackageActivity.class).getIntent().getStringExtra("org_id"));
        tap(hospital.findViewById(R.id.hospital_btn_dynamicsMore));
        CommunityDynamicsActivity news = follow(hospital, CommunityDynamicsActivity.class);
        // The news list opened from this hospital holds one item, not the three of the full list.
        assertTrue(Idle.until(() -> adapter(news, R.id.easyRecyclerView).getCount() == 1));
    }

    @Test
    public void aDoctorPageThatCouldNotLoadOpensNeitherTheTeamNorAComplaint() {
        logIn("13800000001", "123456");
        // Stops the running test server so DoctorActivity's loads fail. The finally block starts
        // it again, even when an assertion fails, so later tests have a server.
        HealthServer.start().stop();
        try {
            DoctorActivity doctor = Robolectric.buildActivity(DoctorActivity.class,
                    new Intent().putExtra("doctorId", "D1")).setup().get();
            Idle.settle();
            tap(doctor.findViewById(R.id.doctor_btn_doctorMore));
            tap(doctor.findViewById(R.id.doctor_iv_complaint));
            // Neither the team link nor the complaint icon started an activity on a page without
            // data.
            assertNull(shadowOf(doctor).getNextStartedActivity());
        } finally {
            HealthServer.start();
        }
    }

    @Test
    public void teamIntroductionOfTheFamilyDoctorsTeamAndOfHisOrganisation() {
        MainActivity main = start("13800000001", "123456");
        assertTrue(Idle.until(() -> "李明".equals(text(main, R.id.home_doctor_tv_name))));
        tap(main.findViewById(R.id.home_linear_doctor));
        // The doctor panel on the dashboard opens the family doctor's page with id D1.
        assertEquals("D1", follow(main, DoctorActivity.class).getIntent().getStringExtra("doctorId"));

        // DoctorActivity opens the team of a doctor row (org_id, team_id) or, from "more", the organisation (org_id).
        Intent toTeam = new Intent(main, TeamIntroduceActivity.class).putExtra("org_id", "O1").putExtra("team_id", "T1");
        TeamIntroduceActivity team = Robolectric.buildActivity(TeamIntroduceActivity.class, toTeam).setup().get();
        assertTrue(Idle.until(() -> "城南家庭医生一队".equals(text(team, R.id.teamIntroduce_tv_name))));
        // The screen text lists each team doctor's name, profile and signing count in order,
        // starting with 李明 and then 陈静.
        assertTrue(screen(team).contains("李明\n全科主治医师，从事社区慢病管理十余年，擅长高血压、糖尿病的长期管理与健康指导。\n签约人数：\n2\n陈静"));
        tapRow(team, R.id.teamIntroduce_recycler_doctor, 1);
        // The team's second doctor row opens doctor D2.
        assertEquals("D2", follow(team, DoctorActivity.class).getIntent().getStringExtra("doctorId"));

        // With only org_id, the same screen shows the organisation's name and its single doctor.
        TeamIntroduceActivity org = Robolectric.buildActivity(TeamIntroduceActivity.class,
                new Intent(main, TeamIntroduceActivity.class).putExtra("org_id", "O2")).setup().get();
        assertTrue(Idle.until(() -> "城北社区卫生服务站".equals(text(org, R.id.teamIntroduce_tv_name))));
        assertEquals(1, ((RecyclerView) org.findViewById(R.id.teamIntroduce_recycler_doctor)).getAdapter().getItemCount());
    }

    @Test
    public void signingReportShowsTheQuestionnaireThePackagesAndTheDoctor() throws Exception {
        MainActivity main = start("13800000005", "555555");
        tap(main.findViewById(R.id.home_btn_appointment));
        // For account 5, whose signing is still being processed, the appointment button shows the
        // same dialog as health management and leads to the report.
        answer("您的签约信息正在处理中", "查看签约信息");
        HealthAssessmentReportActivity report = follow(main, HealthAssessmentReportActivity.class);
        SuperTextView doctor = report.findViewById(R.id.assessmentReport_signInfo_stv_doctorName);
        assertTrue(Idle.until(() -> "李明".equals(doctor.getRightString())));
        assertEquals("城南社区卫生服务中心", ((SuperTextView) report.findViewById(R.id.assessmentReport_signInfo_stv_org)).getRightString());
        String shown = screen(report);
        // The failure message is the whole screen text, so a mismatch shows what was actually
        // rendered.
        assertTrue(shown, shown.contains("糖尿病\n饮酒\n  暂无评估信息\n基础服务包\n"));
        assertFalse(shown.contains("吸烟"));

        // The questionnaire's result page of this card number, from this machine's server.
        WebView web = (WebView) ((ViewGroup) report.findViewById(R.id.webView)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        // The questionnaire URL combines the server host, the result path, this user's card number
        // and the fixed site and type parameters.
        assertEquals(ServiceFactory.host() + "ResidentApp/Health/QuestionResult?cardno=500101198506060040&siteid=2017&type=0", url);
        // The server's page agrees with the native list: it includes 糖尿病 and leaves out 吸烟.
        assertTrue(page(url).contains("<li>糖尿病</li>") && !page(url).contains("吸烟"));

        tap(report.findViewById(R.id.assessmentReport_doctorHome_btn));
        assertEquals("D1", follow(report, DoctorActivity.class).getIntent().getStringExtra("doctorId"));
    }

    @Test
    public void doctorsDynamicsAndTheHeaderIconsOpenTheirPages() throws Exception {
        MainActivity main = start("13800000001", "123456");
        assertTrue(Idle.until(() -> "春季高血压患者的日常注意事项".equals(text(main, R.id.home_tv_marquee))));
        tap(main.findViewById(R.id.home_tv_marquee));
        // The marquee item opens a web page about that article, crediting the doctor, and webUrl
        // consumes the start so the next tap's start is read.
        assertTrue(page(webUrl(main)).contains("<h2>春季高血压患者的日常注意事项</h2><p>李明（家庭医生）"));
        tap(main.findViewById(R.id.home_btn_healthRecord));
        assertTrue(page(webUrl(main)).contains("姓名：张三"));
        // For this signed user the health-plan button opens a web page, whereas unsigned account 3
        // got a toast.
        tap(main.findViewById(R.id.home_btn_healthPlan));
        assertTrue(page(webUrl(main)).contains("血压随访"));
        tap(main.findViewById(R.id.my_iv_erweima));
        follow(main, MyBusinessActivity.class);
    }

    /**
     * Taps the scan icon, checks that ScanCodeActivity was requested, then returns an OK result
     * with the two extras the scanner sets, as if a code had been read.
     */
    private static void scanned(MainActivity main, int type, String code) {
        tap(main.findViewById(R.id.my_iv_saoyisao));
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanCodeActivity.class.getName(), scan.getComponent().getClassName());
        Bundle result = new Bundle();
        result.putInt("result_type", type);
        result.putString("result_string", code);
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtras(result));
        Idle.settle();
    }

    @Test
    public void scanningADoctorsCodeFromHomeOpensThatDoctorOrHisSignaturePage() throws Exception {
        MainActivity main = start("13800000001", "123456");
        // A JSON code of type "2" opens the doctor whose id is in pid.
        scanned(main, 1, "{\"id\":\"Q7\",\"type\":\"2\",\"pid\":\"D2\"}");
        assertEquals("D2", follow(main, DoctorActivity.class).getIntent().getStringExtra("doctorId"));

        String signature = ServiceFactory.host() + "FamilyCM/MobileSignature.html?doctor_id=D1";
        // A signature link under ServiceFactory.host() is opened unchanged in WebActivity.
        scanned(main, 1, signature);
        assertEquals(signature, webUrl(main));
        assertTrue(page(signature).contains("签约医生：李明（家庭医生）</p><p>签约机构：城南社区卫生服务中心"));
    }

    @Test
    public void aCodeThatIsNoDoctorsOrUnreadableIsRefused() {
        MainActivity main = start("13800000001", "123456");
        // A JSON code of type "1" is refused with a toast.
        scanned(main, 1, "{\"id\":\"Q7\",\"type\":\"1\",\"pid\":\"D2\"}");
        assertEquals("请扫描正确的医生二维码", ShadowToast.getTextOfLatestToast());
        // The same signature path at this fixed address is refused, unlike the one built from
        // ServiceFactory.host() above.
        scanned(main, 1, "http://203.0.113.2:8091/FamilyCM/MobileSignature.html?doctor_id=D1");
        assertEquals("请扫描正确的医生二维码", ShadowToast.getTextOfLatestToast());
        // Result type 2 with an empty string is reported as a code that could not be read.
        scanned(main, 2, "");
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
        // scanned consumed each scanner intent, so null means none of the refused codes started
        // anything.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}

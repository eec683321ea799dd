/*
 * Robolectric tests that drive the Health tab's screens against a server reset before each test,
 * log in as fixed test accounts, and check shown texts, started intents, chart data and the rows
 * of paged lists. Server replies arrive asynchronously, so most checks wait through Idle.until or
 * Idle.settle before reading the screen. The login made by Ui.logIn carries over into activities
 * built later in the same test. The private helpers at the end open the tab, take started intents
 * one at a time, reach pager pages, read list rows, tap a chart and drive the date-range dialog.
 */
package com.obtabex.healthtongliang;

import static com.obtabex.healthtongliang.Ui.find;
import static com.obtabex.healthtongliang.Ui.follow;
import static com.obtabex.healthtongliang.Ui.logIn;
import static com.obtabex.healthtongliang.Ui.press;
import static com.obtabex.healthtongliang.Ui.screen;
import static com.obtabex.healthtongliang.Ui.tap;
import static com.obtabex.healthtongliang.Ui.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.widget.TitleBar;
import com.obtabex.healthtongliang.bean.HealthViewBean;
import com.obtabex.healthtongliang.iview.HealthManageContract;
import com.obtabex.healthtongliang.presenter.HealthManagePresenterContract;
import com.obtabex.healthtongliang.ui.MainActivity;
import com.obtabex.healthtongliang.ui.WebActivity;
import com.obtabex.healthtongliang.ui.health.healthviewer.HealthViewerActivity;
import com.obtabex.healthtongliang.ui.health.index.BloodSugarFragment;
import com.obtabex.healthtongliang.ui.health.index.HealthIndexActivity;
import com.obtabex.healthtongliang.ui.health.index.SportFragment;
import com.obtabex.healthtongliang.ui.health.report.HealthReportActivity;
import com.obtabex.healthtongliang.ui.home.doctor.NearDoctorActivity;
import com.obtabex.healthtongliang.ui.home.healthmanage.HealthManageActivity;
import com.rxmvp.http.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Health tab (健康): its home and gates, the key-indicator charts, the health-record timeline
 * and report browsing, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthTest {

    /**
     * Runs before every test, so readings one test uploads do not leak into another;
     * keyIndicatorChartsShowTheStoredReadings expects two indicator tabs, while the upload test
     * finds a third.
     */
    @Before
    public void setUp() {
        Idle.freshServer();
    }

    @Test
    public void healthHomeShowsTheUserAndOpensItsPages() {
        logIn("13800000001", "123456");
        MainActivity main = healthTab();
        // The user's details load after the tab opens, so the name is polled until it appears.
        assertTrue(Idle.until(() -> "张三".equals(text(main, R.id.health_tv_userName))));
        // The age must be shown as digits only, with no unit attached.
        assertTrue(text(main, R.id.health_tv_userAge).matches("\\d+"));

        press(main.findViewById(R.id.health_tv_myHealthView));
        // opened consumes each started intent, so each press is checked against its own start; the
        // URL is the server host plus a page path carrying the user's empi.
        assertEquals(ServiceFactory.host() + "Views/EHR/EHR_Home.html?empi=E0001", opened(main, WebActivity.class).getStringExtra("url"));
        press(main.findViewById(R.id.health_tv_yearReport));
        assertEquals(ServiceFactory.host() + "ResidentApp/Health/YearReport?empi=E0001", opened(main, WebActivity.class).getStringExtra("url"));
        press(main.findViewById(R.id.health_tv_presentation));
        // The health plan screen is opened in its "look" mode.
        assertEquals("look", opened(main, HealthManageActivity.class).getStringExtra("type"));
        press(main.findViewById(R.id.health_tv_index));
        // Only the target class is checked here; opened asserts it and discards the intent.
        opened(main, HealthIndexActivity.class);
    }

    @Test
    public void theGatesStopWhoHasNoDoctorOrRecord() {
        logIn("13800000003", "111111");
        MainActivity main = healthTab();
        assertTrue(Idle.until(() -> "赵六".equals(text(main, R.id.health_tv_userName))));

        // Not signed: the indicators ask for a family doctor first.
        press(main.findViewById(R.id.health_tv_index));
        // The gate is a dialog rather than a new screen, so the latest dialog is read.
        Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals("此功能需要签约家庭医生！", ((TextView) gate.findViewById(R.id.dialog_select_content)).getText().toString());
        // Confirming the gate sends the user to choose a nearby doctor, with jump set to "sign".
        tap(gate.findViewById(R.id.dialog_select_submit));
        assertEquals("sign", opened(main, NearDoctorActivity.class).getStringExtra("jump"));

        // Not verified and no ID card: the server has no health record for the user.
        press(main.findViewById(R.id.health_tv_myHealthView));
        // The toast comes from the server's reply, so it is polled for.
        assertTrue(Idle.until(() -> "未找到你的健康档案信息".equals(ShadowToast.getTextOfLatestToast())));

        // Verification under review: the gate says so instead.
        logIn("13800000021", "212121");
        // The same MainActivity is reused after the second login, so the gate checks the newly
        // logged-in user.
        press(main.findViewById(R.id.health_tv_healthPlan));
        assertEquals("实名认证审核中...", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_content)).getText().toString());
        // The earlier NearDoctorActivity intent was already consumed by opened, so null here means
        // neither the record press nor this gate started a screen.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void keyIndicatorChartsShowTheStoredReadings() {
        logIn("13800000001", "123456");
        MainActivity main = healthTab();
        press(main.findViewById(R.id.health_tv_index));
        HealthIndexActivity index = follow(main, HealthIndexActivity.class);
        TabLayout tabs = index.findViewById(R.id.healthIndicators_tabLayout);
        // The tabs are built from the server's list of the user's indicators, so their count is
        // awaited.
        assertTrue(Idle.until(() -> tabs.getTabCount() == 2));
        assertEquals("空腹血糖", tabs.getTabAt(0).getText());
        assertEquals("血压", tabs.getTabAt(1).getText());

        View sugar = page(index, 0);
        assertTrue(Idle.until(() -> "诊断值：5.6mmol/L".equals(shown(sugar, R.id.healthIndex_tv_value))));
        assertEquals("参考值：3.9 mmol/L - 6.1 mmol/L", shown(sugar, R.id.healthIndex_tv_reference));
        // Two stored fasting-sugar readings give two entries in the chart's first data set.
        assertEquals(2, ((LineChart) sugar.findViewById(R.id.healthIndex_lineChart)).getData().getDataSets().get(0).getEntryCount());

        // Selecting the tab lets the pressure page load its own data.
        tap(tabs.getTabAt(1).view);
        View pressure = page(index, 1);
        assertTrue(Idle.until(() -> "舒张压:82 mmHg 收缩压:128 mmHg".equals(shown(pressure, R.id.healthIndex_tv_value))));
        assertEquals("参考值：60 mmHg - 140 mmHg", shown(pressure, R.id.healthIndex_tv_reference));
        // The tag stays hidden for this reading and appears only for the high one selected below.
        assertEquals(View.GONE, pressure.findViewById(R.id.healthIndex_tv_tag).getVisibility());

        // The middle point of the three: the high reading.
        tapMiddle(pressure.findViewById(R.id.healthIndex_lineChart));
        // With three points spread across the chart, a tap at half its width lands on the middle
        // one, and the text fields switch to that reading.
        assertEquals("舒张压:95 mmHg 收缩压:146 mmHg", shown(pressure, R.id.healthIndex_tv_value));
        assertEquals("诊断提醒：血压偏高，请遵医嘱复查", shown(pressure, R.id.healthIndex_tv_content));
        assertEquals(View.VISIBLE, pressure.findViewById(R.id.healthIndex_tv_tag).getVisibility());
    }

    @Test
    public void aReadingTypedInShowsAsItsOwnChart() {
        logIn("13800000001", "123456");
        // The recorder stands in for the view, and its calls list collects the names of the
        // callbacks the presenter makes.
        ViewRecorder<HealthManageContract.HealthMonitorManualInputView> recorder =
                new ViewRecorder<>(HealthManageContract.HealthMonitorManualInputView.class);
        // The presenter is driven directly, without any screen, and is attached to the recorder
        // before uploading.
        HealthManagePresenterContract.HealthMonitorManualInputPresenter input = new HealthManagePresenterContract.HealthMonitorManualInputPresenter();
        input.attach(recorder.view);
        // times as the app's picker sends them; the earlier reading is the chart's first point
        input.uploadResidentsIndicators(5, "36.5", "2024-4-26 9:0", 1);
        // The trailing space and the unpadded hour and minute are sent as they are; the checks
        // below expect 37.8 and 06:05:00 back.
        input.uploadResidentsIndicators(5, "37.8 ", "2024-4-5 6:5", 1);
        // Each successful upload calls the success callback once, so two calls mean both readings
        // were stored.
        assertTrue(Idle.until(() -> recorder.calls.stream().filter("upLoadResidentsIndicatorsSuccess"::equals).count() == 2));

        // Built directly rather than through the Health tab, and still under the login made above.
        HealthIndexActivity index = Robolectric.buildActivity(HealthIndexActivity.class).setup().get();
        TabLayout tabs = index.findViewById(R.id.healthIndicators_tabLayout);
        // The uploaded temperature readings add a third indicator tab after the two stored ones.
        assertTrue(Idle.until(() -> tabs.getTabCount() == 3));
        assertEquals("体温", tabs.getTabAt(2).getText());
        tap(tabs.getTabAt(2).view);
        View temperature = page(index, 2);
        assertTrue(Idle.until(() -> "诊断值：37.8℃".equals(shown(temperature, R.id.healthIndex_tv_value))));
        assertEquals("诊断时间：2024-04-05 06:05:00", shown(temperature, R.id.healthIndex_tv_time));
        assertEquals("诊断提醒：体温偏高，请遵医嘱复查", shown(temperature, R.id.healthIndex_tv_content));
    }

    @Test
    public void timelinePagesThroughTheRecordsAndOpensOne() {
        logIn("13800000001", "123456");
        // setup takes the activity through creation to resumed, which starts the first page load.
        HealthViewerActivity viewer = Robolectric.buildActivity(HealthViewerActivity.class).setup().get();
        TabLayout tabs = viewer.findViewById(R.id.healthManage_tabLayout);
        assertEquals("出院记录", tabs.getTabAt(4).getText());
        RecyclerView list = find(page(viewer, 0).findViewById(R.id.easyRecyclerView), RecyclerView.class);
        // The first page holds five records.
        assertTrue(Idle.until(() -> rows(list).size() == 5));

        // Scrolling to the end asks for the next page until there is none.
        for (int i = 0; i < 3; i++) {
            // Scrolling to the last item triggers loading of the next page; three passes let the
            // list reach its end.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Idle.settle();
        }
        // Two further records arrive before the server has no more, and the order is kept as
        // delivered, with H5 before H4.
        assertEquals(List.of("H1", "H2", "H3", "H5", "H4", "H6", "H7"), rows(list));
        // The footer shows the no-more text once paging is done.
        assertTrue(screen(viewer).contains("没有更多了"));

        list.scrollToPosition(0);
        Idle.settle();
        // The list is scrolled back first so the first row has a bound view holder to click.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        String url = opened(viewer, WebActivity.class).getStringExtra("url");
        assertEquals(ServiceFactory.host() + "ResidentApp/Health/Record?id=H1", url);
        // Ui.page fetches the URL, and the record page must carry the outpatient record title.
        assertTrue(Ui.page(url).contains("<title>门诊记录</title>"));

        tap(tabs.getTabAt(1).view);
        RecyclerView visits = find(page(viewer, 1).findViewById(R.id.easyRecyclerView), RecyclerView.class);
        // The second tab filters the timeline to three of the records.
        assertTrue(Idle.until(() -> rows(visits).equals(List.of("H1", "H3", "H7"))));
    }

    @Test
    public void dateRangeNarrowsTheTimelineAfterComingBackToIt() {
        logIn("13800000001", "123456");
        ActivityController<HealthViewerActivity> controller = Robolectric.buildActivity(HealthViewerActivity.class).setup();
        HealthViewerActivity viewer = controller.get();
        RecyclerView list = find(page(viewer, 0).findViewById(R.id.easyRecyclerView), RecyclerView.class);
        assertTrue(Idle.until(() -> rows(list).size() == 5));

        // Away (a record open) and back.
        controller.pause().stop().restart().start().resume();
        chooseDates(viewer, R.id.healthManage_titleBar);
        // From 2024-3-1 to 2024-4-30, only H1 and H2 remain.
        assertTrue(Idle.until(() -> rows(list).equals(List.of("H1", "H2"))));
    }

    @Test
    public void reportBrowsingShowsItsTabsAndTheChosenRange() {
        logIn("13800000001", "123456");
        HealthReportActivity reports = Robolectric.buildActivity(HealthReportActivity.class).setup().get();
        assertTrue(screen(reports).contains("报告查阅"));
        TabLayout tabs = reports.findViewById(R.id.healthManage_tabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("体检记录", tabs.getTabAt(3).getText());
        chooseDates(reports, R.id.healthManage_titleBar);
        // The chosen range is echoed in a toast, with unpadded month and day.
        assertEquals("2024-3-1至2024-4-30", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bloodSugarAndSportPagesWorkWhereTheyAreShown() {
        logIn("13800000001", "123456");
        HealthIndexActivity host = Robolectric.buildActivity(HealthIndexActivity.class).setup().get();
        BloodSugarFragment sugar = BloodSugarFragment.newInstance();
        SportFragment sport = SportFragment.newInstance();
        // commitNow attaches both fragments at once, so they begin loading without a pager.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sugar).add(android.R.id.content, sport).commitNow();

        assertTrue(Idle.until(() -> "空腹血糖".equals(shown(sugar.getView(), R.id.healthIndex_tv_title))));
        assertEquals("诊断时间：2024-04-21 07:30:00", shown(sugar.getView(), R.id.healthIndex_tv_time));
        // getEntryCount here counts entries over all data sets, unlike the first-data-set count
        // used earlier.
        assertEquals(2, ((LineChart) sugar.getView().findViewById(R.id.healthIndex_lineChart)).getData().getEntryCount());
        StringBuilder texts = new StringBuilder();
        // Ui.collect gathers the sport page's texts, where the empty-data placeholder is expected.
        Ui.collect(sport.getView(), texts);
        assertTrue(texts.toString().contains("暂无数据"));
    }

    // ---- helpers ----

    private static MainActivity healthTab() {
        // Each call builds a new MainActivity, so callers get a fresh main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.main_tab_health));
        return main;
    }

    private static Intent opened(Activity from, Class<? extends Activity> screen) {
        // Some presses start a screen only after a server reply, so this waits; peek leaves the
        // intent in place and get then takes it off.
        assertTrue(Idle.until(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class name is compared, because the intent names its target by component.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View page(Activity pager, int index) {
        ViewPager viewPager = find(pager.getWindow().getDecorView(), ViewPager.class);
        // The fragment's view exists only once the pager has attached it, hence the wait below.
        Fragment fragment = ((android.support.v4.app.FragmentPagerAdapter) viewPager.getAdapter()).getItem(index);
        assertTrue(Idle.until(() -> fragment.getView() != null));
        return fragment.getView();
    }

    private static String shown(View root, int id) {
        // The id must belong to a TextView, or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static List<String> rows(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        // Each row's row id is collected in adapter order, so tests can compare whole pages by id.
        for (HealthViewBean.HealthViewAllBean row : ((RecyclerArrayAdapter<HealthViewBean.HealthViewAllBean>) list.getAdapter()).getAllData()) {
            ids.add(row.getRow_id());
        }
        return ids;
    }

    /** The chart lays out its plot when drawn; then a finger on its middle. */
    private static void tapMiddle(LineChart chart) {
        // Drawing into an offscreen bitmap makes the chart compute its plot area, which it needs
        // before a touch can be matched to a point; the width and height must be above zero.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        float x = chart.getWidth() / 2f;
        float y = chart.getHeight() / 2f;
        // A down and an up at the same time and place count as a tap and select the nearest point.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the selection update the page's text fields before the caller reads them.
        Idle.settle();
    }

    /** The title bar's 筛选, then 2024-3-1 to 2024-4-30 in the two-step date dialog. */
    private static void chooseDates(Activity screen, int titleBar) {
        // The title bar's menu text is the filter button that opens the date dialog.
        tap(((TitleBar) screen.findViewById(titleBar)).getTv_menu());
        Dialog dialog = ShadowDialog.getLatestDialog();
        DatePicker picker = dialog.findViewById(R.id.dialog_select_datePicker);
        // Months are zero-based, so 2 is March; this sets the start date.
        picker.updateDate(2024, 2, 1);
        tap(dialog.findViewById(R.id.dialog_select_submit));
        // The same dialog then asks for the end date, where 3 is April.
        picker.updateDate(2024, 3, 30);
        tap(dialog.findViewById(R.id.dialog_select_submit));
    }
}

/*
 * Robolectric tests that drive the health-management screens the way a user would: open a page,
 * tap views, follow each started activity and wait with Idle.until while server replies run on the
 * main looper. Each test begins in setUp from the server's seed data with one logged-in user. A
 * screen only sees a child screen's result when the test delivers it by hand with receiveResult
 * and code 1024, after which the test waits for the reloaded list or chart. The private helpers at
 * the end hold the shared steps: reaching a pager page, filling forms in the order they are
 * validated, answering dialogs, tapping list rows found by their text, and dragging ruler views.
 */
package com.obtabex.healthtongliang;

import static com.obtabex.healthtongliang.Ui.follow;
import static com.obtabex.healthtongliang.Ui.logIn;
import static com.obtabex.healthtongliang.Ui.screen;
import static com.obtabex.healthtongliang.Ui.tap;
import static com.obtabex.healthtongliang.Ui.text;
import static com.obtabex.healthtongliang.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.obtabex.healthtongliang.bean.FamilyBean;
import com.obtabex.healthtongliang.ui.MainActivity;
import com.obtabex.healthtongliang.ui.home.community.hospital.PayActivity;
import com.obtabex.healthtongliang.ui.home.healthmanage.AddMissionActivity;
import com.obtabex.healthtongliang.ui.home.healthmanage.AddReportActivity;
import com.obtabex.healthtongliang.ui.home.healthmanage.ChooseReportActivity;
import com.obtabex.healthtongliang.ui.home.healthmanage.HealthManageActivity;
import com.obtabex.healthtongliang.ui.home.healthmanage.MissionDettailsActivity;
import com.obtabex.healthtongliang.ui.home.healthmanage.MissionFragment;
import com.obtabex.healthtongliang.ui.home.healthmanage.ReportDettailsActivity;
import com.obtabex.healthtongliang.ui.home.healthmanage.ReportFragment;
import com.obtabex.healthtongliang.ui.home.healthmanage.healthmonitor.HealthMonitorCommonActivity;
import com.obtabex.healthtongliang.ui.home.healthmanage.healthmonitor.HealthMonitorManualInputActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Health management from the start: Home → 健康管理, then its pages: health monitoring, reports
 * and tasks for a doctor's analysis (Zhang San, signed with doctor Li Ming).
 */
@RunWith(RobolectricTestRunner.class)
public class HealthManageTest {
    /**
     * Pager indices passed to page(int); these tests never open index 1.
     */
    private static final int MONITOR = 0;
    private static final int REPORTS = 2;
    private static final int TASKS = 3;
    /**
     * Title and organisation of a report in the server's seed data; waiting for this row shows
     * that the report list has loaded.
     */
    private static final String SEEDED_REPORT = "血常规化验-城南社区卫生服务中心";

    @Before
    public void setUp() {
        // The server is reset and the previous user logged out before logIn, so no report, task or
        // token from an earlier test is still present.
        Idle.freshServer();
        logIn("13800000001", "123456");
    }

    @Test
    public void addsAReportWithAnImageAndShowsItsDetail() throws Exception {
        HealthManageActivity manage = page(REPORTS);
        // Waiting for the seeded row first makes the tap below act on a loaded page rather than on
        // one still waiting for its first reply.
        assertTrue(Idle.until(() -> screen(manage).contains(SEEDED_REPORT)));
        tap(page(manage, ReportFragment.class).findViewById(R.id.floatingActionButton));
        AddReportActivity add = follow(manage, AddReportActivity.class);
        fillForm(add, "城南社区卫生服务中心", "胸部X光", "两肺未见明显异常。");
        attachImage(add);
        tap(add.findViewById(R.id.addReport_btn_submit));
        assertTrue(Idle.until(add::isFinishing));
        assertEquals("添加报告成功", ShadowToast.getTextOfLatestToast());

        // The reply is delivered by hand with code 1024, and the list is then expected to reload
        // and show the new row as title-organisation.
        shadowOf(manage).receiveResult(add.getIntent(), 1024, null);
        assertTrue(Idle.until(() -> screen(manage).contains("胸部X光-城南社区卫生服务中心")));
        tapRow(manage, "胸部X光-城南社区卫生服务中心");
        ReportDettailsActivity added = follow(manage, ReportDettailsActivity.class);
        assertTrue(Idle.until(() -> "两肺未见明显异常。".equals(text(added, R.id.reportDetails_tv_content))));
        // LocalDate.toString gives yyyy-MM-dd, so the line must be today's date, some whitespace,
        // then the report type that fillField picks at list position 2.
        assertTrue(text(added, R.id.reportDetails_tv_timeAndType).matches(LocalDate.now() + "\\s+检验报告"));
        assertEquals("张三", text(added, R.id.addReport_tv_patientName));
        android.support.v7.widget.RecyclerView images = added.findViewById(R.id.reportDetails_recycler_img);
        // Exactly one image is expected, the one attachImage added.
        assertEquals(1, images.getAdapter().getItemCount());
    }

    @Test
    public void myReportsFromTheHealthTabOnlyShowAndFilterByCheckDate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.main_tab_health));
        tap(main.findViewById(R.id.health_tv_presentation));
        HealthManageActivity manage = follow(main, HealthManageActivity.class);
        // When the screen is opened from the health tab it starts on the reports page rather than
        // on the monitor page.
        assertEquals(REPORTS, ((ViewPager) manage.findViewById(R.id.healthManage_viewPager)).getCurrentItem());
        assertTrue(Idle.until(() -> screen(manage).contains(SEEDED_REPORT)));
        // From this entry both add buttons are hidden, so the screen only lists and filters.
        assertEquals(View.GONE, page(manage, ReportFragment.class).findViewById(R.id.floatingActionButton).getVisibility());
        assertEquals(View.GONE, page(manage, MissionFragment.class).findViewById(R.id.floatingActionButton).getVisibility());

        tap(manage.findViewById(R.id.title_menu));
        // The menu opens two date dialogs, start and end. From 16 April 2024 to today leaves out
        // the seeded report, while 1 to 15 April 2024 below brings it back, so its check date
        // falls in that first half of April.
        pickDate(LocalDate.of(2024, 4, 16));
        pickDate(LocalDate.now());
        assertTrue(Idle.until(() -> !screen(manage).contains(SEEDED_REPORT)));
        tap(manage.findViewById(R.id.title_menu));
        pickDate(LocalDate.of(2024, 4, 1));
        pickDate(LocalDate.of(2024, 4, 15));
        assertTrue(Idle.until(() -> screen(manage).contains(SEEDED_REPORT)));
    }

    @Test
    public void reportAndTaskFormsCheckEachFieldInTurn() throws Exception {
        // These messages are in the order the form checks its fields. On pass n, fields 0 to n-1
        // are filled, so submitting shows message n. For example, with n = 2 the type and time are
        // set and the form asks for the organisation.
        String[] messages = {"请选择报告类型", "请选择检查时间", "请输入检查机构", "请输入标题", "请输入详细内容"};
        // The two runs show that an attached image does not change which field is checked first.
        for (boolean withImage : new boolean[]{false, true}) {
            HealthManageActivity manage = page(REPORTS);
            tap(page(manage, ReportFragment.class).findViewById(R.id.floatingActionButton));
            AddReportActivity add = follow(manage, AddReportActivity.class);
            chooseMember(add);
            if (withImage) {
                attachImage(add);
            }
            for (int filled = 0; filled < messages.length; filled++) {
                tap(add.findViewById(R.id.addReport_btn_submit));
                assertEquals(messages[filled], ShadowToast.getTextOfLatestToast());
                fillField(add, filled, "内容");
            }
        }
        // A task asks for its price (only on the image path, then in the same order).
        HealthManageActivity manage = page(TASKS);
        tap(page(manage, MissionFragment.class).findViewById(R.id.floatingActionButton));
        // Cancel in the first dialog leads to a blank task form; the test below uses submit to
        // choose an existing report instead.
        dialogTap(R.id.dialog_select_cancel);
        AddMissionActivity mission = follow(manage, AddMissionActivity.class);
        chooseMember(mission);
        attachImage(mission);
        // The first submit dialog leads to the price dialog. Submitting it empty gives the price
        // message, and with 30 typed the ordinary field checks go on, starting with the report
        // type.
        tap(mission.findViewById(R.id.addReport_btn_submit));
        dialogTap(R.id.dialog_select_submit);
        dialogTap(R.id.dialog_select_submit);
        assertEquals("请输入报告金额", ShadowToast.getTextOfLatestToast());
        typeInDialog("30");
        dialogTap(R.id.dialog_select_submit);
        assertEquals("请选择报告类型", ShadowToast.getTextOfLatestToast());
        // No field was filled, so the form stays open.
        assertFalse(mission.isFinishing());
    }

    @Test
    public void chosenReportIsPublishedForAnalysisAndPaidAgainAtANewPrice() {
        HealthManageActivity manage = page(TASKS);
        tap(page(manage, MissionFragment.class).findViewById(R.id.floatingActionButton));
        dialogTap(R.id.dialog_select_submit);
        ChooseReportActivity choose = follow(manage, ChooseReportActivity.class);
        assertTrue(Idle.until(() -> screen(choose).contains(SEEDED_REPORT)));
        tapRow(choose, SEEDED_REPORT);
        AddMissionActivity mission = follow(choose, AddMissionActivity.class);
        // Type and title come pre-filled from the chosen report.
        assertEquals("化验报告", text(mission, R.id.addReport_tv_type));
        assertEquals("血常规化验", text(mission, R.id.addReport_tv_title));
        chooseMember(mission);
        tap(mission.findViewById(R.id.addReport_btn_submit));
        dialogTap(R.id.dialog_select_submit);
        typeInDialog("30");
        dialogTap(R.id.dialog_select_submit);
        Intent pay = paymentStarted(mission);
        // The typed 30 reaches the payment screen as the string 30.0.
        assertEquals("30.0", pay.getStringExtra("orderPrice"));
        String order = pay.getStringExtra("orderNumber");

        // The result is delivered to the management screen with the chooser's intent, which the
        // test expects to reload the task list.
        shadowOf(manage).receiveResult(choose.getIntent(), 1024, null);
        // Task rows show their status, four spaces, then title-organisation.
        assertTrue(Idle.until(() -> screen(manage).contains("未解析    " + SEEDED_REPORT)));
        tapRow(manage, "未解析    " + SEEDED_REPORT);
        MissionDettailsActivity details = follow(manage, MissionDettailsActivity.class);
        assertTrue(Idle.until(() -> "未支付".equals(text(details, R.id.reportDetails_tv_taskStatus))));
        tap(details.findViewById(R.id.reportDetails_btn_pay));
        typeInDialog("25");
        dialogTap(R.id.dialog_select_submit);
        pay = paymentStarted(details);
        assertEquals("25.0", pay.getStringExtra("orderPrice"));
        // Paying again from the details asks for a new price and starts payment under a different
        // order number.
        assertFalse(order.equals(pay.getStringExtra("orderNumber")));
    }

    @Test
    public void taskOnlyUploadedCostsNothingAndReturnsToTheList() {
        HealthManageActivity manage = page(TASKS);
        tap(page(manage, MissionFragment.class).findViewById(R.id.floatingActionButton));
        dialogTap(R.id.dialog_select_cancel);
        AddMissionActivity mission = follow(manage, AddMissionActivity.class);
        fillForm(mission, "城北社区卫生服务站", "尿常规", "尿蛋白阴性。");
        tap(mission.findViewById(R.id.addReport_btn_submit));
        // Cancel in the submit dialog saves the task without payment: the form finishes with code
        // 1024 and starts no other screen.
        dialogTap(R.id.dialog_select_cancel);
        assertTrue(Idle.until(mission::isFinishing));
        assertEquals(1024, shadowOf(mission).getResultCode());
        assertNull(shadowOf(mission).getNextStartedActivity());
        shadowOf(manage).receiveResult(mission.getIntent(), 1024, null);
        assertTrue(Idle.until(() -> screen(manage).contains("未解析    尿常规-城北社区卫生服务站")));
    }

    @Test
    public void residentConfirmsTheDoctorsAnalysis() {
        HealthManageActivity manage = page(TASKS);
        // This task is in the seed data and already has the doctor's analysis.
        assertTrue(Idle.until(() -> screen(manage).contains("解析完成    血压偏高复诊-城南社区卫生服务中心")));
        tapRow(manage, "解析完成    血压偏高复诊-城南社区卫生服务中心");
        MissionDettailsActivity details = follow(manage, MissionDettailsActivity.class);
        assertTrue(Idle.until(() -> "解析完成".equals(text(details, R.id.reportDetails_tv_taskStatus))));
        assertEquals("李明", text(details, R.id.reportDetails_tv_doctorName));
        assertEquals("城南家庭医生一队", text(details, R.id.reportDetails_tv_doctorDesc));
        assertTrue(text(details, R.id.reportDetails_tv_doctorContent).startsWith("血压轻度偏高"));
        // The pay button is hidden once a task has been analysed.
        assertEquals(View.GONE, details.findViewById(R.id.reportDetails_btn_pay).getVisibility());

        tap(details.findViewById(R.id.reportDetails_btn_finish));
        dialogTap(R.id.dialog_select_submit);
        assertTrue(Idle.until(() -> "任务完成".equals(text(details, R.id.reportDetails_tv_taskStatus))));
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        // After confirmation the whole button row is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.linear_btn).getVisibility());
    }

    @Test
    public void readingEnteredByHandAppearsInTheChart() {
        HealthMonitorCommonActivity chart = monitor(R.id.healthMonitor_btn_bloodSugar);
        assertEquals("血糖", ((TextView) chart.findViewById(R.id.title_bar).findViewById(R.id.title_name)).getText().toString());
        // The week view is chosen before input; the last assertion shows that returning from input
        // lights the day button again.
        tap(chart.findViewById(R.id.healthMonitorCommon_btn_date_week));
        HealthMonitorManualInputActivity input = manualInput(chart);
        assertEquals("血糖值", text(input, R.id.healthMonitorManualInput_tv_unit));

        tap(input.findViewById(R.id.healthMonitorManualInput_btn_submit));
        // Test time is checked before test state.
        assertEquals("请选择测试时间", ShadowToast.getTextOfLatestToast());
        tap(input.findViewById(R.id.healthMonitorManualInput_stv_monitorTime));
        pickDate(LocalDate.now());
        tap(input.findViewById(R.id.healthMonitorManualInput_btn_submit));
        assertEquals("请选择测试状态", ShadowToast.getTextOfLatestToast());
        tap(input.findViewById(R.id.healthMonitorManualInput_stv_monitorState));
        // Submitting the state dialog at once accepts whichever state it starts on.
        dialogTap(R.id.dialog_select_submit);
        // 56 ticks should set the reading shown below to 5.6 mmol/L.
        drag(input.findViewById(R.id.healthMonitorManualInput_rulerView), 56);
        assertEquals("5.6 mmol/L", text(input, R.id.healthMonitorManualInput_tv_inputValue));
        tap(input.findViewById(R.id.healthMonitorManualInput_btn_submit));
        assertTrue(Idle.until(input::isFinishing));
        assertEquals("录入成功", ShadowToast.getTextOfLatestToast());

        shadowOf(chart).receiveResult(input.getIntent(), 1024, null);
        List<Entry> points = points(chart, 0);
        assertEquals(1, points.size());
        assertEquals(5.6f, points.get(0).getY(), 0.001f);
        assertEquals("5.6", text(chart, R.id.healthMonitorCommon_tv_HealthIndicatorValue));
        assertEquals("空腹血糖", text(chart, R.id.healthMonitorCommon_tv_HealthIndicatorName));
        assertEquals("the day button is lit again", chart.getResources().getColor(R.color.color_green_30B36E),
                ((ColorDrawable) chart.findViewById(R.id.healthMonitorCommon_btn_date_day).getBackground()).getColor());
    }

    @Test
    public void bloodPressureGoesInAsLabelledAndTheChartsKeepTheirWindows() {
        HealthMonitorCommonActivity chart = monitor(R.id.healthMonitor_btn_bloodPressure);
        HealthMonitorManualInputActivity input = manualInput(chart);
        assertEquals("舒张压", text(input, R.id.healthMonitorManualInput_tv_unit));
        assertEquals("收缩压", text(input, R.id.healthMonitorManualInput_tv_sub_unit));
        tap(input.findViewById(R.id.healthMonitorManualInput_stv_monitorTime));
        // Three days ago is outside the default day window, yet inside the week and month windows
        // tested below.
        pickDate(LocalDate.now().minusDays(3));
        drag(input.findViewById(R.id.healthMonitorManualInput_rulerView), 600);
        drag(input.findViewById(R.id.healthMonitorManualInput_sub_rulerView), 1000);
        tap(input.findViewById(R.id.healthMonitorManualInput_btn_submit));
        assertTrue(Idle.until(input::isFinishing));

        shadowOf(chart).receiveResult(input.getIntent(), 1024, null);
        // settle is used because the next assertion checks that data is absent, which until cannot
        // wait for.
        Idle.settle();
        assertNull("three days ago is not today", ((LineChart) chart.findViewById(R.id.healthMonitorCommon_lineChart)).getData());
        tap(chart.findViewById(R.id.healthMonitorCommon_btn_date_week));
        assertEquals(120f, points(chart, 0).get(0).getY(), 0.001f);
        assertEquals(80f, points(chart, 1).get(0).getY(), 0.001f);
        assertEquals("120.0", text(chart, R.id.healthMonitorCommon_tv_HealthIndicatorValue));
        assertEquals("80.0", text(chart, R.id.healthMonitorCommon_tv_sub_HealthIndicator_value));
        tap(chart.findViewById(R.id.healthMonitorCommon_btn_date_month));
        // The month window still holds only this one reading.
        assertEquals(1, points(chart, 0).size());
    }

    // ---- the user's steps ----

    /** Home → 健康管理, then the page at this index. */
    private static View page(HealthManageActivity manage, Class<?> fragment) {
        // The pager's fragments are searched by class, and the root view of the first match is
        // returned. An AssertionError naming the class is thrown if no such fragment is attached
        // yet.
        for (android.support.v4.app.Fragment f : manage.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(fragment);
    }

    private static HealthManageActivity page(int index) {
        // A new MainActivity is built on each call, so every call opens a separate management
        // screen. The form-check loop relies on this to start each run with an empty form.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.home_btn_healthManagement));
        HealthManageActivity manage = follow(main, HealthManageActivity.class);
        ((ViewPager) manage.findViewById(R.id.healthManage_viewPager)).setCurrentItem(index);
        // settle lets the pager switch pages and its fragments send their first requests.
        Idle.settle();
        return manage;
    }

    private static HealthMonitorCommonActivity monitor(int button) {
        HealthManageActivity manage = page(MONITOR);
        tap(manage.findViewById(button));
        HealthMonitorCommonActivity chart = follow(manage, HealthMonitorCommonActivity.class);
        // Lets the chart screen's first data request and its reply run before the test goes on.
        Idle.settle();
        return chart;
    }

    private static HealthMonitorManualInputActivity manualInput(HealthMonitorCommonActivity chart) {
        tap(chart.findViewById(R.id.healthMonitorCommon_btn_manualInput));
        return follow(chart, HealthMonitorManualInputActivity.class);
    }

    /** The chart's points of one line, once the chart has data. */
    private static List<Entry> points(HealthMonitorCommonActivity chart, int line) {
        LineChart lineChart = chart.findViewById(R.id.healthMonitorCommon_lineChart);
        // The data set is read only after the chart has data, and its entries are copied out by
        // index.
        assertTrue(Idle.until(() -> lineChart.getData() != null));
        ILineDataSet set = lineChart.getData().getDataSets().get(line);
        List<Entry> points = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            points.add(set.getEntryForIndex(i));
        }
        return points;
    }

    /** Zhang San, as the family-member screen (FamilyActivity, type 5555) hands him back. */
    private static void chooseMember(Activity form) {
        tap(form.findViewById(R.id.addReport_btn_updatePatient));
        // The member chooser is never run. Its intent is captured and its type extra checked, and
        // the answer is then delivered directly.
        Intent chooser = shadowOf(form).getNextStartedActivity();
        assertEquals(5555, chooser.getIntExtra("type", 0));
        FamilyBean.RowDataBean me = new FamilyBean.RowDataBean();
        me.setMember_empi("E0001");
        me.setMember_name("张三");
        me.setMember_relation("本人");
        me.setMember_id_card("500101198001010013");
        me.setMember_sex("1");
        // The chosen member goes back under the extra name family with result code 1024, as the
        // chooser would send it.
        shadowOf(form).receiveResult(chooser, 1024, new Intent().putExtra("family", me));
    }

    /** The member, then the fields in the order the form checks them: type 检验报告, today, org, title, content. */
    private static void fillForm(Activity form, String org, String title, String content) {
        chooseMember(form);
        // Indices 0 and 1 are set by dialogs and take no text, which is why their slots are null.
        for (int i = 0; i < 5; i++) {
            fillField(form, i, new String[]{null, null, org, title, content}[i]);
        }
    }

    private static void fillField(Activity form, int index, String text) {
        if (index == 0) {
            // The type dialog's list item at position 2 is clicked.
            tap(form.findViewById(R.id.addReport_tv_type));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        } else if (index == 1) {
            tap(form.findViewById(R.id.addReport_tv_time));
            pickDate(LocalDate.now());
        } else {
            // index - 2 maps indices 2, 3 and 4 to the organisation, title and content views.
            type(form, new int[]{R.id.addReport_et_org, R.id.addReport_tv_title, R.id.addReport_tv_content}[index - 2], text);
        }
    }

    /** A picture picked in the gallery (ImageSelectorActivity answers request 1024 with its path). */
    private static void attachImage(Activity form) {
        tap(form.findViewById(R.id.itemImage_image_add));
        // The pick itself is left to Ui.pickPicture.
        Ui.pickPicture(form);
    }

    private static Intent paymentStarted(Activity from) {
        // Payment is expected only after the form finishes. The next started activity must be
        // PayActivity with jump set to addMission.
        assertTrue(Idle.until(from::isFinishing));
        Intent pay = shadowOf(from).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("addMission", pay.getStringExtra("jump"));
        return pay;
    }

    /** Picks the date in the date dialog and confirms (the time, if any, is now). */
    private static void pickDate(LocalDate date) {
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_datePicker))
                .updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // DatePicker months count from zero, so April 2024 is set as month 3 before the submit is
        // tapped.
        dialogTap(R.id.dialog_select_submit);
    }

    private static void dialogTap(int id) {
        // Only the most recent dialog is searched, so nested dialogs have to be answered newest
        // first.
        tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /**
     * The text is set directly on the dialog's content field, without key events.
     */
    private static void typeInDialog(String text) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_content)).setText(text);
    }

    /** The list row showing this text. */
    private static void tapRow(Activity screen, String shown) {
        // The matching text view is found, then the search climbs to the nearest ancestor with a
        // click listener, which is the row. If no view shows the text, find returns null and the
        // loop throws a NullPointerException.
        View view = find(screen.getWindow().getDecorView(), shown);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    private static View find(View view, String shown) {
        // contentEquals needs the whole text to match, so a row showing more than the given string
        // is not found.
        if (view instanceof TextView && shown.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The loop condition also checks that the view is a ViewGroup, so a leaf view ends the
        // search straight away.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), shown);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finger drags the ruler's scale leftwards by this many ticks (8 dp each). */
    private static void drag(View ruler, int ticks) {
        // A tick is 8 dp in pixels. At density 1, 56 ticks give a down event at x = 449 and a move
        // to x = 1, which is 448 px leftwards.
        float gap = 8 * ruler.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        // All three events share one timestamp and y = 10. Only the x distance from down to move
        // to up matters, and the final position is x = 1.
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, ticks * gap + 1, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 10, 0));
    }
}

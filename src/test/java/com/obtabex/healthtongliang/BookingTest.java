/*
 * Robolectric tests that drive the booking screens as a user would, starting from MainActivity:
 * they tap views, follow each started activity and read the texts shown. A test logs in, reaches a
 * booking form, picks a slot or fills fields, and goes through SureReservationActivity to
 * ReservationSuccessActivity. It then checks the same booking in a push message, in My → 我的预约 or
 * on its details screen. The private steps share the controller and MainActivity built before each
 * test, and list lookups go through find, which matches views by the joined texts under them.
 */
package com.obtabex.healthtongliang;

import static com.obtabex.healthtongliang.Ui.follow;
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
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.obtabex.healthtongliang.adapter.DoctorWorkAdapter;
import com.obtabex.healthtongliang.bean.AddressBean;
import com.obtabex.healthtongliang.bean.FamilyBean;
import com.obtabex.healthtongliang.bean.ReservationSuccessBean;
import com.obtabex.healthtongliang.bean.TreatmentReservationBean;
import com.obtabex.healthtongliang.iview.ReservationContract;
import com.obtabex.healthtongliang.presenter.ReservationPresenterContract;
import com.obtabex.healthtongliang.ui.MainActivity;
import com.obtabex.healthtongliang.ui.home.appointment.AppointmentExpertActivity;
import com.obtabex.healthtongliang.ui.home.appointment.AppointmentHomeActivity;
import com.obtabex.healthtongliang.ui.home.appointment.ChooseDoctorActivity;
import com.obtabex.healthtongliang.ui.home.appointment.ReservationServiceActivity;
import com.obtabex.healthtongliang.ui.home.appointment.ReservationSuccessActivity;
import com.obtabex.healthtongliang.ui.home.appointment.SeeDoctorActivity;
import com.obtabex.healthtongliang.ui.home.appointment.SureReservationActivity;
import com.obtabex.healthtongliang.ui.login.LoginActivity;
import com.obtabex.healthtongliang.ui.message.SystemMessageActivity;
import com.obtabex.healthtongliang.ui.my.address.AddressMangeActivity;
import com.obtabex.healthtongliang.ui.my.reservation.AppointmentDetailsActivity;
import com.obtabex.healthtongliang.ui.my.reservation.MyAppointmentActivity;
import com.rxmvp.http.exception.ApiException;

import java.time.LocalDate;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Booking a clinic visit, a home visit, a service or an expert, choosing the doctor, the booked
 * reservation with its order, and My → 我的预约: each from the start (log in, Home → 立即预约).
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    /**
     * Kept so that logIn can hand the intent the login screen starts back to this same
     * MainActivity.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    @Before
    public void setUp() {
        // Runs before each test: Idle.freshServer, then a newly set-up MainActivity that every
        // step navigates from.
        Idle.freshServer();
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
    }

    @Test
    public void booksAClinicVisitAndItsSlotIsNoLongerOffered() {
        // The form must show the seeded patient; the first open morning is then picked.
        SeeDoctorActivity see = clinicVisit(appointments("13800000001", "123456"));
        assertEquals("张三", text(see, R.id.seeDoctor_tv_patientName));
        // first is the 'date time' text the form shows, with the day in its first ten characters;
        // later checks compare against it.
        String first = pickSlot(see, 0);
        tap(see.findViewById(R.id.seeDoctor_btn_submit));
        SureReservationActivity sure = follow(see, SureReservationActivity.class);
        assertEquals("预约就诊", text(sure, R.id.sureReservation_tv_project));
        assertEquals(first, text(sure, R.id.sureReservation_tv_time));
        assertEquals("城南街道健康路1号", text(sure, R.id.sureReservation_tv_address));
        assertEquals("13800000001", text(sure, R.id.sureReservation_et_phone));
        ReservationSuccessActivity success = submit(sure);
        assertEquals("恭喜您，预约成功~_~", text(success, R.id.reservationSuccess_tv_desc));
        // The test expects a clinic visit to need no payment: the pay block is GONE, yet the
        // booked item still carries an order number.
        assertEquals(View.GONE, success.findViewById(R.id.reservationSuccess_linear_pay).getVisibility());
        assertFalse(booked(success).getOrderno().isEmpty());
        // Its platform push opens it.
        tap(main.findViewById(R.id.main_tab_message));
        tap(main.findViewById(R.id.message_linear_system));
        SystemMessageActivity pushes = follow(main, SystemMessageActivity.class);
        // row returns null until the list shows that text, so it is looked up again once
        // Idle.until reports it.
        assertTrue(Idle.until(() -> row(pushes, "预约就诊已提交") != null));
        tap(row(pushes, "预约就诊已提交"));
        AppointmentDetailsActivity details = follow(pushes, AppointmentDetailsActivity.class);
        // The details must show the very time picked above, which ties the push to this booking.
        assertTrue(Idle.until(() -> first.equals(text(details, R.id.details_tv_personTime))));
        assertEquals("预约中", text(details, R.id.itemReservation_tv_status));

        // Back on the form, that day's morning offers only the other time; taken too, it reads 已满.
        success.onBackPressed();
        // appointmentsAgain reuses the login, so the form reopens without logging in again.
        see = clinicVisit(appointmentsAgain());
        String date = first.substring(0, 10);
        tap(cell(see, date, 0));
        // The time dialog for that morning must list a single entry, and it must not be the time
        // already booked.
        ListAdapter times = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        assertEquals(1, times.getCount());
        assertFalse(first.endsWith((String) times.getItem(0)));
        // That same day is still the first open morning, so pickSlot returns it with the other
        // time.
        assertEquals(date + " " + times.getItem(0), pickSlot(see, 0));
        tap(see.findViewById(R.id.seeDoctor_btn_submit));
        submit(follow(see, SureReservationActivity.class)).onBackPressed();
        // With both morning times booked, the reopened form's cell must read 已满 instead of 预约.
        SeeDoctorActivity full = clinicVisit(appointmentsAgain());
        assertTrue(Idle.until(() -> "已满".contentEquals(cell(full, date, 0).getText())));

        // Sent again anyway, the server refuses it.
        ViewRecorder<ReservationContract.SureReservationView> recorder = new ViewRecorder<>(ReservationContract.SureReservationView.class);
        // The presenter is driven directly with the recorder's view attached, so the server's
        // reply can be read from the recorded calls.
        ReservationPresenterContract.SureReservationPresenter presenter = new ReservationPresenterContract.SureReservationPresenter();
        presenter.attach(recorder.view);
        TreatmentReservationBean.DoctorInfoBean doctor = new TreatmentReservationBean.DoctorInfoBean();
        doctor.setDoctor_id("D1");
        // Sends the already-taken time again for doctor D1, with an empty family member and nulls
        // for the last three arguments.
        presenter.addTreatmentReservation(1, doctor, new FamilyBean.RowDataBean(), first, "13800000001", null, null, null);
        assertTrue(Idle.until(() -> recorder.calls.contains("apiException")));
        // arg gives the ApiException recorded with that call; its message must be the server's
        // refusal.
        assertEquals("该时段已被预约，请选择其他时段", recorder.<ApiException>arg("apiException").message);
    }

    @Test
    public void booksAHomeVisitAtThePickedAddress() {
        // The home-visit form must prefill the seeded patient's address on record; an afternoon
        // slot is then picked.
        ReservationServiceActivity service = serviceForm(R.id.appointmentHome_tv_shangmen, "血压随访");
        assertEquals("城南街道健康路12号", text(service, R.id.seeDoctor_tv_serviceAddress));
        String time = pickSlot(service, 1);
        tap(itemRow(service, "血压随访"));
        tap(service.findViewById(R.id.seeDoctor_tv_selectServiceAddress));
        AddressMangeActivity picker = follow(service, AddressMangeActivity.class);
        // The picker must be opened in choose mode, which is read from its type extra.
        assertEquals(AddressMangeActivity.CHOOSE_ADDRESS, picker.getIntent().getIntExtra("type", 0));
        // The picker's list is the `my` area's (SelectMyAddress); it hands back the seeded address.
        AddressBean.MyaddressBean address = new AddressBean.MyaddressBean();
        address.setArea("重庆市铜梁区");
        address.setAddress("巴川街道龙城大道88号");
        // Robolectric does not send a result back on its own, so the choice is delivered with
        // request code 1024 and the address extra.
        shadowOf(service).receiveResult(picker.getIntent(), 1024, new Intent().putExtra("address", address));

        tap(service.findViewById(R.id.seeDoctor_btn_submit));
        SureReservationActivity sure = follow(service, SureReservationActivity.class);
        assertEquals("血压随访", text(sure, R.id.sureReservation_tv_project));
        assertEquals("服务套餐已包含", text(sure, R.id.sureReservation_tv_payPrice));
        // The confirmation joins area and address from the chosen address, replacing the prefilled
        // one.
        assertEquals("重庆市铜梁区巴川街道龙城大道88号", text(sure, R.id.sureReservation_tv_address));
        assertEquals(time, text(sure, R.id.sureReservation_tv_time));
        ReservationSuccessActivity success = submit(sure);
        assertEquals("恭喜您，预约成功~_~", text(success, R.id.reservationSuccess_tv_desc));

        tap(success.findViewById(R.id.reservationSuccess_look));
        // The result screen's look button opens My appointments; loaded asserts that rows are
        // present first.
        MyAppointmentActivity list = loaded(follow(success, MyAppointmentActivity.class));
        View row = row(list, "预约上门");
        assertEquals("重庆市铜梁区巴川街道龙城大道88号", in(row, R.id.itemReservation_tv_address));
        // The list words the covered price differently from the confirmation screen.
        assertEquals("服务包已包含", in(row, R.id.itemReservation_tv_price));
    }

    @Test
    public void aServiceWhoseUsesAreSpentIsHandedToPaymentWithItsOrder() {
        ReservationServiceActivity service = serviceForm(R.id.appointmentHome_tv_fuwu, "年度体检");
        // A service booking has no address section.
        assertEquals(View.GONE, service.findViewById(R.id.seeDoctor_linear_serviceAddress).getVisibility());
        // The seeded, finished check-up used the package's only one.
        assertTrue(screen(service).contains("年度体检\n可使用次数：0次"));
        pickSlot(service, 0);
        tap(itemRow(service, "年度体检"));
        tap(service.findViewById(R.id.seeDoctor_btn_submit));
        SureReservationActivity sure = follow(service, SureReservationActivity.class);
        // With no uses left the item is charged, so the confirmation shows its price.
        assertEquals("￥100.0", text(sure, R.id.sureReservation_tv_payPrice));
        ReservationSuccessActivity success = submit(sure);
        // A charged booking ends as a submitted order: the pay block shows and the price has two
        // decimals.
        assertEquals("订单提交成功~_~", text(success, R.id.reservationSuccess_tv_desc));
        assertEquals(View.VISIBLE, success.findViewById(R.id.reservationSuccess_linear_pay).getVisibility());
        assertEquals("￥100.00", text(success, R.id.view_pay_tv_price));
        // The booked item's state must be 1 for this unpaid order.
        assertEquals("1", booked(success).getState());

        // My → 我的预约 offers the same order for payment.
        MyAppointmentActivity list = myAppointments();
        View row = row(list, "待付款");
        assertEquals("立即支付", in(row, R.id.itemReservation_tv_cellDoctor));
        assertEquals("取消预约", in(row, R.id.itemReservation_tv_cancel));
        assertEquals("100元", in(row, R.id.itemReservation_tv_price));
        // Paying from the list must reopen the result screen for the same order, not a new one.
        tap(row.findViewById(R.id.itemReservation_tv_cellDoctor));
        ReservationSuccessActivity pay = follow(list, ReservationSuccessActivity.class);
        assertEquals(booked(success).getOrderno(), booked(pay).getOrderno());
        assertEquals("￥100.00", text(pay, R.id.view_pay_tv_price));
    }

    @Test
    public void booksAnExpertAndLeavingTheResultClosesTheForm() {
        AppointmentHomeActivity home = appointments("13800000001", "123456");
        AppointmentExpertActivity expert = expertForm(home);
        // The hospital, a date, a time and a department are filled in; the same date must reach
        // the confirmation.
        type(expert, R.id.appointmentExpert_xet_hospital, "铜梁区人民医院");
        String date = pickDate(expert);
        tap(expert.findViewById(R.id.appointmentExpert_tv_time));
        // The afternoon button of the time dialog; it reappears as 下午 in the stored remark.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_selectTime_btn_afternoon));
        type(expert, R.id.appointmentExpert_xet_department, "心内科");
        tap(expert.findViewById(R.id.appointmentExpert_btn_submit));
        SureReservationActivity sure = follow(expert, SureReservationActivity.class);
        assertEquals("预约专家", text(sure, R.id.sureReservation_tv_project));
        assertEquals(date, text(sure, R.id.sureReservation_tv_time));
        ReservationSuccessActivity success = submit(sure);
        assertEquals("恭喜您，预约成功~_~", text(success, R.id.reservationSuccess_tv_desc));

        success.onBackPressed();
        // Leaving the result must finish both the expert form and the appointment home beneath it.
        assertTrue("the expert form closes with the other booking screens", expert.isFinishing());
        assertTrue(home.isFinishing());
        MyAppointmentActivity list = myAppointments();
        tap(row(list, "预约专家"));
        AppointmentDetailsActivity details = follow(list, AppointmentDetailsActivity.class);
        assertTrue(Idle.until(() -> "预约中".equals(text(details, R.id.itemReservation_tv_status))));
        // The expert fields come back as one remark string, with empty entries still listed.
        assertEquals("医院:铜梁区人民医院;日期:" + date + ";时间:下午;科室:心内科;专家姓名:;症状:;", text(details, R.id.details_tv_personRemark));
    }

    @Test
    public void choosesAnotherDoctorOfTheOrganisation() {
        SeeDoctorActivity see = clinicVisit(appointments("13800000001", "123456"));
        tap(see.findViewById(R.id.seeDoctor_tv_updateDoctor));
        ChooseDoctorActivity choose = follow(see, ChooseDoctorActivity.class);
        assertTrue(Idle.until(() -> screen(choose).contains("陈静")));
        // The family doctor's row must show name, role and rating as consecutive texts.
        assertTrue(screen(choose).contains("李明\n（家庭医生）\n4.8"));
        // 陈静 works whole days from Monday to Friday: none of her days reads as an afternoon.
        String chen = texts(row(choose, "陈静"));
        assertTrue(chen, chen.contains("全天") && !chen.contains("下午"));

        tap(row(choose, "陈静"));
        // Choosing finishes the picker; its result code and intent are handed back to the form by
        // hand.
        assertTrue(choose.isFinishing());
        shadowOf(see).receiveResult(choose.getIntent(), shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        // The form must switch to the chosen doctor before a slot is picked from that doctor's
        // plan.
        assertTrue(Idle.until(() -> "陈静".equals(text(see, R.id.seeDoctor_tv_doctorName))));
        Idle.settle();
        String time = pickSlot(see, 1);
        tap(see.findViewById(R.id.seeDoctor_btn_submit));
        SureReservationActivity sure = follow(see, SureReservationActivity.class);
        assertEquals("陈静", text(sure, R.id.home_doctor_tv_name));
        submit(sure);
        // The new booking is found in the list by its time and must name the chosen doctor.
        assertEquals("陈静", in(row(myAppointments(), time), R.id.itemDoctorDesc_tv_name));
    }

    @Test
    public void myAppointmentsShowTheButtonsOfEachStateAndCancelAndDelete() {
        logIn("13800000001", "123456");
        MyAppointmentActivity list = myAppointments();
        // An accepted booking offers contacting the doctor and has no cancel button.
        View accepted = row(list, "受理中");
        assertEquals("联系医生", in(accepted, R.id.itemReservation_tv_cellDoctor));
        assertEquals(View.GONE, accepted.findViewById(R.id.itemReservation_tv_cancel).getVisibility());
        View done = row(list, "已完成");
        // A finished one has no contact button, and its cancel button reads 删除.
        assertEquals(View.GONE, done.findViewById(R.id.itemReservation_tv_cellDoctor).getVisibility());
        assertEquals("删除", in(done, R.id.itemReservation_tv_cancel));

        // The finished check-up: its details, deleted there.
        tap(done);
        AppointmentDetailsActivity details = follow(list, AppointmentDetailsActivity.class);
        assertTrue(Idle.until(() -> "已完成".equals(text(details, R.id.itemReservation_tv_status))));
        assertEquals("预约服务", text(details, R.id.details_tv_type));
        assertTrue(screen(details).contains("年度体检\n服务包已包含"));
        // Deleting on the details screen finishes it; its result code is passed back, and the list
        // must then drop the finished row.
        confirm(details.findViewById(R.id.itemReservation_tv_cancel));
        assertTrue(Idle.until(details::isFinishing));
        shadowOf(list).receiveResult(details.getIntent(), shadowOf(details).getResultCode(), null);
        assertTrue(Idle.until(() -> !screen(list).contains("已完成")));

        // A clinic visit booked now, cancelled from the list: 已撤销, then deleted.
        SeeDoctorActivity see = clinicVisit(appointmentsAgain());
        pickSlot(see, 0);
        tap(see.findViewById(R.id.seeDoctor_btn_submit));
        submit(follow(see, SureReservationActivity.class)).onBackPressed();
        MyAppointmentActivity again = myAppointments();
        // The new booking shows as 预约中; cancelling turns it into 已撤销, which can then be deleted.
        View booked = row(again, "预约中");
        assertEquals("联系医生", in(booked, R.id.itemReservation_tv_cellDoctor));
        confirm(booked.findViewById(R.id.itemReservation_tv_cancel));
        assertTrue(Idle.until(() -> screen(again).contains("已撤销")));
        View cancelled = row(again, "已撤销");
        assertEquals("删除", in(cancelled, R.id.itemReservation_tv_cancel));
        confirm(cancelled.findViewById(R.id.itemReservation_tv_cancel));
        assertTrue(Idle.until(() -> !screen(again).contains("已撤销")));
        // The accepted booking is still listed after both deletions.
        assertTrue(screen(again).contains("受理中"));
    }

    @Test
    public void bookingFormsRefuseMissingInput() {
        // 孙丽 is signed with 李明 but has no address on record.
        ReservationServiceActivity service = serviceForm(R.id.appointmentHome_tv_shangmen, "血压随访", "13800000008", "555555");
        assertEquals("", text(service, R.id.seeDoctor_tv_serviceAddress));
        View submit = service.findViewById(R.id.seeDoctor_btn_submit);
        // Each refusal is the latest toast; missing input is reported one field at a time, in the
        // order time, item, address.
        assertRefused(submit, "请选择预约时段");
        pickSlot(service, 0);
        assertRefused(submit, "请选择服务项目");
        tap(itemRow(service, "血糖检测"));
        assertRefused(submit, "请选择上门服务地址");
        // No refusal may start another screen.
        assertNull(shadowOf(service).getNextStartedActivity());
        service.finish();

        AppointmentExpertActivity expert = expertForm(appointmentsAgain());
        View next = expert.findViewById(R.id.appointmentExpert_btn_submit);
        // The expert form checks hospital, date and time, in that order, before moving on.
        assertRefused(next, "请输入医院名字");
        type(expert, R.id.appointmentExpert_xet_hospital, "铜梁区人民医院");
        assertRefused(next, "请选择日期");
        pickDate(expert);
        assertRefused(next, "请选择时间段");
        tap(expert.findViewById(R.id.appointmentExpert_tv_time));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_selectTime_btn_morning));
        tap(next);
        SureReservationActivity sure = follow(expert, SureReservationActivity.class);
        // Clearing the prefilled phone makes the confirmation refuse to submit.
        type(sure, R.id.sureReservation_et_phone, "");
        assertRefused(sure.findViewById(R.id.sureReservation_tv_submit), "请输入联系电话");
        assertNull(shadowOf(sure).getNextStartedActivity());
    }

    // ---- steps ----

    /** Logs in on the login screen the 我的 tab opens, back to the main screen. */
    private void logIn(String phone, String password) {
        tap(main.findViewById(R.id.main_tab_my));
        LoginActivity login = follow(main, LoginActivity.class);
        type(login, R.id.login_et_phone, phone);
        type(login, R.id.login_et_psw, password);
        tap(login.findViewById(R.id.login_tv_login));
        // Login must finish its screen before the next started activity is read.
        assertTrue(Idle.until(login::isFinishing));
        // That activity's intent is delivered to the kept MainActivity through newIntent instead
        // of starting a new one.
        mainController.newIntent(shadowOf(login).getNextStartedActivity());
    }

    /** Logged in, Home → 立即预约. */
    private AppointmentHomeActivity appointments(String phone, String password) {
        logIn(phone, password);
        return appointmentsAgain();
    }

    /**
     * Expects a login to have happened already, as appointments does first.
     */
    private AppointmentHomeActivity appointmentsAgain() {
        tap(main.findViewById(R.id.main_tab_home));
        tap(main.findViewById(R.id.home_btn_appointment));
        return follow(main, AppointmentHomeActivity.class);
    }

    /** 预约就诊, once the family doctor has loaded. */
    private static SeeDoctorActivity clinicVisit(AppointmentHomeActivity home) {
        tap(home.findViewById(R.id.appointmentHome_tv_jiuzheng));
        SeeDoctorActivity see = follow(home, SeeDoctorActivity.class);
        // The form counts as loaded once the family doctor's name shows.
        assertTrue(Idle.until(() -> "李明".equals(text(see, R.id.seeDoctor_tv_doctorName))));
        return see;
    }

    private static AppointmentExpertActivity expertForm(AppointmentHomeActivity home) {
        tap(home.findViewById(R.id.appointmentHome_tv_zhuanjia));
        AppointmentExpertActivity expert = follow(home, AppointmentExpertActivity.class);
        assertTrue(Idle.until(() -> "李明".equals(text(expert, R.id.appointmentExpert_tv_doctorName))));
        return expert;
    }

    /** 张三's 预约上门 or 预约服务 form, once it shows that package item. */
    private ReservationServiceActivity serviceForm(int kind, String item) {
        return serviceForm(kind, item, "13800000001", "123456");
    }

    private ReservationServiceActivity serviceForm(int kind, String item, String phone, String password) {
        // Logs in with the given account each time, so every call goes through the login screen.
        AppointmentHomeActivity home = appointments(phone, password);
        tap(home.findViewById(kind));
        ReservationServiceActivity service = follow(home, ReservationServiceActivity.class);
        // The form counts as loaded once the named package item appears anywhere on screen.
        assertTrue(Idle.until(() -> screen(service).contains(item)));
        return service;
    }

    /** My tab → 我的预约, once the list has loaded. */
    private MyAppointmentActivity myAppointments() {
        tap(main.findViewById(R.id.main_tab_my));
        tap(main.findViewById(R.id.my_tv_mySubscribe));
        return loaded(follow(main, MyAppointmentActivity.class));
    }

    private static MyAppointmentActivity loaded(MyAppointmentActivity list) {
        // Passes only once Idle.until sees at least one row in the list.
        assertTrue(Idle.until(() -> rows(list).getChildCount() > 0));
        return list;
    }

    /** Taps 提交预约 and follows to the result screen. */
    private static ReservationSuccessActivity submit(SureReservationActivity sure) {
        tap(sure.findViewById(R.id.sureReservation_tv_submit));
        return follow(sure, ReservationSuccessActivity.class);
    }

    private static ReservationSuccessBean.ItemBean booked(ReservationSuccessActivity success) {
        // The booked item travels as the serializable data extra of the result screen's intent.
        return (ReservationSuccessBean.ItemBean) success.getIntent().getSerializableExtra("data");
    }

    /**
     * Taps 预约 on the first day whose half (0 morning, 1 afternoon) is open and the first time
     * the dialog offers; returns the "date time" the screen shows.
     */
    private static String pickSlot(Activity screen, int half) {
        DoctorWorkAdapter plan = (DoctorWorkAdapter) ((RecyclerView) screen.findViewById(R.id.seeDoctor_recycler_work)).getAdapter();
        // The plan must hold seven days before any cell is read.
        assertTrue(Idle.until(() -> plan.getCount() == 7));
        for (int i = 0; i < 7; i++) {
            // Each day's cell is looked up by its date, scrolling the plan as needed.
            TextView cell = cell(screen, plan.getItem(i).getDate(), half);
            // Only a cell reading 预约 is open; any other text is skipped.
            if ("预约".contentEquals(cell.getText())) {
                tap(cell);
                // Clicks the first time in the latest dialog; the form then shows the chosen date
                // and time.
                shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
                Idle.settle();
                return text(screen, R.id.seeDoctor_tv_appTime);
            }
        }
        // Fails when none of the seven days has that half open.
        throw new AssertionError("no open slot");
    }

    /** That day's morning (0) or afternoon (1) cell in the work plan. */
    private static TextView cell(Activity screen, String date, int half) {
        RecyclerView work = screen.findViewById(R.id.seeDoctor_recycler_work);
        DoctorWorkAdapter plan = (DoctorWorkAdapter) work.getAdapter();
        assertTrue(Idle.until(() -> plan.getCount() == 7));
        for (int i = 0; i < 7; i++) {
            // Days are matched by exact date text, so date must be in the plan's own format.
            if (plan.getItem(i).getDate().equals(date)) {
                int position = i;
                // RecyclerView binds only rows near the visible area, so the day is scrolled to
                // and its view holder awaited before the cell is read.
                work.scrollToPosition(i);
                assertTrue(Idle.until(() -> work.findViewHolderForAdapterPosition(position) != null));
                // Any half other than 0 gives the afternoon cell.
                return work.findViewHolderForAdapterPosition(i).itemView.findViewById(half == 0 ? R.id.item_doctorWork_tv_fore : R.id.item_doctorWork_tv_after);
            }
        }
        throw new AssertionError("no day " + date);
    }

    /** The package item row of that name: a tap toggles its choice. */
    private static View itemRow(Activity screen, String name) {
        // Searched from the decor view and matched by row id plus the contained name.
        return find(screen.getWindow().getDecorView(), v -> v.getId() == R.id.item_servicePackageSub_parent && texts(v).contains(name));
    }

    /** The list row that shows this text. */
    private static View row(Activity screen, String shown) {
        RecyclerView list = rows(screen);
        // Requiring the list as parent returns the whole row rather than a nested view holding the
        // text.
        return find(list, v -> v.getParent() == list && texts(v).contains(shown));
    }

    /** The list inside the screen's EasyRecyclerView. */
    private static RecyclerView rows(Activity screen) {
        // The first RecyclerView under the easyRecyclerView view, found by type.
        return (RecyclerView) find(screen.findViewById(R.id.easyRecyclerView), v -> v instanceof RecyclerView);
    }

    /**
     * Depth-first and pre-order: a matching view is returned before its children, the first match
     * in child order wins, and null means none matched.
     */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        // Ui.collect appends the texts under the view; callers test the result with contains, so
        // matches are substrings.
        Ui.collect(view, texts);
        return texts.toString();
    }

    private static String in(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Confirms HSelector's date dialog as it opens (today); returns the date the form shows. */
    private static String pickDate(AppointmentExpertActivity expert) {
        tap(expert.findViewById(R.id.appointmentExpert_tv_date));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_submit));
        LocalDate today = LocalDate.now();
        // The form shows the date without zero padding, so month 3, day 5 reads as year-3-5.
        assertEquals(today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth(), text(expert, R.id.appointmentExpert_tv_date));
        return text(expert, R.id.appointmentExpert_tv_date);
    }

    /** Taps the button and 确认 in the dialog it opens. */
    private static void confirm(View button) {
        tap(button);
        // The latest dialog's submit button confirms the action.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_submit));
    }

    private static void assertRefused(View button, String message) {
        tap(button);
        // Compares only the latest toast text; no started activity is checked here.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }
}

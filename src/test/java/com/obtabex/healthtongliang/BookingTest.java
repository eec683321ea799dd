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
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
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
import com.obtabex.healthtongliang.ui.my.address.AddressMangeActivity;
import com.obtabex.healthtongliang.ui.my.reservation.AppointmentDetailsActivity;
import com.obtabex.healthtongliang.ui.my.reservation.MyAppointmentActivity;
import com.rxmvp.http.exception.ApiException;

import java.time.LocalDate;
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
 * Booking a clinic visit, a home visit, a service or an expert, choosing the doctor, the booked
 * reservation with its order, and My → 我的预约: each from the start (log in, Home → 立即预约).
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    @Before
    public void setUp() {
        Idle.freshServer();
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
    }

    @Test
    public void booksAClinicVisitWithTheFamilyDoctor() {
        AppointmentHomeActivity home = appointments("13800000001", "123456");
        tap(home.findViewById(R.id.appointmentHome_tv_jiuzheng));
        SeeDoctorActivity see = follow(home, SeeDoctorActivity.class);
        assertTrue(Idle.until(() -> "李明".equals(text(see, R.id.seeDoctor_tv_doctorName))));
        assertEquals("张三", text(see, R.id.seeDoctor_tv_patientName));
        assertEquals("本人", text(see, R.id.seeDoctor_tv_patientTag));

        String time = pickSlot(see, 0);
        tap(see.findViewById(R.id.seeDoctor_btn_submit));
        SureReservationActivity sure = follow(see, SureReservationActivity.class);
        assertEquals("预约就诊", text(sure, R.id.sureReservation_tv_project));
        assertEquals(time, text(sure, R.id.sureReservation_tv_time));
        assertEquals("城南街道健康路1号", text(sure, R.id.sureReservation_tv_address));
        assertEquals("13800000001", text(sure, R.id.sureReservation_et_phone));

        ReservationSuccessActivity success = submit(sure);
        assertEquals("恭喜您，预约成功~_~", text(success, R.id.reservationSuccess_tv_desc));
        assertEquals(View.GONE, success.findViewById(R.id.reservationSuccess_linear_pay).getVisibility());
        ReservationSuccessBean.ItemBean booked = (ReservationSuccessBean.ItemBean) success.getIntent().getSerializableExtra("data");
        assertEquals("2", booked.getState());
        assertFalse(booked.getOrderno().isEmpty());
    }

    @Test
    public void booksAHomeVisitAtThePickedAddress() {
        AppointmentHomeActivity home = appointments("13800000001", "123456");
        tap(home.findViewById(R.id.appointmentHome_tv_shangmen));
        ReservationServiceActivity service = follow(home, ReservationServiceActivity.class);
        assertTrue(Idle.until(() -> screen(service).contains("血压随访")));
        assertEquals("城南街道健康路12号", text(service, R.id.seeDoctor_tv_serviceAddress));

        String time = pickSlot(service, 1);
        tap(itemRow(service, "血压随访"));
        tap(service.findViewById(R.id.seeDoctor_tv_selectServiceAddress));
        AddressMangeActivity picker = follow(service, AddressMangeActivity.class);
        assertEquals(AddressMangeActivity.CHOOSE_ADDRESS, picker.getIntent().getIntExtra("type", 0));
        // The picker's list is the `my` area's (SelectMyAddress); it hands back the seeded address.
        AddressBean.MyaddressBean address = new AddressBean.MyaddressBean();
        address.setArea("重庆市铜梁区");
        address.setAddress("巴川街道龙城大道88号");
        shadowOf(service).receiveResult(picker.getIntent(), 1024, new Intent().putExtra("address", address));
        assertEquals("重庆市铜梁区巴川街道龙城大道88号", text(service, R.id.seeDoctor_tv_serviceAddress));

        tap(service.findViewById(R.id.seeDoctor_btn_submit));
        SureReservationActivity sure = follow(service, SureReservationActivity.class);
        assertEquals("血压随访", text(sure, R.id.sureReservation_tv_project));
        assertEquals("服务套餐已包含", text(sure, R.id.sureReservation_tv_payPrice));
        assertEquals("重庆市铜梁区巴川街道龙城大道88号", text(sure, R.id.sureReservation_tv_address));
        assertEquals(time, text(sure, R.id.sureReservation_tv_time));
        ReservationSuccessActivity success = submit(sure);
        assertEquals("恭喜您，预约成功~_~", text(success, R.id.reservationSuccess_tv_desc));

        MyAppointmentActivity list = lookAtMyAppointments(success);
        assertTrue(screen(list).contains("重庆市铜梁区巴川街道龙城大道88号"));
        assertTrue(screen(list).contains("预约上门"));
    }

    @Test
    public void aServiceWhoseUsesAreSpentIsHandedToPaymentWithItsOrder() {
        AppointmentHomeActivity home = appointments("13800000001", "123456");
        tap(home.findViewById(R.id.appointmentHome_tv_fuwu));
        ReservationServiceActivity service = follow(home, ReservationServiceActivity.class);
        assertTrue(Idle.until(() -> screen(service).contains("年度体检")));
        assertEquals(View.GONE, service.findViewById(R.id.seeDoctor_linear_serviceAddress).getVisibility());
        // The seeded, finished check-up used the package's only one.
        assertTrue(screen(service).contains("年度体检\n可使用次数：0次"));

        pickSlot(service, 0);
        tap(itemRow(service, "年度体检"));
        tap(service.findViewById(R.id.seeDoctor_btn_submit));
        SureReservationActivity sure = follow(service, SureReservationActivity.class);
        assertEquals("￥100.0", text(sure, R.id.sureReservation_tv_payPrice));
        ReservationSuccessActivity success = submit(sure);
        assertEquals("订单提交成功~_~", text(success, R.id.reservationSuccess_tv_desc));
        assertEquals(View.VISIBLE, success.findViewById(R.id.reservationSuccess_linear_pay).getVisibility());
        assertEquals("￥100.00", text(success, R.id.view_pay_tv_price));
        ReservationSuccessBean.ItemBean order = (ReservationSuccessBean.ItemBean) success.getIntent().getSerializableExtra("data");
        assertEquals("1", order.getState());

        // My → 我的预约 offers the same order for payment.
        MyAppointmentActivity list = myAppointments();
        View row = row(list, "待付款");
        assertEquals("立即支付", ((TextView) row.findViewById(R.id.itemReservation_tv_cellDoctor)).getText().toString());
        assertEquals("取消预约", ((TextView) row.findViewById(R.id.itemReservation_tv_cancel)).getText().toString());
        assertTrue(screen(list).contains("100元"));
        tap(row.findViewById(R.id.itemReservation_tv_cellDoctor));
        ReservationSuccessActivity pay = follow(list, ReservationSuccessActivity.class);
        ReservationSuccessBean.ItemBean again = (ReservationSuccessBean.ItemBean) pay.getIntent().getSerializableExtra("data");
        assertEquals(order.getOrderno(), again.getOrderno());
        assertEquals("￥100.00", text(pay, R.id.view_pay_tv_price));
    }

    @Test
    public void booksAnExpertAndLeavingTheResultClosesTheForm() {
        AppointmentHomeActivity home = appointments("13800000001", "123456");
        tap(home.findViewById(R.id.appointmentHome_tv_zhuanjia));
        AppointmentExpertActivity expert = follow(home, AppointmentExpertActivity.class);
        assertTrue(Idle.until(() -> "李明".equals(text(expert, R.id.appointmentExpert_tv_doctorName))));
        type(expert, R.id.appointmentExpert_xet_hospital, "铜梁区人民医院");
        String date = pickDate(expert);
        tap(expert.findViewById(R.id.appointmentExpert_tv_time));
        tap(dialogView(R.id.dialog_selectTime_btn_afternoon));
        type(expert, R.id.appointmentExpert_xet_department, "心内科");
        tap(expert.findViewById(R.id.appointmentExpert_btn_submit));

        SureReservationActivity sure = follow(expert, SureReservationActivity.class);
        assertEquals("预约专家", text(sure, R.id.sureReservation_tv_project));
        assertEquals(date, text(sure, R.id.sureReservation_tv_time));
        ReservationSuccessActivity success = submit(sure);
        assertEquals("恭喜您，预约成功~_~", text(success, R.id.reservationSuccess_tv_desc));

        success.onBackPressed();
        assertTrue(success.isFinishing());
        assertTrue("the expert form closes with the other booking screens", expert.isFinishing());
        assertTrue(home.isFinishing());

        MyAppointmentActivity list = myAppointments();
        tap(row(list, "预约专家"));
        AppointmentDetailsActivity details = follow(list, AppointmentDetailsActivity.class);
        assertTrue(Idle.until(() -> "预约中".equals(text(details, R.id.itemReservation_tv_status))));
        assertEquals("医院:铜梁区人民医院;日期:" + date + ";时间:下午;科室:心内科;专家姓名:;症状:;", text(details, R.id.details_tv_personRemark));
    }

    @Test
    public void choosesAnotherDoctorOfTheOrganisation() {
        AppointmentHomeActivity home = appointments("13800000001", "123456");
        tap(home.findViewById(R.id.appointmentHome_tv_jiuzheng));
        SeeDoctorActivity see = follow(home, SeeDoctorActivity.class);
        assertTrue(Idle.until(() -> "李明".equals(text(see, R.id.seeDoctor_tv_doctorName))));
        tap(see.findViewById(R.id.seeDoctor_tv_updateDoctor));
        ChooseDoctorActivity choose = followDrawn(see, ChooseDoctorActivity.class);
        assertTrue(Idle.until(() -> screen(choose).contains("陈静")));
        String doctors = screen(choose);
        assertTrue(doctors.contains("李明") && doctors.contains("春季高血压患者的日常注意事项"));
        // 陈静 works whole days from Monday to Friday: none of her days reads as an afternoon.
        StringBuilder chen = new StringBuilder();
        Ui.collect(row(choose, "陈静"), chen);
        assertTrue(chen.toString(), chen.toString().contains("全天") && !chen.toString().contains("下午"));

        tap(row(choose, "陈静"));
        assertTrue(choose.isFinishing());
        shadowOf(see).receiveResult(choose.getIntent(), shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertTrue(Idle.until(() -> "陈静".equals(text(see, R.id.seeDoctor_tv_doctorName))));
        Idle.settle();
        String time = pickSlot(see, 1);
        tap(see.findViewById(R.id.seeDoctor_btn_submit));
        SureReservationActivity sure = follow(see, SureReservationActivity.class);
        assertEquals("陈静", text(sure, R.id.home_doctor_tv_name));
        submit(sure);

        MyAppointmentActivity list = myAppointments();
        View row = row(list, time);
        assertEquals("陈静", ((TextView) row.findViewById(R.id.itemDoctorDesc_tv_name)).getText().toString());
    }

    @Test
    public void myAppointmentsShowTheButtonsOfEachStateAndCancelAndDelete() {
        logIn("13800000001", "123456");
        MyAppointmentActivity list = myAppointments();
        View accepted = row(list, "受理中");
        assertEquals(View.VISIBLE, accepted.findViewById(R.id.itemReservation_tv_cellDoctor).getVisibility());
        assertEquals("联系医生", ((TextView) accepted.findViewById(R.id.itemReservation_tv_cellDoctor)).getText().toString());
        assertEquals(View.GONE, accepted.findViewById(R.id.itemReservation_tv_cancel).getVisibility());
        View done = row(list, "已完成");
        assertEquals(View.GONE, done.findViewById(R.id.itemReservation_tv_cellDoctor).getVisibility());
        assertEquals("删除", ((TextView) done.findViewById(R.id.itemReservation_tv_cancel)).getText().toString());

        // The finished check-up: its details, then deleted there.
        tap(done);
        AppointmentDetailsActivity details = follow(list, AppointmentDetailsActivity.class);
        assertTrue(Idle.until(() -> "已完成".equals(text(details, R.id.itemReservation_tv_status))));
        assertEquals("预约服务", text(details, R.id.details_tv_type));
        assertTrue(screen(details).contains("年度体检"));
        assertEquals("删除", text(details, R.id.itemReservation_tv_cancel));
        tap(details.findViewById(R.id.itemReservation_tv_cancel));
        tap(dialogView(R.id.dialog_select_submit));
        assertTrue(Idle.until(details::isFinishing));
        shadowOf(list).receiveResult(details.getIntent(), shadowOf(details).getResultCode(), null);
        assertTrue(Idle.until(() -> !screen(list).contains("已完成")));

        // A clinic visit booked now: cancelled from the list, it reads 已撤销 and can be deleted.
        bookClinicVisit();
        MyAppointmentActivity again = myAppointments();
        View booked = row(again, "预约中");
        assertEquals("联系医生", ((TextView) booked.findViewById(R.id.itemReservation_tv_cellDoctor)).getText().toString());
        tap(booked.findViewById(R.id.itemReservation_tv_cancel));
        tap(dialogView(R.id.dialog_select_submit));
        assertTrue(Idle.until(() -> screen(again).contains("已撤销")));
        View cancelled = row(again, "已撤销");
        assertEquals("删除", ((TextView) cancelled.findViewById(R.id.itemReservation_tv_cancel)).getText().toString());
        tap(cancelled.findViewById(R.id.itemReservation_tv_cancel));
        tap(dialogView(R.id.dialog_select_submit));
        assertTrue(Idle.until(() -> !screen(again).contains("已撤销")));
        assertTrue(screen(again).contains("受理中"));
    }

    @Test
    public void aTakenSlotIsNoLongerOfferedAndCannotBeBookedAgain() {
        String first = bookClinicVisit();
        AppointmentHomeActivity home = appointmentsAgain();
        tap(home.findViewById(R.id.appointmentHome_tv_jiuzheng));
        SeeDoctorActivity see = follow(home, SeeDoctorActivity.class);
        assertTrue(Idle.until(() -> "李明".equals(text(see, R.id.seeDoctor_tv_doctorName))));
        String date = first.substring(0, 10);
        List<String> offered = offered(see, date, 0);
        assertFalse(offered.contains(first.substring(11)));
        assertEquals(1, offered.size());

        // The other morning slot of that day taken too, the morning reads 已满.
        String second = pickSlot(see, 0);
        assertTrue(second.startsWith(date));
        tap(see.findViewById(R.id.seeDoctor_btn_submit));
        submit(follow(see, SureReservationActivity.class));
        see.finish();
        tap(home.findViewById(R.id.appointmentHome_tv_jiuzheng));
        SeeDoctorActivity full = follow(home, SeeDoctorActivity.class);
        assertTrue(Idle.until(() -> "已满".equals(cell(full, date, 0).getText().toString())));

        // Sent again anyway, the server refuses it.
        ViewRecorder<ReservationContract.SureReservationView> recorder = new ViewRecorder<>(ReservationContract.SureReservationView.class);
        ReservationPresenterContract.SureReservationPresenter presenter = new ReservationPresenterContract.SureReservationPresenter();
        presenter.attach(recorder.view);
        TreatmentReservationBean.DoctorInfoBean doctor = new TreatmentReservationBean.DoctorInfoBean();
        doctor.setDoctor_id("D1");
        presenter.addTreatmentReservation(1, doctor, new FamilyBean.RowDataBean(), first, "13800000001", null, null, null);
        assertTrue(Idle.until(() -> recorder.calls.contains("apiException")));
        assertEquals("该时段已被预约，请选择其他时段", recorder.<ApiException>arg("apiException").message);
    }

    @Test
    public void bookingFormsRefuseMissingInput() {
        // 孙丽 is signed with 李明 but has no address on record.
        AppointmentHomeActivity home = appointments("13800000005", "555555");
        tap(home.findViewById(R.id.appointmentHome_tv_shangmen));
        ReservationServiceActivity service = follow(home, ReservationServiceActivity.class);
        assertTrue(Idle.until(() -> screen(service).contains("血压随访")));
        assertEquals("", text(service, R.id.seeDoctor_tv_serviceAddress));
        View submit = service.findViewById(R.id.seeDoctor_btn_submit);
        assertRefused(submit, "请选择预约时段");
        pickSlot(service, 0);
        assertRefused(submit, "请选择服务项目");
        tap(itemRow(service, "血糖检测"));
        assertRefused(submit, "请选择上门服务地址");
        assertNull(shadowOf(service).getNextStartedActivity());
        service.finish();

        tap(home.findViewById(R.id.appointmentHome_tv_zhuanjia));
        AppointmentExpertActivity expert = follow(home, AppointmentExpertActivity.class);
        assertTrue(Idle.until(() -> "李明".equals(text(expert, R.id.appointmentExpert_tv_doctorName))));
        View next = expert.findViewById(R.id.appointmentExpert_btn_submit);
        assertRefused(next, "请输入医院名字");
        type(expert, R.id.appointmentExpert_xet_hospital, "铜梁区人民医院");
        assertRefused(next, "请选择日期");
        pickDate(expert);
        assertRefused(next, "请选择时间段");
        tap(expert.findViewById(R.id.appointmentExpert_tv_time));
        tap(dialogView(R.id.dialog_selectTime_btn_morning));
        tap(next);
        SureReservationActivity sure = follow(expert, SureReservationActivity.class);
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
        assertTrue(Idle.until(login::isFinishing));
        mainController.newIntent(shadowOf(login).getNextStartedActivity());
    }

    /** Logged in, Home → 立即预约. */
    private AppointmentHomeActivity appointments(String phone, String password) {
        logIn(phone, password);
        return appointmentsAgain();
    }

    private AppointmentHomeActivity appointmentsAgain() {
        tap(main.findViewById(R.id.main_tab_home));
        tap(main.findViewById(R.id.home_btn_appointment));
        return follow(main, AppointmentHomeActivity.class);
    }

    /** As 张三: a clinic visit with 李明 in the first free morning slot; its "date time". */
    private String bookClinicVisit() {
        if (!App.getTnstance().isLogin()) {
            logIn("13800000001", "123456");
        }
        AppointmentHomeActivity home = appointmentsAgain();
        tap(home.findViewById(R.id.appointmentHome_tv_jiuzheng));
        SeeDoctorActivity see = follow(home, SeeDoctorActivity.class);
        assertTrue(Idle.until(() -> "李明".equals(text(see, R.id.seeDoctor_tv_doctorName))));
        String time = pickSlot(see, 0);
        tap(see.findViewById(R.id.seeDoctor_btn_submit));
        ReservationSuccessActivity success = submit(follow(see, SureReservationActivity.class));
        success.onBackPressed();
        return time;
    }

    /** My tab → 我的预约, once the list has loaded. */
    private MyAppointmentActivity myAppointments() {
        tap(main.findViewById(R.id.main_tab_my));
        tap(main.findViewById(R.id.my_tv_mySubscribe));
        MyAppointmentActivity list = follow(main, MyAppointmentActivity.class);
        assertTrue(Idle.until(() -> rows(list).getChildCount() > 0));
        return list;
    }

    private MyAppointmentActivity lookAtMyAppointments(ReservationSuccessActivity success) {
        tap(success.findViewById(R.id.reservationSuccess_look));
        MyAppointmentActivity list = follow(success, MyAppointmentActivity.class);
        assertTrue(Idle.until(() -> rows(list).getChildCount() > 0));
        return list;
    }

    /**
     * Follows to the screen laid out before any reply is let in, as a device draws its first frame
     * before the network answers (Robolectric's first frame comes later than a local reply).
     */
    private static <T extends Activity> T followDrawn(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).create();
        View decor = controller.get().getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 320, 470);
        return controller.start().postCreate(null).resume().visible().get();
    }

    /** Taps 提交预约 and follows to the result screen. */
    private static ReservationSuccessActivity submit(SureReservationActivity sure) {
        tap(sure.findViewById(R.id.sureReservation_tv_submit));
        return follow(sure, ReservationSuccessActivity.class);
    }

    /**
     * Taps 预约 on the first day whose half (0 morning, 1 afternoon) is open and the first time
     * the dialog offers; returns the "date time" the screen shows.
     */
    private static String pickSlot(Activity screen, int half) {
        RecyclerView work = screen.findViewById(R.id.seeDoctor_recycler_work);
        assertTrue(Idle.until(() -> work.getAdapter().getItemCount() == 7));
        DoctorWorkAdapter plan = (DoctorWorkAdapter) work.getAdapter();
        for (int i = 0; i < 7; i++) {
            TextView cell = cell(screen, plan.getItem(i).getDate(), half);
            if ("预约".contentEquals(cell.getText())) {
                tap(cell);
                ListView times = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
                shadowOf(times).performItemClick(0);
                Idle.settle();
                String time = text(screen, R.id.seeDoctor_tv_appTime);
                assertEquals(plan.getItem(i).getDate() + " " + times.getAdapter().getItem(0), time);
                return time;
            }
        }
        throw new AssertionError("no open slot");
    }

    /** The times the dialog offers for that day's half. */
    private static List<String> offered(Activity screen, String date, int half) {
        tap(cell(screen, date, half));
        ListView times = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < times.getAdapter().getCount(); i++) {
            offered.add(String.valueOf(times.getAdapter().getItem(i)));
        }
        return offered;
    }

    /** That day's morning (0) or afternoon (1) cell in the work plan. */
    private static TextView cell(Activity screen, String date, int half) {
        RecyclerView work = screen.findViewById(R.id.seeDoctor_recycler_work);
        assertTrue(Idle.until(() -> work.getAdapter().getItemCount() == 7));
        DoctorWorkAdapter plan = (DoctorWorkAdapter) work.getAdapter();
        for (int i = 0; i < 7; i++) {
            if (plan.getItem(i).getDate().equals(date)) {
                work.scrollToPosition(i);
                int position = i;
                assertTrue(Idle.until(() -> work.findViewHolderForAdapterPosition(position) != null));
                return work.findViewHolderForAdapterPosition(i).itemView.findViewById(half == 0 ? R.id.item_doctorWork_tv_fore : R.id.item_doctorWork_tv_after);
            }
        }
        throw new AssertionError("no day " + date);
    }

    /** The package item row of that name, its choice toggled by a tap. */
    private static View itemRow(Activity screen, String name) {
        View row = find(screen.getWindow().getDecorView(), R.id.item_servicePackageSub_parent, name);
        assertTrue(name, row != null);
        return row;
    }

    /** The list row (a direct child of the list) that shows this text. */
    private static View row(Activity screen, String shown) {
        RecyclerView list = rows(screen);
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder texts = new StringBuilder();
            Ui.collect(list.getChildAt(i), texts);
            if (texts.toString().contains(shown)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + shown + " in\n" + screen(screen));
    }

    /** The list inside the screen's EasyRecyclerView. */
    private static RecyclerView rows(Activity screen) {
        return list(screen.findViewById(R.id.easyRecyclerView));
    }

    private static RecyclerView list(View view) {
        for (int i = 0; view instanceof ViewGroup && !(view instanceof RecyclerView) && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof RecyclerView ? (RecyclerView) view : null;
    }

    private static View find(View view, int id, String shown) {
        if (view.getId() == id) {
            StringBuilder texts = new StringBuilder();
            Ui.collect(view, texts);
            if (texts.toString().contains(shown)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Confirms HSelector's date dialog as it opens (today); returns the date the form shows. */
    private static String pickDate(AppointmentExpertActivity expert) {
        tap(expert.findViewById(R.id.appointmentExpert_tv_date));
        tap(dialogView(R.id.dialog_select_submit));
        LocalDate today = LocalDate.now();
        assertEquals(today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth(), text(expert, R.id.appointmentExpert_tv_date));
        return text(expert, R.id.appointmentExpert_tv_date);
    }

    private static View dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(id);
    }

    private static void assertRefused(View button, String message) {
        tap(button);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }
}

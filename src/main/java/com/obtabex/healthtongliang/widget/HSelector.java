/*
 * Builds and shows the app's modal pickers and prompts: confirm and alert boxes, a call prompt, a
 * payment-password pad, date and time pickers, a payment-method chooser, a half-day slot chooser
 * and wheel pickers for text lists. Each public static method inflates a layout, fixes the view
 * width at 80 percent of the DisplayUtil.getMobileWidth value, wires the buttons and shows the
 * dialog at once. Results go back through the small callback interfaces nested in
 * TransparentDialogListener. The static startTime and endTime strings are shared by the three date
 * pickers, and each of those pickers resets them when it opens. The static pvCustomOptions field
 * holds the latest wheel picker, because that picker's own buttons reach it through this field.
 */
package com.obtabex.healthtongliang.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.InputUtils;
import com.xw.repo.XEditText;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.SiteBean;
import com.obtabex.healthtongliang.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HSelector {

    /**
     * Latest picker built by either chooseSingleText overload; its submit and cancel handlers read
     * this field when clicked, so a later call replaces the picker they act on.
     */
    private static OptionsPickerView pvCustomOptions;

    /**
     * Groups the callback types the dialog methods take; it declares no methods itself, and every
     * member interface is implicitly public and static.
     */
    public interface TransparentDialogListener {
        interface OnClick {
            void onClick();
        }

        /**
         * Gets the still-open dialog along with the typed password, so the receiver decides when
         * to close it; payPassword never closes it on finish.
         */
        interface OnFinish {
            void onFinish(AlertDialog dialog, String pwd);
        }

        /**
         * Both arguments are unpadded year-month-day strings built from the DatePicker, and start
         * is never after end.
         */
        interface OnChooseDate {
            void onChooseDate(String start, String end);
        }

        /**
         * The string is an unpadded date, with the text of the time label appended when chooseTime
         * shows the time picker.
         */
        interface OnChooseSingleTime {
            void onChooseSingleTime(String time);
        }

        /**
         * Receives one of the three fixed labels set in chooseTimeSlot's buttons.
         */
        interface OnChooseTimeSlot {
            void onChooseTimeSlot(String slot);
        }

        /**
         * Like OnFinish, the dialog is handed over open; edit's submit button does not dismiss it.
         */
        interface OnEdit {
            void onEdit(AlertDialog dialog, String edit);
        }

        /**
         * Receives the chosen list string, or for the SiteBean overload the site id, not the
         * displayed name.
         */
        interface onChooseSingleText {
            void onChooseSingeText(String content);
        }

        /**
         * Exactly one of the two methods runs per button press, and neither runs on cancel.
         */
        interface OnChoosePaymentWay {
            void onAlipay();

            void onWeChatPay();
        }
    }


    /**
     * 显示带选择的弹框
     *
     * @param context
     * @param init    点击返回键和点击空白处是否可以取消
     * @param content
     * @param cancel
     * @param submit
     * @param yes
     * @param no
     */
    public static void choose(Context context, boolean init, String content, String cancel, String submit, TransparentDialogListener.OnClick yes, TransparentDialogListener.OnClick no) {
        // Inflated with a null parent, so the layout's root parameters are dropped; the next two
        // lines set an explicit width instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert_choice, null);
        // Example: a width value of 1080 gives 864; the cast truncates any fraction.
        int width = (int) (DisplayUtil.getMobileWidth(context) * 0.8);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.alertDialogTheme)
                .setView(view)
                .setCancelable(init)
                .create();
        // init governs both back-key cancel (setCancelable above) and outside-touch cancel, so one
        // flag makes the dialog fully modal or fully dismissible.
        dialog.setCanceledOnTouchOutside(init);
        TextView tv_content = (TextView) view.findViewById(R.id.dialog_select_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.dialog_select_cancel);
        TextView tv_submit = (TextView) view.findViewById(R.id.dialog_select_submit);
        tv_content.setText(content);
        tv_cancel.setText(cancel);
        tv_submit.setText(submit);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the callback, so a callback that opens another dialog
                // shows it on a clean screen; a null no listener just closes.
                dialog.cancel();
                if (no != null) {
                    no.onClick();
                }
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order as cancel: close first, then run yes if given.
                dialog.cancel();
                if (yes != null) {
                    yes.onClick();
                }
            }
        });
        dialog.show();
    }


    /**
     * 显示带选择的弹框
     *
     * @param context
     * @param content
     * @param cancel
     * @param submit
     * @param yes
     */
    public static void choose(Context context, String content, String cancel, String submit, TransparentDialogListener.OnClick yes) {
        // Keeps the dialog dismissible and passes no cancel callback.
        choose(context, true, content, cancel, submit, yes, null);
    }

    /**
     * 显示带选择的弹框
     *
     * @param context
     * @param content
     * @param yes
     */
    public static void choose(Context context, String content, TransparentDialogListener.OnClick yes) {
        // Uses the default button captions meaning Cancel and Confirm.
        choose(context, true, content, "取消", "确认", yes, null);
    }

    /**
     * 显示带选择的弹框
     *
     * @param context
     * @param content
     * @param yes
     * @param no
     */
    public static void choose(Context context, String content, TransparentDialogListener.OnClick yes, TransparentDialogListener.OnClick no) {
        choose(context, true, content, "取消", "确认", yes, no);
    }

    /**
     * 显示带选择的弹框
     *
     * @param context
     * @param content
     * @param yes
     * @param no
     */
    public static void choose(Context context, boolean init, String content, TransparentDialogListener.OnClick yes, TransparentDialogListener.OnClick no) {
        // Same defaults as above but lets the caller make the dialog non-cancelable.
        choose(context, init, content, "取消", "确认", yes, no);
    }


    /**
     * 显示只有确认按钮的提示弹框
     *
     * @param context
     * @param content
     */
    public static void alert(Context context, String content, String submit, TransparentDialogListener.OnClick onClick) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert_choice, null);
        int width = (int) (DisplayUtil.getMobileWidth(context) * 0.8);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.alertDialogTheme)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        TextView tv_content = (TextView) view.findViewById(R.id.dialog_select_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.dialog_select_cancel);
        TextView tv_submit = (TextView) view.findViewById(R.id.dialog_select_submit);
        // The divider and cancel button are hidden so the shared choice layout shows a single
        // button.
        View border = (View) view.findViewById(R.id.dialog_select_border);
        border.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_content.setText(content);
        tv_submit.setText(submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike choose, the callback runs before the dialog closes; onClick may be null,
                // in which case the button only closes.
                if (onClick != null) {
                    onClick.onClick();
                }
                dialog.cancel();
            }
        });
        dialog.show();
    }

    public static void alert(Context context, String content) {
        // Shows a dismissible one-button box with the Confirm caption and no callback.
        alert(context, content, "确认", null);
    }

    /**
     * 显示带选择的拨打电话弹框
     *
     * @param context
     * @param tel
     */
    public static void cell(Context context, String tel) {
        // Reuses the cancelable choose dialog; the second button's caption means Dial and the
        // message prefixes the number.
        choose(context, "拨打电话：" + tel, "取消", "拨打", new TransparentDialogListener.OnClick() {
            @Override
            public void onClick() {
                // ACTION_CALL places the call directly rather than opening the dialer with the
                // number filled in.
                Intent intent = new Intent(Intent.ACTION_CALL);//激活系统的拨号组建
                // The number is appended to the tel: scheme as given; any characters in tel are
                // passed to Uri.parse unchanged.
                Uri data = Uri.parse("tel:" + tel);//传入URI 发给 拨号组件， 号码是一个字符形式的数字 给data
                intent.setData(data);
                // Without the CALL_PHONE runtime grant the click returns here and no call is
                // started, with nothing shown to the user.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                context.startActivity(intent);
            }
        });
    }

    /**
     * 显示输入密码的弹框
     *
     * @param context
     * @param onFinish
     */
    public static void payPassword(Context context, TransparentDialogListener.OnFinish onFinish) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert_pay_pwd, null);
        int width = (int) (DisplayUtil.getMobileWidth(context) * 0.8);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.alertDialogTheme)
                .setView(view)
                .setCancelable(false)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        PayPwdEditText payPwdEditText = (PayPwdEditText) view.findViewById(R.id.ppe_pwd);
        // Styles the password field with a gray square background and gray colors; the other
        // numeric arguments are passed to PayPwdEditText's own initStyle.
        payPwdEditText.initStyle(R.drawable.shape_bg_fang_gary, 6, 0.5f, R.color.colorTextGray, R.color.colorTextGray, 20);
        payPwdEditText.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                // Forwards the finished input together with the open dialog; the receiver is
                // expected to close it.
                onFinish.onFinish(dialog, str);
            }
        });
        TextView tv_cance = (TextView) view.findViewById(R.id.dialog_select_cancel);
        tv_cance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Holds the in-progress selection; chooseDate uses its emptiness to tell the first submit from
     * the second.
     */
    private static String startTime = null;
    private static String endTime = null;


    /**
     * 显示日期选择框
     *
     * @param context
     * @param chooseTime
     */
    @SuppressLint("SetTextI18n")
    public static void chooseDate(Context context, TransparentDialogListener.OnChooseDate chooseTime) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_date, null);
        int width = (int) (DisplayUtil.getMobileWidth(context) * 0.8);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.alertDialogTheme)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        // Reset so the first submit press is treated as picking the start date, even after an
        // earlier picker left a value here.
        startTime = "";
        endTime = "";
        TextView tv_cancel = (TextView) view.findViewById(R.id.dialog_select_cancel);
        TextView tv_submit = (TextView) view.findViewById(R.id.dialog_select_submit);
        TextView tvTitle = (TextView) view.findViewById(R.id.dialog_select_title);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_select_datePicker);

        // The title means choose start date and the submit caption means Next until the first
        // press.
        tvTitle.setText("选择开始日期");
        tv_cancel.setText("取消");
        tv_submit.setText("下一步");
        // Start dates cannot be later than now; the same cap still limits the end date on the
        // second step.
        datePicker.setMaxDate(System.currentTimeMillis());
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty startTime means step one: record the start, switch the title to choose end
                // date and the caption to OK, and keep the dialog open.
                if (TextUtils.isEmpty(startTime)) {
                    tvTitle.setText("选择结束日期");
                    tv_submit.setText("确定");
                    // getMonth is zero-based, hence the +1; nothing is padded, so month index 2
                    // and day 5 give year-3-5.
                    startTime = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                    // Midnight is appended so the lower bound covers the whole start day;
                    // SimpleDateFormat's default lenient parse accepts the single-digit month and
                    // day.
                    Date start = stringToDate(startTime + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
                    // From here the picker only offers days between the start date and today, so
                    // the end can never precede the start.
                    datePicker.setMinDate(start.getTime());
                } else {
                    // Step two: close, build endTime the same way as startTime, and report both
                    // strings.
                    dialog.cancel();
                    endTime = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                    if (chooseTime != null) {
                        chooseTime.onChooseDate(startTime, endTime);
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * 显示时间选择框
     *
     * @param chooseTime
     */
    public static void chooseTime(boolean chooseTime, boolean isChoose, Context context, TransparentDialogListener.OnChooseSingleTime chooseTimel) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_date, null);
        int width = (int) (DisplayUtil.getMobileWidth(context) * 0.8);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.alertDialogTheme)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        // Only startTime is reset; endTime keeps whatever an earlier picker left there.
        startTime = "";
        final TextView tv_time = (TextView) view.findViewById(R.id.dialog_select_time);
        TextView tv_cancel = (TextView) view.findViewById(R.id.dialog_select_cancel);
        TextView tv_submit = (TextView) view.findViewById(R.id.dialog_select_submit);
        TextView tv_title = (TextView) view.findViewById(R.id.dialog_select_title);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_select_datePicker);
        final TimePicker timePicker = (TimePicker) view.findViewById(R.id.dialog_select_timePicker);

        // chooseTime decides whether the time part is offered at all; when false the result is a
        // date only.
        timePicker.setVisibility(chooseTime ? View.VISIBLE : View.GONE);
        timePicker.setIs24HourView(true);

        // isChoose bars past days by setting the minimum to one second before now, leaving today
        // selectable.
        if (isChoose) {
            Date date = new Date();
            datePicker.setMinDate(date.getTime() - 1000);
        }

        // The label starts at the current hour and minute and is what gets appended on submit, not
        // the TimePicker's value.
        tv_time.setText(DateUtils.getCurrentHourAndMinute());
        tv_cancel.setText("取消");
        tv_submit.setText("确定");
        tv_title.setText("请选择日期时间");

        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {

            @Override
            public void onTimeChanged(TimePicker timePicker, int hour, int minute) {
                // Rewrites the label on every change without zero-padding: hour 9 and minute 5
                // give " 9:5", including the leading space.
                tv_time.setText(" " + hour + ":" + minute);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                if (chooseTime) {
                    // The date part is built as in chooseDate, then a space and the label text
                    // read through HUtil.ValueOf.
                    startTime = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth() + " " + HUtil.ValueOf(tv_time) + "";
                } else {
                    startTime = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                }
                // The callback is optional; without it the dialog just closes after building
                // startTime.
                if (chooseTimel != null) {
                    chooseTimel.onChooseSingleTime(startTime);
                }
            }
        });
        dialog.show();
    }

    /**
     * 选择单个日期
     *
     * @param context
     * @param isChoose
     * @param chooseTime
     */
    public static void chooseSingleDate(Context context, boolean isChoose, TransparentDialogListener.OnChooseSingleTime chooseTime) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_date, null);
        int width = (int) (DisplayUtil.getMobileWidth(context) * 0.8);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.alertDialogTheme)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        // Both shared strings are cleared even though this picker only writes startTime.
        startTime = "";
        endTime = "";
        TextView tv_cancel = (TextView) view.findViewById(R.id.dialog_select_cancel);
        TextView tv_submit = (TextView) view.findViewById(R.id.dialog_select_submit);
        TextView tv_title = (TextView) view.findViewById(R.id.dialog_select_title);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_select_datePicker);
        tv_cancel.setText("取消");
        tv_submit.setText("确定");
        tv_title.setText("请选择一个日期");
        // As in chooseTime, isChoose keeps past days out of the picker.
        if (isChoose) {
            Date date = new Date();
            datePicker.setMinDate(date.getTime() - 1000);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // Result is an unpadded year-month-day string, for example month index 11 and day
                // 1 give year-12-1.
                startTime = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                if (chooseTime != null) {
                    chooseTime.onChooseSingleTime(startTime);
                }
            }
        });
        dialog.show();
    }


    /**
     * 显示输入的弹框
     *
     * @param context
     */
    public static void edit(Context context, String title, TransparentDialogListener.OnEdit onEdit) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert_edit, null);
        int width = (int) (DisplayUtil.getMobileWidth(context) * 0.8);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.alertDialogTheme)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        TextView tv_title = (TextView) view.findViewById(R.id.dialog_select_title);
        final XEditText editText = (XEditText) view.findViewById(R.id.dialog_select_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.dialog_select_cancel);
        TextView tv_submit = (TextView) view.findViewById(R.id.dialog_select_submit);

        // Input rules for the field come from InputUtils.onlyInputMoney, applied before any text
        // is entered.
        InputUtils.onlyInputMoney(editText);
        tv_title.setText(title);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel uses dismiss rather than cancel, so any cancel listener on the dialog
                // does not fire here.
                dialog.dismiss();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit leaves the dialog open and passes it with the field's text, so the
                // receiver can validate and close it itself.
                if (onEdit != null) {
                    onEdit.onEdit(dialog, HUtil.ValueOf(editText));
                }
            }
        });
        dialog.show();
    }

    /**
     * 选择支付方式
     *
     * @param context
     * @param payType
     * @param onChoosePaymentWay
     */
    @SuppressLint("SetTextI18n")
    public static void choosePaymentWay(Context context, int payType, TransparentDialogListener.OnChoosePaymentWay onChoosePaymentWay) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_payment_way, null);
        int width = (int) (DisplayUtil.getMobileWidth(context) * 0.8);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.alertDialogTheme)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        SuperTextView btnAlipay = (SuperTextView) view.findViewById(R.id.dialog_selectPaymentWay_btn_Alipay);
        SuperTextView btnWeChatPay = (SuperTextView) view.findViewById(R.id.dialog_selectPaymentWay_btn_WeChatPay);
        SuperTextView btnCancel = (SuperTextView) view.findViewById(R.id.dialog_selectPaymentWay_cancel);
        // payType picks the buttons: 1 shows only WeChat Pay, 2 only Alipay, 0 neither, and any
        // other value both.
        if (payType == 1) {
            btnAlipay.setVisibility(View.GONE);
        } else if (payType == 2) {
            btnWeChatPay.setVisibility(View.GONE);
        } else if (payType == 0) {
            btnAlipay.setVisibility(View.GONE);
            btnWeChatPay.setVisibility(View.GONE);
        } else {
            btnAlipay.setVisibility(View.VISIBLE);
            btnWeChatPay.setVisibility(View.VISIBLE);
        }

        btnAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each payment button closes the dialog before notifying, and the listener may be
                // null.
                dialog.cancel();
                if (onChoosePaymentWay != null) {
                    onChoosePaymentWay.onAlipay();
                }
            }
        });

        btnWeChatPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                if (onChoosePaymentWay != null) {
                    onChoosePaymentWay.onWeChatPay();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 时间选择
     *
     * @param context
     * @param onChooseTime
     */
    @SuppressLint("SetTextI18n")
    public static void chooseTimeSlot(Context context, TransparentDialogListener.OnChooseTimeSlot onChooseTime) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_time, null);
        int width = (int) (DisplayUtil.getMobileWidth(context) * 0.8);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.alertDialogTheme)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        // Three slot buttons send fixed labels meaning morning, afternoon and all day; cancel
        // sends nothing.
        SuperTextView btnMorning = (SuperTextView) view.findViewById(R.id.dialog_selectTime_btn_morning);
        SuperTextView btnAfternoon = (SuperTextView) view.findViewById(R.id.dialog_selectTime_btn_afternoon);
        SuperTextView btnAllDay = (SuperTextView) view.findViewById(R.id.dialog_selectTime_btn_allDay);
        SuperTextView btnCancel = (SuperTextView) view.findViewById(R.id.dialog_selectTime_btn_cancel);

        btnMorning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close first, then report the slot if a listener was given.
                dialog.cancel();
                if (onChooseTime != null) {
                    onChooseTime.onChooseTimeSlot("上午");
                }
            }
        });

        btnAfternoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                if (onChooseTime != null) {
                    onChooseTime.onChooseTimeSlot("下午");
                }
            }
        });

        btnAllDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                if (onChooseTime != null) {
                    onChooseTime.onChooseTimeSlot("全天");
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 将字符串转为日期
     */
    private static Date stringToDate(String time, String type) {
        // Parses with the pattern given in type, using the default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(type);
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Shows a single-column wheel of the given strings inside a dialog with a custom layout
     * carrying a title and submit and cancel buttons.
     */
    public static void chooseSingleText(Context context, String title, ArrayList<String> options, TransparentDialogListener.onChooseSingleText chooseSingleText) {

        pvCustomOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // options1 is the selected row, so the callback receives the string at that index
                // in the list shown.
                chooseSingleText.onChooseSingeText(options.get(options1));

            }
        }).setLayoutRes(R.layout.dialog_select_text, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.dialog_select_submit);
                TextView tvCancel = (TextView) v.findViewById(R.id.dialog_select_cancel);
                final TextView tvTitle = (TextView) v.findViewById(R.id.dialog_select_title);
                // title comes from the enclosing method, as do options and the callback, which are
                // captured here.
                tvTitle.setText(title);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the wheel's current selection to the
                        // OnOptionsSelectListener above, and dismiss then closes the picker, so
                        // selection is only reported on submit.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes the picker without calling returnData, so no callback
                        // runs.
                        pvCustomOptions.dismiss();
                    }
                });
            }
        }).isDialog(true).build();
        // Sets the single column of rows; row order matches the list, which the select handler
        // relies on.
        pvCustomOptions.setPicker(options);
        pvCustomOptions.show();
    }

    /**
     * Same picker as the string overload, but shows each site's name and reports the chosen site's
     * id.
     */
    public static void chooseSingleText(Context context, String title, List<SiteBean> sites, TransparentDialogListener.onChooseSingleText chooseSingleText) {
        // Filled from sites below, after the picker is built but before setPicker, so the list is
        // complete when the wheel receives it.
        List<String> options = new ArrayList<>();
        pvCustomOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // The wheel index equals the index in sites because options was filled in the same
                // order, so the id belongs to the name shown.
                chooseSingleText.onChooseSingeText(sites.get(options1).getSiteid());

            }
        }).setLayoutRes(R.layout.dialog_select_text, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.dialog_select_submit);
                TextView tvCancel = (TextView) v.findViewById(R.id.dialog_select_cancel);
                final TextView tvTitle = (TextView) v.findViewById(R.id.dialog_select_title);
                tvTitle.setText(title);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });
            }
        }).isDialog(true).build();
        // One name per site, in list order; two sites with equal names still map to their own ids
        // by position.
        for (SiteBean siteBean : sites) {
            options.add(siteBean.getSitename());
        }
        pvCustomOptions.setPicker(options);
        pvCustomOptions.show();
    }
}

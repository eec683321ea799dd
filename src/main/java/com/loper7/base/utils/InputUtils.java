/*
 * Validates user input. It checks mobile numbers and money amounts with regular expressions,
 * limits an EditText to money amounts, and debounces clicks. The debounce uses one static
 * timestamp shared by every caller, so a click anywhere in the app counts.
 */
package com.loper7.base.utils;

import android.os.SystemClock;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.widget.EditText;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class InputUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Also accepts partial amounts such as "", "12." and ".5", so a field can pass through them
     * while the user types.
     */
    private static final Pattern MONEY = Pattern.compile("^\\d*(\\.\\d{0,2})?$");
    /** 两次点击的最短间隔(ms) */
    private static final long QUICK_CLICK_TIME = 1000;
    private static long lastClickTime;

    /**
     * 手机号：11位，1开头，第二位3-9
     */
    public static boolean isMobileNum(String mobile) {
        return MOBILE.matcher(mobile).matches();
    }

    /**
     * 是否快速重复点击：true when the last click that passed was less than a second ago.
     */
    public static boolean isQuickClick() {
        long now = SystemClock.elapsedRealtime();
        // A lastClickTime of 0 means no click has passed yet. Rejected clicks don't move the
        // timestamp, so clicks at t, t+400 and t+1100 ms give false, true, false.
        if (lastClickTime != 0 && now - lastClickTime < QUICK_CLICK_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * 只能输入金额：数字，最多两位小数。Keeps the field's other filters.
     */
    public static void onlyInputMoney(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        InputFilter[] filters = editText.getFilters();
        InputFilter[] newFilters = Arrays.copyOf(filters, filters.length + 1);
        newFilters[filters.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the whole text the field would hold after this edit and tests that. For
                // example, typing 5 after "1.23" gives "1.235", which fails the pattern.
                String result = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // null keeps the edit, "" rejects it.
                return MONEY.matcher(result).matches() ? null : "";
            }
        };
        editText.setFilters(newFilters);
    }
}

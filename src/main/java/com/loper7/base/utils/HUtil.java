/*
 * Stateless static helpers for text display. They read and decorate TextViews, mask or colour
 * strings, format numbers and start the phone dialer, and none of them keeps state between calls.
 */
package com.loper7.base.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 常用工具
 */
public class HUtil {

    /**
     * 控件文字，去掉首尾空格
     */
    public static String ValueOf(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * 设置TextView图标
     *
     * @param side      0 左边，1 右边
     * @param paddingDp 图标与文字的间距(dp)
     */
    public static void setTextViewDrawable(Context context, TextView textView, int drawableRes, int side, int paddingDp) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // setCompoundDrawables draws nothing for a drawable without bounds, so its intrinsic size
        // is set first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Any side other than 0 puts the icon on the right.
        if (side == 0) {
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            textView.setCompoundDrawables(null, null, drawable, null);
        }
        // The gap is converted from dp: 4 dp at density 2 gives 8 px.
        textView.setCompoundDrawablePadding(DisplayUtil.dip2px(context, paddingDp));
    }

    /**
     * 身份证号显示：前6位和后4位，中间用*代替。Shorter values come back unchanged.
     */
    public static String idCardFormat(String idCard) {
        // With 10 or fewer characters, the first six and the last four would cover the whole
        // value, so nothing would be hidden.
        if (idCard == null || idCard.length() <= 10) {
            return idCard;
        }
        StringBuilder builder = new StringBuilder(idCard.substring(0, 6));
        // Adds one star per hidden character: an 18-character number keeps 6 + 4 characters and
        // gets 8 stars.
        for (int i = 6; i < idCard.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(idCard.substring(idCard.length() - 4)).toString();
    }

    /**
     * 拨打电话：opens the dialer with the number filled in.
     */
    public static void call(Context context, String tel) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        context.startActivity(intent);
    }

    /**
     * text with the characters start (inclusive) to end (exclusive) in a colour
     *
     * @param colorRes a colour resource id
     */
    public static CharSequence getSpannable(Context context, int colorRes, String text, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        // start and end must lie within text with start ≤ end, or setSpan throws
        // IndexOutOfBoundsException.
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 最多两位小数，不补0：2 → "2"，2.5 → "2.5"
     */
    public static String Double2String(double value) {
        // The pattern keeps at least one integer digit, so 0.5 gives "0.5". Extra decimals are
        // rounded with DecimalFormat's default half-even mode, and the decimal separator follows
        // the default locale.
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * 最多两位小数，不补0
     */
    public static String float2String(float value) {
        return new DecimalFormat("0.##").format(value);
    }
}

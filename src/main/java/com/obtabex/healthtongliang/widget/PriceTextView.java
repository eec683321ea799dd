/*
 * Keeps the last formatted amount so showSymbol can prefix it; showSymbol formats nothing itself
 * and shows 0.00 until parsePrice has run.
 */
package com.obtabex.healthtongliang.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 价格文字：parsePrice 把金额格式化为两位小数，showSymbol 在前面加货币符号，如 ￥12.50。
 */
public class PriceTextView extends TextView {
    private String price = "0.00";

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 显示金额（两位小数）。空值显示 0.00。
     */
    public PriceTextView parsePrice(String price) {
        // HALF_UP rounding: 12.345 becomes 12.35 and 7 becomes 7.00; text BigDecimal cannot parse
        // throws NumberFormatException.
        this.price = TextUtils.isEmpty(price) ? "0.00" : new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        setText(this.price);
        return this;
    }

    /**
     * 在金额前显示货币符号
     */
    public void showSymbol(String symbol) {
        setText(symbol + price);
    }
}

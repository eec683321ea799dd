/*
 * Shows a reading as a row of bold digit TextViews, one per place. Every setter stores its value
 * and calls buildFigures, which rebuilds all children and then fills them through showDigits, so
 * figureCount, decimals and digits can be set in any order and the last rebuild reads all three.
 */
package com.obtabex.healthtongliang.widget.beat;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtabex.healthtongliang.R;

/**
 * 一组数字位，显示测量读数。位数默认3位（setFigureCount 修改），
 * 读数位数多于位数时增加位数（如两位上的血氧 100）；还没有读数时每位显示 "-"。
 */
public class DigitalGroupView extends LinearLayout {
    /**
     * setDigits only ever raises this, so after a three-place reading a later one-place reading
     * keeps three cells, the upper ones blank.
     */
    private int figureCount = 3;
    /**
     * 当前读数，-1 表示还没有读数
     */
    private int digits = -1;
    /**
     * 小数位数：读数按这么多位小数显示（体温 368 显示为 36.8）
     */
    private int decimals = 0;

    public DigitalGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        buildFigures();
    }

    /**
     * 设置显示几位数字
     */
    public void setFigureCount(int figureCount) {
        this.figureCount = figureCount;
        buildFigures();
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
        buildFigures();
    }

    /**
     * 显示读数
     */
    public void setDigits(int digits) {
        this.digits = digits;
        // String.valueOf counts a minus sign, so -1 gives length 2 and keeps the default 3.
        setFigureCount(Math.max(figureCount, String.valueOf(digits).length()));
    }

    private void buildFigures() {
        removeAllViews();
        for (int i = 0; i < figureCount; i++) {
            TextView figure = new TextView(getContext());
            figure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
            figure.setTypeface(Typeface.DEFAULT_BOLD);
            figure.setTextColor(ContextCompat.getColor(getContext(), R.color.heartbeat_orange));
            figure.setGravity(Gravity.CENTER);
            addView(figure);
        }
        showDigits();
    }

    private void showDigits() {
        int value = digits;
        // Filled from the lowest place. Leading zeros are left blank, except for the ones place and the
        // decimals; the ones place carries the decimal point.
        for (int i = figureCount - 1; i >= 0; i--) {
            TextView figure = (TextView) getChildAt(i);
            if (digits < 0) {
                figure.setText("-");
            } else if (value > 0 || i >= figureCount - 1 - decimals) {
                // Example with three cells and one decimal: 368 fills cell 2 with 8, cell 1 with 6
                // and a point, and cell 0 with 3, reading 36.8.
                figure.setText(value % 10 + (decimals > 0 && i == figureCount - 1 - decimals ? "." : ""));
            } else {
                figure.setText("");
            }
            value /= 10;
        }
    }
}

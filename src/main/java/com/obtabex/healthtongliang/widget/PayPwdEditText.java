/*
 * Builds a PIN input at runtime from plain views: a transparent EditText fills the layout and a
 * row of equal-width boxes, split by thin lines, lies above it. Typed text is mirrored as dots in
 * the boxes, and the listener gets the entry once it reaches the configured length. initStyle may
 * run again, since it clears and rebuilds every child; the listener can be set before or after it.
 */
package com.obtabex.healthtongliang.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 支付密码输入框：一排格子，每输入一位显示一个圆点，输满后回调 OnTextFinishListener。
 * 实际输入由藏在格子下面的 EditText 接收，点格子弹出数字键盘。调用 initStyle 后才有内容。
 */
public class PayPwdEditText extends RelativeLayout {
    private EditText editText;
    private TextView[] figures;
    private int pwdLength;
    private OnTextFinishListener onTextFinishListener;

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param bgDrawableRes   格子整体的背景
     * @param pwdLength       密码位数
     * @param splitLineWidth  格子间分隔线宽度（dp）
     * @param splitColorRes   分隔线颜色
     * @param pwdColorRes     圆点颜色
     * @param pwdSizeSp       圆点大小（sp）
     */
    public void initStyle(int bgDrawableRes, int pwdLength, float splitLineWidth, int splitColorRes, int pwdColorRes, int pwdSizeSp) {
        this.pwdLength = pwdLength;
        // Clearing first lets a repeated initStyle replace the field and row instead of stacking
        // them; the old text is discarded.
        removeAllViews();

        editText = new EditText(getContext());
        editText.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text and no cursor keep the digits invisible under the boxes, so only the
        // dots show.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Input stops at pwdLength characters, so completion happens when the length reaches
        // exactly pwdLength and extra keys are ignored.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundResource(bgDrawableRes);
        // dp to px with rounding: 1 dp at density 2.0 gives (int)(2.0 + 0.5) = 2 px.
        int splitWidth = (int) (splitLineWidth * getResources().getDisplayMetrics().density + 0.5f);
        figures = new TextView[pwdLength];
        for (int i = 0; i < pwdLength; i++) {
            // Separators go only between boxes, so n boxes get n - 1 lines.
            if (i > 0) {
                View split = new View(getContext());
                split.setBackgroundColor(ContextCompat.getColor(getContext(), splitColorRes));
                linearLayout.addView(split, new LinearLayout.LayoutParams(splitWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            TextView figure = new TextView(getContext());
            figure.setGravity(Gravity.CENTER);
            figure.setTextColor(ContextCompat.getColor(getContext(), pwdColorRes));
            figure.setTextSize(TypedValue.COMPLEX_UNIT_SP, pwdSizeSp);
            // Zero width with weight 1 gives each box an equal share of the width left after the
            // separators.
            linearLayout.addView(figure, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            figures[i] = figure;
        }
        // The boxes lie over the EditText, so a tap on them focuses it and opens the keyboard.
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        // Added after the EditText, so it is drawn on top and takes the touches.
        addView(linearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every box is refreshed from the whole text, so deleting a digit clears its dot
                // too.
                for (int i = 0; i < figures.length; i++) {
                    figures[i].setText(i < s.length() ? "●" : "");
                }
                // This fires on every change that leaves the text at full length, and the listener
                // is looked up at that moment, so one set later still applies.
                if (s.length() == PayPwdEditText.this.pwdLength && onTextFinishListener != null) {
                    onTextFinishListener.onFinish(s.toString());
                }
            }
        });
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }

    public interface OnTextFinishListener {
        void onFinish(String str);
    }
}

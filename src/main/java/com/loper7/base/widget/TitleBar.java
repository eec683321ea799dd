/*
 * Provides a 48dp title bar made of a back icon, a marquee title, a menu text with an optional
 * left icon, and a bottom border, all inflated from include_title. Every constructor funnels into
 * init, which inflates the layout, wires the click handlers and applies XML attributes only when
 * attrs are given. A back click goes to the registered listener, or otherwise finishes the current
 * activity through AppManager. The public setters and getters act on the child views captured in
 * init, so they are only valid after construction.
 */
package com.loper7.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loper7.base.R;
import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.DisplayUtil;

public class TitleBar extends FrameLayout {

    /**
     * Assigned once in init and never replaced, so every setter and getter works on the same
     * inflated children.
     */
    private TextView tv_title;
    private TextView tv_menu;
    private ImageView iv_back;
    private View border;
    private RelativeLayout toolbar;

    public TitleBar(@NonNull Context context) {
        super(context);
        // With null attrs the whole attribute block in init is skipped, so colors, sizes, texts
        // and visibilities stay as the layout file defines them.
        init(context, null, 0);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // 获取布局
        View view = LayoutInflater.from(context).inflate(R.layout.include_title, null);
        toolbar = (RelativeLayout) view.findViewById(R.id.title_bar);
        iv_back = (ImageView) view.findViewById(R.id.title_back);
        tv_title = (TextView) view.findViewById(R.id.title_name);
        tv_menu = (TextView) view.findViewById(R.id.title_menu);
        border = (View) view.findViewById(R.id.title_border);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(context, 48));
        addView(view, params);


        //返回键事件
        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBackListener != null) {
                    onBackListener.onBackClick();
                } else {
                    // With no listener set, back falls through to AppManager's finishActivity
                    // instead of calling a listener.
                    AppManager.getAppManager().finishActivity();
                }
            }
        });

        //菜单点击事件
        tv_menu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a menu click does nothing.
                if (onMenuListener != null) {
                    onMenuListener.onMenuClick();
                }
            }
        });


        //如果attrs不为空
        if (attrs != null) {
            // Passing defStyleAttr lets a theme attribute supply values not set in XML. The array
            // must be released by the recycle call at the end of this block.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);

            //获取自定义属性,根据需要决定是否设置
            tv_title.setTextColor(typedArray.getColor(R.styleable.TitleBar_nameColor,
                    ContextCompat.getColor(context, R.color.colorWrite)));
            tv_menu.setTextColor(typedArray.getColor(R.styleable.TitleBar_menuColor,
                    ContextCompat.getColor(context, R.color.colorWrite)));
            // The fallback is the same colorWrite resource used by both text fallbacks, so when no
            // attributes are given the title text and the background resolve to the same color.
            toolbar.setBackgroundColor(typedArray.getColor(R.styleable.TitleBar_backGroundColor,
                    getResources().getColor(R.color.colorWrite)));

            //获取自定义属性,根据需要决定是否设置
            // The sizes are dimensions in pixels; without them the title is 18sp and the menu 14sp.
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.TitleBar_nameSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics())));
            // For example, 14sp on a screen with a scaled density of 2 becomes 28px. Because it is
            // passed as PX, it is not scaled a second time.
            tv_menu.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.TitleBar_menuSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics())));

            iv_back.setImageResource(typedArray.getResourceId(R.styleable.TitleBar_backIcon, R.drawable.ic_base_back));
            tv_title.setText(typedArray.getString(R.styleable.TitleBar_nameText));
            //设置滚动事件
            tv_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv_title.setSingleLine(true);
            tv_title.setSelected(true);
            tv_title.setFocusable(true);
            tv_title.setFocusableInTouchMode(true);

            tv_menu.setText(typedArray.getString(R.styleable.TitleBar_menuText));
            int menuImage = typedArray.getResourceId(R.styleable.TitleBar_menuImage, 0);
            // A resource id of 0 means the attribute is absent, so no compound drawable is set.
            if (menuImage != 0) {
                setMenuImage(context, menuImage);
            }

            int menuVisible = typedArray.getInt(R.styleable.TitleBar_menuVisibility,
                    INVISIBLE);
            // This runs after setMenuImage, so a menuImage given without menuVisibility is made
            // visible there and then hidden again by the INVISIBLE default.
            tv_menu.setVisibility(menuVisible);

            int backVisible = typedArray.getInt(R.styleable.TitleBar_backVisibility,
                    VISIBLE);
            // The integer goes straight to setVisibility, so the attribute values must match
            // View's VISIBLE, INVISIBLE or GONE constants.
            iv_back.setVisibility(backVisible);

            int border_visible = typedArray.getInt(R.styleable.TitleBar_borderVisible,
                    VISIBLE);
            border.setVisibility(border_visible);

            typedArray.recycle();
        }
    }

    //---------------------暴露属性--------------
    public void setNameColor(int resId) {
        // Takes a color resource id, not an ARGB value. setNameColorArgb is the variant for a raw
        // color.
        tv_title.setTextColor(getContext().getResources().getColor(resId));
    }

    public void setNameColorArgb(int id) {
        tv_title.setTextColor(id);
    }

    public void setMenuColor(int resId) {
        tv_menu.setTextColor(getContext().getResources().getColor(resId));
    }

    public void setBackGroundColor(int resId) {
        toolbar.setBackgroundColor(getContext().getResources().getColor(resId));
    }

    public void setNameSize(int sp) {
        // setTextSize(float) treats the value as sp, whereas init applied attribute sizes as
        // pixels.
        tv_title.setTextSize(sp);
    }

    public void setMenuSize(int sp) {
        tv_menu.setTextSize(sp);
    }

    public void setMenuVisible(int visible) {
        // Any value other than VISIBLE, including GONE, becomes INVISIBLE, so the menu always
        // keeps its space in the layout.
        if (visible == VISIBLE) {
            tv_menu.setVisibility(VISIBLE);
        } else {
            tv_menu.setVisibility(INVISIBLE);
        }
    }

    public void setBackIcon(int resId) {
        iv_back.setImageResource(resId);
    }

    public void setBackVisible(int visible) {
        // The value is passed through unchanged, so unlike the menu, the back icon can be set to
        // GONE.
        iv_back.setVisibility(visible);
    }


    //---------------------暴露控件--------------------
    public ImageView getIv_back() {
        return iv_back;
    }

    public TextView getTv_menu() {
        return tv_menu;
    }

    //---------------------暴露方法--------------------

    public void setNameText(String name) {
        tv_title.setText(name);
        //设置滚动事件
        tv_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv_title.setSingleLine(true);
        tv_title.setSelected(true);
        tv_title.setFocusable(true);
        tv_title.setFocusableInTouchMode(true);
    }

    public void setMenuText(String menu) {
        tv_menu.setText(menu);
        // Setting menu text always shows the menu, overriding an INVISIBLE state from attributes.
        tv_menu.setVisibility(VISIBLE);
    }

    public void setMenuText(SpannableStringBuilder menu) {
        tv_menu.setText(menu);
        tv_menu.setVisibility(VISIBLE);
    }

    public void setMenuImage(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        // setCompoundDrawables draws nothing without bounds. The drawable's minimum size is used,
        // and the icon sits left of the menu text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_menu.setCompoundDrawables(drawable, null, null, null);
        tv_menu.setVisibility(VISIBLE);
    }

    public RelativeLayout getToolbar() {
        return toolbar;
    }

    /**
     * Stays null until set; init's click handlers check it on every click.
     */
    private OnMenuListener onMenuListener;

    public void setOnBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    private OnBackListener onBackListener;

    public interface OnBackListener {
        void onBackClick();
    }

    public void setOnMenuListener(OnMenuListener onMenuListener) {
        this.onMenuListener = onMenuListener;
    }

    public interface OnMenuListener {
        void onMenuClick();
    }

}

/*
 * Base for screens. onCreate registers the screen on AppManager's stack, sets the layout, binds
 * views, styles the status bar and then runs the three init hooks. onDestroy takes the screen off
 * the stack again. Because binding happens before the hooks, every hook can use bound view fields.
 */
package com.loper7.base.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.loper7.base.R;
import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.BackHelper;

import butterknife.ButterKnife;

/**
 * Activity基类：加入AppManager，设置布局并绑定ButterKnife，设置状态栏，
 * 然后依次调用 initData → initView → initListener。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Public: screens are also started through another activity's helper
     * (EditPersonalInfoActivity.startTo).
     */
    public BackHelper backHelper;
    protected Context context;
    protected Activity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering first puts this screen on top of AppManager's stack, which finishActivity()
        // treats as the current screen.
        AppManager.getAppManager().addActivity(this);
        context = this;
        activity = this;
        backHelper = new BackHelper(this);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        setStatusBar(R.color.colorWrite);
        initData();
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Takes this screen off the stack so a later finishActivity or finishAllActivity does not
        // reach it.
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 布局id
     */
    protected abstract int getContentViewId();

    /**
     * Reads intents and prepares data; runs before initView.
     */
    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    /**
     * 状态栏颜色。The default is a white bar with dark icons; screens override this, and the
     * colour argument, to change it.
     *
     * @param color a colour resource id
     */
    protected void setStatusBar(int color) {
        // A coloured status bar needs API 21. Below that, only the icon setting below is
        // attempted, and it needs API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor shows only when the window draws its own bar background and the
            // translucent flag is off.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, color));
        }
        setDarkStatusIcon(true);
    }

    /**
     * 状态栏图标深色(true)或浅色(false)，Android 6.0 及以上有效。
     */
    protected void setDarkStatusIcon(boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // Changes only the light-status-bar bit, so other system UI flags on the decor view
            // stay as they were.
            int flags = decorView.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}

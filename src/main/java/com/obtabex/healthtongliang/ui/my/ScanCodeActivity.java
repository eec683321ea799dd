/*
 * Hosts a lib_zxing CaptureFragment and turns its decode callback into an activity result.
 * initView hides the menu and puts the fragment into the container with analyzeCallback attached.
 * On success or failure the callback calls finishWith, which packs the type and the text into the
 * result Intent and closes the screen. The back icon closes it without setting any result.
 */
package com.obtabex.healthtongliang.ui.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.loper7.base.ui.BaseActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.obtabex.healthtongliang.R;

/**
 * 扫一扫：扫描二维码，把结果交回调用者（extras result_type / result_string，和 lib_zxing 的
 * CaptureActivity 一样：1 成功，2 失败）。
 */
public class ScanCodeActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.scanCode_tv_title)).setText("扫一扫");
        findViewById(R.id.scanCode_tv_menu).setVisibility(View.GONE);
        CaptureFragment captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace, not add, so the container holds only this scanner even if something was already
        // placed there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.scanCode_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backHelper.backward();
            }
        });
    }

    /**
     * 扫描二维码回调
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            finishWith(CodeUtils.RESULT_SUCCESS, result);
        }

        @Override
        public void onAnalyzeFailed() {
            // Sends an empty string, not null, as the text on failure.
            finishWith(CodeUtils.RESULT_FAILED, "");
        }
    };

    private void finishWith(int type, String result) {
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(CodeUtils.RESULT_TYPE, type);
        bundle.putString(CodeUtils.RESULT_STRING, result);
        resultIntent.putExtras(bundle);
        // RESULT_OK is set for both outcomes; whether the scan succeeded lives only in the result
        // type extra, so callers must check that as well.
        setResult(RESULT_OK, resultIntent);
        backHelper.backward();
    }
}

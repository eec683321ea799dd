/*
 * Receives the WeChat SDK's callbacks and closes itself. handleIntent routes the intent to onReq
 * or onResp. onResp records whether the response was a successful payment and finishes, and
 * onDestroy then posts a TYPE_CLOSE_PAYLINE MessageEvent on EventBus only when it was.
 */
package com.obtabex.healthtongliang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obtabex.healthtongliang.bean.MessageEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果：微信 SDK 回调本页，支付成功时通知支付页面（MessageEvent 101），随即关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    private boolean paid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // An intent the SDK cannot handle closes the screen at once; paid stays false, so nothing
        // is posted.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current before handing the new callback to the SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any other response type or error code leaves paid false.
        paid = resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK;
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The paying screens listen only while started: they are again once this one has closed.
        if (paid) {
            EventBus.getDefault().post(new MessageEvent(MessageEvent.TYPE_CLOSE_PAYLINE, 0));
        }
    }
}

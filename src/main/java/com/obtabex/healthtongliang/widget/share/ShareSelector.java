/*
 * Shows a bottom share panel for one ShareBean item and hands the user's choice to ShareUtils. The
 * private constructor, reached through init, builds the ShareUtils from the item's data, inflates
 * the panel, and wires its four platform icons and cancel text to onClick. show dims the activity
 * window, and hide dismisses the popup; the popup's dismiss listener restores full opacity
 * whatever closed it. Share outcomes come back through the UMShareListener and are passed to the
 * caller's OnHandlerListener along with the stored type code.
 */
package com.obtabex.healthtongliang.widget.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.ShareBean;

/**
 * 分享选择面板
 */
public class ShareSelector implements View.OnClickListener {
    /**
     * Code of the chosen platform: 1 WEIXIN_CIRCLE, 2 WEIXIN, 3 QZONE, 4 QQ, or 0 before any
     * choice. It is sent to onResult.
     */
    private int type = 0;
    private Activity activity;
    /**
     * Held per instance, so show() and hide() act on this selector's own popup.
     */
    private PopupWindow window = null;
    private ShareUtils shareUtils;
    private Context mContext;
    private String url = "http://www.share-site.example";
    private OnHandlerListener onHandlerListener;
    private ImageView iv_wx, iv_wxzone, iv_qq, iv_qzone;
    private TextView tv_calcel;

    private ShareSelector(Activity _activity, ShareBean.ItemBean _share, OnHandlerListener _onHandlerListener, String path) {
        this.mContext = _activity;
        activity = (Activity) mContext;
        onHandlerListener = _onHandlerListener;
        // path replaces the default url. It becomes the share link only when the item's own url is
        // null or empty, since TextUtils.isEmpty covers both cases.
        this.url = path;
        //初始化分享信息
        shareUtils = ShareUtils.newInstance(_activity, TextUtils.isEmpty(_share.getUrl()) ? url : _share.getUrl(), _share.getIcon(), _share.getTitle(), _share.getContent(), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Logger.i("开始分享");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Logger.i("分享成功");
                // onHandlerListener must be non-null, because onResult and onError call it
                // directly; onStart and onCancel only log.
                onHandlerListener.onResult(share_media, type, _share);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                onHandlerListener.onError(share_media, throwable);
                Logger.e("分享失败：" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Logger.i("取消分享");
            }
        });
        //加载视图
        View view_popupWindow = LayoutInflater.from(mContext).inflate(R.layout.view_share, null);
        // The final true makes the popup focusable, so it takes key events such as back.
        window = new PopupWindow(view_popupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setTouchable(true);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A background drawable is set so that outside touches, enabled on the next line, can
        // dismiss the popup.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setAnimationStyle(R.style.popwindow_anim_bottom_style);
        //初始化控件
        iv_qq = (ImageView) view_popupWindow.findViewById(R.id.extendShare_iv_qq);
        iv_qzone = (ImageView) view_popupWindow.findViewById(R.id.extendShare_iv_qzone);
        iv_wx = (ImageView) view_popupWindow.findViewById(R.id.extendShare_iv_wechat);
        iv_wxzone = (ImageView) view_popupWindow.findViewById(R.id.extendShare_iv_pengyouquan);
        tv_calcel = (TextView) view_popupWindow.findViewById(R.id.extendShare_cancel);
        //绑定控件点击事件
        iv_qq.setOnClickListener(this);
        iv_qzone.setOnClickListener(this);
        iv_wx.setOnClickListener(this);
        tv_calcel.setOnClickListener(this);
        iv_wxzone.setOnClickListener(this);
        //捕获dismiss事件
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether from hide, cancel, back or an outside touch,
                // and undoes the 0.5 dimming set by show.
                backgroundAlpha(1);
            }
        });
        window.update();
    }

    /**
     * 初始化分享面板
     */
    public static ShareSelector init(Activity _activity, ShareBean.ItemBean _share, OnHandlerListener _onHandlerListener, String path) {
        return new ShareSelector(_activity, _share, _onHandlerListener, path);
    }

    @Override
    public void onClick(View v) {
        // Each platform icon starts a share for its SHARE_MEDIA and stores its type code, and the
        // panel stays open after a share starts. Cancel only closes the panel.
        switch (v.getId()) {
            case R.id.extendShare_cancel:
                hide();
                break;
            case R.id.extendShare_iv_pengyouquan:
                type = 1;
                shareUtils.share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.extendShare_iv_qq:
                shareUtils.share(SHARE_MEDIA.QQ);
                type = 4;
                break;
            case R.id.extendShare_iv_qzone:
                shareUtils.share(SHARE_MEDIA.QZONE);
                type = 3;
                break;
            case R.id.extendShare_iv_wechat:
                shareUtils.share(SHARE_MEDIA.WEIXIN);
                type = 2;
                break;
        }
    }

    /**
     * 显示分享面板
     */
    public void show(View parent) {
        // Does nothing for a null parent or while the popup is already showing, so a repeated call
        // neither shows the popup again nor dims the window again.
        if (parent != null) {
            if (window != null && !window.isShowing()) {
                window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                backgroundAlpha(0.5f);
            }
        }
    }

    /**
     * 隐藏分享面板
     */
    public void hide() {
        if (window != null) {
            window.dismiss();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not the popup; show passes 0.5 and the
        // dismiss listener passes 1.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 分享接口
     */
    public interface OnHandlerListener {
        void onError(SHARE_MEDIA shareMedia, Throwable throwable);

        /**
         * type is the value held in the type field at the moment the share reports success.
         */
        void onResult(SHARE_MEDIA shareMedia, int type, ShareBean.ItemBean bean);
    }


}

/*
 * Wraps one Umeng share. The constructor packs url, title, thumbnail and description into a UMWeb
 * and binds it, with the listener, to a single ShareAction. share only picks the platform and
 * sends, so every call shares the same content.
 */
package com.obtabex.healthtongliang.widget.share;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享功能集合
 */
public class ShareUtils {
    private Activity activity;
    private ShareAction shareAction;
    private UMWeb web;

    /**
     * 初始化分享
     */
    public ShareUtils(Activity activity, String shareUrl, String shareImgURl, String shareTitle, String shareDec, UMShareListener umShareListener) {
        this.activity = activity;
        UMImage image = new UMImage(activity, shareImgURl);
        web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareDec);//描述
        shareAction = new ShareAction(activity).withMedia(web).setCallback(umShareListener);
    }

    public static ShareUtils newInstance(Activity activity, String shareUrl, String shareImgURl, String shareTitle, String shareDec, UMShareListener umShareListener) {
        return new ShareUtils(activity, shareUrl, shareImgURl, shareTitle, shareDec, umShareListener);
    }

    public void share(SHARE_MEDIA share_media) {
        // setPlatform changes the single ShareAction in place, so each send goes to the platform
        // given in that call.
        shareAction.setPlatform(share_media).share();
    }
}

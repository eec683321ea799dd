// Stand-in for the Umeng share SDK's SHARE_MEDIA (not served by any registry): the platforms the
// project offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}

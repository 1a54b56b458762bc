/*
 * Stand-in for Umeng social's com.umeng.socialize.bean.SHARE_MEDIA (the Umeng share SDK is not
 * served on Maven Central): the share and sign-in platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    WEIXIN_FAVORITE,
    QQ,
    QZONE,
    SINA
}

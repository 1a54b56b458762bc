/*
 * Part of the Umeng social stand-in (com.umeng.socialize, not served on Maven Central): the
 * platform names the stand-in's dialogs show. Not part of the SDK's API.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

final class PlatformNames {
    private PlatformNames() {
    }

    static String of(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "微信朋友圈";
            case WEIXIN_FAVORITE:
                return "微信收藏";
            case QQ:
                return "QQ";
            case QZONE:
                return "QQ空间";
            case SINA:
                return "新浪微博";
            default:
                return platform.name();
        }
    }
}

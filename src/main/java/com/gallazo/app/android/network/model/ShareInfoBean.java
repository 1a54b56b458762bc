/*
 * Plain bean holding four share strings: a weixin title, description and thumbnail plus weibo
 * content.
 */
package com.gallazo.app.android.network.model;

import org.parceler.Parcel;

/**
 * BEAN mode moves fields through the getters and setters, which ShareInfoBean$$Parcelable calls by
 * name, so renaming one means changing that class as well.
 */
@Parcel(Parcel.Serialization.BEAN)
public class ShareInfoBean {
    private String weixinTitle;
    private String weixinDesc;
    private String weixinThumbnail;
    private String weiboContent;

    public String getWeixinTitle() {
        return weixinTitle;
    }

    public void setWeixinTitle(String weixinTitle) {
        this.weixinTitle = weixinTitle;
    }

    public String getWeixinDesc() {
        return weixinDesc;
    }

    public void setWeixinDesc(String weixinDesc) {
        this.weixinDesc = weixinDesc;
    }

    public String getWeixinThumbnail() {
        return weixinThumbnail;
    }

    public void setWeixinThumbnail(String weixinThumbnail) {
        this.weixinThumbnail = weixinThumbnail;
    }

    public String getWeiboContent() {
        return weiboContent;
    }

    public void setWeiboContent(String weiboContent) {
        this.weiboContent = weiboContent;
    }
}

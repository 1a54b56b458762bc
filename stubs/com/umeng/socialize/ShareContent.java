/*
 * Stand-in for Umeng social's com.umeng.socialize.ShareContent (not served on Maven Central):
 * what is shared to one platform.
 */
package com.umeng.socialize;

import com.umeng.socialize.media.UMediaObject;

public class ShareContent {
    public String mTitle;
    public String mText;
    public String mTargetUrl;
    public UMediaObject mMedia;
}

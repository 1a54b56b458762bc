/*
 * Stand-in for Umeng social's com.umeng.socialize.media.UMediaObject (not served on Maven
 * Central): media attached to a share.
 */
package com.umeng.socialize.media;

public interface UMediaObject {
    String toUrl();
}

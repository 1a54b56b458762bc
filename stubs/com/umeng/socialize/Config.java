/*
 * Stand-in for Umeng social's com.umeng.socialize.Config (not served on Maven Central): when
 * IsToastTip is set, the outcome of a share is also shown as a toast.
 */
package com.umeng.socialize;

public class Config {
    public static boolean IsToastTip = false;

    private Config() {
    }
}

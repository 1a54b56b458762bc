/*
 * Stand-in for Umeng social's com.umeng.socialize.utils.Log (not served on Maven Central): the
 * switch for the share SDK's log output, which the stand-in share board follows
 * (it logs through android.util.Log).
 */
package com.umeng.socialize.utils;

public class Log {
    public static boolean LOG = false;

    private Log() {
    }
}

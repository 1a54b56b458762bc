/*
 * Wraps android.util.Log with one tag per instance, taken from a class's full name or given
 * directly. The verbose, info, warn and error methods write at the matching level, while both
 * debug methods discard their input.
 */
package com.gallazo.app.android.util;

import android.util.Log;

/**
 * Convenient logger for debugging; debug output is disabled
 */
public class Logger {
    private final String tag;

    /**
     * The tag is cl.getName(), for example "com.gallazo.app.android.util.ApkDownloader" for
     * ApkDownloader.
     */
    public static Logger forClass(Class cl) {
        return new Logger(cl);
    }

    public static Logger forTag(String tag) {
        return new Logger(tag);
    }

    private Logger(Class cl) {
        this.tag = cl.getName();
    }

    private Logger(String tag) {
        this.tag = tag;
    }

    /**
     * A null object passed to any single-argument form throws NullPointerException from toString.
     * The format forms go through String.format with the default locale.
     */
    public void verbose(Object object) {
        Log.v(tag, object.toString());
    }

    public void verbose(String format, Object... args) {
        Log.v(tag, String.format(format, args));
    }

    public void debug(Object object) {
    }

    public void debug(String format, Object... args) {
    }

    public void info(Object object) {
        Log.i(tag, object.toString());
    }

    public void info(String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public void warn(Object object) {
        Log.w(tag, object.toString());
    }

    public void warn(String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }

    public void error(Object object) {
        Log.e(tag, object.toString());
    }

    public void error(String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }

    public void error(Object object, Throwable throwable) {
        Log.e(tag, object.toString(), throwable);
    }
}

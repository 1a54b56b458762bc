/*
 * Holds one app-wide constant, VERSION, a long fixed at 2.
 */
package com.gallazo.app.android.prefs;

/**
 * 应用常量类.
 */
public final class Constants {

    public static final long VERSION = 2;
}

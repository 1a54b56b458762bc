package com.gallazo.app.android.util;

/**
 * Number format helper class
 */
public class NumberFormatUtils {
    /**
     * For example, 13.0 will be 13, 13.1 will be 13.1
     */
    public static String trimFloat(float f) {
        double d = Math.floor(f);
        // Any fractional part keeps the float text, so -1.5 floors to -2 and gives "-1.5".
        if (d < f) return String.valueOf(f);
        else return String.valueOf((int) d);
    }
}

/*
 * Converts dp and sp sizes to whole pixels using the display metrics of the application instance's
 * resources.
 */
package com.gallazo.app.android.util;

import android.util.TypedValue;

import com.gallazo.app.android.AppApplication;

public class DimensionUtils {
    public static int dpToPx(int dp) {
        // The float is truncated, not rounded: 3 dp at density 1.5 gives 4.5, which is returned as
        // 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, AppApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics());
    }

    public static int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, AppApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics());
    }
}

/*
 * Reports the default display's width and height in pixels through the application context,
 * returning 0 when that context is null.
 */
package com.gallazo.app.android.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.gallazo.app.android.AppApplication;

public class ScreenUtils {

    public static int getScreenWidth() {
        Context context = AppApplication.getInstance().getApplicationContext();
        if (context == null) {
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        // The value reflects the current rotation, so width and height swap when the device turns.
        // getMetrics may also leave out system decoration such as a navigation bar.
        return dm.widthPixels;
    }

    public static int getScreenHeight() {
        Context context = AppApplication.getInstance().getApplicationContext();
        if (context == null) {
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        return dm.heightPixels;
    }
}

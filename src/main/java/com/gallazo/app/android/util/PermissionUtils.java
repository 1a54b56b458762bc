/*
 * Checks a runtime permission, treating every permission as granted below API 23, where
 * permissions are granted at install time.
 */
package com.gallazo.app.android.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {
    public static boolean hasPermission(Context context, String permission) {
        return (Build.VERSION.SDK_INT < 23) || (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
    }
}

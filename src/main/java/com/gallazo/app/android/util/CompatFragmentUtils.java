package com.gallazo.app.android.util;

import android.content.Intent;
import android.os.Bundle;
import android.support.v13.app.FragmentCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Starts activities for result from support fragments, passing the options bundle on API 16 and above.
 */
public class CompatFragmentUtils extends FragmentCompat {
    public static void startActivityForResultCompat(
            Fragment fragment, Intent intent, int requestCode, Bundle options) {
        // A request code of -1 means no result is wanted, so the activity starts it directly and
        // the options bundle is dropped.
        if (requestCode == -1) {
            fragment.getActivity().startActivityForResult(intent, -1);
            return;
        }
        // If this was started with a request code, throw if the request code uses more than
        // 16 bits (so we can internally use the top 16 bits for the fragment index)
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            int fragmentIndex = -1;
            try {
                // mIndex is a private support-library field read by reflection. If it cannot be
                // read, the index stays -1 and the options are not sent.
                Field field = Fragment.class.getDeclaredField("mIndex");
                field.setAccessible(true);
                fragmentIndex = (Integer) field.get(fragment);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            if (fragmentIndex == -1) {
                Log.i("FragmentCompat", "Unable to send options bundle");
                fragment.getActivity().startActivityForResult(intent, requestCode);
            } else {
                FragmentActivity activity = fragment.getActivity();
                // The top 16 bits carry index + 1 and the low 16 bits carry the request code, so
                // index 2 with code 5 gives (3 << 16) + 5 = 196613.
                activity.startActivityForResult(intent,
                        ((fragmentIndex + 1) << 16) + (requestCode & 0xffff), options);
            }
        } else {
            fragment.getActivity().startActivityForResult(intent, requestCode);
        }
    }
}

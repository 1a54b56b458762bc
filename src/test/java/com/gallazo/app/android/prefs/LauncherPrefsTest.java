/*
 * Checks the launcher flags and device id that LauncherPrefs stores for the Robolectric
 * application. Both first-run flags start true and the device id starts empty, and each setter's
 * value reads back. Clearing the per-version flag leaves the plain first-run flag set. Each test
 * relies on Robolectric giving it a fresh application and fresh preferences.
 */
package com.gallazo.app.android.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherPrefsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstRunUntilTheGuideClearsIt() {
        assertTrue(LauncherPrefs.isFirstRun(context));
        LauncherPrefs.setFirstRun(context, false);
        assertFalse(LauncherPrefs.isFirstRun(context));
    }

    @Test
    public void firstRunForVersionIsKeptApartFromFirstRun() {
        assertTrue(LauncherPrefs.isFirstRunForVersion(context));
        LauncherPrefs.setFirstRunForVersion(context, false);
        assertFalse(LauncherPrefs.isFirstRunForVersion(context));
        assertTrue(LauncherPrefs.isFirstRun(context));
    }

    @Test
    public void deviceIdIsEmptyUntilRegistered() {
        // Before any id is set, the getter returns an empty string, not null.
        assertEquals("", LauncherPrefs.getDeviceId(context));
        LauncherPrefs.setDeviceId(context, "d-1");
        assertEquals("d-1", LauncherPrefs.getDeviceId(context));
    }
}

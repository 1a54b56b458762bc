/*
 * Checks SharedPrefs lifetimes: a value put with lifetime 30 reads back, also through the static
 * get(...).getString. A value put with lifetime 0 and a key never put both read as null.
 */
package com.gallazo.app.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsTest {

    @Test
    public void valueReadsUntilItsLifetimeEnds() {
        SharedPrefs prefs = SharedPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.put("sent", "123", 30);
        prefs.put("old", "456", 0);

        assertEquals("123", SharedPrefs.get(RuntimeEnvironment.getApplication()).getString("sent"));
        assertNull(prefs.getAsString("old"));
        assertNull(prefs.getAsString("never"));
    }
}

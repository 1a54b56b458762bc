/*
 * Checks launch timing and routing by advancing the main looper's clock by hand, so each delay is
 * hit exactly. On a first run the splash starts nothing at 2 s and starts the guide at 3 s. The
 * guide has three pages, leaves only from the last one, and then clears the first-run flag. On a
 * later run the splash goes straight to the main tabs at 3 s.
 */
package com.gallazo.app.android.ui.common.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.gallazo.app.android.R;
import com.gallazo.app.android.prefs.LauncherPrefs;
import com.gallazo.app.android.ui.common.activity.GuideActivity;
import com.gallazo.app.android.ui.main.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The start job: splash for 3 s, the guide on the first run, then the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchPathTest {

    @Test
    public void firstRunGoesThroughTheGuideToTheMainTabs() {
        DefaultSplashActivity splash = Robolectric.buildActivity(DefaultSplashActivity.class).setup().get();
        // At 2 s the 3 s delay has not fired, so nothing has been started yet.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // One more second brings the clock to 3 s, and the guide is started.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertStarted(GuideActivity.class, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        firstPageImage(guide).performClick();
        assertNull(shadowOf(guide).getNextStartedActivity());

        // Jumps to the last page without animation; idling the looper lets the page change take
        // effect before the tap.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        firstPageImage(guide).performClick();
        assertStarted(MainTabActivity.class, shadowOf(guide).getNextStartedActivity());
        assertTrue(guide.isFinishing());
        assertFalse(LauncherPrefs.isFirstRun(guide));
    }

    @Test
    public void laterRunsGoStraightToTheMainTabs() {
        DefaultSplashActivity splash = Robolectric.buildActivity(DefaultSplashActivity.class).setup().get();
        // The flag is cleared after setup but before the delay fires, so the routing choice is
        // made when the timer runs, not at create.
        LauncherPrefs.setFirstRun(splash, false);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertStarted(MainTabActivity.class, shadowOf(splash).getNextStartedActivity());
    }

    /** A page's image; a tap on any page leaves the guide only while the last page shows. */
    private static View firstPageImage(GuideActivity guide) {
        // findViewById returns the first match in the pager's children, which need not be the page
        // that is showing.
        return guide.findViewById(R.id.launchPage);
    }

    private static void assertStarted(Class<?> expected, Intent intent) {
        // A null intent fails here with a NullPointerException rather than an assertion message.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }
}

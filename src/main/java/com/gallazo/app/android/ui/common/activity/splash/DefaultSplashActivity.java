/*
 * Default splash flow: shows the splash_default drawable for at least 3000 ms with no extra
 * background work. It then opens the guide screen on first run, or the main tab screen otherwise,
 * and closes itself.
 */
package com.gallazo.app.android.ui.common.activity.splash;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.gallazo.app.android.R;
import com.gallazo.app.android.prefs.LauncherPrefs;
import com.gallazo.app.android.ui.common.activity.GuideActivity;
import com.gallazo.app.android.ui.main.MainTabActivity;

import rx.Observable;

public class DefaultSplashActivity extends AbstarctSplashActivity {
    @Override
    protected void finshSplash() {
        // LauncherPrefs decides the target screen; calling finish afterwards removes the splash
        // from the back stack, so Back from the next screen does not return here.
        if (LauncherPrefs.isFirstRun(this)) {
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        finish();
    }

    @Override
    protected Observable doAction() {
        // A single immediate emission means the 3000 ms timer alone decides when the splash ends.
        return Observable.just("");
    }

    @Override
    protected long minTimeout() {
        return 3000;
    }

    @Override
    protected Drawable splash() {
        return ContextCompat.getDrawable(this, R.drawable.splash_default);
    }
}

/*
 * Splash screen that reuses the default behaviour with no changes.
 */
package com.gallazo.app.android.ui.common.activity.splash;

public class HuaweiSplashActivity extends DefaultSplashActivity {
}

package com.gallazo.app.android;

import com.facebook.soloader.SoLoader;

/** The app's Application under Robolectric: SoLoader has no native library folder on the test host, so it is put in its test mode first. */
public class TestApplication extends AppApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}

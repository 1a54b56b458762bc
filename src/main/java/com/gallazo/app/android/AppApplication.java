package com.gallazo.app.android;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.TIMManager;

/**
 * The app's Application: keeps the one instance for code that needs a Context without one at
 * hand, and starts the libraries the screens use.
 */
public class AppApplication extends Application {

    private static AppApplication instance;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        TIMManager.getInstance().init(this);
    }
}

package com.gallazo.app.android.ui.main.me;

import java.lang.invoke.LambdaForm$Hidden;

import rx.d.c_2;

/**
 * Shared stateless success callback for the device update request. It only logs a debug line.
 */
final class DeviceLoginSuccessAction implements c_2 {
    private static final DeviceLoginSuccessAction INSTANCE = new DeviceLoginSuccessAction();
    
    private DeviceLoginSuccessAction() {
        super();
    }
    
    public static c_2 instance() {
        return INSTANCE;
    }
    
    @Override
    @LambdaForm$Hidden
    public void call(Object aVoid) {
        MainTabPresenter.access$6100((Void)aVoid);
    }
}

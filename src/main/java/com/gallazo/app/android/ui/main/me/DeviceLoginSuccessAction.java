/*
 * Shared stateless Rx success callback for the device update request. Each emission only writes a
 * debug line through the presenter's static logDeviceLogin.
 */
package com.gallazo.app.android.ui.main.me;


import rx.functions.Action1;

final class DeviceLoginSuccessAction implements Action1 {
    private static final DeviceLoginSuccessAction INSTANCE = new DeviceLoginSuccessAction();
    
    private DeviceLoginSuccessAction() {
    }
    
    public static Action1 instance() {
        return INSTANCE;
    }
    
    @Override
    public void call(Object aVoid) {
        MainTabPresenter.logDeviceLogin((Void)aVoid);
    }
}

package com.gallazo.app.android.ui.main.me;

import com.gallazo.app.android.network.response.DeviceResponse;

import java.lang.invoke.LambdaForm$Hidden;

import rx.d.c_2;

/**
 * Forwards the registration response to saveDeviceId, which stores the returned device id. Any
 * argument that is not a DeviceResponse throws ClassCastException.
 */
final class DeviceIdSaver implements c_2 {
    private final MainTabPresenter presenter;
    
    private DeviceIdSaver(MainTabPresenter mainTabPresenter) {
        super();
        presenter = mainTabPresenter;
    }
    
    public static c_2 of(MainTabPresenter mainTabPresenter) {
        
        return new DeviceIdSaver(mainTabPresenter);
    }
    
    private static c_2 create(MainTabPresenter mainTabPresenter) {
        
        return new DeviceIdSaver(mainTabPresenter);
    }
    
    @Override
    @LambdaForm$Hidden
    public void call(Object deviceResponse) {
        MainTabPresenter.access$6000(presenter, (DeviceResponse)deviceResponse);
    }
}

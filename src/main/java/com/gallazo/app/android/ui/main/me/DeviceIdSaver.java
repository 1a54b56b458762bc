/*
 * Rx success callback for device registration: it passes the response to its presenter, which
 * stores the returned device id. of and create both build a new instance bound to one presenter.
 */
package com.gallazo.app.android.ui.main.me;

import com.gallazo.app.android.network.response.DeviceResponse;


import rx.functions.Action1;

final class DeviceIdSaver implements Action1 {
    private final MainTabPresenter presenter;
    
    private DeviceIdSaver(MainTabPresenter mainTabPresenter) {
        presenter = mainTabPresenter;
    }
    
    public static Action1 of(MainTabPresenter mainTabPresenter) {
        
        return new DeviceIdSaver(mainTabPresenter);
    }
    
    private static Action1 create(MainTabPresenter mainTabPresenter) {
        
        return new DeviceIdSaver(mainTabPresenter);
    }
    
    @Override
    public void call(Object deviceResponse) {
        // The raw Action1 receives Object, so the cast assumes a DeviceResponse emission.
        presenter.saveDeviceId((DeviceResponse)deviceResponse);
    }
}

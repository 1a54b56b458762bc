package com.gallazo.app.android.ui.main.me;

import java.lang.invoke.LambdaForm$Hidden;

import rx.d.z;

/**
 * Holds no state, so one shared instance maps each push token to the registerDevice request.
 */
final class DeviceRegisterFunc implements z {
    private static final DeviceRegisterFunc INSTANCE = new DeviceRegisterFunc();
    
    private DeviceRegisterFunc() {
        super();
    }
    
    public static z instance() {
        return INSTANCE;
    }
    
    @Override
    @LambdaForm$Hidden
    public Object call(Object token) {
        return MainTabPresenter.access$5800((String)token);
    }
}

/*
 * Stateless singleton used in flatMap. It turns a push token string into the Observable returned
 * by the presenter's static registerDevice request.
 */
package com.gallazo.app.android.ui.main.me;


import rx.functions.Func1;

final class DeviceRegisterFunc implements Func1 {
    private static final DeviceRegisterFunc INSTANCE = new DeviceRegisterFunc();
    
    private DeviceRegisterFunc() {
    }
    
    public static Func1 instance() {
        return INSTANCE;
    }
    
    @Override
    public Object call(Object token) {
        return MainTabPresenter.registerDevice((String)token);
    }
}

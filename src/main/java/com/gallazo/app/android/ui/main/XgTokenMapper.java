/*
 * Stateless singleton Func1 that casts each value to String and returns what
 * MainTabActivity._lambda$registerDevice$64 makes of that token.
 */
package com.gallazo.app.android.ui.main;

import rx.functions.Func1;

final class XgTokenMapper implements Func1 {
    private static final XgTokenMapper INSTANCE = new XgTokenMapper();

    private XgTokenMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object token) {
        return MainTabActivity._lambda$registerDevice$64((String) token);
    }
}

/*
 * Stateless singleton mapping function that turns a ServicePackageResponse into its package list
 * for the stream in loadPackages.
 */
package com.gallazo.app.android.ui.main.discovery;

import com.gallazo.app.android.network.response.ServicePackageResponse;

import rx.functions.Func1;

final class PackagesExtractor implements Func1 {
    private static final PackagesExtractor INSTANCE = new PackagesExtractor();

    private PackagesExtractor() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object t) {
        // Any other emitted type fails this cast, and the map operator passes the error on to the
        // subscriber's onError.
        return ((ServicePackageResponse) t).getServicePackages();
    }
}

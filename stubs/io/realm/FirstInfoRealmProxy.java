/*
 * Stand-in for io.realm.FirstInfoRealmProxy, the managed subclass of com.gallazo.app.android.ui.main.view.FirstInfo that Realm's
 * annotation processor generates (not served on Maven Central). The in-memory Realm replacement
 * stores the model objects themselves and never creates a proxy, so this class only carries the
 * name that the model's @Parcel(implementations = ...) lists. It does not extend the model, which
 * keeps stubs/ free of the app's own classes.
 */
package io.realm;

public final class FirstInfoRealmProxy {
    private FirstInfoRealmProxy() {
    }
}

/*
 * Stand-in for io.realm.UrlBeanRealmProxyInterface, which Realm's annotation processor generates
 * for the app's model com.gallazo.app.android.network.response.UrlBean (Realm and its processor are not served on Maven Central).
 * The model implements it with its own fields; the in-memory Realm replacement stores the model
 * objects themselves, so no proxy subclass overrides these accessors.
 */
package io.realm;

public interface UrlBeanRealmProxyInterface {
    String realmGet$module();

    void realmSet$module(String value);

    String realmGet$url();

    void realmSet$url(String value);
}

/*
 * Stand-in for io.realm.FirstInfoRealmProxyInterface, which Realm's annotation processor generates
 * for the app's model com.gallazo.app.android.ui.main.view.FirstInfo (Realm and its processor are not served on Maven Central).
 * The model implements it with its own fields; the in-memory Realm replacement stores the model
 * objects themselves, so no proxy subclass overrides these accessors.
 */
package io.realm;

public interface FirstInfoRealmProxyInterface {
    String realmGet$degree();

    void realmSet$degree(String value);

    String realmGet$graduationYear();

    void realmSet$graduationYear(String value);

    String realmGet$workYear();

    void realmSet$workYear(String value);

    boolean realmGet$completed();

    void realmSet$completed(boolean value);
}

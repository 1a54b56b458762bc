/*
 * Stand-in for io.realm.HistoryRealmProxyInterface, which Realm's annotation processor generates
 * for the app's model com.gallazo.app.android.ui.topic.data.History (Realm and its processor are not served on Maven Central).
 * The model implements it with its own fields; the in-memory Realm replacement stores the model
 * objects themselves, so no proxy subclass overrides these accessors.
 */
package io.realm;

public interface HistoryRealmProxyInterface {
    long realmGet$updateTime();

    void realmSet$updateTime(long value);

    String realmGet$word();

    void realmSet$word(String value);
}

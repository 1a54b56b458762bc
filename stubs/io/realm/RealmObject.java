/*
 * Stand-in for Realm Java's io.realm.RealmObject, base class of the app's stored models
 * (UrlBean, FirstInfo, History). The in-memory Realm replacement keeps the model objects
 * themselves, so this base class carries no state.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {
}

/*
 * Stand-in for Realm Java's io.realm.RealmModel (Realm 1.x/2.x is not served on Maven Central).
 * Marker type of the objects the in-memory Realm replacement stores.
 */
package io.realm;

public interface RealmModel {
}

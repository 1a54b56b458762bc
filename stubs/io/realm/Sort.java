/*
 * Stand-in for Realm Java's io.realm.Sort: sort order of RealmResults.sort(String, Sort).
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}

/*
 * Stand-in for Realm Java's io.realm.OrderedRealmCollection: the ordered, live list type that
 * RealmRecyclerViewAdapter takes (here always a RealmResults of the in-memory Realm replacement).
 */
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E extends RealmModel> extends List<E> {
}

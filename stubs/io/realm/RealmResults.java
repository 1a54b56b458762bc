/*
 * Stand-in for Realm Java's io.realm.RealmResults (not served on Maven Central), part of the
 * in-memory Realm replacement: a live list of the rows a query finds, evaluated again whenever
 * the store has changed, optionally sorted by one field.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final Realm realm;
    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort sortOrder;
    private List<E> rows;
    private long rowsVersion = -1;

    RealmResults(Realm realm, RealmQuery<E> query, String sortField, Sort sortOrder) {
        this.realm = realm;
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
        if (sortField != null) {
            RealmStore.field(query.getModelClass(), sortField);
        }
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(realm, query, fieldName, sortOrder);
    }

    /** Deletes every row of these results; must run inside a write transaction. */
    public boolean deleteAllFromRealm() {
        List<E> current = new ArrayList<>(rows());
        for (E row : current) {
            realm.delete(row);
        }
        return !current.isEmpty();
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    void addChangeListener(Object key, Runnable action) {
        realm.store.addListener(realm, key, action);
    }

    void removeChangeListener(Object key) {
        realm.store.removeListener(key);
    }

    private List<E> rows() {
        long version = realm.store.version();
        if (realm.isClosed()) {
            // Realm refuses to read results of a closed instance; the last rows read stay.
            if (rows == null) {
                realm.checkOpen();
            }
            return rows;
        }
        if (rows == null || version != rowsVersion) {
            List<E> found = query.rows();
            if (sortField != null) {
                final Field field = RealmStore.field(query.getModelClass(), sortField);
                Collections.sort(found, new Comparator<E>() {
                    @SuppressWarnings({"unchecked", "rawtypes"})
                    @Override
                    public int compare(E a, E b) {
                        Comparable x = (Comparable) RealmStore.read(field, a);
                        Comparable y = (Comparable) RealmStore.read(field, b);
                        int order = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
                        return sortOrder == Sort.DESCENDING ? -order : order;
                    }
                });
            }
            rows = found;
            rowsVersion = version;
        }
        return rows;
    }
}

/*
 * Stand-in for Realm Java's io.realm.RealmQuery (not served on Maven Central), part of the
 * in-memory Realm replacement: conditions on the model's fields, read by reflection.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects String equality conditions and tests them by reflection on each row of the model's
 * class whenever results are read; Realm's other predicates and finder methods are absent here.
 */
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field field = RealmStore.field(clazz, fieldName);
        if (field.getType() != String.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a String field");
        }
        fields.add(field);
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<>(realm, this, null, Sort.ASCENDING);
    }

    public E findFirst() {
        List<E> rows = rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return rows().size();
    }

    Class<E> getModelClass() {
        return clazz;
    }

    /** The rows that meet every condition, in insertion order. */
    List<E> rows() {
        realm.checkOpen();
        List<E> result = new ArrayList<>();
        for (RealmModel row : realm.store.rows(clazz)) {
            boolean match = true;
            for (int i = 0; i < fields.size() && match; i++) {
                Object value = RealmStore.read(fields.get(i), row);
                match = value == null ? values.get(i) == null : value.equals(values.get(i));
            }
            if (match) {
                result.add(clazz.cast(row));
            }
        }
        return result;
    }
}

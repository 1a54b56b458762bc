/*
 * Part of the in-memory stand-in for Realm Java (io.realm, not served on Maven Central): the one
 * process-wide store that every Realm instance of the replacement reads and writes. Rows are the
 * app's model objects themselves, kept per class in insertion order; fields are reached by
 * reflection. Not part of Realm's API.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds one row list per concrete class and a version counter raised by each add, remove, restore
 * and commit, which live results compare to decide when to query again. Cancelling writes back the
 * snapshot's field references, so changes made inside an object held in a field stay, unlike a
 * cancelled Realm transaction.
 */
final class RealmStore {
    static final RealmStore INSTANCE = new RealmStore();

    private final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private long version;

    private RealmStore() {
    }

    /** A change listener with the looper thread it was registered on. */
    static final class Listener {
        final Realm owner;
        final Object key;
        final Runnable action;
        final Looper looper;

        Listener(Realm owner, Object key, Runnable action, Looper looper) {
            this.owner = owner;
            this.key = key;
            this.action = action;
            this.looper = looper;
        }
    }

    synchronized long version() {
        return version;
    }

    /** A snapshot of the rows of one class, in insertion order. */
    synchronized List<RealmModel> rows(Class<?> clazz) {
        List<RealmModel> table = tables.get(clazz);
        return table == null ? new ArrayList<RealmModel>() : new ArrayList<>(table);
    }

    synchronized void add(RealmModel row) {
        List<RealmModel> table = tables.get(row.getClass());
        if (table == null) {
            table = new ArrayList<>();
            tables.put(row.getClass(), table);
        }
        table.add(row);
        version++;
    }

    synchronized boolean remove(RealmModel row) {
        List<RealmModel> table = tables.get(row.getClass());
        if (table == null) {
            return false;
        }
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == row) {
                table.remove(i);
                version++;
                return true;
            }
        }
        return false;
    }

    /** Field values of every stored row, taken when a write transaction begins. */
    synchronized Map<RealmModel, Map<Field, Object>> snapshot() {
        Map<RealmModel, Map<Field, Object>> snapshot = new IdentityHashMap<>();
        for (List<RealmModel> table : tables.values()) {
            for (RealmModel row : table) {
                Map<Field, Object> values = new HashMap<>();
                for (Field field : fields(row.getClass())) {
                    values.put(field, read(field, row));
                }
                snapshot.put(row, values);
            }
        }
        return snapshot;
    }

    synchronized void restore(Map<RealmModel, Map<Field, Object>> snapshot) {
        for (Map.Entry<RealmModel, Map<Field, Object>> entry : snapshot.entrySet()) {
            for (Map.Entry<Field, Object> value : entry.getValue().entrySet()) {
                write(value.getKey(), entry.getKey(), value.getValue());
            }
        }
        version++;
    }

    void addListener(Realm owner, Object key, Runnable action) {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Change listeners can only be added on a Looper thread");
        }
        listeners.add(new Listener(owner, key, action, looper));
    }

    void removeListener(Object key) {
        for (Listener listener : listeners) {
            if (listener.key == key) {
                listeners.remove(listener);
            }
        }
    }

    void removeListeners(Realm owner) {
        for (Listener listener : listeners) {
            if (listener.owner == owner) {
                listeners.remove(listener);
            }
        }
    }

    /** A committed change: listeners on this thread run now, others on their own looper. */
    void committed() {
        synchronized (this) {
            version++;
        }
        for (Listener listener : listeners) {
            if (listener.looper == Looper.myLooper()) {
                listener.action.run();
            } else {
                new Handler(listener.looper).post(listener.action);
            }
        }
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    result.add(field);
                }
            }
        }
        return result;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    static Object read(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Field field, Object row, Object value) {
        try {
            field.set(row, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName() + ": " + e, e);
        }
    }
}

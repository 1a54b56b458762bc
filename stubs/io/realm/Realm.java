/*
 * Stand-in for Realm Java's io.realm.Realm (realm-android-library 1.x/2.x, not served on Maven
 * Central). A working in-memory replacement: every instance works on one process-wide store
 * (RealmStore), holding the app's model objects. Write transactions are checked as in Realm;
 * cancelTransaction undoes the rows added or removed and the field values changed since
 * beginTransaction; committing notifies the change listeners of live RealmResults (used by
 * RealmRecyclerViewAdapter). Data lives as long as the process. Instances are not confined to a
 * thread.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Realm {

    /** A block of work run inside one write transaction by executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    final RealmStore store = RealmStore.INSTANCE;
    private boolean closed;
    private boolean inTransaction;
    private List<RealmModel> added;
    private List<RealmModel> removed;
    private Map<RealmModel, Map<Field, Object>> snapshot;

    private Realm() {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction = true;
        added = new ArrayList<>();
        removed = new ArrayList<>();
        snapshot = store.snapshot();
    }

    public void commitTransaction() {
        checkInTransaction();
        endTransaction();
        store.committed();
    }

    public void cancelTransaction() {
        checkInTransaction();
        for (RealmModel row : added) {
            store.remove(row);
        }
        for (RealmModel row : removed) {
            store.add(row);
        }
        store.restore(snapshot);
        endTransaction();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** Stores a copy of the object; the copy is what later queries return. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        @SuppressWarnings("unchecked")
        E copy = (E) RealmStore.newInstance(object.getClass());
        for (Field field : RealmStore.fields(object.getClass())) {
            RealmStore.write(field, copy, RealmStore.read(field, object));
        }
        insert(copy);
        return copy;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        E object = RealmStore.newInstance(clazz);
        insert(object);
        return object;
    }

    public void close() {
        if (closed) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        store.removeListeners(this);
        closed = true;
    }

    private void insert(RealmModel row) {
        store.add(row);
        added.add(row);
    }

    void delete(RealmModel row) {
        checkInTransaction();
        if (store.remove(row)) {
            if (!added.remove(row)) {
                removed.add(row);
            }
        }
    }

    private void endTransaction() {
        inTransaction = false;
        added = null;
        removed = null;
        snapshot = null;
    }

    boolean isClosed() {
        return closed;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}

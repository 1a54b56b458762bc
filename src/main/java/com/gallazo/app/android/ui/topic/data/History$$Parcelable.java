/*
 * Converts a History to and from an Android Parcel so it can be passed in Intents or Bundles, and
 * the ParcelableCreator rebuilds the wrapper on the receiving side. The static write and read
 * methods share an IdentityCollection, which gives each instance an integer key. An instance seen
 * again is written as its key alone and resolved back to the same object on read. Fields are
 * written as the update time (long) and then the word (String), and read back in that same order.
 */
package com.gallazo.app.android.ui.topic.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class History$$Parcelable implements Parcelable, ParcelWrapper<History> {
    private History history;

    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    /**
     * Reads the identity key first. A known key returns the instance already built. A key that is
     * only reserved means that object is still being built, so reading it again would be a cycle
     * and an exception is thrown.
     */
    public static History read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (History) identityMap.get(key);
        }
        // The slot is reserved before the object is built and filled right after, so a nested
        // reference to this key during the field reads is detected as a loop.
        int reservation = identityMap.reserve();
        History history = new History();
        identityMap.put(reservation, history);
        // The order of these reads must match write(): long first, then String.
        history.setUpdateTime(parcel.readLong());
        history.setWord(parcel.readString());
        return history;
    }

    public static void write(History history, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet written. Any other value means it is already
        // in this parcel, so only its key is emitted as a back-reference.
        int key = identityMap.getKey(history);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // put assigns and returns a new key, which read() uses to register the rebuilt instance.
        parcel.writeInt(identityMap.put(history));
        parcel.writeLong(history.getUpdateTime());
        parcel.writeString(history.getWord());
    }

    public History$$Parcelable(History history) {
        this.history = history;
    }

    @Override
    public History getParcel() {
        return this.history;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a fresh identity map, so back-references only span one
        // parcel.
        write(history, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class ParcelableCreator implements Parcelable.Creator<History$$Parcelable> {
        @Override
        public History$$Parcelable createFromParcel(Parcel parcel) {
            return new History$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public History$$Parcelable[] newArray(int size) {
            return new History$$Parcelable[size];
        }
    }
}

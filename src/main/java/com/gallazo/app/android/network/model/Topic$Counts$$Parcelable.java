/*
 * Moves a Topic.Counts through a Parcel as an identity id and, for a first occurrence, the
 * commentedBy int. write and read take the IdentityCollection from the caller, which within a
 * Topic is the Topic's own map. Ids for Counts therefore share one numbering with the Topic, and a
 * repeated Counts instance is written once.
 */
package com.gallazo.app.android.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for Topic.Counts, written in the form of the other *$$Parcelable classes: the
 * bean's properties in a fixed order, read back in the same order.
 */
public class Topic$Counts$$Parcelable
    implements Parcelable, ParcelWrapper<com.gallazo.app.android.network.model.Topic.Counts>
{
    private com.gallazo.app.android.network.model.Topic.Counts counts$$0;
    public final static Topic$Counts$$Parcelable.ParcelCreator CREATOR = new Topic$Counts$$Parcelable.ParcelCreator();

    public Topic$Counts$$Parcelable(com.gallazo.app.android.network.model.Topic.Counts counts$$0) {
        this.counts$$0 = counts$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Standing alone, the wrapped Counts gets a new identity map.
        write(counts$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gallazo.app.android.network.model.Topic.Counts counts, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(counts);
        // Any id other than -1 means this instance was already written in the same parcel, so only
        // the id goes out.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(counts));
            parcel.writeInt(counts.getCommentedBy());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.gallazo.app.android.network.model.Topic.Counts getParcel() {
        return counts$$0;
    }

    public static com.gallazo.app.android.network.model.Topic.Counts read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        com.gallazo.app.android.network.model.Topic.Counts counts;
        if (identityMap.containsKey(identity)) {
            // An id that is reserved but has no object yet points into a bean still under
            // construction, so read throws rather than return a missing object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            counts = identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            // Stored under its reservation before commentedBy is set, so the id resolves to this
            // instance from here on.
            counts = new com.gallazo.app.android.network.model.Topic.Counts();
            identityMap.put(reservation, counts);
            counts.setCommentedBy(parcel.readInt());
        }
        return counts;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<Topic$Counts$$Parcelable>
    {

        @Override
        public Topic$Counts$$Parcelable createFromParcel(Parcel parcel) {
            // The reading side likewise starts with an empty map, matching writeToParcel.
            return new Topic$Counts$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Topic$Counts$$Parcelable[] newArray(int size) {
            return new Topic$Counts$$Parcelable[size];
        }

    }

}

/*
 * Wraps a FirstInfo so it can travel through an Android Parcel and be rebuilt on the other side.
 * writeToParcel and the creator's createFromParcel each start a fresh IdentityCollection and hand
 * off to the static write and read methods. Those two methods share one record layout: an identity
 * key, then completed as an int, then degree, graduation year and work year as strings. An
 * instance already seen in the same pass is written or read as its key alone, so repeated
 * references come back as a single object.
 */
package com.gallazo.app.android.ui.main.view;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FirstInfo$$Parcelable implements Parcelable, ParcelWrapper<FirstInfo> {
    private FirstInfo firstInfo;
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<FirstInfo$$Parcelable> {
        @SuppressWarnings("UnusedDeclaration")
        public FirstInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new FirstInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        ;

        @SuppressWarnings("UnusedDeclaration")
        public FirstInfo$$Parcelable[] newArray(int size) {
            return new FirstInfo$$Parcelable[size];
        }

        ;
    }

    public FirstInfo$$Parcelable(FirstInfo firstInfo) {
        this.firstInfo = firstInfo;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(firstInfo, parcel, flags, new IdentityCollection());
    }

    public static void write(FirstInfo firstInfo, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey returns -1 for an instance not yet in the collection; any other value means only
        // that key is written.
        int identity = identityCollection.getKey(firstInfo);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the key that read will see first; the field order below must match read
            // exactly or every later value shifts.
            parcel.writeInt(identityCollection.put(firstInfo));
            // The boolean goes out as 1 or 0 because read maps only 1 back to true.
            parcel.writeInt(firstInfo.isCompleted() ? 1 : 0);
            parcel.writeString(firstInfo.getDegree());
            parcel.writeString(firstInfo.getGraduationYear());
            parcel.writeString(firstInfo.getWorkYear());
        }
    }

    public int describeContents() {
        return 0;
    }

    public FirstInfo getParcel() {
        return firstInfo;
    }

    public static FirstInfo read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known key means this instance was already rebuilt in the current pass, or is still
        // being built.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FirstInfo) identityCollection.get(identity);
        } else {
            // The key is reserved and then filled before any field is read, so a reference back to
            // this object during reading resolves to it instead of looping.
            int key = identityCollection.reserve();
            FirstInfo firstInfo = new FirstInfo();
            identityCollection.put(key, firstInfo);
            firstInfo.setCompleted(parcel.readInt() == 1);
            firstInfo.setDegree(parcel.readString());
            firstInfo.setGraduationYear(parcel.readString());
            firstInfo.setWorkYear(parcel.readString());
            return firstInfo;

        }
    }
}

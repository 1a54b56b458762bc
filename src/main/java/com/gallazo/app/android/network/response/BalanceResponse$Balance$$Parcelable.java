/*
 * Lets a BalanceResponse.Balance travel inside an Android Parcel. It works either on its own,
 * through the CREATOR and writeToParcel, or nested inside BalanceResponse$$Parcelable, which
 * passes in its shared IdentityCollection. The encoding is an identity int and, for a first
 * occurrence, two floats: total, then withdrawable.
 */
package com.gallazo.app.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BalanceResponse$Balance$$Parcelable
        implements Parcelable, ParcelWrapper<BalanceResponse.Balance> {
    public static final BalanceCreator CREATOR = new BalanceCreator();
    private BalanceResponse.Balance balance;

    public BalanceResponse$Balance$$Parcelable(BalanceResponse.Balance balance) {
        this.balance = balance;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        BalanceResponse$Balance$$Parcelable.write(this.balance, parcel, flags, new IdentityCollection());
    }

    public static void write(BalanceResponse.Balance balance, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(balance);
        // An instance already in the map is written as its key only, so a Balance shared by two
        // responses in one parcel is encoded once.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(balance));
            // Field order here is the wire format: read takes total first, so swapping these two
            // lines alone would silently exchange the values on the receiving side.
            parcel.writeFloat(balance.getTotal());
            parcel.writeFloat(balance.getWithdrawable());
        }
    }

    public int describeContents() {
        return 0;
    }

    public BalanceResponse.Balance getParcel() {
        return this.balance;
    }

    public static BalanceResponse.Balance read(Parcel parcel, IdentityCollection identityMap) {
        BalanceResponse.Balance balance;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            balance = (BalanceResponse.Balance) identityMap.get(identity);
        } else {
            // Reserving and storing the new instance before reading its floats mirrors the writer,
            // which registers the object before its fields.
            int index = identityMap.reserve();
            balance = new BalanceResponse.Balance();
            identityMap.put(index, balance);
            balance.setTotal(parcel.readFloat());
            balance.setWithdrawable(parcel.readFloat());
        }
        return balance;
    }

    public static final class BalanceCreator
            implements Creator<BalanceResponse$Balance$$Parcelable> {
        public BalanceResponse$Balance$$Parcelable createFromParcel(Parcel parcel) {
            return new BalanceResponse$Balance$$Parcelable(BalanceResponse$Balance$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public BalanceResponse$Balance$$Parcelable[] newArray(int size) {
            return new BalanceResponse$Balance$$Parcelable[size];
        }
    }
}

/*
 * Lets a BalanceResponse travel inside an Android Parcel. writeToParcel and the CREATOR each begin
 * with a fresh IdentityCollection, while the static write and read accept one, so the nested
 * Balance is tracked in the same map. The stream is an identity int followed, for first
 * occurrences only, by the Balance's own encoding from BalanceResponse$Balance$$Parcelable, and
 * read must consume exactly that sequence.
 */
package com.gallazo.app.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BalanceResponse$$Parcelable
        implements Parcelable, ParcelWrapper<BalanceResponse> {
    public static final BalanceResponseCreator CREATOR = new BalanceResponseCreator();
    private BalanceResponse balanceResponse;

    public BalanceResponse$$Parcelable(BalanceResponse balanceResponse) {
        this.balanceResponse = balanceResponse;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        BalanceResponse$$Parcelable.write(this.balanceResponse, parcel, flags, new IdentityCollection());
    }

    public static void write(BalanceResponse balanceResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(balanceResponse);
        // getKey returns -1 for an object not yet in this map; a known object is written as its
        // key alone, so the reader can reuse the instance it already built.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(balanceResponse));
            BalanceResponse$Balance$$Parcelable.write(balanceResponse.getBalance(), parcel, flags, identityMap);
        }
    }

    public int describeContents() {
        return 0;
    }

    public BalanceResponse getParcel() {
        return this.balanceResponse;
    }

    public static BalanceResponse read(Parcel parcel, IdentityCollection identityMap) {
        BalanceResponse balanceResponse;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key belongs to an object still being filled further up the call chain, so
            // reading stops rather than return a half-built instance.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            balanceResponse = (BalanceResponse) identityMap.get(identity);
        } else {
            // The key is reserved and the empty bean stored before the Balance is read, so any
            // later reference to this response resolves to it.
            int index = identityMap.reserve();
            balanceResponse = new BalanceResponse();
            identityMap.put(index, balanceResponse);
            balanceResponse.setBalance(BalanceResponse$Balance$$Parcelable.read(parcel, identityMap));
        }
        return balanceResponse;
    }

    public static final class BalanceResponseCreator
            implements Creator<BalanceResponse$$Parcelable> {
        public BalanceResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new BalanceResponse$$Parcelable(BalanceResponse$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public BalanceResponse$$Parcelable[] newArray(int size) {
            return new BalanceResponse$$Parcelable[size];
        }
    }
}

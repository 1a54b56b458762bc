/*
 * Moves an AdvisorResponse.SnsAccounts through a parcel as an identity key followed by its Weibo
 * bean, which the Weibo wrapper writes inline. It is the middle link of a chain: the advisor
 * wrapper calls write and read here, and these in turn call the Weibo pair. One identity map is
 * threaded through all three, so keys stay consistent across the nesting, while the Parcelable
 * entry points start their own fresh map.
 */
package com.gallazo.app.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for AdvisorResponse.SnsAccounts, written in the form of the other *$$Parcelable classes: the
 * bean's properties in a fixed order, read back in the same order.
 */
public class AdvisorResponse$SnsAccounts$$Parcelable
    implements Parcelable, ParcelWrapper<com.gallazo.app.android.network.response.AdvisorResponse.SnsAccounts>
{
    private com.gallazo.app.android.network.response.AdvisorResponse.SnsAccounts snsAccounts$$0;
    /**
     * Public static CREATOR that Android uses to rebuild this wrapper.
     */
    public final static AdvisorResponse$SnsAccounts$$Parcelable.ParcelCreator CREATOR = new AdvisorResponse$SnsAccounts$$Parcelable.ParcelCreator();

    public AdvisorResponse$SnsAccounts$$Parcelable(com.gallazo.app.android.network.response.AdvisorResponse.SnsAccounts snsAccounts$$0) {
        this.snsAccounts$$0 = snsAccounts$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(snsAccounts$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gallazo.app.android.network.response.AdvisorResponse.SnsAccounts snsAccounts, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this SnsAccounts is met for the first time in the pass; any other value is its
        // earlier key, written alone.
        int identity = identityMap.getKey(snsAccounts);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key goes first and the nested Weibo after it, so this bean's bytes are its key
            // followed by the Weibo's own key and strings.
            parcel.writeInt(identityMap.put(snsAccounts));
            // flags and the shared map are passed on unchanged, so a Weibo already written
            // elsewhere in the pass shrinks to its key.
            AdvisorResponse$Weibo$$Parcelable.write(snsAccounts.getWeibo(), parcel, flags, identityMap);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.gallazo.app.android.network.response.AdvisorResponse.SnsAccounts getParcel() {
        return snsAccounts$$0;
    }

    public static com.gallazo.app.android.network.response.AdvisorResponse.SnsAccounts read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        com.gallazo.app.android.network.response.AdvisorResponse.SnsAccounts snsAccounts;
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A reserved but unbound key means the instance is still under construction, so
                // reading cannot continue.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            snsAccounts = identityMap.get(identity);
        } else {
            // Reserving and binding before reading the nested Weibo lets any nested read that
            // meets this key again receive this same object.
            int reservation = identityMap.reserve();
            snsAccounts = new com.gallazo.app.android.network.response.AdvisorResponse.SnsAccounts();
            identityMap.put(reservation, snsAccounts);
            // The nested read takes exactly what the nested write produced, so it must stay right
            // after the key.
            snsAccounts.setWeibo(AdvisorResponse$Weibo$$Parcelable.read(parcel, identityMap));
        }
        return snsAccounts;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<AdvisorResponse$SnsAccounts$$Parcelable>
    {

        @Override
        public AdvisorResponse$SnsAccounts$$Parcelable createFromParcel(Parcel parcel) {
            // Fresh identity map for a standalone read.
            return new AdvisorResponse$SnsAccounts$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AdvisorResponse$SnsAccounts$$Parcelable[] newArray(int size) {
            // An array of nulls sized as requested.
            return new AdvisorResponse$SnsAccounts$$Parcelable[size];
        }

    }

}

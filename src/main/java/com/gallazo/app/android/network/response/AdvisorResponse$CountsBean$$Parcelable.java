/*
 * Moves an AdvisorResponse.CountsBean through a parcel as an identity key followed by the single
 * followedBy int. The advisor wrapper calls the static write and read directly, passing its shared
 * identity map, so these bytes sit inside the advisor's stream. writeToParcel and ParcelCreator
 * handle the bean on its own, each with a fresh map.
 */
package com.gallazo.app.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for AdvisorResponse.CountsBean, written in the form of the other *$$Parcelable classes: the
 * bean's properties in a fixed order, read back in the same order.
 */
public class AdvisorResponse$CountsBean$$Parcelable
    implements Parcelable, ParcelWrapper<com.gallazo.app.android.network.response.AdvisorResponse.CountsBean>
{
    private com.gallazo.app.android.network.response.AdvisorResponse.CountsBean countsBean$$0;
    /**
     * Public static CREATOR that Android uses to rebuild this wrapper from a parcel.
     */
    public final static AdvisorResponse$CountsBean$$Parcelable.ParcelCreator CREATOR = new AdvisorResponse$CountsBean$$Parcelable.ParcelCreator();

    public AdvisorResponse$CountsBean$$Parcelable(com.gallazo.app.android.network.response.AdvisorResponse.CountsBean countsBean$$0) {
        this.countsBean$$0 = countsBean$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(countsBean$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gallazo.app.android.network.response.AdvisorResponse.CountsBean countsBean, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this bean has not been written in the current pass. Otherwise only its existing
        // key is written, so if the same counts object were reached twice, the second write would
        // be just that key.
        int identity = identityMap.getKey(countsBean);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key goes first so that read can tell from one int whether it faces a
            // back-reference or a full bean.
            parcel.writeInt(identityMap.put(countsBean));
            // followedBy is a primitive int, so 0 and negative values pass through unchanged with
            // no null marker.
            parcel.writeInt(countsBean.getFollowedBy());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.gallazo.app.android.network.response.AdvisorResponse.CountsBean getParcel() {
        return countsBean$$0;
    }

    public static com.gallazo.app.android.network.response.AdvisorResponse.CountsBean read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        com.gallazo.app.android.network.response.AdvisorResponse.CountsBean countsBean;
        if (identityMap.containsKey(identity)) {
            // A key that is reserved but still unbound means the instance is under construction,
            // so reading cannot go on.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            countsBean = identityMap.get(identity);
        } else {
            // Binding the key to the new bean before its field is read means a later
            // back-reference to this key resolves to this object.
            int reservation = identityMap.reserve();
            countsBean = new com.gallazo.app.android.network.response.AdvisorResponse.CountsBean();
            identityMap.put(reservation, countsBean);
            // Must stay the only value read after the key, mirroring write exactly.
            countsBean.setFollowedBy(parcel.readInt());
        }
        return countsBean;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<AdvisorResponse$CountsBean$$Parcelable>
    {

        @Override
        public AdvisorResponse$CountsBean$$Parcelable createFromParcel(Parcel parcel) {
            // Fresh identity map for a standalone read.
            return new AdvisorResponse$CountsBean$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AdvisorResponse$CountsBean$$Parcelable[] newArray(int size) {
            // An array of nulls sized as requested.
            return new AdvisorResponse$CountsBean$$Parcelable[size];
        }

    }

}

/*
 * Moves an AdvisorResponse.LocationBean through a parcel as an identity key followed by location1
 * and then location2. The advisor wrapper calls the static write and read at the location slot of
 * its own stream, between jobYear and managementYear, and passes its identity map through. The
 * Parcelable entry points wrap the same pair with a fresh map for a location parcelled on its own.
 */
package com.gallazo.app.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for AdvisorResponse.LocationBean, written in the form of the other *$$Parcelable classes: the
 * bean's properties in a fixed order, read back in the same order.
 */
public class AdvisorResponse$LocationBean$$Parcelable
    implements Parcelable, ParcelWrapper<com.gallazo.app.android.network.response.AdvisorResponse.LocationBean>
{
    private com.gallazo.app.android.network.response.AdvisorResponse.LocationBean locationBean$$0;
    /**
     * Public static CREATOR that Android uses to rebuild this wrapper.
     */
    public final static AdvisorResponse$LocationBean$$Parcelable.ParcelCreator CREATOR = new AdvisorResponse$LocationBean$$Parcelable.ParcelCreator();

    public AdvisorResponse$LocationBean$$Parcelable(com.gallazo.app.android.network.response.AdvisorResponse.LocationBean locationBean$$0) {
        this.locationBean$$0 = locationBean$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(locationBean$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gallazo.app.android.network.response.AdvisorResponse.LocationBean locationBean, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key other than -1 marks a location already written in this pass. Writing only that key
        // means one object referenced twice still comes back as one object.
        int identity = identityMap.getKey(locationBean);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the bean and returns the key, which read will see as the first int of
            // this bean.
            parcel.writeInt(identityMap.put(locationBean));
            // Either string may be null; writeString and readString carry null through, so an
            // unset location1 reads back as null.
            parcel.writeString(locationBean.getLocation1());
            parcel.writeString(locationBean.getLocation2());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.gallazo.app.android.network.response.AdvisorResponse.LocationBean getParcel() {
        return locationBean$$0;
    }

    public static com.gallazo.app.android.network.response.AdvisorResponse.LocationBean read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        com.gallazo.app.android.network.response.AdvisorResponse.LocationBean locationBean;
        if (identityMap.containsKey(identity)) {
            // A reserved but unbound key means the object is still being built, so deserialization
            // stops here.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            locationBean = identityMap.get(identity);
        } else {
            // The key is reserved and bound before any string is read, so a back-reference met
            // later in the pass resolves to this instance.
            int reservation = identityMap.reserve();
            // Uses LocationBean's explicit no-argument constructor, which must remain because the
            // class also declares a two-argument one.
            locationBean = new com.gallazo.app.android.network.response.AdvisorResponse.LocationBean();
            identityMap.put(reservation, locationBean);
            // location1 is read before location2, the same order write used; swapping the two
            // lines would exchange the values.
            locationBean.setLocation1(parcel.readString());
            locationBean.setLocation2(parcel.readString());
        }
        return locationBean;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<AdvisorResponse$LocationBean$$Parcelable>
    {

        @Override
        public AdvisorResponse$LocationBean$$Parcelable createFromParcel(Parcel parcel) {
            // Fresh identity map for a standalone read.
            return new AdvisorResponse$LocationBean$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AdvisorResponse$LocationBean$$Parcelable[] newArray(int size) {
            // An array of nulls sized as requested.
            return new AdvisorResponse$LocationBean$$Parcelable[size];
        }

    }

}

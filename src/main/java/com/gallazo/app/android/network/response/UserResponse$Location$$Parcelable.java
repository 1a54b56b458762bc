/*
 * Lets a UserResponse.Location pass through an Android Parcel, either on its own or nested inside
 * a UserResponse. The static write and read use whatever IdentityCollection they are given. When
 * called from UserResponse$$Parcelable, the location therefore shares that user's identity
 * numbering. Its record is an identity int, then location1 and location2.
 */
package com.gallazo.app.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for UserResponse.Location, written in the form of the other *$$Parcelable classes: the
 * bean's properties in a fixed order, read back in the same order.
 */
public class UserResponse$Location$$Parcelable
    implements Parcelable, ParcelWrapper<com.gallazo.app.android.network.response.UserResponse.Location>
{
    private com.gallazo.app.android.network.response.UserResponse.Location location$$0;
    public final static UserResponse$Location$$Parcelable.ParcelCreator CREATOR = new UserResponse$Location$$Parcelable.ParcelCreator();

    public UserResponse$Location$$Parcelable(com.gallazo.app.android.network.response.UserResponse.Location location$$0) {
        this.location$$0 = location$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A standalone write starts a fresh identity map, and CREATOR's createFromParcel does the
        // same, so both sides number identities alike.
        write(location$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gallazo.app.android.network.response.UserResponse.Location location, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(location);
        // A location already written with this identityMap, for example one shared by two users in
        // the same parcel, is emitted as its identity int only.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(location));
            parcel.writeString(location.getLocation1());
            parcel.writeString(location.getLocation2());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.gallazo.app.android.network.response.UserResponse.Location getParcel() {
        return location$$0;
    }

    public static com.gallazo.app.android.network.response.UserResponse.Location read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        com.gallazo.app.android.network.response.UserResponse.Location location;
        // A known identity returns the earlier instance, and one still reserved aborts with
        // ParcelerRuntimeException.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            location = identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            location = new com.gallazo.app.android.network.response.UserResponse.Location();
            // The empty Location is registered before its two strings are read, so later
            // references to it in the parcel get this object. location1 must be read before
            // location2, in the order write used.
            identityMap.put(reservation, location);
            location.setLocation1(parcel.readString());
            location.setLocation2(parcel.readString());
        }
        return location;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<UserResponse$Location$$Parcelable>
    {

        @Override
        public UserResponse$Location$$Parcelable createFromParcel(Parcel parcel) {
            return new UserResponse$Location$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UserResponse$Location$$Parcelable[] newArray(int size) {
            return new UserResponse$Location$$Parcelable[size];
        }

    }

}

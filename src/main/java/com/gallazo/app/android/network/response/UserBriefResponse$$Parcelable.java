/*
 * Lets a UserBriefResponse pass through an Android Parcel. The wrapper holds one bean, and
 * writeToParcel and CREATOR each start a fresh IdentityCollection before handing it to the static
 * write and read, which carry the actual format. Each bean goes in as an identity int followed by
 * avatar, id and name. It comes back under that same identity, so write and read must keep the
 * same field order.
 */
package com.gallazo.app.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for UserBriefResponse, written in the form of the other *$$Parcelable classes: the
 * bean's properties in a fixed order, read back in the same order.
 */
public class UserBriefResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.gallazo.app.android.network.response.UserBriefResponse>
{
    private com.gallazo.app.android.network.response.UserBriefResponse userBriefResponse$$0;
    /**
     * Android rebuilds the wrapper through this public static CREATOR field, and its
     * createFromParcel mirrors writeToParcel.
     */
    public final static UserBriefResponse$$Parcelable.ParcelCreator CREATOR = new UserBriefResponse$$Parcelable.ParcelCreator();

    public UserBriefResponse$$Parcelable(com.gallazo.app.android.network.response.UserBriefResponse userBriefResponse$$0) {
        this.userBriefResponse$$0 = userBriefResponse$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(userBriefResponse$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gallazo.app.android.network.response.UserBriefResponse userBriefResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A bean already in identityMap is written as its identity int alone, so a bean reached
        // twice in one write is stored once. getKey gives -1 for a bean not yet seen.
        int identity = identityMap.getKey(userBriefResponse);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // For a new bean, put registers it and returns the identity that is written ahead of
            // its fields, so the parcel holds an int and then three strings. The bean must not be
            // null here, since its getters are called.
            parcel.writeInt(identityMap.put(userBriefResponse));
            parcel.writeString(userBriefResponse.getAvatar());
            parcel.writeString(userBriefResponse.getId());
            parcel.writeString(userBriefResponse.getName());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.gallazo.app.android.network.response.UserBriefResponse getParcel() {
        return userBriefResponse$$0;
    }

    public static com.gallazo.app.android.network.response.UserBriefResponse read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        com.gallazo.app.android.network.response.UserBriefResponse userBriefResponse;
        // A known identity returns the instance read earlier rather than a new one. A reserved
        // identity means that instance is not ready yet, and reading stops with
        // ParcelerRuntimeException.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            userBriefResponse = identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            userBriefResponse = new com.gallazo.app.android.network.response.UserBriefResponse();
            // The empty bean is registered under its reservation before its fields are read, so
            // later references to this identity in the same parcel resolve to it.
            identityMap.put(reservation, userBriefResponse);
            userBriefResponse.setAvatar(parcel.readString());
            userBriefResponse.setId(parcel.readString());
            userBriefResponse.setName(parcel.readString());
        }
        return userBriefResponse;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<UserBriefResponse$$Parcelable>
    {

        @Override
        public UserBriefResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new UserBriefResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UserBriefResponse$$Parcelable[] newArray(int size) {
            return new UserBriefResponse$$Parcelable[size];
        }

    }

}

/*
 * Lets a UserResponse, with its nested Location, pass through an Android Parcel. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and hand it to the static write and read. Those
 * pass the same collection on to UserResponse$Location$$Parcelable, so both types share identities
 * within one parcel. The record is an identity int followed by sixteen properties in alphabetical
 * order, and read takes them back in exactly that order.
 */
package com.gallazo.app.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for UserResponse, written in the form of the other *$$Parcelable classes: the
 * bean's properties in a fixed order, read back in the same order.
 */
public class UserResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.gallazo.app.android.network.response.UserResponse>
{
    private com.gallazo.app.android.network.response.UserResponse userResponse$$0;
    /**
     * Android rebuilds the wrapper through this public static CREATOR, and each createFromParcel
     * call gets its own identity map.
     */
    public final static UserResponse$$Parcelable.ParcelCreator CREATOR = new UserResponse$$Parcelable.ParcelCreator();

    public UserResponse$$Parcelable(com.gallazo.app.android.network.response.UserResponse userResponse$$0) {
        this.userResponse$$0 = userResponse$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(userResponse$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gallazo.app.android.network.response.UserResponse userResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A UserResponse already written in this call is emitted as its identity int only, so
        // shared references stay shared after reading.
        int identity = identityMap.getKey(userResponse);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the bean and returns the identity written ahead of its fields. A new
            // property must be added here and in read at the same position, or every later value
            // is read from the wrong slot.
            parcel.writeInt(identityMap.put(userResponse));
            parcel.writeString(userResponse.getAvatar());
            parcel.writeString(userResponse.getCompany());
            parcel.writeString(userResponse.getEmail());
            parcel.writeString(userResponse.getGender());
            // Year fields are written as plain ints, so a -1 value comes back unchanged.
            parcel.writeInt(userResponse.getGraduateYear());
            parcel.writeString(userResponse.getHighestDegree());
            parcel.writeString(userResponse.getImpressionImage());
            parcel.writeInt(userResponse.getJobYear());
            // The location is written inline through its own wrapper with the shared identityMap,
            // so it takes its own identity between jobYear and managementYear.
            UserResponse$Location$$Parcelable.write(userResponse.getLocation(), parcel, flags, identityMap);
            parcel.writeInt(userResponse.getManagementYear());
            parcel.writeString(userResponse.getMobile());
            parcel.writeString(userResponse.getName());
            parcel.writeString(userResponse.getTitle());
            parcel.writeString(userResponse.getType());
            parcel.writeString(userResponse.getUserId());
            parcel.writeString(userResponse.getUserName());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.gallazo.app.android.network.response.UserResponse getParcel() {
        return userResponse$$0;
    }

    public static com.gallazo.app.android.network.response.UserResponse read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        com.gallazo.app.android.network.response.UserResponse userResponse;
        // An identity already in the map yields the earlier instance. One that is still reserved
        // signals a loop and aborts with ParcelerRuntimeException.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            userResponse = identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            userResponse = new com.gallazo.app.android.network.response.UserResponse();
            // The empty bean is registered before its fields are read, so any later back-reference
            // in the parcel resolves to this same instance.
            identityMap.put(reservation, userResponse);
            userResponse.setAvatar(parcel.readString());
            userResponse.setCompany(parcel.readString());
            userResponse.setEmail(parcel.readString());
            userResponse.setGender(parcel.readString());
            userResponse.setGraduateYear(parcel.readInt());
            userResponse.setHighestDegree(parcel.readString());
            userResponse.setImpressionImage(parcel.readString());
            userResponse.setJobYear(parcel.readInt());
            // Reading the location here takes its identity int and two strings, matching where
            // write placed them.
            userResponse.setLocation(UserResponse$Location$$Parcelable.read(parcel, identityMap));
            userResponse.setManagementYear(parcel.readInt());
            userResponse.setMobile(parcel.readString());
            userResponse.setName(parcel.readString());
            userResponse.setTitle(parcel.readString());
            userResponse.setType(parcel.readString());
            userResponse.setUserId(parcel.readString());
            userResponse.setUserName(parcel.readString());
        }
        return userResponse;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<UserResponse$$Parcelable>
    {

        @Override
        public UserResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new UserResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UserResponse$$Parcelable[] newArray(int size) {
            return new UserResponse$$Parcelable[size];
        }

    }

}

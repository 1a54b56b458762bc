/*
 * Moves a DeductCondition across an Android Parcel as an identity key followed by its float value
 * and its CouponType name. The static write and read take the caller's IdentityCollection, which
 * is how the coupon wrapper nests this object inside its own stream. writeToParcel and
 * createFromParcel start a fresh collection for a standalone object.
 */
package com.gallazo.app.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for CouponListResponse.DeductCondition, written in the form of the other *$$Parcelable classes: the
 * bean's properties in a fixed order, read back in the same order.
 */
public class CouponListResponse$DeductCondition$$Parcelable
    implements Parcelable, ParcelWrapper<com.gallazo.app.android.network.response.CouponListResponse.DeductCondition>
{
    private com.gallazo.app.android.network.response.CouponListResponse.DeductCondition deductCondition$$0;
    public final static CouponListResponse$DeductCondition$$Parcelable.ParcelCreator CREATOR = new CouponListResponse$DeductCondition$$Parcelable.ParcelCreator();

    public CouponListResponse$DeductCondition$$Parcelable(com.gallazo.app.android.network.response.CouponListResponse.DeductCondition deductCondition$$0) {
        this.deductCondition$$0 = deductCondition$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(deductCondition$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gallazo.app.android.network.response.CouponListResponse.DeductCondition deductCondition, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means not yet written in this pass; otherwise only the earlier key is written, and
        // read returns the instance already rebuilt.
        int identity = identityMap.getKey(deductCondition);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(deductCondition));
            parcel.writeFloat(deductCondition.getNumberValue());
            com.gallazo.app.android.network.model.CouponType type$$0 = deductCondition.getType();
            // The enum travels by constant name, with null written as a null string, so a missing
            // type survives the round trip.
            parcel.writeString(type$$0 == null ? null : type$$0.name());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.gallazo.app.android.network.response.CouponListResponse.DeductCondition getParcel() {
        return deductCondition$$0;
    }

    public static com.gallazo.app.android.network.response.CouponListResponse.DeductCondition read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        com.gallazo.app.android.network.response.CouponListResponse.DeductCondition deductCondition;
        // isReserved marks a key whose object is still being built; hitting it means a loop that
        // cannot be resolved, so reading stops with an exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            deductCondition = identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            deductCondition = new com.gallazo.app.android.network.response.CouponListResponse.DeductCondition();
            identityMap.put(reservation, deductCondition);
            deductCondition.setNumberValue(parcel.readFloat());
            String type$$1 = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException for a name with no matching CouponType
            // constant, so renaming a constant breaks reading parcels written under the old name.
            deductCondition.setType(type$$1 == null ? null : Enum.valueOf(com.gallazo.app.android.network.model.CouponType.class, type$$1));
        }
        return deductCondition;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<CouponListResponse$DeductCondition$$Parcelable>
    {

        @Override
        public CouponListResponse$DeductCondition$$Parcelable createFromParcel(Parcel parcel) {
            // Uses a fresh IdentityCollection, matching the one writeToParcel starts, so the keys
            // in the stream line up.
            return new CouponListResponse$DeductCondition$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CouponListResponse$DeductCondition$$Parcelable[] newArray(int size) {
            return new CouponListResponse$DeductCondition$$Parcelable[size];
        }

    }

}

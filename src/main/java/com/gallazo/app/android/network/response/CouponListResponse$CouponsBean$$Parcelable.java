/*
 * Moves a CouponsBean across an Android Parcel. Each object is tagged with an identity key from an
 * IdentityCollection shared through one pass, so a bean met twice is written once and comes back
 * as one instance. The nested DeductCondition goes through its own wrapper's static write and read
 * with that same collection. writeToParcel and ParcelCreator.createFromParcel each start a fresh
 * collection for a top-level object.
 */
package com.gallazo.app.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import org.threeten.bp.OffsetDateTime;

/**
 * Parceler wrapper for CouponListResponse.CouponsBean, written in the form of the other *$$Parcelable classes: the
 * bean's properties in a fixed order, read back in the same order.
 */
public class CouponListResponse$CouponsBean$$Parcelable
    implements Parcelable, ParcelWrapper<com.gallazo.app.android.network.response.CouponListResponse.CouponsBean>
{
    private com.gallazo.app.android.network.response.CouponListResponse.CouponsBean couponsBean$$0;
    /**
     * Android finds this public static CREATOR by name when rebuilding the wrapper from a Parcel.
     */
    public final static CouponListResponse$CouponsBean$$Parcelable.ParcelCreator CREATOR = new CouponListResponse$CouponsBean$$Parcelable.ParcelCreator();

    public CouponListResponse$CouponsBean$$Parcelable(com.gallazo.app.android.network.response.CouponListResponse.CouponsBean couponsBean$$0) {
        this.couponsBean$$0 = couponsBean$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(couponsBean$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gallazo.app.android.network.response.CouponListResponse.CouponsBean couponsBean, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for a bean not yet written in this pass. A first write emits a new key
        // plus all fields; a second write of the same bean in the same pass emits only that key.
        int identity = identityMap.getKey(couponsBean);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(couponsBean));
            // This sequence is the wire format: read must take amount, deduct condition, expiry
            // flag, expiry date, id and status in exactly this order, or every later value is
            // misread.
            parcel.writeFloat(couponsBean.getAmount());
            CouponListResponse$DeductCondition$$Parcelable.write(couponsBean.getDeductCondition(), parcel, flags, identityMap);
            // The boolean goes as an int, 1 for true and 0 for false; read treats only 1 as true.
            parcel.writeInt(couponsBean.isExpiry() ? 1 : 0);
            // OffsetDateTime travels through Java serialization and is cast back on read; a null
            // date passes through as null.
            parcel.writeSerializable(couponsBean.getExpiryDate());
            parcel.writeString(couponsBean.getId());
            parcel.writeString(couponsBean.getStatus());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.gallazo.app.android.network.response.CouponListResponse.CouponsBean getParcel() {
        return couponsBean$$0;
    }

    public static com.gallazo.app.android.network.response.CouponListResponse.CouponsBean read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        com.gallazo.app.android.network.response.CouponListResponse.CouponsBean couponsBean;
        // A key already in the map means this bean was read earlier in the same pass, so that
        // instance is returned instead of a copy.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            couponsBean = identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            couponsBean = new com.gallazo.app.android.network.response.CouponListResponse.CouponsBean();
            // Registered before its properties are read, so a nested reference to the same key
            // resolves to this instance.
            identityMap.put(reservation, couponsBean);
            couponsBean.setAmount(parcel.readFloat());
            couponsBean.setDeductCondition(CouponListResponse$DeductCondition$$Parcelable.read(parcel, identityMap));
            couponsBean.setExpiry(parcel.readInt() == 1);
            couponsBean.setExpiryDate((OffsetDateTime) parcel.readSerializable());
            couponsBean.setId(parcel.readString());
            couponsBean.setStatus(parcel.readString());
        }
        return couponsBean;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<CouponListResponse$CouponsBean$$Parcelable>
    {

        @Override
        public CouponListResponse$CouponsBean$$Parcelable createFromParcel(Parcel parcel) {
            return new CouponListResponse$CouponsBean$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CouponListResponse$CouponsBean$$Parcelable[] newArray(int size) {
            return new CouponListResponse$CouponsBean$$Parcelable[size];
        }

    }

}

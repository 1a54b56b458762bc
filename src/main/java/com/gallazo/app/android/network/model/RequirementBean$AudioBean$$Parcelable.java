/*
 * Moves a RequirementBean.AudioBean through a Parcel. write stores an identity id and, the first
 * time an instance is seen, its length as a long and its url as a string. read consumes the same
 * id and values in the same order to rebuild the bean or reuse it. When called from
 * RequirementBean$$Parcelable, the IdentityCollection is the parent's, so ids are unique across
 * the whole parcel.
 */
package com.gallazo.app.android.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for RequirementBean.AudioBean, written in the form of the other *$$Parcelable classes: the
 * bean's properties in a fixed order, read back in the same order.
 */
public class RequirementBean$AudioBean$$Parcelable
    implements Parcelable, ParcelWrapper<com.gallazo.app.android.network.model.RequirementBean.AudioBean>
{
    private com.gallazo.app.android.network.model.RequirementBean.AudioBean audioBean$$0;
    public final static RequirementBean$AudioBean$$Parcelable.ParcelCreator CREATOR = new RequirementBean$AudioBean$$Parcelable.ParcelCreator();

    public RequirementBean$AudioBean$$Parcelable(com.gallazo.app.android.network.model.RequirementBean.AudioBean audioBean$$0) {
        this.audioBean$$0 = audioBean$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Written on its own, the bean gets a fresh identity map; inside a RequirementBean the
        // caller's map is used instead.
        write(audioBean$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gallazo.app.android.network.model.RequirementBean.AudioBean audioBean, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(audioBean);
        // An instance seen before in this parcel is written as its id alone, with no length or url
        // after it.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(audioBean));
            // Length goes before url; read calls readLong and then readString in that same order.
            parcel.writeLong(audioBean.getLength());
            parcel.writeString(audioBean.getUrl());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.gallazo.app.android.network.model.RequirementBean.AudioBean getParcel() {
        return audioBean$$0;
    }

    public static com.gallazo.app.android.network.model.RequirementBean.AudioBean read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        com.gallazo.app.android.network.model.RequirementBean.AudioBean audioBean;
        if (identityMap.containsKey(identity)) {
            // Reserved but not yet built means the bean is referred to from inside its own
            // construction, which this reader can't satisfy.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            audioBean = identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            audioBean = new com.gallazo.app.android.network.model.RequirementBean.AudioBean();
            // Registered before its fields are read, so later references to this id get the same
            // instance.
            identityMap.put(reservation, audioBean);
            audioBean.setLength(parcel.readLong());
            audioBean.setUrl(parcel.readString());
        }
        return audioBean;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<RequirementBean$AudioBean$$Parcelable>
    {

        @Override
        public RequirementBean$AudioBean$$Parcelable createFromParcel(Parcel parcel) {
            return new RequirementBean$AudioBean$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RequirementBean$AudioBean$$Parcelable[] newArray(int size) {
            return new RequirementBean$AudioBean$$Parcelable[size];
        }

    }

}

/*
 * Turns a RequirementBean into Parcel data and back, with the audio and text parts handled by
 * their own wrapper classes and contentType stored as its constant name. One IdentityCollection is
 * passed down through the nested write and read calls. Each object gets an id, and a repeat of the
 * same instance is stored as that id alone. writeToParcel and ParcelCreator.createFromParcel are
 * the entry points.
 */
package com.gallazo.app.android.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for RequirementBean, written in the form of the other *$$Parcelable classes: the
 * bean's properties in a fixed order, read back in the same order.
 */
public class RequirementBean$$Parcelable
    implements Parcelable, ParcelWrapper<com.gallazo.app.android.network.model.RequirementBean>
{
    private com.gallazo.app.android.network.model.RequirementBean requirementBean$$0;
    public final static RequirementBean$$Parcelable.ParcelCreator CREATOR = new RequirementBean$$Parcelable.ParcelCreator();

    public RequirementBean$$Parcelable(com.gallazo.app.android.network.model.RequirementBean requirementBean$$0) {
        this.requirementBean$$0 = requirementBean$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh identity map for each top-level write, so ids start from scratch in every
        // parcel; createFromParcel does the same on the read side.
        write(requirementBean$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gallazo.app.android.network.model.RequirementBean requirementBean, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written; otherwise only its earlier id goes out,
        // and read maps that id back to the same object.
        int identity = identityMap.getKey(requirementBean);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(requirementBean));
            // The field order audio, contentType, text must match read exactly, since the parcel
            // holds no field names.
            RequirementBean$AudioBean$$Parcelable.write(requirementBean.getAudio(), parcel, flags, identityMap);
            RequirementBean.ContentType contentType$$0 = requirementBean.getContentType();
            // A null contentType is written as a null string and read back as null.
            parcel.writeString(contentType$$0 == null ? null : contentType$$0.name());
            RequirementBean$TextBean$$Parcelable.write(requirementBean.getText(), parcel, flags, identityMap);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.gallazo.app.android.network.model.RequirementBean getParcel() {
        return requirementBean$$0;
    }

    public static com.gallazo.app.android.network.model.RequirementBean read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        com.gallazo.app.android.network.model.RequirementBean requirementBean;
        if (identityMap.containsKey(identity)) {
            // A reserved id with no built object yet means a reference into an unfinished bean,
            // which can't be resolved, so reading stops.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            requirementBean = identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            // The empty bean is registered under its reservation before its fields are read, so
            // nested parts that refer back to this id get this instance.
            requirementBean = new com.gallazo.app.android.network.model.RequirementBean();
            identityMap.put(reservation, requirementBean);
            requirementBean.setAudio(RequirementBean$AudioBean$$Parcelable.read(parcel, identityMap));
            String contentType$$1 = parcel.readString();
            requirementBean.setContentType(contentType$$1 == null ? null : Enum.valueOf(RequirementBean.ContentType.class, contentType$$1));
            requirementBean.setText(RequirementBean$TextBean$$Parcelable.read(parcel, identityMap));
        }
        return requirementBean;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<RequirementBean$$Parcelable>
    {

        @Override
        public RequirementBean$$Parcelable createFromParcel(Parcel parcel) {
            return new RequirementBean$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RequirementBean$$Parcelable[] newArray(int size) {
            return new RequirementBean$$Parcelable[size];
        }

    }

}

/*
 * Moves a RequirementBean.TextBean through a Parcel as an identity id followed, for a first
 * occurrence, by background, question and remark as strings. read mirrors write, so the three
 * readString calls must stay in the same order as the writeString calls; otherwise the texts land
 * in the wrong fields without any error. A repeated instance within one identity map is written as
 * its id only and read back as the very same object.
 */
package com.gallazo.app.android.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for RequirementBean.TextBean, written in the form of the other *$$Parcelable classes: the
 * bean's properties in a fixed order, read back in the same order.
 */
public class RequirementBean$TextBean$$Parcelable
    implements Parcelable, ParcelWrapper<com.gallazo.app.android.network.model.RequirementBean.TextBean>
{
    private com.gallazo.app.android.network.model.RequirementBean.TextBean textBean$$0;
    public final static RequirementBean$TextBean$$Parcelable.ParcelCreator CREATOR = new RequirementBean$TextBean$$Parcelable.ParcelCreator();

    public RequirementBean$TextBean$$Parcelable(com.gallazo.app.android.network.model.RequirementBean.TextBean textBean$$0) {
        this.textBean$$0 = textBean$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A TextBean wrapped on its own gets its own identity map; nested inside RequirementBean
        // it uses the parent's map.
        write(textBean$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gallazo.app.android.network.model.RequirementBean.TextBean textBean, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(textBean);
        // -1 from getKey means not yet written; any other value is a back-reference.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(textBean));
            // Null strings are allowed: writeString and readString carry null through, so an
            // absent remark stays null.
            parcel.writeString(textBean.getBackground());
            parcel.writeString(textBean.getQuestion());
            parcel.writeString(textBean.getRemark());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.gallazo.app.android.network.model.RequirementBean.TextBean getParcel() {
        return textBean$$0;
    }

    public static com.gallazo.app.android.network.model.RequirementBean.TextBean read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        com.gallazo.app.android.network.model.RequirementBean.TextBean textBean;
        if (identityMap.containsKey(identity)) {
            // Thrown when an id is reserved but still lacks its object, the sign of a
            // self-reference met during construction.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            textBean = identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            // The no-arg constructor leaves all three strings null until the setters below run.
            textBean = new com.gallazo.app.android.network.model.RequirementBean.TextBean();
            identityMap.put(reservation, textBean);
            textBean.setBackground(parcel.readString());
            textBean.setQuestion(parcel.readString());
            textBean.setRemark(parcel.readString());
        }
        return textBean;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<RequirementBean$TextBean$$Parcelable>
    {

        @Override
        public RequirementBean$TextBean$$Parcelable createFromParcel(Parcel parcel) {
            return new RequirementBean$TextBean$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RequirementBean$TextBean$$Parcelable[] newArray(int size) {
            return new RequirementBean$TextBean$$Parcelable[size];
        }

    }

}

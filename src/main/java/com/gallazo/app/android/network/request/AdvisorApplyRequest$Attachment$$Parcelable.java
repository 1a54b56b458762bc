/*
 * Copies an AdvisorApplyRequest.Attachment, its type and url strings, into a Parcel and back. It
 * shares the IdentityCollection passed down from the enclosing request, so an attachment that
 * appears twice is written once and comes back as one instance. write and read are called either
 * directly for a single attachment or once per list item by the request wrapper.
 */
package com.gallazo.app.android.network.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for AdvisorApplyRequest.Attachment, written in the form of the other *$$Parcelable classes: the
 * bean's properties in a fixed order, read back in the same order.
 */
public class AdvisorApplyRequest$Attachment$$Parcelable
    implements Parcelable, ParcelWrapper<com.gallazo.app.android.network.request.AdvisorApplyRequest.Attachment>
{
    private com.gallazo.app.android.network.request.AdvisorApplyRequest.Attachment attachment$$0;
    /**
     * Public static CREATOR is the field Android reads to unparcel this wrapper on its own.
     */
    public final static AdvisorApplyRequest$Attachment$$Parcelable.ParcelCreator CREATOR = new AdvisorApplyRequest$Attachment$$Parcelable.ParcelCreator();

    public AdvisorApplyRequest$Attachment$$Parcelable(com.gallazo.app.android.network.request.AdvisorApplyRequest.Attachment attachment$$0) {
        this.attachment$$0 = attachment$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(attachment$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gallazo.app.android.network.request.AdvisorApplyRequest.Attachment attachment, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(attachment);
        if (identity != -1) {
            // Already written in this parcel: only its id goes out, and read will hand back the
            // earlier instance.
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(attachment));
            // type then url; read sets them in this same order, and since both are strings a swap
            // would not fail but would exchange the two values.
            parcel.writeString(attachment.getType());
            parcel.writeString(attachment.getUrl());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.gallazo.app.android.network.request.AdvisorApplyRequest.Attachment getParcel() {
        return attachment$$0;
    }

    public static com.gallazo.app.android.network.request.AdvisorApplyRequest.Attachment read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        com.gallazo.app.android.network.request.AdvisorApplyRequest.Attachment attachment;
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            attachment = identityMap.get(identity);
        } else {
            // Reserve an id, build the bean, then store it under that id before reading its
            // strings, so the id maps to this object from here on.
            int reservation = identityMap.reserve();
            attachment = new com.gallazo.app.android.network.request.AdvisorApplyRequest.Attachment();
            identityMap.put(reservation, attachment);
            attachment.setType(parcel.readString());
            attachment.setUrl(parcel.readString());
        }
        return attachment;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<AdvisorApplyRequest$Attachment$$Parcelable>
    {

        @Override
        public AdvisorApplyRequest$Attachment$$Parcelable createFromParcel(Parcel parcel) {
            // A standalone read starts its own IdentityCollection, matching the fresh one that
            // writeToParcel uses.
            return new AdvisorApplyRequest$Attachment$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AdvisorApplyRequest$Attachment$$Parcelable[] newArray(int size) {
            return new AdvisorApplyRequest$Attachment$$Parcelable[size];
        }

    }

}

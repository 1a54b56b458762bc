/*
 * Copies an AdvisorApplyRequest into an Android Parcel and back, including its attachment list and
 * nested topic. Those are handed to the Attachment and Topic wrappers with the same
 * IdentityCollection, so object identity holds across the whole tree. Each object is written as an
 * id first; an object already written becomes just that id, and read returns the instance already
 * built for it. Properties go in alphabetical order, attachments first and userId last, and read
 * must consume them in exactly that order because the Parcel carries no names.
 */
package com.gallazo.app.android.network.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for AdvisorApplyRequest, written in the form of the other *$$Parcelable classes: the
 * bean's properties in a fixed order, read back in the same order.
 */
public class AdvisorApplyRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.gallazo.app.android.network.request.AdvisorApplyRequest>
{
    private com.gallazo.app.android.network.request.AdvisorApplyRequest advisorApplyRequest$$0;
    /**
     * Android looks up this public static CREATOR field by name to rebuild the wrapper from a
     * Parcel.
     */
    public final static AdvisorApplyRequest$$Parcelable.ParcelCreator CREATOR = new AdvisorApplyRequest$$Parcelable.ParcelCreator();

    public AdvisorApplyRequest$$Parcelable(com.gallazo.app.android.network.request.AdvisorApplyRequest advisorApplyRequest$$0) {
        this.advisorApplyRequest$$0 = advisorApplyRequest$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection per top-level write; createFromParcel likewise starts a fresh
        // one, so ids only need to match within one parcel.
        write(advisorApplyRequest$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gallazo.app.android.network.request.AdvisorApplyRequest advisorApplyRequest, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written in this parcel.
        int identity = identityMap.getKey(advisorApplyRequest);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put records the object and returns its new id, which is written before the fields so
            // the reader can register the instance under the same id.
            parcel.writeInt(identityMap.put(advisorApplyRequest));
            if (advisorApplyRequest.getAttachments() == null) {
                // -1 stands for a null list, keeping it apart from an empty one, which writes 0; a
                // list of two writes 2 followed by two Attachment records.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(advisorApplyRequest.getAttachments().size());
                for (AdvisorApplyRequest.Attachment item : advisorApplyRequest.getAttachments()) {
                    AdvisorApplyRequest$Attachment$$Parcelable.write(item, parcel, flags, identityMap);
                }
            }
            parcel.writeString(advisorApplyRequest.getCertificate());
            parcel.writeString(advisorApplyRequest.getCompany());
            parcel.writeString(advisorApplyRequest.getEmail());
            parcel.writeString(advisorApplyRequest.getExperience());
            // Year fields go out as plain ints, so an unset -1 survives the round trip unchanged.
            parcel.writeInt(advisorApplyRequest.getGraduateYear());
            parcel.writeString(advisorApplyRequest.getHightestDegree());
            parcel.writeInt(advisorApplyRequest.getJobYear());
            parcel.writeInt(advisorApplyRequest.getManagementYears());
            parcel.writeString(advisorApplyRequest.getName());
            parcel.writeString(advisorApplyRequest.getStatus());
            parcel.writeString(advisorApplyRequest.getSuggestTime());
            parcel.writeString(advisorApplyRequest.getTitle());
            AdvisorApplyRequest$Topic$$Parcelable.write(advisorApplyRequest.getTopic(), parcel, flags, identityMap);
            parcel.writeString(advisorApplyRequest.getUserId());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.gallazo.app.android.network.request.AdvisorApplyRequest getParcel() {
        return advisorApplyRequest$$0;
    }

    public static com.gallazo.app.android.network.request.AdvisorApplyRequest read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        com.gallazo.app.android.network.request.AdvisorApplyRequest advisorApplyRequest;
        if (identityMap.containsKey(identity)) {
            // A reserved id belongs to an object whose construction has not finished. The bean
            // path below replaces the reservation before reading any field, so a cycle through
            // this object resolves instead of landing here.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            advisorApplyRequest = identityMap.get(identity);
        } else {
            // The new instance is registered under its reserved id before its fields are read, so
            // a nested record that points back to it gets this same object.
            int reservation = identityMap.reserve();
            advisorApplyRequest = new com.gallazo.app.android.network.request.AdvisorApplyRequest();
            identityMap.put(reservation, advisorApplyRequest);
            // Reads the count written above: -1 leaves the list null, 0 gives an empty list, and n
            // reads n Attachment records in order.
            int attachmentsSize = parcel.readInt();
            java.util.ArrayList<AdvisorApplyRequest.Attachment> attachments = null;
            if (attachmentsSize >= 0) {
                attachments = new java.util.ArrayList<AdvisorApplyRequest.Attachment>(attachmentsSize);
                for (int i = 0; i < attachmentsSize; i++) {
                    attachments.add(AdvisorApplyRequest$Attachment$$Parcelable.read(parcel, identityMap));
                }
            }
            advisorApplyRequest.setAttachments(attachments);
            advisorApplyRequest.setCertificate(parcel.readString());
            advisorApplyRequest.setCompany(parcel.readString());
            advisorApplyRequest.setEmail(parcel.readString());
            advisorApplyRequest.setExperience(parcel.readString());
            advisorApplyRequest.setGraduateYear(parcel.readInt());
            advisorApplyRequest.setHightestDegree(parcel.readString());
            advisorApplyRequest.setJobYear(parcel.readInt());
            advisorApplyRequest.setManagementYears(parcel.readInt());
            advisorApplyRequest.setName(parcel.readString());
            advisorApplyRequest.setStatus(parcel.readString());
            advisorApplyRequest.setSuggestTime(parcel.readString());
            advisorApplyRequest.setTitle(parcel.readString());
            advisorApplyRequest.setTopic(AdvisorApplyRequest$Topic$$Parcelable.read(parcel, identityMap));
            advisorApplyRequest.setUserId(parcel.readString());
        }
        return advisorApplyRequest;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<AdvisorApplyRequest$$Parcelable>
    {

        @Override
        public AdvisorApplyRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new AdvisorApplyRequest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AdvisorApplyRequest$$Parcelable[] newArray(int size) {
            return new AdvisorApplyRequest$$Parcelable[size];
        }

    }

}

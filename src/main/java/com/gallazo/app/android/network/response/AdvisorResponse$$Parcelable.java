/*
 * Turns an AdvisorResponse into parcel data and back. write puts out an identity key and then
 * every property in alphabetical order of name. It hands the counts, location and SNS-accounts
 * beans to their own wrappers, passing along the same identity map and flags. read takes the
 * stream back in exactly that order, through the bean's no-argument constructor and setters. The
 * identity map lets an instance met twice in one pass be written once and then referred to by key.
 * writeToParcel and ParcelCreator are the Android entry points, and each starts a fresh map, so
 * keys only mean something within one parcel operation.
 */
package com.gallazo.app.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for AdvisorResponse, written in the form of the other *$$Parcelable classes: the
 * bean's properties in a fixed order, read back in the same order.
 */
public class AdvisorResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.gallazo.app.android.network.response.AdvisorResponse>
{
    /**
     * The bean this wrapper holds; writeToParcel writes it and getParcel returns it.
     */
    private com.gallazo.app.android.network.response.AdvisorResponse advisorResponse$$0;
    /**
     * Android looks up this public static CREATOR field to rebuild the wrapper from a parcel.
     */
    public final static AdvisorResponse$$Parcelable.ParcelCreator CREATOR = new AdvisorResponse$$Parcelable.ParcelCreator();

    public AdvisorResponse$$Parcelable(com.gallazo.app.android.network.response.AdvisorResponse advisorResponse$$0) {
        this.advisorResponse$$0 = advisorResponse$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new identity map for each top-level write keeps keys from one parcel apart from
        // another.
        write(advisorResponse$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gallazo.app.android.network.response.AdvisorResponse advisorResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key other than -1 means this instance was already written earlier in the same pass, so
        // only the key goes out, and read maps it back to the object it already built.
        int identity = identityMap.getKey(advisorResponse);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The instance is registered and its key written before any property, so any later
            // reference to it in this pass shrinks to that key.
            parcel.writeInt(identityMap.put(advisorResponse));
            parcel.writeString(advisorResponse.getAvatar());
            parcel.writeString(advisorResponse.getCompany());
            // The nested bean's key and fields sit inline at this point of the stream, between
            // company and declaration.
            AdvisorResponse$CountsBean$$Parcelable.write(advisorResponse.getCounts(), parcel, flags, identityMap);
            parcel.writeString(advisorResponse.getDeclaration());
            parcel.writeString(advisorResponse.getExperience());
            // Year fields are plain ints, so the -1 for an unset year is written and read back
            // unchanged.
            parcel.writeInt(advisorResponse.getGraduateYear());
            parcel.writeString(advisorResponse.getHighestDegree());
            parcel.writeString(advisorResponse.getId());
            parcel.writeString(advisorResponse.getImpressionImage());
            parcel.writeInt(advisorResponse.getJobYear());
            AdvisorResponse$LocationBean$$Parcelable.write(advisorResponse.getLocation(), parcel, flags, identityMap);
            parcel.writeInt(advisorResponse.getManagementYear());
            parcel.writeString(advisorResponse.getName());
            parcel.writeString(advisorResponse.getSelfIntroduce());
            AdvisorResponse$SnsAccounts$$Parcelable.write(advisorResponse.getSnsAccounts(), parcel, flags, identityMap);
            parcel.writeString(advisorResponse.getSpeciality());
            parcel.writeString(advisorResponse.getTitle());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.gallazo.app.android.network.response.AdvisorResponse getParcel() {
        return advisorResponse$$0;
    }

    public static com.gallazo.app.android.network.response.AdvisorResponse read(Parcel parcel, IdentityCollection identityMap) {
        // The first int is always the identity key, because write puts it first.
        int identity = parcel.readInt();
        com.gallazo.app.android.network.response.AdvisorResponse advisorResponse;
        if (identityMap.containsKey(identity)) {
            // A key that is reserved but not yet bound to an object belongs to an instance still
            // being built, so reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Known key: the instance built earlier in this pass is returned, so references that
            // were shared stay shared after reading.
            advisorResponse = identityMap.get(identity);
        } else {
            // The key is reserved and bound to the empty bean before any property is read, so a
            // nested read that meets this key gets this same object.
            int reservation = identityMap.reserve();
            // Needs a public no-argument constructor. The year fields start at -1 here and are
            // then overwritten by the values read.
            advisorResponse = new com.gallazo.app.android.network.response.AdvisorResponse();
            identityMap.put(reservation, advisorResponse);
            // Each read must match the matching write in order and type. Reading company before
            // avatar, for example, would put the avatar string into company and shift nothing
            // else, while swapping a string with an int would misalign every later value.
            advisorResponse.setAvatar(parcel.readString());
            advisorResponse.setCompany(parcel.readString());
            advisorResponse.setCounts(AdvisorResponse$CountsBean$$Parcelable.read(parcel, identityMap));
            advisorResponse.setDeclaration(parcel.readString());
            advisorResponse.setExperience(parcel.readString());
            advisorResponse.setGraduateYear(parcel.readInt());
            advisorResponse.setHighestDegree(parcel.readString());
            advisorResponse.setId(parcel.readString());
            advisorResponse.setImpressionImage(parcel.readString());
            advisorResponse.setJobYear(parcel.readInt());
            advisorResponse.setLocation(AdvisorResponse$LocationBean$$Parcelable.read(parcel, identityMap));
            advisorResponse.setManagementYear(parcel.readInt());
            advisorResponse.setName(parcel.readString());
            advisorResponse.setSelfIntroduce(parcel.readString());
            advisorResponse.setSnsAccounts(AdvisorResponse$SnsAccounts$$Parcelable.read(parcel, identityMap));
            advisorResponse.setSpeciality(parcel.readString());
            advisorResponse.setTitle(parcel.readString());
        }
        return advisorResponse;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<AdvisorResponse$$Parcelable>
    {

        @Override
        public AdvisorResponse$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh identity map, matching the fresh map that writeToParcel used.
            return new AdvisorResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AdvisorResponse$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            return new AdvisorResponse$$Parcelable[size];
        }

    }

}

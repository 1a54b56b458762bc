/*
 * Moves an AdvisorResponse.Weibo through a parcel as an identity key followed by three strings:
 * accessToken, profileUrl and uid, in that order. It is the innermost link of the advisor chain.
 * The SNS-accounts wrapper reaches it with the shared identity map, and it calls no further
 * wrappers. The Parcelable entry points use the same write and read with a fresh map.
 */
package com.gallazo.app.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for AdvisorResponse.Weibo, written in the form of the other *$$Parcelable classes: the
 * bean's properties in a fixed order, read back in the same order.
 */
public class AdvisorResponse$Weibo$$Parcelable
    implements Parcelable, ParcelWrapper<com.gallazo.app.android.network.response.AdvisorResponse.Weibo>
{
    private com.gallazo.app.android.network.response.AdvisorResponse.Weibo weibo$$0;
    /**
     * Public static CREATOR that Android uses to rebuild this wrapper.
     */
    public final static AdvisorResponse$Weibo$$Parcelable.ParcelCreator CREATOR = new AdvisorResponse$Weibo$$Parcelable.ParcelCreator();

    public AdvisorResponse$Weibo$$Parcelable(com.gallazo.app.android.network.response.AdvisorResponse.Weibo weibo$$0) {
        this.weibo$$0 = weibo$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(weibo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gallazo.app.android.network.response.AdvisorResponse.Weibo weibo, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key other than -1 means this Weibo was already written in the pass, so only the key is
        // put out.
        int identity = identityMap.getKey(weibo);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // Registering the bean before its strings makes the key the first int, which read
            // depends on.
            parcel.writeInt(identityMap.put(weibo));
            // Strings go in alphabetical order of property name; read must use the same order, or
            // the three values would land in the wrong fields.
            parcel.writeString(weibo.getAccessToken());
            parcel.writeString(weibo.getProfileUrl());
            parcel.writeString(weibo.getUid());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.gallazo.app.android.network.response.AdvisorResponse.Weibo getParcel() {
        return weibo$$0;
    }

    public static com.gallazo.app.android.network.response.AdvisorResponse.Weibo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        com.gallazo.app.android.network.response.AdvisorResponse.Weibo weibo;
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A reserved but unbound key means the object is mid-construction, so reading
                // stops with an exception.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            weibo = identityMap.get(identity);
        } else {
            // The key is bound to the empty Weibo before its strings are read, so a back-reference
            // to it resolves to this instance.
            int reservation = identityMap.reserve();
            weibo = new com.gallazo.app.android.network.response.AdvisorResponse.Weibo();
            identityMap.put(reservation, weibo);
            // Mirrors write: accessToken, profileUrl, uid. A null string written by write reads
            // back as null.
            weibo.setAccessToken(parcel.readString());
            weibo.setProfileUrl(parcel.readString());
            weibo.setUid(parcel.readString());
        }
        return weibo;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<AdvisorResponse$Weibo$$Parcelable>
    {

        @Override
        public AdvisorResponse$Weibo$$Parcelable createFromParcel(Parcel parcel) {
            // Fresh identity map for a standalone read.
            return new AdvisorResponse$Weibo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AdvisorResponse$Weibo$$Parcelable[] newArray(int size) {
            // An array of nulls sized as requested.
            return new AdvisorResponse$Weibo$$Parcelable[size];
        }

    }

}

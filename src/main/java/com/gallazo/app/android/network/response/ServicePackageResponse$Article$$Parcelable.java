/*
 * Moves a ServicePackageResponse.Article through an Android Parcel as an identity key followed by
 * its type and value strings. write and read are static, so the ServicePackage wrapper can call
 * them for each list element while sharing one IdentityCollection. That shared map lets an Article
 * object that appears twice be written once and read back as one instance.
 */
package com.gallazo.app.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for ServicePackageResponse.Article, written in the form of the other *$$Parcelable classes: the
 * bean's properties in a fixed order, read back in the same order.
 */
public class ServicePackageResponse$Article$$Parcelable
    implements Parcelable, ParcelWrapper<com.gallazo.app.android.network.response.ServicePackageResponse.Article>
{
    private com.gallazo.app.android.network.response.ServicePackageResponse.Article article$$0;
    public final static ServicePackageResponse$Article$$Parcelable.ParcelCreator CREATOR = new ServicePackageResponse$Article$$Parcelable.ParcelCreator();

    public ServicePackageResponse$Article$$Parcelable(com.gallazo.app.android.network.response.ServicePackageResponse.Article article$$0) {
        this.article$$0 = article$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection for each top-level write means keys only refer to objects
        // written within this one call.
        write(article$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gallazo.app.android.network.response.ServicePackageResponse.Article article, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written. Any other value means it was already
        // written under that key, so only the key goes out, as a back-reference.
        int identity = identityMap.getKey(article);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the new key, which is written before the fields. read depends on this
            // key, then type, then value order, so the two methods must change together.
            parcel.writeInt(identityMap.put(article));
            parcel.writeString(article.getType());
            parcel.writeString(article.getValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.gallazo.app.android.network.response.ServicePackageResponse.Article getParcel() {
        return article$$0;
    }

    public static com.gallazo.app.android.network.response.ServicePackageResponse.Article read(Parcel parcel, IdentityCollection identityMap) {
        // For example, an Article written twice with the same map appears first as key k with both
        // strings, then as k alone; the second read finds k and returns the first instance.
        int identity = parcel.readInt();
        com.gallazo.app.android.network.response.ServicePackageResponse.Article article;
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            article = identityMap.get(identity);
        } else {
            // The slot is reserved and filled with the empty object before its strings are read,
            // so any later back-reference to this key already finds the instance.
            int reservation = identityMap.reserve();
            article = new com.gallazo.app.android.network.response.ServicePackageResponse.Article();
            identityMap.put(reservation, article);
            article.setType(parcel.readString());
            article.setValue(parcel.readString());
        }
        return article;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<ServicePackageResponse$Article$$Parcelable>
    {

        @Override
        public ServicePackageResponse$Article$$Parcelable createFromParcel(Parcel parcel) {
            return new ServicePackageResponse$Article$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ServicePackageResponse$Article$$Parcelable[] newArray(int size) {
            return new ServicePackageResponse$Article$$Parcelable[size];
        }

    }

}

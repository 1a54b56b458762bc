/*
 * Moves a ServicePackageResponse.ServicePackage through an Android Parcel and drives the other
 * wrappers for the objects it holds. After its own identity key it writes the article list, then
 * the Counts, then the id, subTitle, thumbnail and title strings, and last the TopicTagFilter;
 * read takes them back in exactly that order. The nested wrappers receive the same
 * IdentityCollection. An Article, Counts or TopicTagFilter object reached twice in one parcel is
 * therefore written once and comes back as one shared instance.
 */
package com.gallazo.app.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for ServicePackageResponse.ServicePackage, written in the form of the other *$$Parcelable classes: the
 * bean's properties in a fixed order, read back in the same order.
 */
public class ServicePackageResponse$ServicePackage$$Parcelable
    implements Parcelable, ParcelWrapper<com.gallazo.app.android.network.response.ServicePackageResponse.ServicePackage>
{
    private com.gallazo.app.android.network.response.ServicePackageResponse.ServicePackage servicePackage$$0;
    public final static ServicePackageResponse$ServicePackage$$Parcelable.ParcelCreator CREATOR = new ServicePackageResponse$ServicePackage$$Parcelable.ParcelCreator();

    public ServicePackageResponse$ServicePackage$$Parcelable(com.gallazo.app.android.network.response.ServicePackageResponse.ServicePackage servicePackage$$0) {
        this.servicePackage$$0 = servicePackage$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(servicePackage$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gallazo.app.android.network.response.ServicePackageResponse.ServicePackage servicePackage, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key other than -1 means this package was already written in the same call, so only the
        // key is written.
        int identity = identityMap.getKey(servicePackage);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(servicePackage));
            // The list is length-prefixed with -1 standing for null, so null and empty stay
            // distinct. Null writes -1 and an empty list writes 0; a two-element list writes 2
            // followed by two Article records, each starting with its own key.
            if (servicePackage.getArticle() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(servicePackage.getArticle().size());
                for (ServicePackageResponse.Article item : servicePackage.getArticle()) {
                    ServicePackageResponse$Article$$Parcelable.write(item, parcel, flags, identityMap);
                }
            }
            // Counts and TopicTagFilter are written inline through their wrappers' static write
            // rather than as separate Parcelables, so the order of these calls must match the
            // order of the calls in read.
            ServicePackageResponse$Counts$$Parcelable.write(servicePackage.getCounts(), parcel, flags, identityMap);
            parcel.writeString(servicePackage.getId());
            parcel.writeString(servicePackage.getSubTitle());
            parcel.writeString(servicePackage.getThumbnail());
            parcel.writeString(servicePackage.getTitle());
            ServicePackageResponse$TopicTagFilter$$Parcelable.write(servicePackage.getTopicTagFilter(), parcel, flags, identityMap);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.gallazo.app.android.network.response.ServicePackageResponse.ServicePackage getParcel() {
        return servicePackage$$0;
    }

    public static com.gallazo.app.android.network.response.ServicePackageResponse.ServicePackage read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        com.gallazo.app.android.network.response.ServicePackageResponse.ServicePackage servicePackage;
        if (identityMap.containsKey(identity)) {
            // A key that is known but still reserved names an object whose reading has not
            // finished; the exception stops the read rather than return that object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            servicePackage = identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            servicePackage = new com.gallazo.app.android.network.response.ServicePackageResponse.ServicePackage();
            identityMap.put(reservation, servicePackage);
            // A negative size leaves the list null and 0 gives an empty ArrayList. A size n reads
            // n Article records, any of which may be a back-reference to an Article already read.
            int articleSize = parcel.readInt();
            java.util.ArrayList<ServicePackageResponse.Article> article = null;
            if (articleSize >= 0) {
                article = new java.util.ArrayList<ServicePackageResponse.Article>(articleSize);
                for (int i = 0; i < articleSize; i++) {
                    article.add(ServicePackageResponse$Article$$Parcelable.read(parcel, identityMap));
                }
            }
            servicePackage.setArticle(article);
            servicePackage.setCounts(ServicePackageResponse$Counts$$Parcelable.read(parcel, identityMap));
            servicePackage.setId(parcel.readString());
            servicePackage.setSubTitle(parcel.readString());
            servicePackage.setThumbnail(parcel.readString());
            servicePackage.setTitle(parcel.readString());
            servicePackage.setTopicTagFilter(ServicePackageResponse$TopicTagFilter$$Parcelable.read(parcel, identityMap));
        }
        return servicePackage;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<ServicePackageResponse$ServicePackage$$Parcelable>
    {

        @Override
        public ServicePackageResponse$ServicePackage$$Parcelable createFromParcel(Parcel parcel) {
            // Each stand-alone unparcel starts with an empty map, matching the fresh map in
            // writeToParcel, so keys from one parcel never resolve against another.
            return new ServicePackageResponse$ServicePackage$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ServicePackageResponse$ServicePackage$$Parcelable[] newArray(int size) {
            return new ServicePackageResponse$ServicePackage$$Parcelable[size];
        }

    }

}

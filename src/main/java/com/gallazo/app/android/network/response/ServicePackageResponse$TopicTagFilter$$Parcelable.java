/*
 * Moves a ServicePackageResponse.TopicTagFilter through an Android Parcel as an identity key
 * followed by three string lists, mustHave, mustMatch and mustNot in that order, which is not the
 * order the bean declares them. Each list is written as a size and then its strings, with -1 for a
 * null list, and the strings carry no identity keys. read rebuilds each list as an ArrayList
 * through the bean's setters. The ServicePackage wrapper calls write and read with its own
 * IdentityCollection, so a filter shared by two packages is written once.
 */
package com.gallazo.app.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for ServicePackageResponse.TopicTagFilter, written in the form of the other *$$Parcelable classes: the
 * bean's properties in a fixed order, read back in the same order.
 */
public class ServicePackageResponse$TopicTagFilter$$Parcelable
    implements Parcelable, ParcelWrapper<com.gallazo.app.android.network.response.ServicePackageResponse.TopicTagFilter>
{
    private com.gallazo.app.android.network.response.ServicePackageResponse.TopicTagFilter topicTagFilter$$0;
    public final static ServicePackageResponse$TopicTagFilter$$Parcelable.ParcelCreator CREATOR = new ServicePackageResponse$TopicTagFilter$$Parcelable.ParcelCreator();

    public ServicePackageResponse$TopicTagFilter$$Parcelable(com.gallazo.app.android.network.response.ServicePackageResponse.TopicTagFilter topicTagFilter$$0) {
        this.topicTagFilter$$0 = topicTagFilter$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(topicTagFilter$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gallazo.app.android.network.response.ServicePackageResponse.TopicTagFilter topicTagFilter, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A known object gets only its key written, which read turns back into the instance it has
        // already built.
        int identity = identityMap.getKey(topicTagFilter);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(topicTagFilter));
            // For example, mustHave ["a", "b"], mustMatch null and an empty mustNot are written
            // after the identity key as 2, "a", "b", then -1, then 0.
            if (topicTagFilter.getMustHave() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(topicTagFilter.getMustHave().size());
                for (String item : topicTagFilter.getMustHave()) {
                    // Strings are written one by one, so a null element passes through writeString
                    // as is and comes back from readString at the same position.
                    parcel.writeString(item);
                }
            }
            // Uses the same -1-for-null encoding as mustHave; swapping any of these three blocks
            // requires swapping the matching blocks in read as well.
            if (topicTagFilter.getMustMatch() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(topicTagFilter.getMustMatch().size());
                for (String item : topicTagFilter.getMustMatch()) {
                    parcel.writeString(item);
                }
            }
            if (topicTagFilter.getMustNot() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(topicTagFilter.getMustNot().size());
                for (String item : topicTagFilter.getMustNot()) {
                    parcel.writeString(item);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.gallazo.app.android.network.response.ServicePackageResponse.TopicTagFilter getParcel() {
        return topicTagFilter$$0;
    }

    public static com.gallazo.app.android.network.response.ServicePackageResponse.TopicTagFilter read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        com.gallazo.app.android.network.response.ServicePackageResponse.TopicTagFilter topicTagFilter;
        // A key already in the map is a back-reference. A key that is only reserved means that
        // object is still being read, and the exception ends the read.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            topicTagFilter = identityMap.get(identity);
        } else {
            // The new filter is stored under its reserved key before any list is read, so from
            // then on the key resolves to this instance.
            int reservation = identityMap.reserve();
            topicTagFilter = new com.gallazo.app.android.network.response.ServicePackageResponse.TopicTagFilter();
            identityMap.put(reservation, topicTagFilter);
            int mustHaveSize = parcel.readInt();
            java.util.ArrayList<String> mustHave = null;
            // Any negative size leaves the list null, so the -1 written for a null list comes back
            // as null, while size 0 gives an empty ArrayList.
            if (mustHaveSize >= 0) {
                mustHave = new java.util.ArrayList<String>(mustHaveSize);
                for (int i = 0; i < mustHaveSize; i++) {
                    mustHave.add(parcel.readString());
                }
            }
            topicTagFilter.setMustHave(mustHave);
            int mustMatchSize = parcel.readInt();
            java.util.ArrayList<String> mustMatch = null;
            if (mustMatchSize >= 0) {
                mustMatch = new java.util.ArrayList<String>(mustMatchSize);
                for (int i = 0; i < mustMatchSize; i++) {
                    mustMatch.add(parcel.readString());
                }
            }
            topicTagFilter.setMustMatch(mustMatch);
            // mustNot is read last, matching its place after mustMatch in write; with the example
            // above this reads 0 and sets an empty list.
            int mustNotSize = parcel.readInt();
            java.util.ArrayList<String> mustNot = null;
            if (mustNotSize >= 0) {
                mustNot = new java.util.ArrayList<String>(mustNotSize);
                for (int i = 0; i < mustNotSize; i++) {
                    mustNot.add(parcel.readString());
                }
            }
            topicTagFilter.setMustNot(mustNot);
        }
        return topicTagFilter;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<ServicePackageResponse$TopicTagFilter$$Parcelable>
    {

        @Override
        public ServicePackageResponse$TopicTagFilter$$Parcelable createFromParcel(Parcel parcel) {
            return new ServicePackageResponse$TopicTagFilter$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ServicePackageResponse$TopicTagFilter$$Parcelable[] newArray(int size) {
            return new ServicePackageResponse$TopicTagFilter$$Parcelable[size];
        }

    }

}

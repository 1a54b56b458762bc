/*
 * Writes a TopicListResponse.TopicsAggs to a Parcel and reads it back. After the identity key come
 * four lists in a fixed order: audience, job function, locations and industry. Each list is a
 * count, or -1 for null, followed by its elements. The string lists are written inline, while each
 * Province is handed to TopicListResponse$Province$$Parcelable with the same IdentityCollection,
 * so provinces take part in the shared-instance tracking. read mirrors write step by step, and any
 * change to the order on one side must be made on the other.
 */
package com.gallazo.app.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TopicListResponse$TopicsAggs$$Parcelable
    implements Parcelable, ParcelWrapper<TopicListResponse.TopicsAggs>
{

    public static final TopicsAggsCreator CREATOR = new TopicsAggsCreator();
    private TopicListResponse.TopicsAggs topicsAggs;

    public TopicListResponse$TopicsAggs$$Parcelable(TopicListResponse.TopicsAggs topicsAggs) {
        this.topicsAggs = topicsAggs;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public TopicListResponse.TopicsAggs getParcel() {
        return topicsAggs;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(topicsAggs, parcel, flags, new IdentityCollection());
    }

    public static void write(TopicListResponse.TopicsAggs topicsAggs, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(topicsAggs);
        // A repeat of an aggregation object already in this parcel is written as its key alone,
        // with no list data after it.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(topicsAggs));
            // Each list writes -1 when null, so the reader restores null rather than an empty
            // list.
            if (topicsAggs.getAudience() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(topicsAggs.getAudience().size());
                for (String audience : topicsAggs.getAudience()) {
                    parcel.writeString(audience);
                }
            }
            if (topicsAggs.getJobFunction() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(topicsAggs.getJobFunction().size());
                for (String jobFunction : topicsAggs.getJobFunction()) {
                    parcel.writeString(jobFunction);
                }
            }
            if (topicsAggs.getLocations() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(topicsAggs.getLocations().size());
                // Provinces share this identityCollection, so one Province object placed in
                // locations twice is written in full once and reads back as a single shared
                // instance.
                for (TopicListResponse.Province province : topicsAggs.getLocations()) {
                    TopicListResponse$Province$$Parcelable.write(province, parcel, flags, identityCollection);
                }
            }
            if (topicsAggs.getIndustry() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(topicsAggs.getIndustry().size());
                for (String industry : topicsAggs.getIndustry()) {
                    parcel.writeString(industry);
                }
            }
        }
    }

    public static TopicListResponse.TopicsAggs read(Parcel parcel, IdentityCollection identityCollection) {
        // industryList starts null and only becomes a list when the stored count is 0 or more. A
        // -1 therefore leaves industry null, just as the other lists do through their explicit
        // branches.
        ArrayList<String> industryList = null;
        int identity = parcel.readInt();
        TopicListResponse.TopicsAggs topicsAggs;
        if (identityCollection.containsKey(identity)) {
            // A key that is still reserved means this TopicsAggs is being built further up the
            // read chain, which is an instance loop.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            topicsAggs = (TopicListResponse.TopicsAggs) identityCollection.get(identity);
        } else {
            int reservation = identityCollection.reserve();
            // The constructor's empty locations list is replaced below by whatever the parcel
            // holds, including null.
            topicsAggs = new TopicListResponse.TopicsAggs();
            identityCollection.put(reservation, topicsAggs);
            // The reads must follow the write order exactly. Reading out of order would take a
            // count as string data and corrupt every value after it.
            int audienceSize = parcel.readInt();
            ArrayList<String> audienceList;
            if (audienceSize < 0) {
                audienceList = null;
            } else {
                audienceList = new ArrayList<>(audienceSize);
                for (int i = 0; i < audienceSize; i++) {
                    audienceList.add(parcel.readString());
                }
            }
            topicsAggs.setAudience(audienceList);
            int jobFunctionSize = parcel.readInt();
            ArrayList<String> jobFunctionList;
            if (jobFunctionSize < 0) {
                jobFunctionList = null;
            } else {
                jobFunctionList = new ArrayList<>(jobFunctionSize);
                for (int i = 0; i < jobFunctionSize; i++) {
                    jobFunctionList.add(parcel.readString());
                }
            }
            topicsAggs.setJobFunction(jobFunctionList);
            // A count of 3 here triggers three Province reads, and any of them may turn out to be
            // only a back-reference key.
            int locationSize = parcel.readInt();
            ArrayList<TopicListResponse.Province> locationList;
            if (locationSize < 0) {
                locationList = null;
            } else {
                locationList = new ArrayList<>(locationSize);
                for (int i = 0; i < locationSize; i++) {
                    locationList.add(TopicListResponse$Province$$Parcelable.read(parcel, identityCollection));
                }
            }
            topicsAggs.setLocations(locationList);
            int industrySize = parcel.readInt();
            if (industrySize >= 0) {
                industryList = new ArrayList<>(industrySize);
                for (int i = 0; i < industrySize; i++) {
                    industryList.add(parcel.readString());
                }
            }
            topicsAggs.setIndustry(industryList);
        }
        return topicsAggs;
    }

    public static final class TopicsAggsCreator
        implements Parcelable.Creator<TopicListResponse$TopicsAggs$$Parcelable>
    {


        @Override
        public TopicListResponse$TopicsAggs$$Parcelable createFromParcel(Parcel parcel) {
            // A top-level unparcel starts its own IdentityCollection, whereas the nested reads
            // from TopicListResponse reuse the caller's.
            return new TopicListResponse$TopicsAggs$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public TopicListResponse$TopicsAggs$$Parcelable[] newArray(int size) {
            return new TopicListResponse$TopicsAggs$$Parcelable[size] ;
        }
    }

}

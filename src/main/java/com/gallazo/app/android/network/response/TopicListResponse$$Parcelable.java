/*
 * Writes a TopicListResponse into an Android Parcel and rebuilds it from one. Each Topic goes to
 * Topic$$Parcelable and the aggregations go to TopicListResponse$TopicsAggs$$Parcelable. The
 * static write and read methods pass one IdentityCollection through the whole object graph, so an
 * object met twice is stored once and comes back as the same instance. read must take values in
 * exactly the order write emits them: identity key, topic count or -1, each topic, then the
 * aggregations.
 */
package com.gallazo.app.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.network.model.Topic$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TopicListResponse$$Parcelable
    implements Parcelable, ParcelWrapper<TopicListResponse>
{

    public static final TopicListResponseCreator CREATOR = new TopicListResponseCreator();
    private TopicListResponse topicListResponse;

    public TopicListResponse$$Parcelable(TopicListResponse topicListResponse) {
        this.topicListResponse = topicListResponse;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public TopicListResponse getParcel() {
        return topicListResponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(topicListResponse, parcel, flags, new IdentityCollection());
    }

    public static void write(TopicListResponse topicListResponse, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A key other than -1 means this object was already written into this parcel. Only its key
        // is written, and read maps that key back to the instance it already rebuilt.
        int identity = identityCollection.getKey(topicListResponse);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the object and returns its new key, which read uses to tell a first
            // occurrence from a repeat.
            parcel.writeInt(identityCollection.put(topicListResponse));
            if (topicListResponse.getTopics() == null) {
                // -1 marks a null list so that read can tell null from empty. With two topics the
                // stream holds key, 2, and then both topic records.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(topicListResponse.getTopics().size());
                for (Topic topic : topicListResponse.getTopics()) {
                    Topic$$Parcelable.write(topic, parcel, flags, identityCollection);
                }
            }
            TopicListResponse$TopicsAggs$$Parcelable.write(topicListResponse.getTopicsAggs(), parcel, flags, identityCollection);
        }
    }

    public static TopicListResponse read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        TopicListResponse topicListResponse;
        // A known key points at an object already rebuilt. A key that is still only reserved
        // belongs to an object whose construction is in progress, which is a cycle that cannot be
        // resolved.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            topicListResponse = (TopicListResponse) identityCollection.get(identity);
        } else {
            // The slot is reserved and filled before any nested read, so a child that refers back
            // to this response resolves to this same instance.
            int reservation = identityCollection.reserve();
            topicListResponse = new TopicListResponse();
            identityCollection.put(reservation, topicListResponse);
            int size = parcel.readInt();
            ArrayList<Topic> topicList;
            if (size < 0) {
                topicList = null;
            } else {
                topicList = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    topicList.add(Topic$$Parcelable.read(parcel, identityCollection));
                }
            }
            topicListResponse.setTopics(topicList);
            topicListResponse.setTopicsAggs(TopicListResponse$TopicsAggs$$Parcelable.read(parcel, identityCollection));
        }
        return topicListResponse;
    }

    public static final class TopicListResponseCreator
        implements Parcelable.Creator<TopicListResponse$$Parcelable>
    {


        @Override
        public TopicListResponse$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts a fresh IdentityCollection, so keys only mean
            // something within one parcel.
            return new TopicListResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public TopicListResponse$$Parcelable[] newArray(int size) {
            return new TopicListResponse$$Parcelable[size] ;
        }
    }

}

/*
 * Copies an AdvisorApplyRequest.Topic, its content and title strings, into a Parcel and back. The
 * enclosing request wrapper calls write and read with its own IdentityCollection, so the topic's
 * id shares one numbering with the request and its attachments. writeToParcel and createFromParcel
 * start a new collection when a topic is parcelled alone.
 */
package com.gallazo.app.android.network.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for AdvisorApplyRequest.Topic, written in the form of the other *$$Parcelable classes: the
 * bean's properties in a fixed order, read back in the same order.
 */
public class AdvisorApplyRequest$Topic$$Parcelable
    implements Parcelable, ParcelWrapper<com.gallazo.app.android.network.request.AdvisorApplyRequest.Topic>
{
    private com.gallazo.app.android.network.request.AdvisorApplyRequest.Topic topic$$0;
    public final static AdvisorApplyRequest$Topic$$Parcelable.ParcelCreator CREATOR = new AdvisorApplyRequest$Topic$$Parcelable.ParcelCreator();

    public AdvisorApplyRequest$Topic$$Parcelable(com.gallazo.app.android.network.request.AdvisorApplyRequest.Topic topic$$0) {
        this.topic$$0 = topic$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(topic$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gallazo.app.android.network.request.AdvisorApplyRequest.Topic topic, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An id other than -1 means this topic was written earlier in the same parcel, so only the
        // id is repeated.
        int identity = identityMap.getKey(topic);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(topic));
            // content precedes title; read must keep this order, as a swap would still parse but
            // would put each string in the other property.
            parcel.writeString(topic.getContent());
            // Parcel.writeString accepts null and readString returns it as null, so an unset title
            // or content survives.
            parcel.writeString(topic.getTitle());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.gallazo.app.android.network.request.AdvisorApplyRequest.Topic getParcel() {
        return topic$$0;
    }

    public static com.gallazo.app.android.network.request.AdvisorApplyRequest.Topic read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        com.gallazo.app.android.network.request.AdvisorApplyRequest.Topic topic;
        // The id is known when this topic was already read; a reserved id instead means its
        // construction had not finished, and deserialization stops.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            topic = identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            topic = new com.gallazo.app.android.network.request.AdvisorApplyRequest.Topic();
            // Registering before the fields are read keeps the id and the instance paired for any
            // later reference.
            identityMap.put(reservation, topic);
            topic.setContent(parcel.readString());
            topic.setTitle(parcel.readString());
        }
        return topic;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<AdvisorApplyRequest$Topic$$Parcelable>
    {

        @Override
        public AdvisorApplyRequest$Topic$$Parcelable createFromParcel(Parcel parcel) {
            return new AdvisorApplyRequest$Topic$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AdvisorApplyRequest$Topic$$Parcelable[] newArray(int size) {
            return new AdvisorApplyRequest$Topic$$Parcelable[size];
        }

    }

}

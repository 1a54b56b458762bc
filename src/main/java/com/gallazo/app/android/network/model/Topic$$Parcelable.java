/*
 * Writes a Topic into a Parcel and rebuilds it field by field in one fixed order: advisorId,
 * audiences, counts, desc, duration, id, industries, jobFunctions, payPrice, price, promoteFlag,
 * promotePrice, score, status, title and url. The lists and the enum need their own encodings.
 * counts goes through Topic$Counts$$Parcelable with the same identity map, so a Counts instance
 * shared within one parcel is written once. read must consume exactly what write produced, step
 * for step.
 */
package com.gallazo.app.android.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for Topic, written in the form of the other *$$Parcelable classes: the
 * bean's properties in a fixed order, read back in the same order.
 */
public class Topic$$Parcelable
    implements Parcelable, ParcelWrapper<com.gallazo.app.android.network.model.Topic>
{
    private com.gallazo.app.android.network.model.Topic topic$$0;
    public final static Topic$$Parcelable.ParcelCreator CREATOR = new Topic$$Parcelable.ParcelCreator();

    public Topic$$Parcelable(com.gallazo.app.android.network.model.Topic topic$$0) {
        this.topic$$0 = topic$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts with an empty identity map; createFromParcel matches this
        // with its own fresh map.
        write(topic$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gallazo.app.android.network.model.Topic topic, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(topic);
        // A Topic already written in this parcel is reduced to its id, and none of the fields
        // below are written again.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(topic));
            parcel.writeString(topic.getAdvisorId());
            // Lists are length-prefixed: -1 marks null, otherwise the size comes first and then
            // each string. For example ["a","b"] writes 2, "a", "b", an empty list writes 0 alone,
            // and null writes -1.
            if (topic.getAudiences() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(topic.getAudiences().size());
                for (String item : topic.getAudiences()) {
                    parcel.writeString(item);
                }
            }
            // Counts reuses this identity map, so its ids follow the same numbering as the
            // Topic's.
            Topic$Counts$$Parcelable.write(topic.getCounts(), parcel, flags, identityMap);
            parcel.writeString(topic.getDesc());
            parcel.writeInt(topic.getDuration());
            parcel.writeString(topic.getId());
            if (topic.getIndustries() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(topic.getIndustries().size());
                for (String item : topic.getIndustries()) {
                    parcel.writeString(item);
                }
            }
            if (topic.getJobFunctions() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(topic.getJobFunctions().size());
                for (String item : topic.getJobFunctions()) {
                    parcel.writeString(item);
                }
            }
            // The two prices, promotePrice and score are floats, so read must call readFloat at
            // each of the same positions.
            parcel.writeFloat(topic.getPayPrice());
            parcel.writeFloat(topic.getPrice());
            // The flag travels as 1 for true and 0 for false; read treats only 1 as true.
            parcel.writeInt(topic.isPromoteFlag() ? 1 : 0);
            parcel.writeFloat(topic.getPromotePrice());
            parcel.writeFloat(topic.getScore());
            com.gallazo.app.android.network.model.TopicState status$$0 = topic.getStatus();
            // status goes out as its constant name, or as a null string when unset.
            parcel.writeString(status$$0 == null ? null : status$$0.name());
            parcel.writeString(topic.getTitle());
            parcel.writeString(topic.getUrl());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.gallazo.app.android.network.model.Topic getParcel() {
        return topic$$0;
    }

    public static com.gallazo.app.android.network.model.Topic read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        com.gallazo.app.android.network.model.Topic topic;
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // Hit when a reserved id's object is still being built, which would need a
                // self-reference during construction, so the read cannot go on.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            topic = identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            topic = new com.gallazo.app.android.network.model.Topic();
            // Registered before any field is read, so any later reference to this id returns this
            // Topic.
            identityMap.put(reservation, topic);
            topic.setAdvisorId(parcel.readString());
            int audiencesSize = parcel.readInt();
            java.util.ArrayList<String> audiences = null;
            // Only a negative size, the -1 from write, gives null; 0 gives an empty list. Lists
            // always come back as ArrayList, whatever list type the Topic held.
            if (audiencesSize >= 0) {
                audiences = new java.util.ArrayList<String>(audiencesSize);
                for (int i = 0; i < audiencesSize; i++) {
                    audiences.add(parcel.readString());
                }
            }
            topic.setAudiences(audiences);
            topic.setCounts(Topic$Counts$$Parcelable.read(parcel, identityMap));
            topic.setDesc(parcel.readString());
            topic.setDuration(parcel.readInt());
            topic.setId(parcel.readString());
            int industriesSize = parcel.readInt();
            java.util.ArrayList<String> industries = null;
            if (industriesSize >= 0) {
                industries = new java.util.ArrayList<String>(industriesSize);
                for (int i = 0; i < industriesSize; i++) {
                    industries.add(parcel.readString());
                }
            }
            topic.setIndustries(industries);
            int jobFunctionsSize = parcel.readInt();
            java.util.ArrayList<String> jobFunctions = null;
            if (jobFunctionsSize >= 0) {
                jobFunctions = new java.util.ArrayList<String>(jobFunctionsSize);
                for (int i = 0; i < jobFunctionsSize; i++) {
                    jobFunctions.add(parcel.readString());
                }
            }
            topic.setJobFunctions(jobFunctions);
            topic.setPayPrice(parcel.readFloat());
            topic.setPrice(parcel.readFloat());
            topic.setPromoteFlag(parcel.readInt() == 1);
            topic.setPromotePrice(parcel.readFloat());
            topic.setScore(parcel.readFloat());
            String status$$1 = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException if the stored name matches no
            // TopicState constant.
            topic.setStatus(status$$1 == null ? null : Enum.valueOf(com.gallazo.app.android.network.model.TopicState.class, status$$1));
            topic.setTitle(parcel.readString());
            topic.setUrl(parcel.readString());
        }
        return topic;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<Topic$$Parcelable>
    {

        @Override
        public Topic$$Parcelable createFromParcel(Parcel parcel) {
            return new Topic$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Topic$$Parcelable[] newArray(int size) {
            return new Topic$$Parcelable[size];
        }

    }

}

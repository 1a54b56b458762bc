/*
 * Writes a TopicListResponse.Province to a Parcel and reads it back. It is used on its own through
 * CREATOR, or nested inside the TopicsAggs writer and reader, which pass in their own
 * IdentityCollection. The stream holds the identity key, the city count or -1 for null, each city
 * string, and finally the name, and read takes them in that same order.
 */
package com.gallazo.app.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TopicListResponse$Province$$Parcelable
    implements Parcelable, ParcelWrapper<TopicListResponse.Province>
{

    public static final ProvinceCreator CREATOR = new ProvinceCreator();
    private TopicListResponse.Province province;

    public TopicListResponse$Province$$Parcelable(TopicListResponse.Province province) {
        this.province = province;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public TopicListResponse.Province getParcel() {
        return province;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(province, parcel, flags, new IdentityCollection());
    }

    public static void write(TopicListResponse.Province province, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(province);
        // A Province already written under this collection, for example one listed twice in
        // locations, costs a single int the second time.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(province));
            if (province.getCities() == null) {
                // -1 keeps null apart from an empty list. The constructor starts with an empty
                // list, but read replaces it with null when it sees -1.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(province.getCities().size());
                for (String city : province.getCities()) {
                    parcel.writeString(city);
                }
            }
            parcel.writeString(province.getName());
        }
    }

    public static TopicListResponse.Province read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        TopicListResponse.Province province;
        if (identityCollection.containsKey(identity)) {
            // A reserved key means this Province is still being built higher up the read chain, so
            // the reference cannot be satisfied.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            province = (TopicListResponse.Province) identityCollection.get(identity);
        } else {
            // The new instance is registered before its fields are read, so the keys line up with
            // the order in which write assigned them.
            int reservation = identityCollection.reserve();
            province = new TopicListResponse.Province();
            identityCollection.put(reservation, province);
            int size = parcel.readInt();
            ArrayList<String> cities;
            if (size < 0) {
                cities = null;
            } else {
                cities = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    cities.add(parcel.readString());
                }
            }
            province.setCities(cities);
            // The name is read last because write emits it after the cities.
            province.setName(parcel.readString());
        }
        return province;
    }

    public static final class ProvinceCreator
        implements Parcelable.Creator<TopicListResponse$Province$$Parcelable>
    {


        @Override
        public TopicListResponse$Province$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection is used here because this is a top-level unparcel rather
            // than a nested one.
            return new TopicListResponse$Province$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public TopicListResponse$Province$$Parcelable[] newArray(int size) {
            return new TopicListResponse$Province$$Parcelable[size] ;
        }
    }

}

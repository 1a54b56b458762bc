/*
 * Moves a ShareInfoBean through an Android Parcel. The wrapper holds one bean: writeToParcel hands
 * it to the static write with a new IdentityCollection, and CREATOR's createFromParcel calls the
 * static read the same way and wraps the result. Both sides start with an int identity and then
 * handle the four strings in one fixed order: weiboContent, weixinThumbnail, weixinDesc,
 * weixinTitle. Any field added or reordered must change write and read together. An object already
 * seen in the same parcel is written as its identity alone and read back from the map.
 */
package com.gallazo.app.android.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShareInfoBean$$Parcelable
        implements Parcelable, ParcelWrapper<ShareInfoBean> {
    public static final ParcelableCreator CREATOR = new ParcelableCreator();
    private ShareInfoBean shareInfoBean$$0;

    public ShareInfoBean$$Parcelable(ShareInfoBean object) {
        this.shareInfoBean$$0 = object;
    }

    public static ShareInfoBean read(android.os.Parcel parcel, IdentityCollection identityMap) {
        ShareInfoBean object;
        int _id = parcel.readInt();
        // A known id means this bean was already rebuilt in this parcel, so the stored instance is
        // returned and no strings are read.
        if (identityMap.containsKey(_id)) {
            if (!identityMap.isReserved(_id)) {
                return (ShareInfoBean) identityMap.get(_id);
            }
            // An id that is reserved but not yet filled means the bean refers back to itself
            // before it is built.
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The id is reserved and the empty bean stored before the strings are read, so a later
        // reference to the same id returns this object.
        int id = identityMap.reserve();
        object = new ShareInfoBean();
        identityMap.put(id, object);
        object.setWeiboContent(parcel.readString());
        object.setWeixinThumbnail(parcel.readString());
        object.setWeixinDesc(parcel.readString());
        object.setWeixinTitle(parcel.readString());
        return object;
    }

    public static void write(ShareInfoBean object, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written; anything else is an id already written
        // earlier in this parcel.
        int identity = identityMap.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put registers the bean and returns its new id, which must come before the strings so
        // read can pick it up first.
        parcel.writeInt(identityMap.put(object));
        parcel.writeString(object.getWeiboContent());
        parcel.writeString(object.getWeixinThumbnail());
        parcel.writeString(object.getWeixinDesc());
        parcel.writeString(object.getWeixinTitle());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A new IdentityCollection per call means ids are numbered afresh for each top-level
        // parcel.
        ShareInfoBean$$Parcelable.write(this.shareInfoBean$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public ShareInfoBean getParcel() {
        return this.shareInfoBean$$0;
    }

    public static final class ParcelableCreator implements Parcelable.Creator<ShareInfoBean$$Parcelable> {
        @Override
        public ShareInfoBean$$Parcelable createFromParcel(Parcel parcel) {
            return new ShareInfoBean$$Parcelable(ShareInfoBean$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ShareInfoBean$$Parcelable[] newArray(int size) {
            return new ShareInfoBean$$Parcelable[size];
        }
    }
}

/*
 * Wraps an EditAccountResponse so it can travel in an Android Parcel, handing its single account
 * field to the account wrapper's static write and read. Writing and reading share an
 * IdentityCollection, so an object met twice is sent once and afterwards referred to by its key.
 * Because of this, write and read must produce and consume the same ints and nested data in the
 * same order. The Creator starts each top-level read with a fresh collection, and writeToParcel
 * does the same for each top-level write.
 */
package com.gallazo.app.android.network.response.call;

import android.os.Parcel;
import android.os.Parcelable;

import com.gallazo.app.android.network.response.AccountResponse$Account$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EditAccountResponse$$Parcelable implements Parcelable, ParcelWrapper<EditAccountResponse> {
    private EditAccountResponse editAccountResponse$$0;
    public static final Creator CREATOR = new Creator();

    public EditAccountResponse$$Parcelable(EditAccountResponse editAccountResponse$$2) {
        this.editAccountResponse$$0 = editAccountResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.editAccountResponse$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(EditAccountResponse editAccountResponse$$1, Parcel parcel, int flags, IdentityCollection identity_map) {
        // An object already in the map is written only as its existing key, so repeated or cyclic
        // references do not recurse; getKey gives -1 for an object not yet seen.
        int identity = identity_map.getKey(editAccountResponse$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The new key goes out before the fields so the reader can register the instance before it
        // reads them.
        parcel.writeInt(identity_map.put(editAccountResponse$$1));
        AccountResponse$Account$$Parcelable.write(editAccountResponse$$1.getAccount(), parcel, flags, identity_map);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public EditAccountResponse getParcel() {
        return this.editAccountResponse$$0;
    }

    public static EditAccountResponse read(Parcel parcel, IdentityCollection identity_map) {
        EditAccountResponse editAccountResponse$$3;
        int identity = parcel.readInt();
        if (identity_map.containsKey(identity)) {
            // A reserved key means this instance is still being built further up the stack, so the
            // read stops with an exception instead of returning a half-built object.
            if (identity_map.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (EditAccountResponse)identity_map.get(identity);
        }
        // The key is reserved and the empty instance is registered before the account is read, so
        // nested data that points back to this object resolves to this same instance.
        int key = identity_map.reserve();
        EditAccountResponse edit = new EditAccountResponse();
        identity_map.put(key, edit);
        edit.setAccount(AccountResponse$Account$$Parcelable.read(parcel, identity_map));
        return edit;
    }

    public static final class Creator implements Parcelable.Creator<EditAccountResponse$$Parcelable> {
        @Override
        public EditAccountResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new EditAccountResponse$$Parcelable(EditAccountResponse$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public EditAccountResponse$$Parcelable[] newArray(int size) {
            return new EditAccountResponse$$Parcelable[size];
        }
    }
}

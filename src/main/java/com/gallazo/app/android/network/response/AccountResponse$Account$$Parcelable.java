/*
 * Copies an AccountResponse.Account, four strings, into a Parcel and back through Parceler's
 * identity scheme. Each object is preceded by an id, a repeated object is written as that id
 * alone, and read returns the instance already built for a known id. writeToParcel and
 * createFromParcel each start a new IdentityCollection, while write and read take one from a
 * caller so ids stay consistent across a larger tree.
 */
package com.gallazo.app.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for AccountResponse.Account, written in the form of the other *$$Parcelable classes: the
 * bean's properties in a fixed order, read back in the same order.
 */
public class AccountResponse$Account$$Parcelable
    implements Parcelable, ParcelWrapper<com.gallazo.app.android.network.response.AccountResponse.Account>
{
    private com.gallazo.app.android.network.response.AccountResponse.Account account$$0;
    /**
     * Android finds this public static CREATOR by name when rebuilding the wrapper.
     */
    public final static AccountResponse$Account$$Parcelable.ParcelCreator CREATOR = new AccountResponse$Account$$Parcelable.ParcelCreator();

    public AccountResponse$Account$$Parcelable(com.gallazo.app.android.network.response.AccountResponse.Account account$$0) {
        this.account$$0 = account$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(account$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gallazo.app.android.network.response.AccountResponse.Account account, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(account);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The id from put precedes the fields so read can register the new instance under the
            // same id.
            parcel.writeInt(identityMap.put(account));
            // Order is accountName, accountNo, id, type, and read must match it exactly; all four
            // are strings, so a mismatch would silently move values between properties rather than
            // fail.
            parcel.writeString(account.getAccountName());
            parcel.writeString(account.getAccountNo());
            parcel.writeString(account.getId());
            parcel.writeString(account.getType());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.gallazo.app.android.network.response.AccountResponse.Account getParcel() {
        return account$$0;
    }

    public static com.gallazo.app.android.network.response.AccountResponse.Account read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        com.gallazo.app.android.network.response.AccountResponse.Account account;
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // Reached only when the id is reserved but not yet filled, that is, the account is
                // referenced while still being constructed.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            account = identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            account = new com.gallazo.app.android.network.response.AccountResponse.Account();
            // Stored under its reservation before any field is read, so the id refers to this
            // instance from now on.
            identityMap.put(reservation, account);
            account.setAccountName(parcel.readString());
            account.setAccountNo(parcel.readString());
            account.setId(parcel.readString());
            account.setType(parcel.readString());
        }
        return account;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<AccountResponse$Account$$Parcelable>
    {

        @Override
        public AccountResponse$Account$$Parcelable createFromParcel(Parcel parcel) {
            return new AccountResponse$Account$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AccountResponse$Account$$Parcelable[] newArray(int size) {
            return new AccountResponse$Account$$Parcelable[size];
        }

    }

}

/*
 * Looks up contacts by exact display name and inserts new ones through the ContentResolver it is
 * given. findRecord only tells whether such a name exists: the record it returns carries the name
 * back but no phone numbers. saveRecord writes one raw contact, a name row and one row per phone
 * number in a single batch, so a caller can check a name first and add it only when it is missing.
 */
package com.gallazo.app.android.util;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

/** Finds and adds contacts in the phone's address book (used for the customer-service numbers). */
public class ContactsManager {

    private final ContentResolver resolver;

    public ContactsManager(ContentResolver resolver) {
        this.resolver = resolver;
    }

    /** The contact with this display name (name only), or null when there is none. */
    public ContactRecord findRecord(String name) {
        // Only the _ID column is asked for; the name is passed as a bound argument, so quotes in
        // it need no escaping and the match is the whole display name.
        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID},
                ContactsContract.Contacts.DISPLAY_NAME + " = ?", new String[]{name}, null);
        // A null cursor from the provider is treated the same as no match.
        if (cursor == null) {
            return null;
        }
        try {
            // An empty cursor means no contact has this name; with several matches the result is
            // the same record, since only the name is copied.
            if (!cursor.moveToFirst()) {
                return null;
            }
            ContactRecord record = new ContactRecord();
            record.setName(name);
            return record;
        } finally {
            // The finally closes the cursor on every path, the early return included.
            cursor.close();
        }
    }

    /** Adds the record as a new contact with its name and phone numbers. */
    public void saveRecord(ContactRecord record) throws Exception {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // Operation 0 creates the raw contact with null account type and name, so it belongs to no
        // account; every later row points at it.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        // The back reference fills RAW_CONTACT_ID with the id produced by operation 0, which is
        // why the raw-contact insert must stay first in ops.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, record.getName())
                .build());
        // An empty list adds a contact with only a name; a list set to null throws
        // NullPointerException here before anything is written.
        for (PhoneNumberEntry entry : record.getPhoneNumbers()) {
            // Each number becomes its own data row, typed TYPE_WORK when isWork is true and
            // TYPE_MOBILE otherwise.
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, entry.getNumber())
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, entry.isWork()
                            ? ContactsContract.CommonDataKinds.Phone.TYPE_WORK
                            : ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                    .build());
        }
        // All operations go to the provider in one call; any failure is thrown to the caller
        // through the throws clause.
        resolver.applyBatch(ContactsContract.AUTHORITY, ops);
    }

    /** A contact: its display name and phone numbers. */
    public static class ContactRecord {
        private String name;
        /**
         * Starts as an empty mutable list, so callers can add entries through the getter;
         * setPhoneNumbers replaces the list itself.
         */
        private List<PhoneNumberEntry> phoneNumbers = new ArrayList<>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<PhoneNumberEntry> getPhoneNumbers() {
            return phoneNumbers;
        }

        public void setPhoneNumbers(List<PhoneNumberEntry> phoneNumbers) {
            this.phoneNumbers = phoneNumbers;
        }
    }

    /** One phone number of a contact; work numbers are stored as such, others as mobile. */
    public static class PhoneNumberEntry {
        private final String number;
        private final boolean work;

        public PhoneNumberEntry(String number, boolean work) {
            this.number = number;
            this.work = work;
        }

        public String getNumber() {
            return number;
        }

        public boolean isWork() {
            return work;
        }
    }
}

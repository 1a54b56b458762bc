/*
 * Moves a QuestionnaireTemplate across an Android Parcel, tagging it with an identity key from an
 * IdentityCollection that lasts for one pass. Each item goes through the item wrapper's write and
 * read with that same collection. An item appearing twice in one pass is therefore written once
 * and comes back as one shared instance. writeToParcel and createFromParcel each begin with a
 * fresh collection.
 */
package com.gallazo.app.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for QuestionListResponse.QuestionnaireTemplate, written in the form of the other *$$Parcelable classes: the
 * bean's properties in a fixed order, read back in the same order.
 */
public class QuestionListResponse$QuestionnaireTemplate$$Parcelable
    implements Parcelable, ParcelWrapper<com.gallazo.app.android.network.response.QuestionListResponse.QuestionnaireTemplate>
{
    private com.gallazo.app.android.network.response.QuestionListResponse.QuestionnaireTemplate questionnaireTemplate$$0;
    /**
     * Android looks up this public static CREATOR by name when unparceling the wrapper.
     */
    public final static QuestionListResponse$QuestionnaireTemplate$$Parcelable.ParcelCreator CREATOR = new QuestionListResponse$QuestionnaireTemplate$$Parcelable.ParcelCreator();

    public QuestionListResponse$QuestionnaireTemplate$$Parcelable(com.gallazo.app.android.network.response.QuestionListResponse.QuestionnaireTemplate questionnaireTemplate$$0) {
        this.questionnaireTemplate$$0 = questionnaireTemplate$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(questionnaireTemplate$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gallazo.app.android.network.response.QuestionListResponse.QuestionnaireTemplate questionnaireTemplate, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(questionnaireTemplate);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(questionnaireTemplate));
            parcel.writeString(questionnaireTemplate.getId());
            // A null list is marked with size -1 so it can be told apart from an empty one. Null
            // gives -1 and reads back as null; an empty list gives 0 and reads back as an empty
            // ArrayList.
            if (questionnaireTemplate.getItems() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(questionnaireTemplate.getItems().size());
                // Each item's data follows in list order, so read restores the same order.
                for (QuestionListResponse.QuestionnaireTemplateItem item : questionnaireTemplate.getItems()) {
                    QuestionListResponse$QuestionnaireTemplateItem$$Parcelable.write(item, parcel, flags, identityMap);
                }
            }
            // Title and user id come after the items, so read must finish the whole item loop
            // before reading them.
            parcel.writeString(questionnaireTemplate.getTitle());
            parcel.writeString(questionnaireTemplate.getUserId());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.gallazo.app.android.network.response.QuestionListResponse.QuestionnaireTemplate getParcel() {
        return questionnaireTemplate$$0;
    }

    public static com.gallazo.app.android.network.response.QuestionListResponse.QuestionnaireTemplate read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        com.gallazo.app.android.network.response.QuestionListResponse.QuestionnaireTemplate questionnaireTemplate;
        // A key seen earlier in this pass means that instance is reused, unless it is still
        // reserved, which signals an unresolved loop.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            questionnaireTemplate = identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            questionnaireTemplate = new com.gallazo.app.android.network.response.QuestionListResponse.QuestionnaireTemplate();
            // Put into the map before its properties are read, so later references to this key in
            // the pass return this instance.
            identityMap.put(reservation, questionnaireTemplate);
            questionnaireTemplate.setId(parcel.readString());
            int itemsSize = parcel.readInt();
            java.util.ArrayList<QuestionListResponse.QuestionnaireTemplateItem> items = null;
            if (itemsSize >= 0) {
                // When a count is present, the list is rebuilt as a new ArrayList sized to that
                // count, whatever list type was written.
                items = new java.util.ArrayList<QuestionListResponse.QuestionnaireTemplateItem>(itemsSize);
                for (int i = 0; i < itemsSize; i++) {
                    items.add(QuestionListResponse$QuestionnaireTemplateItem$$Parcelable.read(parcel, identityMap));
                }
            }
            questionnaireTemplate.setItems(items);
            questionnaireTemplate.setTitle(parcel.readString());
            questionnaireTemplate.setUserId(parcel.readString());
        }
        return questionnaireTemplate;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<QuestionListResponse$QuestionnaireTemplate$$Parcelable>
    {

        @Override
        public QuestionListResponse$QuestionnaireTemplate$$Parcelable createFromParcel(Parcel parcel) {
            return new QuestionListResponse$QuestionnaireTemplate$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public QuestionListResponse$QuestionnaireTemplate$$Parcelable[] newArray(int size) {
            return new QuestionListResponse$QuestionnaireTemplate$$Parcelable[size];
        }

    }

}

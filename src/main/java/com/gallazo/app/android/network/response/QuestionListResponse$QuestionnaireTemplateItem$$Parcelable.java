/*
 * Moves a QuestionnaireTemplateItem across an Android Parcel as an identity key, its id, its
 * option strings, its question and its type. The static write and read take a caller's
 * IdentityCollection, which is how the template wrapper nests items in its stream. Used alone,
 * writeToParcel and createFromParcel each start a fresh collection so the keys written and read
 * line up.
 */
package com.gallazo.app.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for QuestionListResponse.QuestionnaireTemplateItem, written in the form of the other *$$Parcelable classes: the
 * bean's properties in a fixed order, read back in the same order.
 */
public class QuestionListResponse$QuestionnaireTemplateItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.gallazo.app.android.network.response.QuestionListResponse.QuestionnaireTemplateItem>
{
    private com.gallazo.app.android.network.response.QuestionListResponse.QuestionnaireTemplateItem questionnaireTemplateItem$$0;
    /**
     * Public static CREATOR field that Android uses to recreate this wrapper from a Parcel.
     */
    public final static QuestionListResponse$QuestionnaireTemplateItem$$Parcelable.ParcelCreator CREATOR = new QuestionListResponse$QuestionnaireTemplateItem$$Parcelable.ParcelCreator();

    public QuestionListResponse$QuestionnaireTemplateItem$$Parcelable(com.gallazo.app.android.network.response.QuestionListResponse.QuestionnaireTemplateItem questionnaireTemplateItem$$0) {
        this.questionnaireTemplateItem$$0 = questionnaireTemplateItem$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(questionnaireTemplateItem$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gallazo.app.android.network.response.QuestionListResponse.QuestionnaireTemplateItem questionnaireTemplateItem, Parcel parcel, int flags, IdentityCollection identityMap) {
        // Key -1 means this item has not been written in this pass. A repeat writes only its
        // earlier key; for example, one item listed twice in a template costs one full write plus
        // one int.
        int identity = identityMap.getKey(questionnaireTemplateItem);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(questionnaireTemplateItem));
            parcel.writeString(questionnaireTemplateItem.getId());
            // Options are written as a count and then each string. -1 stands for a null list and 0
            // for an empty one, so read restores the difference.
            if (questionnaireTemplateItem.getOptions() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(questionnaireTemplateItem.getOptions().size());
                for (String item : questionnaireTemplateItem.getOptions()) {
                    // Null entries inside the list pass through writeString and read back as null.
                    parcel.writeString(item);
                }
            }
            parcel.writeString(questionnaireTemplateItem.getQuestion());
            parcel.writeString(questionnaireTemplateItem.getType());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.gallazo.app.android.network.response.QuestionListResponse.QuestionnaireTemplateItem getParcel() {
        return questionnaireTemplateItem$$0;
    }

    public static com.gallazo.app.android.network.response.QuestionListResponse.QuestionnaireTemplateItem read(Parcel parcel, IdentityCollection identityMap) {
        // Read order must mirror write: key, id, option count and strings, question, type. A
        // mismatch shifts every later value.
        int identity = parcel.readInt();
        com.gallazo.app.android.network.response.QuestionListResponse.QuestionnaireTemplateItem questionnaireTemplateItem;
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // Thrown when the key belongs to an object still being built, a loop that cannot
                // be resolved.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            questionnaireTemplateItem = identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            questionnaireTemplateItem = new com.gallazo.app.android.network.response.QuestionListResponse.QuestionnaireTemplateItem();
            // Registered under the reserved key before its properties are read, so later
            // references in this pass return this instance.
            identityMap.put(reservation, questionnaireTemplateItem);
            questionnaireTemplateItem.setId(parcel.readString());
            int optionsSize = parcel.readInt();
            java.util.ArrayList<String> options = null;
            // A negative count leaves options null; -1 is the only negative value write produces.
            if (optionsSize >= 0) {
                options = new java.util.ArrayList<String>(optionsSize);
                for (int i = 0; i < optionsSize; i++) {
                    options.add(parcel.readString());
                }
            }
            questionnaireTemplateItem.setOptions(options);
            questionnaireTemplateItem.setQuestion(parcel.readString());
            questionnaireTemplateItem.setType(parcel.readString());
        }
        return questionnaireTemplateItem;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<QuestionListResponse$QuestionnaireTemplateItem$$Parcelable>
    {

        @Override
        public QuestionListResponse$QuestionnaireTemplateItem$$Parcelable createFromParcel(Parcel parcel) {
            return new QuestionListResponse$QuestionnaireTemplateItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public QuestionListResponse$QuestionnaireTemplateItem$$Parcelable[] newArray(int size) {
            return new QuestionListResponse$QuestionnaireTemplateItem$$Parcelable[size];
        }

    }

}

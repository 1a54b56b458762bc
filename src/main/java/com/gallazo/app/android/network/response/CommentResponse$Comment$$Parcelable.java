/*
 * Moves a CommentResponse.Comment through a parcel as an identity key followed by its properties
 * in alphabetical order of name. Strings use writeString, the time uses Java serialization, and
 * the from and to users and the order go through their own wrappers with the shared identity map.
 * The three lists are written as a size followed by their elements, with -1 in place of the size
 * for a null list. read walks the stream in the same order and rebuilds each list as an ArrayList.
 * Because the map is shared, a user who is both from and to is written once and read back as one
 * object.
 */
package com.gallazo.app.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import org.threeten.bp.OffsetDateTime;

/**
 * Parceler wrapper for CommentResponse.Comment, written in the form of the other *$$Parcelable classes: the
 * bean's properties in a fixed order, read back in the same order.
 */
public class CommentResponse$Comment$$Parcelable
    implements Parcelable, ParcelWrapper<com.gallazo.app.android.network.response.CommentResponse.Comment>
{
    private com.gallazo.app.android.network.response.CommentResponse.Comment comment$$0;
    /**
     * Public static CREATOR that Android uses to rebuild this wrapper.
     */
    public final static CommentResponse$Comment$$Parcelable.ParcelCreator CREATOR = new CommentResponse$Comment$$Parcelable.ParcelCreator();

    public CommentResponse$Comment$$Parcelable(com.gallazo.app.android.network.response.CommentResponse.Comment comment$$0) {
        this.comment$$0 = comment$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh identity map per top-level write keeps keys local to this parcel.
        write(comment$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gallazo.app.android.network.response.CommentResponse.Comment comment, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key other than -1 means this comment was already written in the pass, so only the key
        // goes out.
        int identity = identityMap.getKey(comment);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(comment));
            // commentTime goes through Java serialization and read casts it back to
            // OffsetDateTime, so the value written must be of that type.
            parcel.writeSerializable(comment.getCommentTime());
            parcel.writeString(comment.getContent());
            // from and to both go through the user wrapper with this map. If they are the same
            // object, the second write is only a key and read returns one shared instance.
            UserBriefResponse$$Parcelable.write(comment.getFrom(), parcel, flags, identityMap);
            parcel.writeString(comment.getId());
            // A size of -1 stands for a null list and is distinct from 0. Null options write -1
            // and read back as null, while an empty list writes 0 and reads back as an empty
            // ArrayList.
            if (comment.getOptions() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(comment.getOptions().size());
                for (String item : comment.getOptions()) {
                    parcel.writeString(item);
                }
            }
            com.gallazo.app.android.network.model.Order$$Parcelable.write(comment.getOrder(), parcel, flags, identityMap);
            if (comment.getScore() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(comment.getScore().size());
                // Each Float carries its own marker because the list may hold nulls: 1 followed by
                // the float for a value, or -1 alone for null. For example, [4.5, null] writes 2,
                // 1, 4.5, -1.
                for (Float item : comment.getScore()) {
                    if (item == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeFloat(item);
                    }
                }
            }
            // Tags use the same size-then-strings layout as options, with -1 for a null list.
            if (comment.getTags() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(comment.getTags().size());
                for (String item : comment.getTags()) {
                    parcel.writeString(item);
                }
            }
            // to is written last, so read must take it last too.
            UserBriefResponse$$Parcelable.write(comment.getTo(), parcel, flags, identityMap);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.gallazo.app.android.network.response.CommentResponse.Comment getParcel() {
        return comment$$0;
    }

    public static com.gallazo.app.android.network.response.CommentResponse.Comment read(Parcel parcel, IdentityCollection identityMap) {
        // The first int is always the identity key.
        int identity = parcel.readInt();
        com.gallazo.app.android.network.response.CommentResponse.Comment comment;
        if (identityMap.containsKey(identity)) {
            // A reserved but unbound key means this comment is still under construction, so
            // reading cannot continue.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            comment = identityMap.get(identity);
        } else {
            // The key is bound to the empty comment before any property is read, so a nested
            // wrapper that meets this key gets this same object.
            int reservation = identityMap.reserve();
            comment = new com.gallazo.app.android.network.response.CommentResponse.Comment();
            identityMap.put(reservation, comment);
            // The cast must match the type written; any other object fails here with
            // ClassCastException.
            comment.setCommentTime((OffsetDateTime) parcel.readSerializable());
            comment.setContent(parcel.readString());
            comment.setFrom(UserBriefResponse$$Parcelable.read(parcel, identityMap));
            comment.setId(parcel.readString());
            // A negative size leaves options null; otherwise exactly that many strings are read,
            // and 0 gives an empty list.
            int optionsSize = parcel.readInt();
            java.util.ArrayList<String> options = null;
            if (optionsSize >= 0) {
                // Lists read back are always ArrayLists sized to the count, whatever list type was
                // written.
                options = new java.util.ArrayList<String>(optionsSize);
                for (int i = 0; i < optionsSize; i++) {
                    options.add(parcel.readString());
                }
            }
            comment.setOptions(options);
            // The order sits between options and score in the stream, matching write.
            comment.setOrder(com.gallazo.app.android.network.model.Order$$Parcelable.read(parcel, identityMap));
            int scoreSize = parcel.readInt();
            java.util.ArrayList<Float> score = null;
            if (scoreSize >= 0) {
                score = new java.util.ArrayList<Float>(scoreSize);
                for (int i = 0; i < scoreSize; i++) {
                    // The marker int comes first. A negative marker gives null without reading a
                    // float; otherwise the next float is read. Tracing [4.5, null]: size 2, marker
                    // 1 gives 4.5, marker -1 gives null.
                    score.add((parcel.readInt() < 0 ? null : parcel.readFloat()));
                }
            }
            comment.setScore(score);
            // Same layout as options: a negative size means a null list, otherwise that many
            // strings follow.
            int tagsSize = parcel.readInt();
            java.util.ArrayList<String> tags = null;
            if (tagsSize >= 0) {
                tags = new java.util.ArrayList<String>(tagsSize);
                for (int i = 0; i < tagsSize; i++) {
                    tags.add(parcel.readString());
                }
            }
            comment.setTags(tags);
            // Last value in this bean's stream, matching the last write.
            comment.setTo(UserBriefResponse$$Parcelable.read(parcel, identityMap));
        }
        return comment;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<CommentResponse$Comment$$Parcelable>
    {

        @Override
        public CommentResponse$Comment$$Parcelable createFromParcel(Parcel parcel) {
            // Fresh identity map for a standalone read, matching writeToParcel.
            return new CommentResponse$Comment$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CommentResponse$Comment$$Parcelable[] newArray(int size) {
            // An array of nulls sized as requested.
            return new CommentResponse$Comment$$Parcelable[size];
        }

    }

}

/*
 * Flattens an Order into an Android Parcel and rebuilds it, so an Order can travel through
 * Parcelable APIs. write emits the fields in one fixed order and read consumes them in exactly
 * that order. The Parcel holds no field names, so any change to one sequence must be mirrored in
 * the other. Both sides share an IdentityCollection that gives each Order an int key, so a
 * repeated instance is written once and restored as the same object. Nested RequirementBean and
 * Topic values go through their own wrappers with the same map, and CREATOR starts a fresh map for
 * each top-level read.
 */
package com.gallazo.app.android.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.threeten.bp.OffsetDateTime;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Order$$Parcelable
    implements Parcelable, ParcelWrapper<com.gallazo.app.android.network.model.Order>
{
    /**
     * Held for getParcel; createFromParcel stores the rebuilt Order here.
     */
    private com.gallazo.app.android.network.model.Order order;
    /**
     * Android looks up this static CREATOR field by name to rebuild the wrapper from a Parcel.
     */
    public final static Order$$Parcelable.ParcelCreator CREATOR = new Order$$Parcelable.ParcelCreator();

    public Order$$Parcelable(com.gallazo.app.android.network.model.Order order) {
        this.order = order;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection for each top-level write means keys only deduplicate within
        // this one parcel.
        write(order, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gallazo.app.android.network.model.Order order, Parcel parcel, int flags, IdentityCollection identityMap) {
        // Checks whether this exact instance was already written in this parcel; -1 means not yet.
        int identity = identityMap.getKey(order);
        if (identity!= -1) {
            // Repeat visit: only the key is written, and read returns the earlier object for that
            // key.
            parcel.writeInt(identity);
        }  else {
            // First visit: the new key comes before every field, which is what read checks first.
            parcel.writeInt(identityMap.put(order));
            // Lists are written with a count prefix, and -1 stands for null. For example, ["a",
            // "b"] writes 2, "a", "b". An empty list writes 0 and reads back as an empty
            // ArrayList, not null.
            if (order.getCancleReasons() == null) {
                parcel.writeInt(-1);
            }  else {
                parcel.writeInt(order.getCancleReasons().size());
                for (java.lang.String cancle$reason : order.getCancleReasons()) {
                    parcel.writeString(cancle$reason);
                }
            }
            parcel.writeString(order.getAdvisorId());
            // OffsetDateTime values go through Java serialization, which carries a null as well as
            // a value.
            parcel.writeSerializable(order.getAdviseeConfirmTime());
            parcel.writeString(order.getAdviseeId());
            parcel.writeSerializable(order.getRejectTime());
            if (order.getSuggestTimes() == null) {
                parcel.writeInt(-1);
            }  else {
                parcel.writeInt(order.getSuggestTimes().size());
                for (OffsetDateTime date : order.getSuggestTimes()) {
                    parcel.writeSerializable(date);
                }
            }
            parcel.writeString(order.getAdviseeName());
            // price is a primitive float, so it is always written, with no null marker.
            parcel.writeFloat(order.getPrice());
            com.gallazo.app.android.network.model.CallState callStatus = order.getCallStatus();
            // Enums are stored by name() rather than by their JSON code, and a null status becomes
            // a null string. Renaming a constant breaks reading values stored under the old name,
            // because Enum.valueOf throws IllegalArgumentException for an unknown name.
            parcel.writeString(((callStatus == null)?null:callStatus.name()));
            parcel.writeSerializable(order.getAdvisorConfirmTime());
            parcel.writeSerializable(order.getCancleTime());
            // donateStatus is a plain String, not an enum, so it is written as is.
            parcel.writeString(order.getDonateStatus());
            parcel.writeString(order.getId());
            parcel.writeSerializable(order.getPaymentTime());
            com.gallazo.app.android.network.model.PayState paymentStatus = order.getPaymentStatus();
            parcel.writeString(((paymentStatus == null)?null:paymentStatus.name()));
            parcel.writeString(order.getOrderNo());
            com.gallazo.app.android.network.model.AdviceStatus adviceStatus = order.getAdviceStatus();
            parcel.writeString(((adviceStatus == null)?null:adviceStatus.name()));
            parcel.writeString(order.getAdvisorName());
            // Nested objects share identityMap with this Order, so their keys come from the same
            // numbering.
            RequirementBean$$Parcelable.write(order.getRequirement(), parcel, flags, identityMap);
            parcel.writeSerializable(order.getServiceTime());
            com.gallazo.app.android.network.model.CommentState commentStatus = order.getCommentStatus();
            parcel.writeString(((commentStatus == null)?null:commentStatus.name()));
            if (order.getRejectReasons() == null) {
                parcel.writeInt(-1);
            }  else {
                parcel.writeInt(order.getRejectReasons().size());
                for (java.lang.String reject$reason : order.getRejectReasons()) {
                    parcel.writeString(reject$reason);
                }
            }
            com.gallazo.app.android.network.model.MessageState messageStatus = order.getMessageStatus();
            parcel.writeString(((messageStatus == null)?null:messageStatus.name()));
            parcel.writeString(order.getTopicId());
            parcel.writeSerializable(order.getCreateTime());
            com.gallazo.app.android.network.model.OrderState status = order.getStatus();
            parcel.writeString(((status == null)?null:status.name()));
            parcel.writeSerializable(order.getExecuteTime());
            Topic$$Parcelable.write(order.getTopicSnap(), parcel, flags, identityMap);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.gallazo.app.android.network.model.Order getParcel() {
        return order;
    }

    /**
     * Reads the key first. A known key returns the object already rebuilt; otherwise a new Order
     * is filled field by field in write's order.
     */
    public static com.gallazo.app.android.network.model.Order read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        com.gallazo.app.android.network.model.Order order;
        if (identityMap.containsKey(identity)) {
            // A key that is still only reserved means an object refers back to one whose
            // construction has not finished. The read stops with ParcelerRuntimeException rather
            // than returning an incomplete object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            order = ((com.gallazo.app.android.network.model.Order) identityMap.get(identity));
        }  else {
            // The new Order is stored under its reserved key before any field is read, so nested
            // reads that meet this key again get this same instance.
            int reservation = identityMap.reserve();
            order = new com.gallazo.app.android.network.model.Order();
            identityMap.put(reservation, order);
            int cancleReasonsSize = parcel.readInt();
            java.util.ArrayList<String> cancleReasons = null;
            // A count of -1 leaves the list null, restoring the null that write recorded; a count
            // of 0 gives an empty list.
            if ((cancleReasonsSize >= 0)) {
                cancleReasons = new java.util.ArrayList<String>(cancleReasonsSize);
                for (int cancle$reasonsCount = 0; (cancle$reasonsCount<cancleReasonsSize); cancle$reasonsCount ++) {
                    cancleReasons.add(((java.lang.String) parcel.readString()));
                }
            }
            order.setCancleReasons(cancleReasons);
            order.setAdvisorId(((java.lang.String) parcel.readString()));
            order.setAdviseeConfirmTime(((OffsetDateTime) parcel.readSerializable()));
            order.setAdviseeId(((java.lang.String) parcel.readString()));
            order.setRejectTime(((OffsetDateTime) parcel.readSerializable()));
            int suggestTimesSize = parcel.readInt();
            java.util.ArrayList<OffsetDateTime> suggestTimes = null;
            if ((suggestTimesSize >= 0)) {
                suggestTimes = new java.util.ArrayList<OffsetDateTime>(suggestTimesSize);
                for (int suggestTimes$Index = 0; (suggestTimes$Index<suggestTimesSize); suggestTimes$Index ++) {
                    suggestTimes.add(((OffsetDateTime) parcel.readSerializable()));
                }
            }
            order.setSuggestTimes(suggestTimes);
            order.setAdviseeName(((java.lang.String) parcel.readString()));
            order.setPrice(parcel.readFloat());
            String callStatus$$2 = parcel.readString();
            // A null name restores a null status; otherwise the name must match a current
            // CallState constant.
            order.setCallStatus(((callStatus$$2 == null)?null:Enum.valueOf(com.gallazo.app.android.network.model.CallState.class, callStatus$$2)));
            order.setAdvisorConfirmTime(((OffsetDateTime) parcel.readSerializable()));
            order.setCancleTime(((OffsetDateTime) parcel.readSerializable()));
            order.setDonateStatus(((java.lang.String) parcel.readString()));
            order.setId(((java.lang.String) parcel.readString()));
            order.setPaymentTime(((OffsetDateTime) parcel.readSerializable()));
            String paymentStatus$$2 = parcel.readString();
            order.setPaymentStatus(((paymentStatus$$2 == null)?null:Enum.valueOf(com.gallazo.app.android.network.model.PayState.class, paymentStatus$$2)));
            order.setOrderNo(((java.lang.String) parcel.readString()));
            String adviceStatus$$2 = parcel.readString();
            order.setAdviceStatus(((adviceStatus$$2 == null)?null:Enum.valueOf(com.gallazo.app.android.network.model.AdviceStatus.class, adviceStatus$$2)));
            order.setAdvisorName(((java.lang.String) parcel.readString()));
            // Must sit between advisorName and serviceTime, matching where write placed the
            // RequirementBean.
            order.setRequirement(RequirementBean$$Parcelable.read(parcel, identityMap));
            order.setServiceTime(((OffsetDateTime) parcel.readSerializable()));
            String commentStatus$$2 = parcel.readString();
            order.setCommentStatus(((commentStatus$$2 == null)?null:Enum.valueOf(com.gallazo.app.android.network.model.CommentState.class, commentStatus$$2)));
            int rejectReasonsSize = parcel.readInt();
            java.util.ArrayList<String> rejectReasons = null;
            if ((rejectReasonsSize >= 0)) {
                rejectReasons = new java.util.ArrayList<String>(rejectReasonsSize);
                for (int reject$reasonsCount = 0; (reject$reasonsCount<rejectReasonsSize); reject$reasonsCount ++) {
                    rejectReasons.add(((java.lang.String) parcel.readString()));
                }
            }
            order.setRejectReasons(rejectReasons);
            String messageStatus$$2 = parcel.readString();
            order.setMessageStatus(((messageStatus$$2 == null)?null:Enum.valueOf(com.gallazo.app.android.network.model.MessageState.class, messageStatus$$2)));
            order.setTopicId(((java.lang.String) parcel.readString()));
            order.setCreateTime(((OffsetDateTime) parcel.readSerializable()));
            String status$$2 = parcel.readString();
            order.setStatus(((status$$2 == null)?null:Enum.valueOf(com.gallazo.app.android.network.model.OrderState.class, status$$2)));
            order.setExecuteTime(((OffsetDateTime) parcel.readSerializable()));
            // This is the last field read, mirroring Topic$$Parcelable.write as the last step of
            // write.
            order.setTopicSnap(Topic$$Parcelable.read(parcel, identityMap));
        }
        return order;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<Order$$Parcelable>
    {


        @Override
        public Order$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts a new IdentityCollection, matching the fresh one
            // writeToParcel creates.
            return new Order$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Order$$Parcelable[] newArray(int size) {
            return new Order$$Parcelable[size] ;
        }

    }

}

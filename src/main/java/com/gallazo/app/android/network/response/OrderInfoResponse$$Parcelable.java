/*
 * Lets an OrderInfoResponse travel inside an Android Parcel by writing every Order property as a
 * primitive, a string, a Serializable time or a nested wrapper, then reading them back in the
 * identical order. writeToParcel and the CREATOR each create a fresh IdentityCollection, and the
 * static write and read pass that map down to RequirementBean$$Parcelable and Topic$$Parcelable,
 * so objects shared across the tree are encoded once. Lists are prefixed by a count, with -1 for
 * null, and enums travel as their constant names. Any change to the sequence in write needs the
 * matching change in read, or every later field is read from the wrong position.
 */
package com.gallazo.app.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.gallazo.app.android.network.model.AdviceStatus;
import com.gallazo.app.android.network.model.CallState;
import com.gallazo.app.android.network.model.CommentState;
import com.gallazo.app.android.network.model.MessageState;
import com.gallazo.app.android.network.model.OrderState;
import com.gallazo.app.android.network.model.PayState;
import com.gallazo.app.android.network.model.RequirementBean$$Parcelable;
import com.gallazo.app.android.network.model.Topic$$Parcelable;

import java.util.ArrayList;

import org.threeten.bp.OffsetDateTime;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderInfoResponse$$Parcelable
        implements Parcelable, ParcelWrapper<OrderInfoResponse> {
    public static final OrderInfoResponseCreator CREATOR = new OrderInfoResponseCreator();
    private OrderInfoResponse orderInfoResponse;

    public OrderInfoResponse$$Parcelable(OrderInfoResponse orderInfoResponse) {
        this.orderInfoResponse = orderInfoResponse;
    }

    /**
     * Starting a fresh map here means repeats are tracked only within this one write.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        OrderInfoResponse$$Parcelable.write(this.orderInfoResponse, parcel, flags, new IdentityCollection());
    }

    public static void write(OrderInfoResponse orderInfoResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
        // These hold the enum names for the six state fields, null where the property is unset.
        String callState;
        String payState;
        String adviceStatus;
        String commentState;
        String messageState;
        String status;
        int identity = identityMap.getKey(orderInfoResponse);
        // A response already written in this parcel is encoded as its key alone, and the method
        // returns before writing any field.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The new key goes first, so read can tell a first occurrence from a repeat.
        parcel.writeInt(identityMap.put(orderInfoResponse));
        // Null and empty lists differ on the wire: null writes -1 and nothing else, while two
        // reasons such as "a" and "b" write 2, "a", "b".
        if (orderInfoResponse.getCancleReasons() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(orderInfoResponse.getCancleReasons().size());
            for (String cancelReason : orderInfoResponse.getCancleReasons()) {
                parcel.writeString(cancelReason);
            }
        }
        parcel.writeString(orderInfoResponse.getAdvisorId());
        // Times go through writeSerializable, which relies on OffsetDateTime being Serializable;
        // read casts each one back.
        parcel.writeSerializable(orderInfoResponse.getAdviseeConfirmTime());
        parcel.writeString(orderInfoResponse.getAdviseeId());
        parcel.writeSerializable(orderInfoResponse.getRejectTime());
        // Suggested times use the same count prefix, with each element written as a Serializable.
        if (orderInfoResponse.getSuggestTimes() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(orderInfoResponse.getSuggestTimes().size());
            for (OffsetDateTime suggestTime : orderInfoResponse.getSuggestTimes()) {
                parcel.writeSerializable(suggestTime);
            }
        }
        parcel.writeString(orderInfoResponse.getAdviseeName());
        parcel.writeFloat(orderInfoResponse.getPrice());
        // Enums are written by name(), so a null status writes a null string rather than throwing;
        // the reader maps a null name back to null.
        if (orderInfoResponse.getCallStatus() == null) {
            callState = null;
        } else {
            callState = orderInfoResponse.getCallStatus().name();
        }
        parcel.writeString(callState);
        parcel.writeSerializable(orderInfoResponse.getAdvisorConfirmTime());
        parcel.writeSerializable(orderInfoResponse.getCancleTime());
        parcel.writeString(orderInfoResponse.getDonateStatus());
        parcel.writeString(orderInfoResponse.getId());
        parcel.writeSerializable(orderInfoResponse.getPaymentTime());
        if (orderInfoResponse.getPaymentStatus() == null) {
            payState = null;
        } else {
            payState = orderInfoResponse.getPaymentStatus().name();
        }
        parcel.writeString(payState);
        parcel.writeString(orderInfoResponse.getOrderNo());
        if (orderInfoResponse.getAdviceStatus() == null) {
            adviceStatus = null;
        } else {
            adviceStatus = orderInfoResponse.getAdviceStatus().name();
        }
        parcel.writeString(adviceStatus);
        parcel.writeString(orderInfoResponse.getAdvisorName());
        // The requirement is written through its own wrapper with the shared identityMap, so its
        // fields are inlined at this point in the stream.
        RequirementBean$$Parcelable.write(orderInfoResponse.getRequirement(), parcel, flags, identityMap);
        parcel.writeSerializable(orderInfoResponse.getServiceTime());
        if (orderInfoResponse.getCommentStatus() == null) {
            commentState = null;
        } else {
            commentState = orderInfoResponse.getCommentStatus().name();
        }
        parcel.writeString(commentState);
        // Reject reasons repeat the count-prefixed scheme used for cancel reasons.
        if (orderInfoResponse.getRejectReasons() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(orderInfoResponse.getRejectReasons().size());
            for (String rejectReason : orderInfoResponse.getRejectReasons()) {
                parcel.writeString(rejectReason);
            }
        }
        if (orderInfoResponse.getMessageStatus() == null) {
            messageState = null;
        } else {
            messageState = orderInfoResponse.getMessageStatus().name();
        }
        parcel.writeString(messageState);
        parcel.writeString(orderInfoResponse.getTopicId());
        parcel.writeSerializable(orderInfoResponse.getCreateTime());
        if (orderInfoResponse.getStatus() == null) {
            status = null;
        } else {
            status = orderInfoResponse.getStatus().name();
        }
        parcel.writeString(status);
        parcel.writeSerializable(orderInfoResponse.getExecuteTime());
        // The topic snapshot is last on the wire and must stay last in read too.
        Topic$$Parcelable.write(orderInfoResponse.getTopicSnap(), parcel, flags, identityMap);
    }

    public int describeContents() {
        return 0;
    }

    public OrderInfoResponse getParcel() {
        return this.orderInfoResponse;
    }

    public static OrderInfoResponse read(Parcel parcel, IdentityCollection identityMap) {
        ArrayList<String> cancelReasons;
        ArrayList<OffsetDateTime> suggestTimes;
        ArrayList<String> rejectReasons;
        CallState callState;
        PayState payState;
        // The first int is either a key already seen in this map or a fresh one to register.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key belongs to an object still being filled further up the call chain;
            // returning it would expose a half-built response, so reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OrderInfoResponse) identityMap.get(identity);
        }
        // Reserving the key and storing the empty response before reading its fields lets a nested
        // back reference to this response find it through the map.
        int index = identityMap.reserve();
        OrderInfoResponse orderInfoResponse = new OrderInfoResponse();
        identityMap.put(index, orderInfoResponse);
        int cancelReasonCount = parcel.readInt();
        // Any negative count means the list was null, and zero yields an empty list, so the two
        // cases stay apart; for example, 2 followed by two strings rebuilds a two-element list.
        if (cancelReasonCount < 0) {
            cancelReasons = null;
        } else {
            cancelReasons = new ArrayList<>(cancelReasonCount);
            for (int i = 0; i < cancelReasonCount; i++) {
                cancelReasons.add(parcel.readString());
            }
        }
        orderInfoResponse.setCancleReasons(cancelReasons);
        orderInfoResponse.setAdvisorId(parcel.readString());
        // readSerializable returns Object, so each time needs a cast; a value of another type at
        // this position would throw ClassCastException.
        orderInfoResponse.setAdviseeConfirmTime((OffsetDateTime) parcel.readSerializable());
        orderInfoResponse.setAdviseeId(parcel.readString());
        orderInfoResponse.setRejectTime((OffsetDateTime) parcel.readSerializable());
        int suggestTimeCount = parcel.readInt();
        if (suggestTimeCount < 0) {
            suggestTimes = null;
        } else {
            suggestTimes = new ArrayList<>(suggestTimeCount);
            for (int i = 0; i < suggestTimeCount; i++) {
                suggestTimes.add((OffsetDateTime) parcel.readSerializable());
            }
        }
        orderInfoResponse.setSuggestTimes(suggestTimes);
        orderInfoResponse.setAdviseeName(parcel.readString());
        orderInfoResponse.setPrice(parcel.readFloat());
        // Enum.valueOf throws IllegalArgumentException when the name matches no CallState
        // constant, so writer and reader must share the same enum definitions.
        String callStatusName = parcel.readString();
        if (callStatusName == null) {
            callState = null;
        } else {
            callState = Enum.valueOf(CallState.class, callStatusName);
        }
        orderInfoResponse.setCallStatus(callState);
        orderInfoResponse.setAdvisorConfirmTime((OffsetDateTime) parcel.readSerializable());
        orderInfoResponse.setCancleTime((OffsetDateTime) parcel.readSerializable());
        orderInfoResponse.setDonateStatus(parcel.readString());
        orderInfoResponse.setId(parcel.readString());
        orderInfoResponse.setPaymentTime((OffsetDateTime) parcel.readSerializable());
        String paymentStatusName = parcel.readString();
        if (paymentStatusName == null) {
            payState = null;
        } else {
            payState = Enum.valueOf(PayState.class, paymentStatusName);
        }
        orderInfoResponse.setPaymentStatus(payState);
        orderInfoResponse.setOrderNo(parcel.readString());
        String adviceStatusName = parcel.readString();
        // The remaining enums use the same null-or-valueOf rule in a single expression.
        orderInfoResponse.setAdviceStatus(adviceStatusName == null ? null : Enum.valueOf(AdviceStatus.class, adviceStatusName));
        orderInfoResponse.setAdvisorName(parcel.readString());
        // Nested wrappers read with the same identityMap, so a requirement or topic already met in
        // this parcel is returned as that same instance.
        orderInfoResponse.setRequirement(RequirementBean$$Parcelable.read(parcel, identityMap));
        orderInfoResponse.setServiceTime((OffsetDateTime) parcel.readSerializable());
        String commentStatusName = parcel.readString();
        orderInfoResponse.setCommentStatus(commentStatusName == null ? null : Enum.valueOf(CommentState.class, commentStatusName));
        // Reject reasons decode with the same count rule as cancel reasons.
        int rejectReasonCount = parcel.readInt();
        if (rejectReasonCount < 0) {
            rejectReasons = null;
        } else {
            rejectReasons = new ArrayList<>(rejectReasonCount);
            for (int i = 0; i < rejectReasonCount; i++) {
                rejectReasons.add(parcel.readString());
            }
        }
        orderInfoResponse.setRejectReasons(rejectReasons);
        String messageStatusName = parcel.readString();
        orderInfoResponse.setMessageStatus(messageStatusName == null ? null : Enum.valueOf(MessageState.class, messageStatusName));
        orderInfoResponse.setTopicId(parcel.readString());
        orderInfoResponse.setCreateTime((OffsetDateTime) parcel.readSerializable());
        String statusName = parcel.readString();
        orderInfoResponse.setStatus(statusName == null ? null : Enum.valueOf(OrderState.class, statusName));
        orderInfoResponse.setExecuteTime((OffsetDateTime) parcel.readSerializable());
        // Reading the topic snapshot last matches its position at the end of write.
        orderInfoResponse.setTopicSnap(Topic$$Parcelable.read(parcel, identityMap));
        return orderInfoResponse;
    }

    public static final class OrderInfoResponseCreator
            implements Creator<OrderInfoResponse$$Parcelable> {
        public OrderInfoResponse$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts with an empty map, so identities never carry over
            // between separate parcels.
            return new OrderInfoResponse$$Parcelable(OrderInfoResponse$$Parcelable.read(parcel, new IdentityCollection()));
        }

        /**
         * newArray only allocates an array of null slots for the framework.
         */
        public OrderInfoResponse$$Parcelable[] newArray(int size) {
            return new OrderInfoResponse$$Parcelable[size];
        }
    }
}

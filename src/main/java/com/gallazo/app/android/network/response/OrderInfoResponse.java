/*
 * Order with no added members, marked for Parceler BEAN serialization through its accessors.
 */
package com.gallazo.app.android.network.response;

import com.gallazo.app.android.network.model.Order;

import org.parceler.Parcel;

@Parcel(value = Parcel.Serialization.BEAN)
public class OrderInfoResponse extends Order {
}

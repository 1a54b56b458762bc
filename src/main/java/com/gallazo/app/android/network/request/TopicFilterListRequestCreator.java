/*
 * Rebuilds a TopicFilterListRequest from a Parcel by calling its protected constructor, which it
 * can reach because both classes share a package, and allocates typed arrays on request.
 */
package com.gallazo.app.android.network.request;

import android.os.Parcel;
import android.os.Parcelable;

final class TopicFilterListRequestCreator implements Parcelable.Creator<TopicFilterListRequest> {
    @Override
    public TopicFilterListRequest createFromParcel(Parcel parcel) {
        return new TopicFilterListRequest(parcel);
    }

    @Override
    public TopicFilterListRequest[] newArray(int size) {
        return new TopicFilterListRequest[size];
    }
}

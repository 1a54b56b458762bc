/*
 * Holds a user's id, name and avatar as a Parceler bean. UserBriefResponse$$Parcelable creates it
 * with the no-argument constructor and fills it through these setters, so both must stay public.
 */
package com.gallazo.app.android.network.response;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class UserBriefResponse {
    private String id;
    private String name;
    private String avatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}

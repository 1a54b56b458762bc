package com.gallazo.app.android.network.request.user;

/**
 * One property edit of the user profile: key names the property, value is its new value.
 */
public class BasePropertyModifyRequest<T> {

    public final String key;
    public final T value;

    public BasePropertyModifyRequest(String key, T value) {
        this.key = key;
        this.value = value;
    }
}

package com.gallazo.app.android.network.request;

/**
 * One property edit: key names the property (dotted for nested ones, e.g. "snsAccounts.weibo.uid"),
 * value is its new value, a String or a list of Strings.
 */
public class PropertyModifyRequest {

    public final String key;
    public final Object value;

    public PropertyModifyRequest(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}

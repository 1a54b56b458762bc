/*
 * Wraps a list of phone number strings; getPhoneNumbers returns the stored list.
 */
package com.gallazo.app.android.network.response;

import java.util.List;

public class CustomeServiceNo {
    private List<String> phoneNumbers;

    public List<String> getPhoneNumbers() {
        return phoneNumbers;
    }
}

/*
 * Wraps a list of keyword strings; getKeywords returns the stored list.
 */
package com.gallazo.app.android.network.response;

import java.util.List;

public class HotKeyWordsResponse {
    private List<String> keywords;

    public List<String> getKeywords() {
        return keywords;
    }
}

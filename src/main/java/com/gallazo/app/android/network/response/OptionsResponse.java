/*
 * Wraps a list of option strings, returned as stored by getOptions.
 */
package com.gallazo.app.android.network.response;

import java.util.List;

public class OptionsResponse {
    private List<String> options;

    public List<String> getOptions() {
        return options;
    }
}

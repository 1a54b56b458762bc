/*
 * Wraps a list of degree strings, returned as stored by getDegrees.
 */
package com.gallazo.app.android.network.response;

import java.util.List;

public class Degree {
    private List<String> degrees;

    public List<String> getDegrees() {
        return degrees;
    }
}

/*
 * Request wrapping a public list of PropertyModifyRequest values, holding the list reference that
 * was passed in.
 */
package com.gallazo.app.android.network.request;

import java.util.List;

public class PropertiesUpdateRequest {
    public List<PropertyModifyRequest> values;
    
    public PropertiesUpdateRequest(List<PropertyModifyRequest> v) {
        this.values= v;
    }
}

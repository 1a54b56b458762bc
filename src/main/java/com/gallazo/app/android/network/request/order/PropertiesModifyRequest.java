/*
 * Request body that batches several property changes into one list; the field is public, so it can
 * be read or replaced without the accessors.
 */
package com.gallazo.app.android.network.request.order;

import com.gallazo.app.android.network.request.user.BasePropertyModifyRequest;

import java.util.List;

public class PropertiesModifyRequest {

    public List<BasePropertyModifyRequest> values;

    public List<BasePropertyModifyRequest> getValues() {
        return values;
    }

    public void setValues(List<BasePropertyModifyRequest> values) {
        this.values = values;
    }
}

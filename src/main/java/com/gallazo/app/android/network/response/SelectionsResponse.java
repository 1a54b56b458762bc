/*
 * Wraps a list of Selection objects in one field, which the getter returns without copying.
 */
package com.gallazo.app.android.network.response;

import com.gallazo.app.android.network.model.Selection;
import java.util.List;

public class SelectionsResponse {
    private List<Selection> selections;

    public List<Selection> getSelections() {
        return selections;
    }
}

/*
 * Pairs one Selection with its list of Topic objects; both getters return the stored objects
 * unchanged, null if never set.
 */
package com.gallazo.app.android.network.response;

import com.gallazo.app.android.network.model.Selection;
import com.gallazo.app.android.network.model.Topic;
import java.util.List;

public class SelectionResponse {
    private Selection selection;
    private List<Topic> topics;

    public Selection getSelection() {
        return selection;
    }

    public List<Topic> getTopics() {
        return topics;
    }
}

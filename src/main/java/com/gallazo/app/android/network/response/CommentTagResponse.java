/*
 * Wraps a list of tag strings; getTags returns the stored list.
 */
package com.gallazo.app.android.network.response;

import java.util.List;

public class CommentTagResponse {
    private List<String> tags;

    public List<String> getTags() {
        return tags;
    }
}

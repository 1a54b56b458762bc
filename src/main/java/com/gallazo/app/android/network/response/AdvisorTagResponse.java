/*
 * Holds a list of tags, each pairing a tag string with an int count. The list has only a getter
 * and is null until filled. A Tag can be built empty and filled through setters, or built in one
 * step.
 */
package com.gallazo.app.android.network.response;

import java.util.List;

public class AdvisorTagResponse {
    private List<AdvisorTagResponse.Tag> tags;

    public List<AdvisorTagResponse.Tag> getTags() {
        return tags;
    }

    public static class Tag {
        private String tag;
        private int counts;

        /**
         * Needed beside the two-argument constructor, which would otherwise remove the implicit
         * no-argument one.
         */
        public Tag() {
        }

        public Tag(String tag, int counts) {
            this.tag = tag;
            this.counts = counts;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getCounts() {
            return counts;
        }

        public void setCounts(int counts) {
            this.counts = counts;
        }
    }
}

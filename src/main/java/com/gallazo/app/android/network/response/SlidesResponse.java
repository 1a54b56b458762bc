/*
 * Holds the list of slides, each with a type string, an image string and a target id, which the
 * getters return unchanged.
 */
package com.gallazo.app.android.network.response;

import java.util.List;

public class SlidesResponse {
    private List<SlidesResponse.Slide> slides;

    public List<SlidesResponse.Slide> getSlides() {
        return slides;
    }

    /**
     * type: TOPIC, SELECTION, PICTURE or COLLECTION; target is the id it opens.
     */
    public static class Slide {
        private String type;
        private String image;
        private String target;

        public String getType() {
            return type;
        }

        public String getImage() {
            return image;
        }

        public String getTarget() {
            return target;
        }
    }
}

/*
 * Holds one selection entry with id, title, desc, thumbnail and type strings. Only getters are
 * declared, so nothing in the class itself assigns these fields.
 */
package com.gallazo.app.android.network.model;

public class Selection {
    private String id;
    private String title;
    private String desc;
    private String thumbnail;
    private String type;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getType() {
        return type;
    }
}

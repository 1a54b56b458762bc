package com.gallazo.app.android.ui.user.presenter.item;

/**
 * One row of the location list. enabled: the row has children (an arrow shows); visible: the
 * check mark shows. Used as a map key by identity.
 */
public class ToggleItem {
    private final String title;
    private final boolean enabled;
    private boolean visible;

    public ToggleItem(String title, boolean enabled, boolean visible) {
        this.title = title;
        this.enabled = enabled;
        this.visible = visible;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}

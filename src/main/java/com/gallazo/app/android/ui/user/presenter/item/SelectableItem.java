package com.gallazo.app.android.ui.user.presenter.item;

/**
 * One row of the degree list: its label and whether it is selected.
 */
public class SelectableItem {
    private final String label;
    private boolean selected;

    public SelectableItem(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

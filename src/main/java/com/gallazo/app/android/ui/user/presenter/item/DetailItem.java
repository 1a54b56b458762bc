package com.gallazo.app.android.ui.user.presenter.item;

/**
 * One row of a single-choice list (years, topic properties): a code, its label and whether it is
 * the chosen one.
 */
public class DetailItem {
    private final int code;
    private boolean checked;
    private final String title;

    public DetailItem(int code, boolean checked, String title) {
        this.code = code;
        this.checked = checked;
        this.title = title;
    }

    public int getCode() {
        return code;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }
}

package com.gallazo.app.android.binding;

import android.databinding.BaseObservable;

public class ObservableInt extends BaseObservable {
    private int value;

    public ObservableInt() {

    }

    public ObservableInt(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Notifies only when the value actually changes, so repeated equal writes trigger no rebind.
     */
    public void setValue(int value) {
        if (this.value != value) {
            this.value = value;
            notifyChange();
        }
    }
}

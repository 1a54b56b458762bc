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

    /** Same as getValue(), under the name the generated bindings call. */
    public int get() {
        return getValue();
    }

    /** Same as setValue(), under the name the generated bindings call. */
    public void set(int value) {
        setValue(value);
    }
}

package com.gallazo.app.android.binding;

import android.databinding.BaseObservable;

public class ObservableBoolean2 extends BaseObservable {
    private boolean value;

    public ObservableBoolean2() {
    }

    public ObservableBoolean2(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    /**
     * Notifies only on a real change, so echoing a view's own value back triggers no rebind.
     */
    public void setValue(boolean value) {
        if (this.value != value) {
            this.value = value;
            notifyChange();
        }
    }

    /** Same as getValue(), under the name the generated bindings call. */
    public boolean get() {
        return getValue();
    }

    /** Same as setValue(), under the name the generated bindings call. */
    public void set(boolean value) {
        setValue(value);
    }
}

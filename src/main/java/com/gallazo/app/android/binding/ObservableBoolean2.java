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
}

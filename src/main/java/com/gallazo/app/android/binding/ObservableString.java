package com.gallazo.app.android.binding;

import android.databinding.BaseObservable;
import android.text.TextUtils;

public class ObservableString extends BaseObservable {
    private String value;

    public ObservableString() {

    }

    public ObservableString(String value) {
        this.value = value;
    }

    /**
     * Never returns null: an unset value reads as an empty string.
     */
    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        if (this.value != value) {
            this.value = value;
            notifyChange();
        }
    }

    /**
     * Checks the raw value, so null and an empty string both count as empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(value);
    }

    /** Same as getValue(), under the name the generated bindings call. */
    public String get() {
        return getValue();
    }

    /** Same as setValue(), under the name the generated bindings call. */
    public void set(String value) {
        setValue(value);
    }
}

package com.gallazo.app.android.binding;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Writes what the user types into the bound ObservableString. It is kept with that observable in
 * the view tag so setTextBinding knows when to replace it.
 */
final class ObservableStringWatcher implements TextWatcher {
    private final ObservableString observable;

    ObservableStringWatcher(ObservableString observable) {
        this.observable = observable;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        observable.setValue(s.toString());
    }
}

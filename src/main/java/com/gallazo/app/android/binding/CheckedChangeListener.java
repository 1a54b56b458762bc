/*
 * Checkbox listener tied to one ObservableBoolean2: each checked-state change is forwarded through
 * BindingAdapters.updateObservableBoolean into that observable, the view-to-model half of the
 * two-way binding setCheckedObservable installs.
 */
package com.gallazo.app.android.binding;

import android.widget.CompoundButton;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final ObservableBoolean2 observable;

    private CheckedChangeListener(ObservableBoolean2 observable) {
        this.observable = observable;
    }

    public static CompoundButton.OnCheckedChangeListener create(ObservableBoolean2 observable) {
        return new CheckedChangeListener(observable);
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        BindingAdapters.updateObservableBoolean(observable, view, checked);
    }
}

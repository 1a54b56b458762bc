/*
 * Passes each argument unchanged to the platform TimePickerDialog, which reports the chosen hour
 * and minute to the listener.
 */
package com.gallazo.app.android.widget;

import android.app.TimePickerDialog;
import android.content.Context;

/** Time picker dialog for a service time. */
public class CustomTimePickerDialog extends TimePickerDialog {

    public CustomTimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourView) {
        super(context, listener, hourOfDay, minute, is24HourView);
    }
}

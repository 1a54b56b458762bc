package com.gallazo.app.android.widget;

import android.app.DatePickerDialog;
import android.content.Context;

/** Date picker dialog for a service date; month is zero based, as in DatePicker. */
public class DatePickerDialog2 extends DatePickerDialog {

    public DatePickerDialog2(Context context, OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, listener, year, month, dayOfMonth);
    }
}

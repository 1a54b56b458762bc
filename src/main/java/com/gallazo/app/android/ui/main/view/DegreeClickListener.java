package com.gallazo.app.android.ui.main.view;

import android.content.DialogInterface;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.List;

/**
 * Same shape as GraduationYearClickListener, but hands the captured degree list and picker to
 * onDegreeSelected. The activity stays referenced while the dialog holds this listener.
 */
final class DegreeClickListener implements DialogInterface.OnClickListener {
    private final FirstInputUserActivity activity;
    private final List items;
    private final WheelPicker picker;

    private DegreeClickListener(FirstInputUserActivity activity, List items, WheelPicker picker) {
        this.activity = activity;
        this.items = items;
        this.picker = picker;
    }

    public static DialogInterface.OnClickListener newInstance(FirstInputUserActivity activity, List items, WheelPicker picker) {
        return new DegreeClickListener(activity, items, picker);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onDegreeSelected(items, picker, dialog, which);
    }
}

/*
 * Binds a dialog button to FirstInputUserActivity.onGraduationYearSelected. The activity, the year
 * list and the WheelPicker are captured at creation, so the click handler can pass them on
 * together with the dialog and the button index.
 */
package com.gallazo.app.android.ui.main.view;

import android.content.DialogInterface;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.List;

final class GraduationYearClickListener implements DialogInterface.OnClickListener {
    /**
     * Held strongly, so the activity stays reachable for as long as the dialog keeps this
     * listener.
     */
    private final FirstInputUserActivity activity;
    private final List items;
    private final WheelPicker picker;

    private GraduationYearClickListener(FirstInputUserActivity activity, List items, WheelPicker picker) {
        this.activity = activity;
        this.items = items;
        this.picker = picker;
    }

    public static DialogInterface.OnClickListener newInstance(FirstInputUserActivity activity, List items, WheelPicker picker) {
        return new GraduationYearClickListener(activity, items, picker);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onGraduationYearSelected(items, picker, dialog, which);
    }
}

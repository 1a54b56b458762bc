/*
 * A stateless singleton dialog click listener: every click is forwarded to
 * FirstInputUserActivity's static onDegreeCancel with the dialog and the button index.
 */
package com.gallazo.app.android.ui.main.view;

import android.content.DialogInterface;

final class DegreeStaticClickListener implements DialogInterface.OnClickListener {
    private static final DegreeStaticClickListener INSTANCE = new DegreeStaticClickListener();

    private DegreeStaticClickListener() {

    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FirstInputUserActivity.onDegreeCancel(dialog, which);
    }
}

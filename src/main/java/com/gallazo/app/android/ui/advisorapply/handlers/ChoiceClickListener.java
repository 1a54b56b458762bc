package com.gallazo.app.android.ui.advisorapply.handlers;

import android.content.DialogInterface;

class ChoiceClickListener implements DialogInterface.OnClickListener {


    final AdvisorApplyModel activity;

    ChoiceClickListener(AdvisorApplyModel activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Item 0 takes a photo and item 1 picks from the gallery, so the dialog's item order must
        // match; other indexes are ignored.
        switch (which) {
            case 0:
                activity.takePhoto();
                break;
            case 1:
                activity.pickFromGallery();
                break;
        }
    }

}

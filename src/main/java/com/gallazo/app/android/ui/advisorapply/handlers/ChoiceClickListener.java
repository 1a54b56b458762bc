package com.gallazo.app.android.ui.advisorapply.handlers;

import android.content.DialogInterface;

class ChoiceClickListener implements DialogInterface.OnClickListener {


    final AdvisorApplyModel model;

    ChoiceClickListener(AdvisorApplyModel model) {
        this.model = model;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Item 0 takes a photo and item 1 picks from the gallery, so the dialog's item order must
        // match; other indexes are ignored.
        switch (which) {
            case 0:
                model.takePhoto();
                break;
            case 1:
                model.pickFromGallery();
                break;
        }
    }

}

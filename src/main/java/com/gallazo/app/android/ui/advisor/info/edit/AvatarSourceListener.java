/*
 * Handles a choice in the image source dialog. Item 0 starts a camera capture and item 1 a gallery
 * pick, each using the avatar or impression request code as isAvatar selects.
 */
package com.gallazo.app.android.ui.advisor.info.edit;

import android.content.DialogInterface;

class AvatarSourceListener implements DialogInterface.OnClickListener {

    final AdvisorInfoPresenter presenter;
    final boolean isAvatar;

    AvatarSourceListener(AdvisorInfoPresenter presenter, boolean isAvatar) {
        this.presenter = presenter;
        this.isAvatar = isAvatar;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            // These literals equal the presenter's capture and pick request codes, which
            // handleActivityResult routes on.
            case 0:
                if (isAvatar) {
                    presenter.startImageCrop(277, presenter.avatarCaptureUri);
                } else {
                    presenter.startImageCrop(280, presenter.impressionCaptureUri);
                }
                break;
            case 1:
                if (isAvatar) {
                    presenter.startImagePick(276);
                } else {
                    presenter.startImagePick(279);
                }
                break;
        }
    }
}

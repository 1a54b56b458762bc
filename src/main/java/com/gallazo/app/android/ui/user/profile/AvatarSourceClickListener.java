/*
 * Handles a tap in the avatar source list built from R.array.items_chooseavatar: position 0 starts
 * the camera capture and position 1 opens the gallery picker, both through UserInfoPresenter,
 * while any other position is ignored.
 */
package com.gallazo.app.android.ui.user.profile;

import android.content.DialogInterface;

class AvatarSourceClickListener implements DialogInterface.OnClickListener {
    final UserInfoPresenter presenter;

    AvatarSourceClickListener(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case 0: {
                //相机
                presenter.openCamera();
                break;
            }
            case 1: {
                //相册
                presenter.openGallery();
                break;
            }
        }
    }
}

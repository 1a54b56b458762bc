/*
 * Receives the result of the avatar upload started in UserInfoPresenter.uploadCroppedAvatar. That
 * call delivers it on the main thread, so a toast can be shown here.
 */
package com.gallazo.app.android.ui.user.profile;

import android.widget.Toast;

import com.gallazo.app.android.util.Uploader;

import rx.Subscriber;

class AvatarUploadSubscriber extends Subscriber<Uploader.UploadResult> {
    final UserInfoPresenter presenter;

    AvatarUploadSubscriber(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(presenter.activity, "上传失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(Uploader.UploadResult result) {
        // A successful result passes its URL on to be saved as the avatar; an unsuccessful one
        // shows the same toast as a thrown error.
        if (result.success) {
            presenter.updateAvatar(result.url);
        } else {
            Toast.makeText(presenter.activity, "上传失败", Toast.LENGTH_SHORT).show();
        }
    }
}

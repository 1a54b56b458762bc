/*
 * Shows the signed-in user's profile through a UserInfoPresenter bound to the layout, and forwards
 * both activity results and permission answers to that same presenter, so camera, gallery, crop
 * and editor results all reach the object that started them.
 */
package com.gallazo.app.android.ui.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.UserInfoBinding;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.user.profile.UserInfoPresenter;

/**
 * The signed-in user's profile; each row opens its editor, the avatar row the camera or gallery.
 */
public class UserInfoActivity extends AbstractActivity {
    /**
     * Kept in a field because the result and permission callbacks must reach the same instance the
     * layout is bound to.
     */
    private UserInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfoBinding binding = bindView(R.layout.user_activity_info);
        setTitle(R.string.title_user_info);
        presenter = new UserInfoPresenter(this);
        binding.setPresenter(presenter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first so the base activity sees the result before the presenter handles it.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The arrays are passed on unchanged; the presenter matches requestCode against the
        // requests it made.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

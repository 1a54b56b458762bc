/*
 * Reads the user passed under "_user", inflates the gender layout and hands both to a
 * GenderViewModel bound as the layout's gender variable, which then handles the choice.
 */
package com.gallazo.app.android.ui.user.view;

import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.GenderModifyBinding;
import com.gallazo.app.android.network.response.UserResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.user.profile.GenderViewModel;

/**
 * Gender editor for the "_user" extra; a tap saves and returns the updated user.
 */
public class UserGenderModifyActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserResponse user = get("_user");
        GenderModifyBinding binding = bindView(R.layout.user_activity_gender_modify);
        setTitle(R.string.title_gender);
        // Unlike the education and location editors, no executePendingBindings follows, so the
        // view model is applied on the binding's next pass.
        binding.setGender(new GenderViewModel(this, user, binding));
    }
}

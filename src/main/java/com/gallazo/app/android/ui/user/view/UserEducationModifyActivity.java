package com.gallazo.app.android.ui.user.view;

import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.UserActivityEducationModifyBinding;
import com.gallazo.app.android.network.response.UserResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.user.profile.HighestDegreeViewModel;

/**
 * Highest-degree editor for the "_user" extra; a tap saves and returns the updated user.
 */
public class UserEducationModifyActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserResponse user = get("_user");
        UserActivityEducationModifyBinding binding = bindView(R.layout.user_activity_education_modify);
        setTitle(R.string.title_education);
        binding.setViewModel(new HighestDegreeViewModel(this, user, binding));
        // The adapter is made by the first binding pass; the list may arrive right after.
        binding.executePendingBindings();
    }
}

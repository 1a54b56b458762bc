package com.gallazo.app.android.ui.user.view;

import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.LocationModifyBinding;
import com.gallazo.app.android.network.response.UserResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.user.profile.LocationPickerPresenter;

/**
 * Two-level location editor for the "_user" extra; back leaves the second level first.
 */
public class UserLocationModifyActivity extends AbstractActivity {
    private LocationPickerPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserResponse user = get("_user");
        LocationModifyBinding binding = bindView(R.layout.user_activity_location_modify);
        setTitle(R.string.title_location);
        presenter = new LocationPickerPresenter(this, user);
        binding.setPresenter(presenter);
        // The adapter is made by the first binding pass; the list may arrive right after.
        binding.executePendingBindings();
    }

    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }
}

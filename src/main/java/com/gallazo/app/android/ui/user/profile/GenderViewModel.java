/*
 * Drives the gender picker. The constructor shows the check image that matches the user's stored
 * gender. Each tap shows the chosen image, writes the value into the user object and sends it to
 * the server. The request runs on the io scheduler and its result arrives on the main thread,
 * where GenderSaveSubscriber returns the updated user and finishes the activity.
 */
package com.gallazo.app.android.ui.user.profile;

import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.binding2.GenderModifyBinding;
import com.gallazo.app.android.network.api.UserApi;
import com.gallazo.app.android.network.request.user.GenderModifyRequest;
import com.gallazo.app.android.network.response.UserResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;

public class GenderViewModel extends ErrorHandlingPresenter {
    private UserResponse user;

    private GenderModifyBinding binding;

    public GenderViewModel(AbstractActivity context, UserResponse user, GenderModifyBinding modifyBinding) {
        super(context);
        this.user = user;
        this.binding = modifyBinding;

        // The comparison ignores case, so "m" and "f" also match. A null gender or any other value
        // hides both images.
        if ("M".equalsIgnoreCase(user.getGender())) {
            binding.femaleImage.setVisibility(View.INVISIBLE);
            binding.maleImage.setVisibility(View.VISIBLE);
        } else if ("F".equalsIgnoreCase(user.getGender())) {
            binding.femaleImage.setVisibility(View.VISIBLE);
            binding.maleImage.setVisibility(View.INVISIBLE);
        } else {
            binding.femaleImage.setVisibility(View.INVISIBLE);
            binding.maleImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Bound as a click handler. The images change before the request answers, so the choice shows
     * at once whatever the server replies.
     */
    public void onSelectFemale(View view) {
        binding.femaleImage.setVisibility(View.VISIBLE);
        binding.maleImage.setVisibility(View.INVISIBLE);
        saveGender("F");
    }

    public void onSelectMale(View view) {
        binding.femaleImage.setVisibility(View.INVISIBLE);
        binding.maleImage.setVisibility(View.VISIBLE);
        saveGender("M");
    }

    private void saveGender(String gender) {
        // The local user object is changed before the request is sent, so it holds the new value
        // even if the server call fails.
        user.setGender(gender);
        GenderModifyRequest request = new GenderModifyRequest(gender);
        ApiManager.createService(UserApi.class)
                .updateProperty(user.getUserId(), request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GenderSaveSubscriber(this));
    }

    /**
     * Nothing is kept to cancel here, because the save subscription is not stored.
     */
    @Override
    public void release() {

    }
}

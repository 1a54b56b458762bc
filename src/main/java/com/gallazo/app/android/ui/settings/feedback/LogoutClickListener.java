/*
 * Logs the user out from the settings screen: it clears the local session, signs out of
 * TIMManager, asks the server to delete this device by its stored id, then closes the settings
 * activity with RESULT_OK.
 */
package com.gallazo.app.android.ui.settings.feedback;

import android.app.Activity;
import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.MiscApi;
import com.gallazo.app.android.prefs.LauncherPrefs;
import com.gallazo.app.android.widget.ClickAction;
import com.tencent.TIMManager;

class LogoutClickListener extends ClickAction {
    final SettingsPresenter settings;

    LogoutClickListener(SettingsPresenter settings) {
        this.settings = settings;
    }

    @Override
    protected void handleClick(View v) {
        UserSession.getInstance().clearSession();
        TIMManager.getInstance().logout(new LogoutCallback(this));

        // The device deletion runs in the background: the activity finishes right away, and the
        // results go to singleton actions that ignore success and print errors.
        ApiManager.createService(MiscApi.class).deleteDevice(LauncherPrefs
                .getDeviceId(settings.activity))
                .subscribe(LogoutSuccessAction.getInstance(), LogoutErrorAction.getInstance());
        settings.activity.setResult(Activity.RESULT_OK);
        settings.activity.finish();
    }
    /**
     * Called with the device-deletion result; does nothing.
     */
    static void onLogoutDone(Void v) {
    }
}

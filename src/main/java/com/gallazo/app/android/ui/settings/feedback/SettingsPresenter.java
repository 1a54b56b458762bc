/*
 * Backs the settings screen: userSettings holds the login state read at construction, and the
 * click handlers open feedback, about and help and perform logout. The feedback and logout
 * handlers are separate ClickAction objects holding this presenter; about and help are methods
 * bound directly.
 */
package com.gallazo.app.android.ui.settings.feedback;

import android.content.Intent;
import android.view.View;

import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.binding.ObservableBoolean2;
import com.gallazo.app.android.network.response.UrlBean;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.common.activity.WebViewActivity;
import com.gallazo.app.android.ui.helpcenter.view.HelpCenterActivity;
import com.gallazo.app.android.ui.settings.view.SettingsActivity;

public class SettingsPresenter extends ErrorHandlingPresenter {

    /**
     * Set once from UserSession in the constructor.
     */
    public final ObservableBoolean2 userSettings = new ObservableBoolean2();

    public SettingsPresenter(SettingsActivity activity, ActivityNavigator navigator) {
        super(activity, navigator);
        this.userSettings.setValue(UserSession.isLoggedIn());
    }


    public View.OnClickListener getFeedbackClickListener() {
        return new FeedbackClickListener(this);
    }


    public void onAboutClick(View view) {
        // Looks up the ABOUT UrlBean in the default Realm and formats its URL for ANDROID. The
        // Realm is closed in finally before the web view opens, so it closes even on the early
        // return when no row exists.
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        String uri;
        try {
            UrlBean about = (UrlBean) realm.where(UrlBean.class).equalTo("module", "ABOUT").findFirst();
            if (about == null) {
                return;
            }
            uri = about.format("ANDROID");
        } finally {
            realm.close();
        }
        WebViewActivity.show(activity, uri);
    }

    public void onHelpClick(View view) {
        activity.startActivity(new Intent(activity, HelpCenterActivity.class));
    }
    public View.OnClickListener getLogoutClickListener() {
        return new LogoutClickListener(this);
    }


    @Override
    public void release() {

    }
}

/*
 * Drives the signed-in user's profile tab. It exposes observable name, avatar, login and advisor
 * flags for data binding, loads them from the server, and routes taps to other screens. refresh
 * runs refreshAccount and then checkMessages. It is triggered at construction, by pull-to-refresh
 * and by a successful sign-in result; UserInfoChangedEvent triggers refreshAccount alone.
 * refreshAccount also registers or updates this device for push, keeping the device id in
 * LauncherPrefs. The constructor registers with EventBus, so release must be called to unregister,
 * and package helper classes carry the Rx callbacks that write results back into the shared
 * fields.
 */
package com.gallazo.app.android.ui.main.me;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.binding.ObservableBoolean2;
import com.gallazo.app.android.binding.ObservableString;
import com.gallazo.app.android.binding2.MainFragmentTabMeBinding;
import com.gallazo.app.android.event.UserInfoChangedEvent;
import com.gallazo.app.android.network.api.MessageApi;
import com.gallazo.app.android.network.api.MiscApi;
import com.gallazo.app.android.network.api.UserApi;
import com.gallazo.app.android.network.request.DeviceRequest;
import com.gallazo.app.android.network.response.DeviceResponse;
import com.gallazo.app.android.network.response.UrlBean;
import com.gallazo.app.android.ui.advice.view.MyAdviceListActivity;
import com.gallazo.app.android.prefs.LauncherPrefs;
import com.gallazo.app.android.ui.advisor.info.view.AdvisorInfoActivity;
import com.gallazo.app.android.ui.advisor.topic.view.MyTopicListActivity;
import com.gallazo.app.android.ui.advisorapply.view.AdvisorApplyActivity;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.comment.view.activity.CommentDisplayActivity;
import com.gallazo.app.android.ui.common.activity.WebViewActivity;
import com.gallazo.app.android.ui.favoriteadvisor.view.MyFavoriteAdvisorActivity;
import com.gallazo.app.android.ui.main.MainTabActivity;
import com.gallazo.app.android.ui.message.view.MessageCenterActivity;
import com.gallazo.app.android.ui.order.view.MyOrderListActivity;
import com.gallazo.app.android.ui.question.view.MyQuestionnaireActivity;
import com.gallazo.app.android.ui.settings.view.SettingsActivity;
import com.gallazo.app.android.ui.user.view.UserAuthActivity;
import com.gallazo.app.android.ui.user.view.UserInfoActivity;
import com.gallazo.app.android.ui.wallet.view.MyWalletActivity;
import com.gallazo.app.android.util.Logger;
import com.tencent.android.tpush.XGPushConfig;

import rx.Observable;

public class MainTabPresenter extends ErrorHandlingPresenter {
    /**
     * Set from the last successful user fetch in UserInfoSubscriber and sent as "userId" to every
     * screen launched through launchActivity. It stays null until that fetch succeeds.
     */
    String userId;
    public final ObservableString userName;
    public final ObservableBoolean2 loggedIn;
    public final ObservableString avatar;
    /**
     * True when the fetched user type equals "advisor" ignoring case. It is reset to false when
     * settings return OK with the session logged out.
     */
    public ObservableBoolean isAdvisor;
    /**
     * Also read by MessageCountSubscriber to log whether the message alert is shown or hidden.
     */
    Logger logger;
    /**
     * Kept so the subscribers can stop the pull-refresh spinner once the user request ends.
     */
    MainFragmentTabMeBinding binding;

    public MainTabPresenter(MainTabActivity activity, ErrorHandlingPresenter.ActivityNavigator navigation, boolean loggedIn, MainFragmentTabMeBinding binding) {
        super(activity, navigation);
        logger = Logger.forClass(getClass());
        userName = new ObservableString();
        this.loggedIn = new ObservableBoolean2();
        avatar = new ObservableString();
        isAdvisor = new ObservableBoolean();
        // This seeds the flag from the caller; refresh below immediately overwrites it with
        // UserSession's current state.
        this.loggedIn.setValue(loggedIn);
        this.binding = binding;

        // Registered so UserInfoChangedEvent reaches refreshUserData; release is the only place
        // that unregisters.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        refresh();
        binding.refreshLayout.setRefreshLayoutController(new MainPullController(this));
        binding.refreshLayout.setRefreshLayoutListener(new MainRefreshListener(this));
        // Posted rather than run directly, so the scroll to the top happens later on the UI
        // thread, after the current setup.
        binding.refreshLayout.post(new ScrollToTopTask(this, binding));
    }

    /**
     * Account data goes first, then the unread-message check; each starts its own request and
     * neither waits for the other.
     */
    public void refresh() {
        refreshAccount();

        checkMessages();
    }

    private void checkMessages() {
        // Only a signed-in user has messages to query; otherwise the tab-bar alert is cleared
        // straight away.
        if (UserSession.isLoggedIn()) {
            ApiManager.createService(MessageApi.class).listUnreadMessages(UserSession.getInstance().getUserId())
                .subscribe(new MessageCountSubscriber(this));
        } else {
            hideMessageAlert();
        }
    }

    /**
     * Package-visible so MessageCountSubscriber can toggle the alert. It does nothing when the
     * host activity is not a MainTabActivity.
     */
    final void hideMessageAlert() {
        if (activity instanceof MainTabActivity) {
            ((MainTabActivity)activity).hiedeMessageAlert();
        }
    }

    /**
     * The counterpart of hideMessageAlert, called by MessageCountSubscriber when unread messages
     * exist. It is likewise a no-op outside MainTabActivity.
     */
    final void showMessageAlert2() {
        if (activity instanceof MainTabActivity) {
            ((MainTabActivity)activity).showMessageAlert();
        }
    }

    /**
     * Resyncs loggedIn with UserSession. When signed in, it subscribes separately to a device
     * request and a user fetch; when signed out, the other bound fields are left untouched.
     */
    public void refreshAccount() {
        boolean loggedIn = UserSession.isLoggedIn();
        this.loggedIn.setValue(loggedIn);
        if (loggedIn) {
            // An empty stored id means this device was never registered, so it fetches the push
            // token, registers, and saves the returned id. Otherwise it updates the existing
            // device record with the current token and build details.
            String deviceId = LauncherPrefs.getDeviceId(activity);
            if (TextUtils.isEmpty(deviceId)) {
                // If TokenFetcher fails on an empty token, the registration request is never sent
                // and ThrowablePrinter prints the error. The next refreshAccount tries again
                // because no id was saved.
                Observable.create(new TokenFetcher(this))
                         .flatMap(DeviceRegisterFunc.instance())
                         .subscribe(DeviceIdSaver.of(this)
                         , ThrowablePrinter.instance());
            } else {
                ApiManager.createService(MiscApi.class)
                      .updateDevice(deviceId,
                             new DeviceRequest(UserSession.getInstance().getUserId(),
                                    XGPushConfig.getToken(activity),
                                    "ANDROID",
                                    Build.VERSION.RELEASE,
                                    Build.MANUFACTURER,
                                    Build.MODEL))
                      .subscribe(DeviceLoginSuccessAction.instance(),
                             ErrorTracePrinter.instance());
            }

            // UserInfoSubscriber fills the bound fields and stops the pull-refresh spinner on both
            // success and error.
            ApiManager.createService(UserApi.class).getUser(UserSession.getInstance().getUserId())
                    .subscribe(new UserInfoSubscriber(this));
        }
    }

    /**
     * Static so DeviceRegisterFunc can call it without holding a presenter. The request carries
     * the session user id, the given token, platform "ANDROID", and the OS release, manufacturer
     * and model.
     */
    static Observable registerDevice(String token) {
        return ApiManager.createService(MiscApi.class)
             .registerDevice(new DeviceRequest(UserSession.getInstance().getUserId(),
                    token,
                    "ANDROID",
                    Build.VERSION.RELEASE,
                    Build.MANUFACTURER,
                    Build.MODEL));
    }

    /**
     * Called through DeviceIdSaver. Once the id is stored, later refreshAccount calls take the
     * update path instead of registering again.
     */
    void saveDeviceId(DeviceResponse deviceResponse) {
        LauncherPrefs.setDeviceId(activity, deviceResponse.getDevice().getId());
    }

    /**
     * Static so the shared DeviceLoginSuccessAction singleton can call it; the received value is
     * ignored.
     */
    static void logDeviceLogin(Void aVoid) {
        Logger.forClass(MainTabPresenter.class).debug("device login success");
    }

    public void openUserInfo(View v) {
        Bundle bundle = new Bundle();
        // launchActivity also writes "userId" under the same key, so both carry the same value.
        bundle.putString("userId", userId);
        launchActivity(UserInfoActivity.class, bundle);
    }

    /**
     * This skips the login check in launchActivity and opens settings directly. The result is
     * handled under REQUEST_CODE_SETTINGS in handleActivityResult.
     */
    public void openSettings(View v) {
        Intent intent = new Intent(v.getContext(), SettingsActivity.class);
        startActivityForResult(intent,
                SettingsActivity.REQUEST_CODE_SETTINGS,
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    public void openAdvisorInfo(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        launchActivity(AdvisorInfoActivity.class, bundle);
    }

    public void openOrderList(View v) {
        launchActivity(MyOrderListActivity.class, null);
    }

    public void openTopicList(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        launchActivity(MyTopicListActivity.class, bundle);
    }

    public void openQuestionnaire(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        launchActivity(MyQuestionnaireActivity.class, bundle);
    }

    public void openEntry(View v) {
        launchActivity(AdvisorApplyActivity.class, null);
    }

    public void openAnswers(View v) {
        launchActivity(MyAdviceListActivity.class, null);
    }

    public void openComments(View v) {
        launchActivity(CommentDisplayActivity.class, null);
    }

    public void openFavoriteAdvisors(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        launchActivity(MyFavoriteAdvisorActivity.class, bundle);
    }

    public void openWallet(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        launchActivity(MyWalletActivity.class, bundle);
    }

    public void openInvite(View v) {
        // The invite link comes from the locally stored UrlBean whose module is "INVITE"; if none
        // is stored, the tap does nothing.
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        String uri;
        try {
            UrlBean invite = (UrlBean)realm.where(UrlBean.class).equalTo("module", "INVITE").findFirst();
            if (invite == null) {
                return;
            }
            // The URL is formatted while the Realm is still open, because a managed Realm object
            // cannot be read after close. The finally block closes the instance on both the early
            // return and the normal path.
            uri = invite.format("ANDROID");
        } finally {
            realm.close();
        }
        WebViewActivity.show(activity, uri);
    }

    public void openMessageCenter(View v) {
        // The tab alert is hidden only when the screen actually opened; a signed-out tap leads to
        // sign-in and leaves the alert as it was.
        if (launchActivity(MessageCenterActivity.class, null)) {
            if (activity instanceof MainTabActivity) {
                ((MainTabActivity)activity).hiedeMessageAlert();
            }
        }
    }

    public void openAdvisorApply(View v) {
        launchActivity(AdvisorApplyActivity.class, null);
    }

    // Opens the screen when logged in, otherwise sends the user to sign in first.
    private boolean launchActivity(Class<? extends AbstractActivity> klass, Bundle extra) {
        // Returns true only when the target screen was started. Signed-out users get the sign-in
        // screen with request code 4097, and an OK result from it triggers refresh in
        // handleActivityResult.
        boolean launched = false;
        if (UserSession.isLoggedIn()) {
            Intent intent = new Intent(activity, klass);
            intent.putExtra("userId", userId);
            if (extra != null) {
                // putExtras runs after the userId extra, so a "userId" key in extra replaces the
                // value set above.
                intent.putExtras(extra);
            }
            startActivity(intent,
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
            launched = true;
        } else {
            startActivityForResult(new Intent(activity, UserAuthActivity.class),
                    4097,
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
        }
        return launched;
    }

    @Override
    public void handleActivityResult(int reqCode, int resultCode, Intent data) {
        // The parent's handling runs first for every request code. A sign-in result other than
        // RESULT_OK changes nothing here.
        super.handleActivityResult(reqCode, resultCode, data);
        switch (reqCode) {
            case 4097:
            case 12289:
                // 12289 is treated like a sign-in result.
                if (resultCode == Activity.RESULT_OK) {
                    refresh();
                }
                break;
            case SettingsActivity.REQUEST_CODE_SETTINGS:
                if (resultCode == Activity.RESULT_OK) {
                     if (!UserSession.isLoggedIn()) {
                         loggedIn.setValue(false);
                         isAdvisor.set(false);
                         avatar.setValue(Uri.parse("res:///" + R.drawable.img_default_avatar).toString());
                     }
                }
                break;
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void refreshUserData(UserInfoChangedEvent event) {
        refreshAccount();
    }

    @Override
    public void release() {
        // Needed to pair with the constructor's register; after this, UserInfoChangedEvent no
        // longer reaches the presenter.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}

/*
 * Rx subscriber for the current-user fetch. Either outcome stops the pull-refresh spinner. On
 * error the presenter's error handling runs, and a non-null response is copied into the
 * presenter's bound fields and into UserSession.
 */
package com.gallazo.app.android.ui.main.me;

import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.response.UserResponse;
import com.tencent.bugly.crashreport.CrashReport;

import rx.Subscriber;

class UserInfoSubscriber extends Subscriber<UserResponse> {
    final MainTabPresenter presenter;

    UserInfoSubscriber(MainTabPresenter mainTabPresenter) {
        presenter = mainTabPresenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        presenter.handleError(throwable);
        presenter.binding.refreshLayout.finishPullRefresh();
    }

    @Override
    public void onNext(UserResponse userResponse) {
        presenter.binding.refreshLayout.finishPullRefresh();
        if (userResponse != null) {
            presenter.userId = userResponse.getUserId();
            presenter.userName.setValue(userResponse.getUserName());
            presenter.avatar.setValue(userResponse.getAvatar());
            // The type is compared ignoring case, so "ADVISOR" or "Advisor" both set the flag to
            // true; a null type gives false.
            presenter.isAdvisor.set("advisor".equalsIgnoreCase(userResponse.getType()));
            UserSession.getInstance().setUserInfo(userResponse);
            // Crash reports are tagged with the user name and the session phone joined by " #|# ".
            // The phone is read after setUserInfo has stored this response.
            CrashReport.setUserId(userResponse.getUserName() + " #|# " + UserSession.getInstance().getPhone());
        }
    }
}

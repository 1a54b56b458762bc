/*
 * Handles the server's reply to a property update. On success it posts UserInfoChangedEvent,
 * returns the updated user to the caller and closes the screen. On error it passes the throwable
 * to the activity's call method.
 */
package com.gallazo.app.android.ui.user.view;

import android.app.Activity;
import android.content.Intent;

import com.gallazo.app.android.event.UserInfoChangedEvent;
import com.gallazo.app.android.network.response.UserResponse;

import org.parceler.Parcels;

import rx.Subscriber;

class UserpPropertyModifySubscriber extends Subscriber<UserResponse> {
    final UserpPropertyModifyActivity activity;

    UserpPropertyModifySubscriber(UserpPropertyModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        activity.call(throwable);
    }

    @Override
    public void onNext(UserResponse userResponse) {
        // 发送用户信息修改事件
        org.greenrobot.eventbus.EventBus.getDefault().post(new UserInfoChangedEvent());

        // 属性修改成功后，需要返回结果
        Intent intent = new Intent();
        // The parceled UserResponse goes back under the "_user" key, together with RESULT_OK.
        intent.putExtra("_user", Parcels.wrap(userResponse));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}

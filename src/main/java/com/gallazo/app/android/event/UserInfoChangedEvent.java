package com.gallazo.app.android.event;

/** EventBus event: The signed-in user's profile changed. It carries no data. */
public class UserInfoChangedEvent {
}

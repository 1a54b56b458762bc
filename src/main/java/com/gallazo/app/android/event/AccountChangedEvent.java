package com.gallazo.app.android.event;

/** EventBus event: A withdraw account was added or changed. It carries no data. */
public class AccountChangedEvent {
}

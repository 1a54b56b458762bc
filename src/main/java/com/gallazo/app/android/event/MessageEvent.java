package com.gallazo.app.android.event;

/** EventBus event: New messages arrived. It carries no data. */
public class MessageEvent {
}

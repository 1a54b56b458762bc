package com.gallazo.app.android.event;

/** EventBus event: The user's coupons changed. It carries no data. */
public class CouponEvent {
}

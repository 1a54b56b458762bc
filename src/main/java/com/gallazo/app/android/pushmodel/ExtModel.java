package com.gallazo.app.android.pushmodel;

/**
 * Base of the push message extensions; T is the extension's payload type (ChatExtModel.ChatExt
 * for chat). No member of it is used by the app.
 */
public class ExtModel<T> {
}

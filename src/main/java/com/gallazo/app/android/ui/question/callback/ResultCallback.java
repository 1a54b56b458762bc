/*
 * Generic one-method callback that delivers a single result value of type T.
 */
package com.gallazo.app.android.ui.question.callback;

public interface ResultCallback<T> {
    void onResult(T value);
}

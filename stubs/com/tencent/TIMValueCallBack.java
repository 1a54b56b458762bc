/*
 * Stand-in for the Tencent IM SDK's com.tencent.TIMValueCallBack (not served on Maven Central):
 * result of an IM call with a value. Called on the main thread.
 */
package com.tencent;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}

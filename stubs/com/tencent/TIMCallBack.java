/*
 * Stand-in for the Tencent IM SDK's com.tencent.TIMCallBack (the SDK is not served on Maven
 * Central): result of an IM call without a value. Called on the main thread.
 */
package com.tencent;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}

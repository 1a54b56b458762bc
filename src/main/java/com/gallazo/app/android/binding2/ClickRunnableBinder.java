/*
 * Makes each click on the view show a toast and then run the given runnable.
 */
package com.gallazo.app.android.binding2;

import android.view.View;

public class ClickRunnableBinder extends ViewPoster {
    @Override
    public void post(View view, Runnable runnable) {
        view.setOnClickListener(new ToastClickListener(runnable));
    }
}

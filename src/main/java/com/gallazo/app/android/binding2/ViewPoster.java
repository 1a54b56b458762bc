/*
 * Declares a single abstract way to run an action through a given view.
 */
package com.gallazo.app.android.binding2;

import android.view.View;

public abstract class ViewPoster {
    public abstract void post(final View view, final Runnable action);
}

package com.gallazo.app.android.widget;

import android.view.View;

/**
 * Click listener base: a click on the view is handed to handleClick. A subclass that only needs to
 * see the clicked view may override onBind instead, which handleClick calls by default.
 */
public abstract class ClickAction implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        handleClick(v);
    }

    protected void handleClick(View v) {
        onBind(v);
    }

    protected void onBind(View v) {
    }
}

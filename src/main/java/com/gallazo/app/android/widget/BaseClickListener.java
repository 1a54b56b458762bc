package com.gallazo.app.android.widget;

import android.view.View;

/** Click listener base: each click on the view is handed to onViewClick. */
public abstract class BaseClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    protected abstract void onViewClick(View v);
}

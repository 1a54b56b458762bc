package com.gallazo.app.android.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Page transformer of the main tabs: the page sliding out fades, the page sliding in fades in. */
public class TabPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1f || position >= 1f) {
            page.setAlpha(0f);
        } else {
            page.setAlpha(1f - Math.abs(position));
        }
    }
}

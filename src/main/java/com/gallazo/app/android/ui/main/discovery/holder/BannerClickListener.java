/*
 * Wraps a row click so the clicked view carries the holder's package as its tag before the outer
 * listener runs.
 */
package com.gallazo.app.android.ui.main.discovery.holder;

import android.view.View;

class BannerClickListener implements View.OnClickListener {
    final DiscoveryViewHolder holder;
    final View.OnClickListener listener;

    BannerClickListener(DiscoveryViewHolder holder,
                        View.OnClickListener clickListener) {
        this.holder = holder;
        this.listener = clickListener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Read at click time, so a recycled holder tags the package it was last bound to.
            v.setTag(holder.servicePackage);
            listener.onClick(v);
        }
    }
}

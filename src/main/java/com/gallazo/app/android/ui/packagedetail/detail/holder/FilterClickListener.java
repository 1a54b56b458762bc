/*
 * Click handler for the package header's filter area. It forwards to
 * PackageDetailViewHolder.openFilterList, passing the row view captured at creation followed by
 * the view actually clicked.
 */
package com.gallazo.app.android.ui.packagedetail.detail.holder;

import android.view.View;

final class FilterClickListener implements View.OnClickListener {
    private final PackageDetailViewHolder holder;
    private final View view;

    private FilterClickListener(PackageDetailViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    public static View.OnClickListener create(PackageDetailViewHolder holder, View view) {
        return new FilterClickListener(holder, view);
    }

    @Override
    public void onClick(View v) {
        // The row view comes first because openFilterList takes its context from its first
        // argument.
        holder.openFilterList(view, v);
    }
}

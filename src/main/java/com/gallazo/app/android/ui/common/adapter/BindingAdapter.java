/*
 * Extends BaseListAdapter for rows built from data-binding layouts: onBindViewHolder looks up the
 * item at the position and hands it to the holder's bind, which each BindingViewHolder subclass
 * implements to fill its binding. The constructors only forward to the matching BaseListAdapter
 * ones, so the context, listener and starting-list rules are the same.
 */
package com.gallazo.app.android.ui.common.adapter;

import android.app.Fragment;
import android.content.Context;
import android.databinding.ViewDataBinding;

import java.util.List;

public abstract class BindingAdapter<IT, VH extends BindingAdapter.BindingViewHolder> extends BaseListAdapter<IT, VH> {

    @Deprecated
    public BindingAdapter(Context context) {
        super(context);
    }

    @Deprecated
    public BindingAdapter(Fragment fragment) {
        super(fragment);
    }

    @Deprecated
    public BindingAdapter(android.support.v4.app.Fragment fragment) {
        super(fragment);
    }

    @Deprecated
    public BindingAdapter(Context context, List<IT> items) {
        super(context, items);
    }

    @Deprecated
    public BindingAdapter(Fragment fragment, List<IT> items) {
        super(fragment, items);
    }

    @Deprecated
    public BindingAdapter(android.support.v4.app.Fragment fragment, List<IT> items) {
        super(fragment, items);
    }

    public BindingAdapter(Context context, OnIntentClickListener clickListener) {
        super(context, clickListener);
    }

    public BindingAdapter(Fragment fragment, OnIntentClickListener clickListener) {
        super(fragment, clickListener);
    }

    public BindingAdapter(android.support.v4.app.Fragment fragment, OnIntentClickListener clickListener) {
        super(fragment, clickListener);
    }

    public BindingAdapter(Context context, List<IT> items, OnIntentClickListener clickListener) {
        super(context, items, clickListener);
    }

    public BindingAdapter(Fragment fragment, List<IT> items, OnIntentClickListener clickListener) {
        super(fragment, items, clickListener);
    }

    public BindingAdapter(android.support.v4.app.Fragment fragment, List<IT> items, OnIntentClickListener clickListener) {
        super(fragment, items, clickListener);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // getItem throws IndexOutOfBoundsException if position is outside items, so the list and
        // its notifications must stay in step.
        holder.bind(getItem(position));
    }

    /**
     * The binding's root view becomes the item view, so the throttled click handling in
     * ClickableViewHolder covers the whole row.
     */
    public static abstract class BindingViewHolder<IT, BIND extends ViewDataBinding> extends ClickableViewHolder {
        public final BIND binding;

        public BindingViewHolder(BIND binding, OnIntentClickListener clickListener) {
            super(binding.getRoot(), clickListener);
            this.binding = binding;
        }

        /**
         * Called on every bind, including rebinds of recycled holders, so it must set each bound
         * value rather than rely on what an earlier item left.
         */
        public abstract void bind(IT item);
    }
}

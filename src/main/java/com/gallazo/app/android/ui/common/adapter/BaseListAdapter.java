/*
 * Keeps a RecyclerView's items in one ArrayList and pairs each change to it with the matching
 * RecyclerView notification, calling the onItemsChanged hook after adds, sets, bulk updates and
 * construction with a list so subclasses can derive state from it. Constructors accept a Context
 * or either kind of Fragment, whose current activity becomes the context, plus an optional
 * starting list and click listener. ClickableViewHolder turns throttled taps on an item view into
 * an Intent from createIntent and passes it to the OnIntentClickListener, with
 * DefaultClickListener standing in when none is given.
 */
package com.gallazo.app.android.ui.common.adapter;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseListAdapter<IT, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final Context context;
    /**
     * May be null; ClickableViewHolder replaces a null listener with DefaultClickListener.
     */
    public final OnIntentClickListener clickListener;

    public OnIntentClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list; the notification lets
     * RecyclerView animate just that row.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(IT item) {
        items.add(item);
        onItemsChanged(items);
        // The new item is last, so its position is size minus one, e.g. 3 after adding to a list
        // of 3.
        notifyItemInserted(items.size()-1);
    }

    public void setItem(int position,IT item) {
        items.set(position,item);
        onItemsChanged(items);
        notifyItemChanged(position);
    }

    @Deprecated
    public BaseListAdapter(Context context) {
        this(context, (OnIntentClickListener) null);
    }

    @Deprecated
    public BaseListAdapter(Fragment fragment) {
        // getActivity() is read once here, so a fragment not yet attached gives a null context.
        this(fragment.getActivity(), (OnIntentClickListener) null);
    }

    @Deprecated
    public BaseListAdapter(android.support.v4.app.Fragment fragment) {
        this(fragment.getActivity(), (OnIntentClickListener) null);
    }

    public BaseListAdapter(Context context, OnIntentClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    public BaseListAdapter(Fragment fragment, OnIntentClickListener clickListener) {
        this(fragment.getActivity(), clickListener);
    }

    public BaseListAdapter(android.support.v4.app.Fragment fragment, OnIntentClickListener clickListener) {
        this(fragment.getActivity(), clickListener);
    }

    @Deprecated
    public BaseListAdapter(Context context, List<IT> items) {
        this(context, items, (OnIntentClickListener) null);
    }

    @Deprecated
    public BaseListAdapter(Fragment fragment, List<IT> items) {
        this(fragment, items, (OnIntentClickListener) null);
    }

    @Deprecated
    public BaseListAdapter(android.support.v4.app.Fragment fragment, List<IT> items) {
        this(fragment, items, (OnIntentClickListener) null);
    }

    public BaseListAdapter(Context context, List<IT> items, OnIntentClickListener clickListener) {
        this(context, clickListener);
        // items comes from a field initializer, which runs before this constructor body, so it is
        // already an empty list here; a null list leaves it empty.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        onItemsChanged(this.items);
    }

    public BaseListAdapter(Fragment fragment, List<IT> items, OnIntentClickListener clickListener) {
        this(fragment.getActivity(), items, clickListener);
    }

    public BaseListAdapter(android.support.v4.app.Fragment fragment, List<IT> items, OnIntentClickListener clickListener) {
        this(fragment.getActivity(), items, clickListener);
    }

    public final ArrayList<IT> getItems() {
        return items;
    }

    public final void appendItems(List<IT> newItems) {
        insertItems(getItemCount(), newItems);
    }

    public final void insertItems(int index, List<IT> newItems) {
        updateItems(index, newItems, true);
    }

    public final void replaceItems(List<IT> newItems) {
        updateItems(0, newItems, false);
    }

    // When append is false the current items are cleared first.
    protected final void updateItems(int index, List<IT> newItems, boolean append) {
        // A negative index is clamped to 0, but an index past the end reaches addAll, which throws
        // IndexOutOfBoundsException.
        if (index < 0) {
            index = 0;
        }
        if (!append) {
            // After clearing, only index 0 fits, which is what replaceItems passes.
            items.clear();
        }
        if (newItems != null)
            items.addAll(index, newItems);
        onItemsChanged(items);
        // Inserts report just the new range, e.g. 2 items at index 3 give
        // notifyItemRangeInserted(3, 2); a replacement redraws everything even when the new list
        // is null or empty, while an empty insert sends nothing.
        if (newItems != null && newItems.size() > 0) {
            if (append)
                notifyItemRangeInserted(index, newItems.size());
            else
                notifyDataSetChanged();
        } else {
            if (!append)
                notifyDataSetChanged();
        }
    }

    protected void onItemsChanged(List<IT> newItems) {
        // override me
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final IT getItem(int position) {
        return items.get(position);
    }

    public final ArrayList<IT> items = new ArrayList<>();
    @Deprecated
    public interface OnItemClickListener<IT> {
        void onItemClick(View view, IT item, int position);
    }

    public static abstract class ClickableViewHolder extends RecyclerView.ViewHolder {
        protected final OnIntentClickListener clickListener;

        public ClickableViewHolder(View itemView, OnIntentClickListener clickListener) {
            super(itemView);
            // Taps within 2 seconds of the last handled tap are dropped by throttleFirst.
            this.clickListener = clickListener != null ? clickListener : DefaultClickListener.getInstance();
            RxView.clicks(itemView).throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(ClickAction.create(this, itemView));
        }

        /**
         * A null Intent from createIntent means the tap is ignored and the listener is not called.
         */
        void handleClick(View view, Void aVoid) {
            Intent intent = createIntent();
            if (intent != null) {
                clickListener.onClick(view, intent, this);
            }
        }

        protected abstract Intent createIntent();

        static void dispatchClick(View view, Intent intent, ClickableViewHolder holder) {

        }
    }

    public interface OnIntentClickListener {

        void onClick(View view, Intent intent, ClickableViewHolder holder);
    }
}

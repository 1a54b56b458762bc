/*
 * Adapter for DetailItem rows inflated from R.layout.item_yearchoose. A YearItemClickForwarder is
 * handed to each holder's constructor and sends clicks through this adapter's listener field at
 * click time.
 */
package com.gallazo.app.android.ui.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.user.presenter.item.DetailItem;
import com.gallazo.app.android.ui.user.presenter.item.DetailItemViewHolder;

import java.util.List;

public class YearChooseAdapter extends BaseListAdapter<DetailItem, DetailItemViewHolder> {

    /**
     * Package-private so YearItemClickForwarder can read it. It is assigned only through
     * setListener, and null means clicks are ignored.
     */
    OnItemClickListener listener;

    public YearChooseAdapter(Context context, List<DetailItem> items) {
        super(context, items);
    }

    public void setListener(OnItemClickListener<DetailItem> listener) {
        this.listener = listener;
    }

    @Override
    public DetailItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_yearchoose, parent, false);
        // The forwarder is supplied at construction, so each holder is wired for clicks before it
        // is first bound.
        final DetailItemViewHolder holder = new DetailItemViewHolder(itemView, new YearItemClickForwarder(this));
        return holder;
    }

    @Override
    public void onBindViewHolder(DetailItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }
}

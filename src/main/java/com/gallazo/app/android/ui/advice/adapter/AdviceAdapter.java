/*
 * Feeds a list of Advice into a RecyclerView: each holder gets an inflated item_advice row, and
 * each bound position passes its Advice to the holder's bind. The constructor keeps the caller's
 * list by reference, so whoever changes that list must call notifyDataSetChanged on this adapter.
 */
package com.gallazo.app.android.ui.advice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.model.Advice;
import com.gallazo.app.android.ui.advice.list.holder.AdviceViewHolder;

import java.util.List;

public class AdviceAdapter extends RecyclerView.Adapter<AdviceViewHolder> {
    private Context context;
    private List<Advice> advices;

    public AdviceAdapter(Context context, List<Advice> advices) {
        this.context = context;
        this.advices = advices;
    }

    @Override
    public AdviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_advice, parent, false);
        return new AdviceViewHolder(view);

    }

    @Override
    public void onBindViewHolder(AdviceViewHolder holder, int position) {
        if (holder != null) {
            holder.bind(advices.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter reports no rows instead of failing.
        return advices == null ? 0 : advices.size();
    }
}

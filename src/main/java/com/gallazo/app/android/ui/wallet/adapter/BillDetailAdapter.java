/*
 * Shows journal entries in a RecyclerView. Each row is inflated from item_bill_detail, and its
 * JournalViewHolder is filled by bindJournal with the entry at that position.
 */
package com.gallazo.app.android.ui.wallet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.response.JournalResponse;
import com.gallazo.app.android.ui.wallet.adapter2.JournalViewHolder;

import java.util.List;

public class BillDetailAdapter extends RecyclerView.Adapter<JournalViewHolder> {
    private Context context;
    /**
     * The list is kept by reference, so outside changes to it show up once the owner calls
     * notifyDataSetChanged.
     */
    private List<JournalResponse.Journal> journals;

    public BillDetailAdapter(Context context, List<JournalResponse.Journal> journals) {
        this.context = context;
        this.journals = journals;
    }

    @Override
    public JournalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_bill_detail, parent, false);
        JournalViewHolder holder = new JournalViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(JournalViewHolder holder, int position) {
        JournalResponse.Journal journal = journals.get(position);
        holder.bindJournal(journal);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked for a position.
        return journals == null ? 0 : journals.size();
    }
}

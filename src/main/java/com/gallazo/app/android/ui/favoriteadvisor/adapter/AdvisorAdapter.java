/*
 * RecyclerView adapter that shows a list of advisor strings, inflating one favorite-advisor row
 * per item and passing the string at each position to TopicViewHolder.loadAdvisor. It reads the
 * list it was given directly, so changes to that list appear after its owner calls a notify
 * method.
 */
package com.gallazo.app.android.ui.favoriteadvisor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.favoriteadvisor.presenter.adapter.TopicViewHolder;

import java.util.List;

public class AdvisorAdapter extends RecyclerView.Adapter<TopicViewHolder> {
    private List<String> advisors;
    private Context context;

    public AdvisorAdapter(List<String> advisors, Context context) {
        this.advisors = advisors;
        this.context = context;
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_advisor_favorite, viewGroup, false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        holder.loadAdvisor(advisors.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return advisors == null ? 0 : advisors.size();
    }
}

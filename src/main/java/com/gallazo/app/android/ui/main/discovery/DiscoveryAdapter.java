/*
 * Supplies a RecyclerView with one banner row per service package, inflating item_discovery for
 * each row and giving every holder the adapter itself as its click listener. Row clicks come back
 * to onClick, which forwards them to whatever listener setOnItemClickListener last stored, so the
 * listener can be set or replaced after holders exist. setItems swaps the whole list and redraws
 * all rows.
 */
package com.gallazo.app.android.ui.main.discovery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.response.ServicePackageResponse;
import com.gallazo.app.android.ui.main.discovery.holder.DiscoveryViewHolder;

import java.util.List;

public class DiscoveryAdapter extends RecyclerView.Adapter<DiscoveryViewHolder> implements View.OnClickListener {
    private Context context;
    private List<ServicePackageResponse.ServicePackage> items;
    private View.OnClickListener clickListener;

    public DiscoveryAdapter(Context context, List<ServicePackageResponse.ServicePackage> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public DiscoveryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discovery, parent, false);
        // Passing the adapter rather than clickListener lets holders made before
        // setOnItemClickListener still reach a listener set later.
        return new DiscoveryViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(DiscoveryViewHolder holder, int position) {
        ServicePackageResponse.ServicePackage item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setItems(null) shows zero rows and onBindViewHolder is
        // never asked for an item.
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.clickListener = onItemClickListener;
    }

    public void setItems(List<ServicePackageResponse.ServicePackage> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before any listener is set are dropped.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }
}

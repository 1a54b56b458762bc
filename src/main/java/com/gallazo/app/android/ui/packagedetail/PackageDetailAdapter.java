/*
 * Adapts a list of DetailItem rows to a RecyclerView. Each item's viewType chooses the holder:
 * TYPE_PACKAGE gets a PackageDetailViewHolder, every other value an AdvisorViewHolder. Binding
 * hands the item to its holder and, for topic rows, adds a click that opens the topic.
 */
package com.gallazo.app.android.ui.packagedetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.packagedetail.detail.holder.AdvisorViewHolder;
import com.gallazo.app.android.ui.packagedetail.detail.holder.BaseViewHolder;
import com.gallazo.app.android.ui.packagedetail.detail.holder.PackageDetailViewHolder;
import com.gallazo.app.android.ui.packagedetail.detail.item.DetailItem;
import com.gallazo.app.android.ui.packagedetail.detail.item.TopicItem;
import com.gallazo.app.android.ui.topic.view.TopicDetailsActivity;

import java.util.List;

/**
 * Package detail list: the package header (TYPE_PACKAGE) followed by the topics matching the
 * package's tag filter (TYPE_TOPIC). The list is the presenter's own, rebuilt in place before it
 * calls notifyDataSetChanged.
 */
public class PackageDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context context;
    /**
     * Held by reference, not copied, so the size and positions follow whatever the owner puts in
     * it.
     */
    private final List<DetailItem> items;

    public PackageDetailAdapter(Context context, List<DetailItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == DetailItem.TYPE_PACKAGE) {
            return new PackageDetailViewHolder(inflater.inflate(R.layout.item_package_detail, parent, false));
        }
        // Any type other than TYPE_PACKAGE falls through to the topic row layout, so an
        // unrecognized type still gets a holder.
        return new AdvisorViewHolder(inflater.inflate(R.layout.item_topic_list_package, parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        DetailItem item = items.get(position);
        holder.bind(item);
        // The listener is only ever set, never cleared, so it stays on a holder until a later
        // topic bind replaces it.
        if (item instanceof TopicItem) {
            // A topic row opens the topic's detail page.
            holder.itemView.setOnClickListener(v -> TopicDetailsActivity.show(v.getContext(), ((TopicItem) item).topic));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

/*
 * Builds the home tab's mixed list. Each HomeItem carries a view type number that picks the card
 * holder onCreateViewHolder makes, and onBindViewHolder passes the item to that holder. The item
 * classes set 0 for space, 2 title, 3 banner, 4 theme, 5 function, 6 selections and 7 topic. As a
 * sticky-header adapter it groups rows from topicStartPosition onward under one header bound as a
 * fixed title row, while earlier rows get no header.
 */
package com.gallazo.app.android.ui.main.home;

import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.main.home.cards.BannerHolder;
import com.gallazo.app.android.ui.main.home.cards.BaseViewHolder;
import com.gallazo.app.android.ui.main.home.cards.DirectionGuideHolder;
import com.gallazo.app.android.ui.main.home.cards.SelectionsHolder;
import com.gallazo.app.android.ui.main.home.cards.ServiceEntryHolder;
import com.gallazo.app.android.ui.main.home.cards.SpacerHolder;
import com.gallazo.app.android.ui.main.home.cards.TitleHolder;
import com.gallazo.app.android.ui.main.home.cards.TopicHolder;
import com.gallazo.app.android.ui.main.home.item.HomeItem;
import com.gallazo.app.android.ui.main.home.item.TitleItem;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

public final class HomeAdapter extends BaseListAdapter<HomeItem, BaseViewHolder> implements StickyRecyclerHeadersAdapter<TitleHolder> {
    /**
     * Index of the first row under the sticky header; package-visible, so classes in this package
     * can change it.
     */
    int topicStartPosition = 9;
    private final RxAppCompatActivity activity;

    public HomeAdapter(RxAppCompatActivity activity, List<HomeItem> items, OnIntentClickListener intentClickListener) {
        super(activity, items, intentClickListener);
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // The type number stored on the item decides which card it gets.
        return items.get(position).viewType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        BaseViewHolder holder;
        // Title and spacer holders are built in code from the context alone; the others wrap
        // inflated layouts, three of them through data binding.
        if (viewType == 2) {
            holder = new TitleHolder(context);
        } else if (viewType == 0) {
            holder = new SpacerHolder(context);
        } else if (viewType == 3) {
            holder = new BannerHolder(inflater.inflate(R.layout.main_tab_home_item_banner_container, parent, false), clickListener);
        } else if (viewType == 6) {
            holder = new SelectionsHolder(inflater.inflate(R.layout.main_tab_home_item_selections_container, parent, false), clickListener);
        } else if (viewType == 7) {
            holder = new TopicHolder(DataBindingUtil.inflate(inflater, R.layout.main_tab_home_item_topic, parent, false), clickListener);
        } else if (viewType == 4) {
            holder = new DirectionGuideHolder(DataBindingUtil.inflate(inflater, R.layout.main_tab_home_item_theme, parent, false), clickListener);
        } else if (viewType == 5) {
            holder = new ServiceEntryHolder(DataBindingUtil.inflate(inflater, R.layout.main_tab_home_item_function, parent, false), clickListener);
        } else {
            // Any other type number fails at once when the holder is created.
            throw new RuntimeException("View Type is invalid!");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    @Override
    protected void onItemsChanged(List items) {
        super.onItemsChanged(items);
    }

    @Override
    public long getHeaderId(int position) {
        // With topicStartPosition 9, position 8 returns -1, which the sticky-header library treats
        // as no header, and positions 9 onward all return 1, so they share one header.
        return position >= topicStartPosition ? 1 : -1;
    }

    @Override
    public TitleHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new TitleHolder(context);
    }

    @Override
    public void onBindHeaderViewHolder(TitleHolder holder, int position) {
        // The header is rebuilt on each bind with a fixed title, the window background color and
        // text size 42, whatever the position.
        holder.setTitleData(new TitleItem("推荐课程", ContextCompat.getColor(holder.itemView.getContext(), R.color.windowBackground), 42));
    }
}

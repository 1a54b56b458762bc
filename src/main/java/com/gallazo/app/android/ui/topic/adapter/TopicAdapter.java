/*
 * Drives a list that mixes banner rows and topic rows, with each payload wrapped in an Item
 * subclass. getItemViewType picks the row type from the class of the wrapped object.
 * onCreateViewHolder inflates the matching data-binding layout and holder, and each holder binds
 * its payload through bind. Topic rows fetch their advisor over the network on every bind and
 * build a details intent for clicks; banner rows size their image from the payload or fall back to
 * the layout's size.
 */
package com.gallazo.app.android.ui.topic.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.HomeItemTopicBinding;
import com.gallazo.app.android.binding2.TopicItemOverBinding;
import com.gallazo.app.android.network.api.AdvisorApi;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter.OnIntentClickListener;
import com.gallazo.app.android.ui.common.adapter.BindingAdapter;
import com.gallazo.app.android.ui.common.adapter.BindingAdapter.BindingViewHolder;
import com.gallazo.app.android.ui.topic.view.TopicDetailsActivity;

import java.util.List;

import rx.Subscription;

public class TopicAdapter
    extends BindingAdapter<TopicAdapter.Item, TopicAdapter.BaseTopicViewHolder> {
  private static final int TYPE_OVER_ITEM = 1;
  private static final int TYPE_TOPIC_ITEM = 2;

  public TopicAdapter(Context context, List<Item> data, OnIntentClickListener clickListener) {
    super(context, data, clickListener);
  }

  @Override public int getItemViewType(int position) {
    // Only a BannerInfo payload gives the banner type; anything else, including a null payload, is
    // treated as a topic row.
    return getItem(position).item instanceof BannerInfo ? TYPE_OVER_ITEM : TYPE_TOPIC_ITEM;
  }

  @Override public BaseTopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.topic_item_over, parent, false);
    BaseTopicViewHolder holder;
    // Both branches inflate with the adapter's context into the parent without attaching, and pass
    // the adapter's click listener to the holder.
    if (viewType == TYPE_OVER_ITEM) {
      TopicItemOverBinding binding =
          DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.topic_item_over, parent, false);
      holder = new OverItemViewHolder(binding, clickListener);
    } else {
      HomeItemTopicBinding binding =
          DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.main_tab_home_item_topic, parent, false);
      holder = new TopicItemViewHolder(binding, clickListener);
    }
    return holder;
  }

  public static final class TopicItemViewHolder
      extends BaseTopicViewHolder<TopicItem, HomeItemTopicBinding> {
    /**
     * Each holder creates its own AdvisorApi service through ApiManager when it is constructed.
     */
    private final AdvisorApi advisorService = ApiManager.createService(AdvisorApi.class);
    /**
     * Kept from the last bind so that createIntent opens the topic this row currently shows.
     */
    private Topic topic;
    private Subscription advisorSubscription;

    public TopicItemViewHolder(HomeItemTopicBinding binding, OnIntentClickListener listener) {
      super(binding, listener);
    }

    @Override public void bind(TopicItem holder) {
      this.topic = holder.item;
      binding.setTopic(holder.item);
      // The advisor is requested on every bind, and the previous bind's request is dropped so a late
      // reply cannot land on this row. AdvisorBinder sets the result on the binding, and
      // ErrorPrinter prints failures.
      if (advisorSubscription != null) {
        advisorSubscription.unsubscribe();
      }
      advisorSubscription = advisorService.getAdvisor(holder.item.getAdvisorId())
          .subscribe(AdvisorBinder.create(binding), ErrorPrinter.getInstance());

      // Set on every bind, in both directions, so a recycled row does not keep the icon from a
      // promoted topic.
      binding.cornerIcon.setVisibility(holder.item.isPromoteFlag() ? View.VISIBLE : View.GONE);
    }

    @Override protected Intent createIntent() {
      return TopicDetailsActivity.newIntent(itemView.getContext(), topic);
    }
  }

  public static final class OverItemViewHolder
      extends BaseTopicViewHolder<BannerItem, TopicItemOverBinding> {
    /**
     * The image size declared by the inflated layout, copied as plain ints before any bind changes
     * the params object.
     */
    private final int defaultWidth;
    private final int defaultHeight;

    public OverItemViewHolder(TopicItemOverBinding binding, OnIntentClickListener listener) {
      super(binding, listener);
      ViewGroup.LayoutParams defaults = binding.image.getLayoutParams();
      defaultWidth = defaults.width;
      defaultHeight = defaults.height;
    }

    @Override public void bind(BannerItem item) {
      BannerInfo bannerInfo = item.item;
      binding.setItem(bannerInfo);
      ViewGroup.LayoutParams lp = binding.image.getLayoutParams();
      // Both sizes must be positive to be used, so the -1 defaults in BannerInfo fall back.
      // Example: 600 by 300 applies those pixel sizes, while width 600 with height 0 restores the
      // layout defaults.
      if (item.item.height > 0 && item.item.width > 0) {
        lp.width = item.item.width;
        lp.height = item.item.height;
      } else {
        lp.width = defaultWidth;
        lp.height = defaultHeight;
      }
      binding.image.setLayoutParams(lp);
    }

    @Override protected Intent createIntent() {
      // Banner rows supply no intent.
      return null;
    }
  }

  /**
   * Wraps a row payload; getItemViewType reads the public item field directly to decide the row
   * type.
   */
  public static abstract class Item<V> {
    public V item;

    public Item(V item) {
      this.item = item;
    }

    public V getItem() {
      return item;
    }

    public void setItem(V item) {
      this.item = item;
    }
  }

  /**
   * Observable banner payload. Title, subtitle and url notify data binding when set, while width
   * and height take effect only when OverItemViewHolder.bind reads them.
   */
  public static class BannerInfo extends BaseObservable {
    /**
     * A value of -1 marks an unset size; any value that is not positive makes the banner image use
     * the layout's default size.
     */
    private int height = -1;
    private int width = -1;

    @Bindable private String title;
    @Bindable private String subtitle;
    @Bindable private String url;

    public int getHeight() {
      return height;
    }

    public void setHeight(int height) {
      this.height = height;
    }

    public int getWidth() {
      return width;
    }

    public void setWidth(int width) {
      this.width = width;
    }

    public String getTitle() {
      return title;
    }

    public void setTitle(String title) {
      this.title = title;
      notifyPropertyChanged(13);
    }

    public String getSubtitle() {
      return subtitle;
    }

    public void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
      notifyPropertyChanged(24);
    }

    public String getUrl() {
      return url;
    }

    public void setUrl(String url) {
      this.url = url;
      notifyPropertyChanged(8);
    }
  }

  public static class BannerItem extends Item<BannerInfo> {
    public BannerItem(BannerInfo bannerInfo) {
      super(bannerInfo);
    }
  }

  public static class TopicItem extends Item<Topic> {
    public TopicItem(Topic topic) {
      super(topic);
    }
  }

  /**
   * Common base that lets the adapter hold both row holders under one type, while each holder
   * keeps its own payload and binding types.
   */
  public static abstract class BaseTopicViewHolder<T, BD extends ViewDataBinding>
      extends BindingViewHolder<T, BD> {
    public BaseTopicViewHolder(BD binding, OnIntentClickListener listener) {
      super(binding, listener);
    }
  }
}

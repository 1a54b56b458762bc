/*
 * Keeps the views of one order row in step with four bound values. Each setter stores its value,
 * ORs a bit into dirtyFlags under the object lock and requests a rebind. Later, executeBindings()
 * copies and clears those bits in one locked step and rewrites only the views whose masks match,
 * so setters called between two passes share one pass. Presenter clicks reach the views through
 * four small listener classes that the binding creates once and then retargets. The static inflate
 * and bind methods build the binding from the order_list_item layout, and bind refuses a root view
 * whose tag does not name that layout.
 */
package com.gallazo.app.android.binding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.network.model.Order;
import com.gallazo.app.android.network.model.OrderState;
import com.gallazo.app.android.network.model.PayState;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.ui.order.detail.OrderListPresenter.OrderItemViewModel;
import com.gallazo.app.android.widget.LoadImageView;

/**
 * Binds one order row. The order drives the topic, price, duration, status and pay button. The
 * presenter drives the clicks plus the rebook and comment buttons. Dirty bits are 0x1 for order,
 * 0x2 for presenter, 0x4 for imageUrl, 0x8 for subtitle and 0x10 for a full rebind.
 */
public class OrderListItemBinding extends android.databinding.ViewDataBinding {

  /**
   * Null because the layout has no included binding layouts for mapBindings() to resolve.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Views that have an id but no binding expression, keyed by id to their slot in the
   * mapBindings() array; bound views take slots 0 to 10, so these take 11 and 12.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.line, 11);
    sViewsWithIds.put(R.id.icon_corner_my_order, 12);
  }
  public final LoadImageView avatar;
  public final ImageView icon;
  private final FrameLayout container;
  private final RelativeLayout detailLayout;
  private final TextView rebookText;
  private final TextView titleText;
  private final TextView durationText;
  private final TextView payText;
  private final TextView commentText;
  public final TextView priceText;
  public final TextView statusText;
  public final TextView topicText;
  public final View line;
  /**
   * Listener stubs stay null until the first pass that sees a non-null presenter; after that each
   * one is reused with its presenter swapped rather than recreated.
   */
  private PayClickListener payListener;
  private CreateClickListener createListener;
  private DetailClickListener detailListener;
  private CommentClickListener commentListener;

  /**
   * Starts with every bit set, and the constructor's call to invalidateAll() then narrows it to
   * 0x10.
   */
  private long dirtyFlags = -1L;
  /**
   * Bound values; each setter writes its field outside the lock and only the dirty bit inside it,
   * and executeBindings() copies them into locals before touching any view.
   */
  private Order order;
  private OrderItemViewModel presenter;
  private String imageUrl;
  private String subtitle;

  /**
   * The 0 passed to the superclass is the count of observed local fields, which is why
   * onFieldChange() handles no case. mapBindings() walks root and fills a 13-slot array by the
   * indexes the layout assigns, so each cast below must match the view type at that slot.
   */
  public OrderListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, sViewsWithIds);
    this.avatar = (LoadImageView) bindings[3];
    // Clears the tag the layout placed on this bound view for mapBindings(); line and icon are
    // taken by id and get no such call.
    this.avatar.setTag(null);
    this.icon = (ImageView) bindings[12];
    this.line = (View) bindings[11];
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    this.detailLayout = (RelativeLayout) bindings[1];
    this.detailLayout.setTag(null);
    this.rebookText = (TextView) bindings[10];
    this.rebookText.setTag(null);
    this.titleText = (TextView) bindings[4];
    this.titleText.setTag(null);
    this.durationText = (TextView) bindings[7];
    this.durationText.setTag(null);
    this.payText = (TextView) bindings[8];
    this.payText.setTag(null);
    this.commentText = (TextView) bindings[9];
    this.commentText.setTag(null);
    this.priceText = (TextView) bindings[6];
    this.priceText.setTag(null);
    this.statusText = (TextView) bindings[5];
    this.statusText.setTag(null);
    this.topicText = (TextView) bindings[2];
    this.topicText.setTag(null);
    // Stores this binding on the root view so the view can be mapped back to it.
    setRootTag(root);
    // Marks a full rebind so the first pass fills every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is part of every mask tested in executeBindings() (0x11, 0x12, 0x14 and 0x18), so the
      // next pass rewrites all views.
      dirtyFlags = 0x10L;
    }
    // Schedules a pass instead of binding at once, so several changes made together are applied by
    // one executeBindings() call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while a setter or invalidateAll() has marked work that executeBindings() has not yet
      // taken.
      return dirtyFlags != 0;
    }
  }

  /**
   * Maps the layout's variable ids 6, 12, 14 and 16 to their setters; any other id returns false
   * so the caller knows this layout has no such variable. A value of the wrong type fails the cast
   * with ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    switch (variableId) {
      case 6:
        setImageUrl((String) variable);
        break;
      case 12:
        setPresenter((OrderItemViewModel) variable);
        break;
      case 14:
        setOrder((Order) variable);
        break;
      case 16:
        setSubtitle((String) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  /**
   * No fields are observed, so no change inside a bound object ever marks this binding dirty; a
   * setter has to be called again to refresh the row.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  /**
   * A null order is allowed, and the next pass then shows the defaults chosen in
   * executeBindings(). Setting the same order again still marks bit 0x1, so calling this setter is
   * how changes inside an Order reach the views.
   */
  public void setOrder(Order order) {
    this.order = order;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  public Order getOrder() {
    return order;
  }

  /**
   * Bit 0x2 makes the next pass retarget every click listener and recompute the rebook and comment
   * visibility; a null presenter removes the listeners.
   */
  public void setPresenter(OrderItemViewModel presenter) {
    this.presenter = presenter;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  public OrderItemViewModel getPresenter() {
    return presenter;
  }

  /**
   * Bit 0x4 is matched only by mask 0x14, so a new URL reloads the avatar and nothing else.
   */
  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  public String getImageUrl() {
    return imageUrl;
  }

  /**
   * Bit 0x8 is matched only by mask 0x18, so a new subtitle rewrites titleText and nothing else.
   */
  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  public String getSubtitle() {
    return subtitle;
  }

  /**
   * Reading and zeroing dirtyFlags in one locked step means a setter that runs during this pass
   * sets bits for the next pass instead of being lost. The bits are then tested against four masks
   * that each include 0x10, so after invalidateAll() every group runs. Example: with only
   * setOrder() called since the last pass, flags are 0x1; 0x1 & 0x11 is nonzero while 0x1 & 0x12,
   * 0x14 and 0x18 are zero, so only the order views are rewritten.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Fields are copied to locals once so every view in this pass sees the same values.
    Order order = this.order;
    OrderItemViewModel presenter = this.presenter;
    String orderTopicSnapTitle = null;
    String imageUrl = this.imageUrl;
    String subtitle = this.subtitle;
    int orderTopicSnapDuration = 0;
    OrderState orderStatus;
    int payVisibility;
    String priceLabel;
    String durationLabel;

    if ((dirtyFlags & 0x11L) != 0) {
      PayState orderPaymentStatus;
      float orderPrice;
      Topic orderTopicSnap;

      // A null order gives a null status, topic and payment state and a price of 0, and these
      // still produce formatted labels below.
      if (order != null) {
        // read order.status
        orderStatus = order.getStatus();
        // read order.topicSnap
        orderTopicSnap = order.getTopicSnap();
        // read order.paymentStatus
        orderPaymentStatus = order.getPaymentStatus();
        // read order.price
        orderPrice = order.getPrice();
      } else {
        orderPaymentStatus = null;
        orderTopicSnap = null;
        orderStatus = null;
        orderPrice = 0.0F;
      }
      // Without a topic the title stays null and the duration stays 0, so the duration label is
      // formatted with 0.
      if (orderTopicSnap != null) {
        // read orderTopic.title
        orderTopicSnapTitle = orderTopicSnap.getTitle();
        // read orderTopic.duration
        orderTopicSnapDuration = orderTopicSnap.getDuration();
      }

      // Only PayState.Normal shows the pay button; any other state, or a null order, hides it.
      boolean isPaying = orderPaymentStatus == PayState.Normal;
      // The price goes in as a Float format argument of label_topic_price; with no order that
      // argument is 0.0F.
      priceLabel = this.priceText.getResources().getString(R.string.label_topic_price, Float.valueOf(orderPrice));
      if ((dirtyFlags & 0x11L) != 0) {
        if (isPaying) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }
      // The duration goes in as an Integer format argument of label_topic_duration.
      durationLabel = this.durationText.getResources().getString(R.string.label_topic_duration, Integer.valueOf(orderTopicSnapDuration));
      // GONE, unlike INVISIBLE, also frees the button's space in the row.
      payVisibility = isPaying ? View.VISIBLE : View.GONE;
    } else {
      // These placeholders are never shown, because the block that writes these views tests the
      // same 0x11 mask.
      orderTopicSnapTitle = null;
      orderStatus = null;
      payVisibility = 0;
      priceLabel = null;
      durationLabel = null;
    }

    CreateClickListener presenterOnCreateClick;
    DetailClickListener presenterOnDetailsClick;
    CommentClickListener presenterOnCommentClick;
    PayClickListener presenterOnPayClick;
    int commentVisibility;
    int rebookVisibility;
    // Mask 0x12 means the presenter changed or a full rebind is pending.
    if ((dirtyFlags & 0x12L) != 0) {
      boolean canRebook;
      boolean canComment;
      // Each stub is created on first use and then given the current presenter; setPresenter()
      // returns the stub itself for a non-null presenter, so the same listener object stays
      // installed across presenter changes.
      if (presenter != null) {
        // read presenter::onPayClick
        presenterOnPayClick = (((payListener == null) ? (payListener = new PayClickListener()) : payListener).setPresenter(presenter));
        // read presenter.canComment()
        canComment = presenter.canComment();
        // read presenter::onCreateClick
        presenterOnCreateClick = (((createListener == null) ? (createListener = new CreateClickListener()) : createListener).setPresenter(presenter));
        // read presenter.canRebook()
        canRebook = presenter.canRebook();
        // read presenter::onDetailsClick
        presenterOnDetailsClick = (((detailListener == null) ? (detailListener = new DetailClickListener()) : detailListener).setPresenter(presenter));
        // read presenter::onCommentClick
        presenterOnCommentClick = (((commentListener == null) ? (commentListener = new CommentClickListener()) : commentListener).setPresenter(presenter));
      } else {
        // Without a presenter all clicks are cleared and the rebook and comment buttons are
        // hidden.
        presenterOnCommentClick = null;
        presenterOnDetailsClick = null;
        canRebook = false;
        presenterOnCreateClick = null;
        canComment = false;
        presenterOnPayClick = null;
      }
      if ((dirtyFlags & 0x12L) != 0) {
        if (canComment) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      }
      if ((dirtyFlags & 0x12L) != 0) {
        if (canRebook) {
          dirtyFlags |= 0x400L;
        } else {
          dirtyFlags |= 0x200L;
        }
      }
      // GONE removes the comment and rebook buttons from the layout when the presenter disallows
      // the action.
      commentVisibility = canComment ? View.VISIBLE : View.GONE;
      rebookVisibility = canRebook ? View.VISIBLE : View.GONE;
    } else {
      // Placeholders only; the click and visibility block below runs under the same 0x12 mask.
      rebookVisibility = 0;
      presenterOnCommentClick = null;
      commentVisibility = 0;
      presenterOnCreateClick = null;
      presenterOnPayClick = null;
      presenterOnDetailsClick = null;
    }

    // The avatar is refreshed from imageUrl only when the URL changed or a full rebind is pending;
    // a null URL is still passed to the adapter.
    if ((dirtyFlags & 0x14L) != 0) {
      BindingAdapters.setLoadImageUrl(this.avatar, imageUrl);
    }
    // Passing a null listener here removes the view's earlier click listener.
    if ((dirtyFlags & 0x12L) != 0) {
      this.detailLayout.setOnClickListener(presenterOnDetailsClick);
      this.rebookText.setOnClickListener(presenterOnCreateClick);
      this.rebookText.setVisibility(rebookVisibility);
      this.payText.setOnClickListener(presenterOnPayClick);
      this.commentText.setOnClickListener(presenterOnCommentClick);
      this.commentText.setVisibility(commentVisibility);
    }
    // titleText shows subtitle, not the topic title; the topic title goes to topicText below.
    if ((dirtyFlags & 0x18L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, subtitle);
    }
    // statusText gets whatever BindingAdapters.resourceText() returns for the status, and the
    // status passed in is null when there is no order.
    if ((dirtyFlags & 0x11L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, durationLabel);
      this.payText.setVisibility(payVisibility);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceLabel);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, BindingAdapters.resourceText(orderStatus));
      android.databinding.adapters.TextViewBindingAdapter.setText(this.topicText, orderTopicSnapTitle);
    }
  }
  // Listener Stub Implementations
  public static class PayClickListener implements android.view.View.OnClickListener{
    /**
     * Presenter that clicks go to. The binding keeps one instance and only swaps this field, so a
     * view that already holds this listener follows the new presenter without being rebound.
     */
    private OrderItemViewModel value;
    /**
     * Returns null for a null presenter, so the view is given no listener rather than one that
     * would call through null.
     */
    public PayClickListener setPresenter(OrderItemViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
    // value is non-null here, since executeBindings() calls setPresenter() only with a non-null
    // presenter before installing this stub.
    this.value.onPayClick(arg0);
    }
  }
  /**
   * Same pattern as PayClickListener, forwarding clicks on the rebook text to onCreateClick().
   */
  public static class CreateClickListener implements android.view.View.OnClickListener{
    private OrderItemViewModel value;
    public CreateClickListener setPresenter(OrderItemViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
    this.value.onCreateClick(arg0);
    }
  }
  /**
   * Same pattern, forwarding clicks on the whole detail area to onDetailsClick().
   */
  public static class DetailClickListener implements android.view.View.OnClickListener{
    private OrderItemViewModel value;
    public DetailClickListener setPresenter(OrderItemViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
    this.value.onDetailsClick(arg0);
    }
  }
  /**
   * Same pattern, forwarding clicks on the comment text to onCommentClick().
   */
  public static class CommentClickListener implements android.view.View.OnClickListener{
    private OrderItemViewModel value;
    public CommentClickListener setPresenter(OrderItemViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
    this.value.onCommentClick(arg0);
    }
  }

  /**
   * Uses the default component set through DataBindingUtil.
   */
  public static OrderListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * DataBindingUtil inflates the layout under root, attached or not as attachToRoot says, and
   * returns the binding it builds.
   */
  public static OrderListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (OrderListItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.order_list_item, root, attachToRoot, bindingComponent);
  }
  public static OrderListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent, so the root view gets no layout params from a parent and the caller
   * must attach it.
   */
  public static OrderListItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.order_list_item, null, false), bindingComponent);
  }
  public static OrderListItemBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The root of this data binding layout is tagged layout/order_list_item_0; any other tag,
   * including null, throws, which rejects a view inflated from a different layout.
   */
  public static OrderListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/order_list_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new OrderListItemBinding(bindingComponent, view);
  }
}

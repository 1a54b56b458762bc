/*
 * Drives the advisor's order screen: it holds the current Order, answers view clicks and writes
 * results back through the data binding. Network calls go through ApiManager services, and most
 * successes are handed to small Action classes that call back one package-private method here,
 * such as onRefreshSuccess or showCallWaiting. Two one-second RxJava timers follow the activity
 * lifecycle: one recomputes callAvailable while the call status was Normal at construction, the
 * other moves the audio seek bar while the voice clip plays. Suggested service times live in
 * TimeSlotAdapter, which createAdapter builds and onConfirmClick reads back when the advisor
 * confirms.
 */
package com.gallazo.app.android.ui.order.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.ObservableBoolean2;
import com.gallazo.app.android.binding2.OrderDetailsAdvisorBinding;
import com.gallazo.app.android.network.api.CallApi;
import com.gallazo.app.android.network.api.OrderApi;
import com.gallazo.app.android.network.model.CallState;
import com.gallazo.app.android.network.model.MessageState;
import com.gallazo.app.android.network.model.Order;
import com.gallazo.app.android.network.model.OrderState;
import com.gallazo.app.android.network.model.PayState;
import com.gallazo.app.android.network.model.RequirementBean;
import com.gallazo.app.android.network.request.order.AdvisorConfirmRequest;
import com.gallazo.app.android.network.response.OrderInfoResponse;
import com.gallazo.app.android.network.response.call.CallResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.chat.ChatActivity;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.order.view.OrderCancleActivity;
import com.gallazo.app.android.ui.topic.view.TopicDetailsActivity;
import com.gallazo.app.android.util.Logger;
import com.gallazo.app.android.widget.DatePickerDialog2;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class OrderConfirmPresenter extends ErrorHandlingPresenter implements BaseListAdapter.OnIntentClickListener {
  /**
   * Request codes matched in handleActivityResult; REQUEST_CANCEL_ORDER is the one passed by
   * onCancelOrderClick.
   */
  private static final int REQUEST_CONFIRM_ORDER = 2049;
  private static final int REQUEST_SELECT_TIME = 32770;
  private static final int REQUEST_CANCEL_ORDER = 32771;
  /**
   * Cell for one suggested service time; selectedTime is set on each bind and sent back as the
   * "datetime" extra when the cell is tapped, so the date picker opens on that date.
   */
  public static final class TimeItemHolder extends BaseListAdapter.ClickableViewHolder{
    public final TextView dateView;
    public final TextView timeView;
    private org.threeten.bp.OffsetDateTime selectedTime;

    public void setTime(org.threeten.bp.OffsetDateTime time) {
      this.selectedTime = time;
    }

    public TimeItemHolder(boolean hasAddItem, BaseListAdapter.OnIntentClickListener listener, View itemView) {
      super(itemView, listener);
      // Only editable lists (hasAddItem, which createAdapter sets for PendingAdvisorConfirm) make
      // existing times tappable; in other lists the cells are display only.
      if(hasAddItem) {
        itemView.setOnClickListener(TimeItemClickListener.create(this, listener));
      }
      dateView = (TextView) itemView.findViewById(R.id.date);
      timeView = (TextView) itemView.findViewById(R.id.time);
    }

    void onTimeItemClick(final BaseListAdapter.OnIntentClickListener listener, final View view) {
      listener.onClick(view, new Intent().putExtra("datetime", selectedTime), this);
    }

    /**
     * Clicks are routed through onTimeItemClick instead, which builds its own intent carrying the
     * time.
     */
    @Override
    protected Intent createIntent() {
      return null;
    }
  }
  /**
   * Trailing cell for adding a time; its empty intent has no "datetime" extra, so onClick starts
   * the picker at the current date.
   */
  public static final class AddTimeHolder extends BaseListAdapter.ClickableViewHolder{
    public AddTimeHolder(boolean hasAddItem, BaseListAdapter.OnIntentClickListener listener, View itemView) {
      super(itemView, listener);
      if(hasAddItem) {
        itemView.setOnClickListener(AddTimeClickListener.create(this, listener));
      }
    }

    void onAddClick(final BaseListAdapter.OnIntentClickListener listener, final View view) {
      listener.onClick(view, new Intent(), this);
    }

    @Override
    protected Intent createIntent() {
      return null;
    }
  }

  /**
   * Picks a date for the clicked holder. Without "datetime" (the add cell), org.threeten.bp.OffsetDateTime.now() is the
   * start value. The result goes to ServiceDateListener together with the holder that was clicked.
   */
  @Override
  public void onClick(View view, Intent intent, BaseListAdapter.ClickableViewHolder holder) {
    final org.threeten.bp.OffsetDateTime selectedDate;
    if(intent.hasExtra("datetime")) {
      selectedDate = (org.threeten.bp.OffsetDateTime) intent.getSerializableExtra("datetime");
    } else {
      selectedDate = org.threeten.bp.OffsetDateTime.now();
    }
    selectedDate.getMonth();
    // The month goes in as getMonthValue()-1, so a March date (3) is passed as 2; year and day
    // pass through unchanged.
    DatePickerDialog2 dialog = new DatePickerDialog2(view.getContext(), new ServiceDateListener(this, holder, selectedDate), selectedDate.getYear(), selectedDate.getMonthValue()-1, selectedDate.getDayOfMonth());
    dialog.show();
  }

  /**
   * Horizontal list of suggested service times, optionally followed by one add cell that is not
   * backed by any item.
   */
  public static final class TimeSlotAdapter extends BaseListAdapter<org.threeten.bp.OffsetDateTime,RecyclerView.ViewHolder> {

    @Override
    protected void onItemsChanged(List<org.threeten.bp.OffsetDateTime> items) {
      // Keeps the times in chronological order whenever the item list changes; OffsetDateTime
      // compares by instant first.
      Collections.sort(items);
    }

    private final boolean hasAddItem;
    private final BaseListAdapter.OnIntentClickListener listener;

    public TimeSlotAdapter(Context context, final boolean hasAddItem, final BaseListAdapter.OnIntentClickListener listener) {
      super(context);
      this.hasAddItem = hasAddItem;
      this.listener = listener;
    }

    public static final int TYPE_TIME = 1;
    public static final int TYPE_ADD = 2;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return viewType == TYPE_TIME ?
        new TimeItemHolder(hasAddItem, listener, LayoutInflater.from(context).inflate(R.layout.order_fragment_pending_pay_advisor_time_item, parent, false))
        : new AddTimeHolder(hasAddItem, listener, LayoutInflater.from(context).inflate(R.layout.order_fragment_pending_pay_advisor_time_add, parent, false));
    }

    @Override
    public int getItemViewType(final int position) {
      // The add cell is always the extra last position: with 3 times and hasAddItem, the count is
      // 4 and only position 3 is TYPE_ADD.
      return hasAddItem && position == getItemCount() - 1 ? TYPE_ADD : TYPE_TIME;
    }

    @Override
    public int getItemCount() {
      // onBindViewHolder calls getItem only for TYPE_TIME holders, so the extra slot never indexes
      // the item list.
      return hasAddItem ? super.getItemCount()+1 : super.getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if(holder.getItemViewType() == TYPE_TIME) {
        final TimeItemHolder timeHolder = (TimeItemHolder) holder;
        final org.threeten.bp.OffsetDateTime time = getItem(position);
        // Times are shown in the device's zone, whatever offset they carry: 02:00Z appears as
        // 10:00 on a UTC+8 device.
        org.threeten.bp.LocalDateTime localTime = org.threeten.bp.LocalDateTime.ofInstant(time.toInstant(), org.threeten.bp.ZoneId.systemDefault());
        timeHolder.dateView.setText(localTime.format(org.threeten.bp.format.DateTimeFormatter.ofPattern("MM月dd  (E)")));
        timeHolder.timeView.setText(localTime.format(org.threeten.bp.format.DateTimeFormatter.ofPattern("HH:mm")));
        // Stored so a tap can reopen the date picker on this time.
        timeHolder.setTime(time);
        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) timeHolder.itemView.getLayoutParams();
        // Only the outer cells get padding_middle as an edge margin, and the other margins are
        // reset to 0 because recycled holders keep their previous layout params. When the add cell
        // is present it holds the last index and is not bound here, so no time cell gets the right
        // margin.
        if(position == 0) {
          layoutParams.leftMargin = timeHolder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.padding_middle);
          layoutParams.rightMargin = 0;
        } else if(position == getItemCount()-1) {
          layoutParams.leftMargin = 0;
          layoutParams.rightMargin = timeHolder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.padding_middle);
        } else {
          layoutParams.leftMargin = 0;
          layoutParams.rightMargin = 0;
        }
        timeHolder.itemView.setLayoutParams(layoutParams);
      }
    }
  }

  private Logger logger = Logger.forClass(OrderDetailViewModel.class);

  /**
   * Current order; replaced as a whole by onRefreshSuccess, so the bound getters read the latest
   * server state after a refresh.
   */
  private Order order;

  final OrderDetailsAdvisorBinding binding;

  public Order getOrder() {
    return order;
  }

  public OrderConfirmPresenter(final AbstractActivity activity, OrderDetailsAdvisorBinding binding, final ErrorHandlingPresenter.ActivityNavigator navigator, final Order order) {
    super(activity, navigator);
    this.order = order;
    this.binding = binding;
    // The seek bar stays disabled until startAudio has prepared the clip and knows its length.
    binding.seekBar.setEnabled(false);
    binding.seekBar.setOnSeekBarChangeListener(new AudioSeekListener(this));

    // Whole hours between now and the service time, truncated: 90 minutes ahead gives 1 and 119
    // minutes ago gives -1, both within range; a null service time gives Long.MAX_VALUE, which
    // never passes the check.
    long hours = this.order.getServiceTime() == null ? Long.MAX_VALUE : org.threeten.bp.temporal.ChronoUnit.HOURS.between(org.threeten.bp.OffsetDateTime.now(), this.order.getServiceTime());
    // The initial value also demands call status Normal or Calling, which excludes a
    // PendingConsult order that isCallAvailable alone would accept.
    callAvailable.setValue((this.order.getCallStatus() == CallState.Normal || this.order.getCallStatus() == CallState.Calling) && (Math.abs(hours) <= 1 && isCallAvailable()));

    // The once-a-second recheck runs only when the call status is Normal and ends with the
    // activity's lifecycle; its errors are only printed.
    if (this.order.getCallStatus() == CallState.Normal) {
      rx.Observable.interval(1L, TimeUnit.SECONDS)
        .compose(com.trello.rxlifecycle.RxLifecycle.bindActivity(activity.lifecycle()))
        .subscribe(ProgressUpdateAction.create(this), LogErrorAction.getInstance());
    }

    // Voice requirements show the clip length before any playback; resetAudio writes the same text
    // back after playback ends.
    if (this.order.getRequirement().getContentType() == RequirementBean.ContentType.Voice) {
      binding.timeCountText.setText(this.order.getRequirement().getAudio().getLength() + "s");
    }
  }

  /**
   * Returns null when no case applies, including a pending-confirm order under one minute old, and
   * payment status Normal wins over the order-state case. Each unit is its own whole-unit
   * difference: an order created 26 h 5 min ago gives days 1, hours 26 % 24 = 2 and minutes 1565 %
   * 60 = 5.
   */
  public String getCountdownText() {
    String text = null;
    if (order.getPaymentStatus() == PayState.Normal) {
      text = "请在3天内支付,超时订单将自动关闭";
    } else if (order.getStatus() == OrderState.PendingAdvisorConfirm) {
      long days = org.threeten.bp.temporal.ChronoUnit.DAYS.between(order.getCreateTime(), org.threeten.bp.OffsetDateTime.now());
      long hours = org.threeten.bp.temporal.ChronoUnit.HOURS.between(order.getCreateTime(), org.threeten.bp.OffsetDateTime.now()) % 24;
      long minutes = org.threeten.bp.temporal.ChronoUnit.MINUTES.between(order.getCreateTime(), org.threeten.bp.OffsetDateTime.now()) % 60;
      if (days > 0) {
        text = String.format(Locale.getDefault(), "距离学员下单已经%d天%d小时%d分", days, hours, minutes);
      } else if (hours > 0) {
        text = String.format(Locale.getDefault(), "距离学员下单已经%d小时%d分", hours, minutes);
      } else if (minutes > 0) {
        text = String.format(Locale.getDefault(), "距离学员下单已经%d分", minutes);
      }
    }
    return text;
  }

  /**
   * Bound to the view; set in the constructor and, while the one-second timer runs, updated by
   * updateCallAvailability.
   */
  public final ObservableBoolean2 callAvailable = new ObservableBoolean2(false);

  public boolean isCallAvailable() {
    // True for call status Normal or Calling, or for order status PendingConsult whatever the call
    // status.
    return this.order.getCallStatus() == CallState.Normal || order.getCallStatus() == CallState.Calling || this.order.getStatus() == OrderState.PendingConsult;
  }

  public boolean isOrderSubmitted() {
    return this.order.getStatus() != OrderState.New;
  }

  public boolean isPendingConfirm() {
    return this.order.getStatus() == OrderState.PendingAdvisorConfirm || this.order.getStatus() == OrderState.Confirm;
  }

  public void onTopicClick(View view) {
    TopicDetailsActivity.show(view.getContext(), order.getTopicId());
  }

  /**
   * While true, updateProgress leaves the seek bar and the remaining-time text alone.
   */
  boolean isSeeking = false;

  // A call is only offered within an hour of the service time.
  void updateCallAvailability(Long tick) {
    // Unlike the constructor, this does not require call status Normal or Calling, so a
    // PendingConsult order within the hour becomes available on the next tick.
    long hours = this.order.getServiceTime() == null ? Long.MAX_VALUE : org.threeten.bp.temporal.ChronoUnit.HOURS.between(org.threeten.bp.OffsetDateTime.now(), this.order.getServiceTime());
    callAvailable.setValue(Math.abs(hours) <= 1 && isCallAvailable());
  }

  /**
   * Subscription of the one-second playback tick; started by startAudio and stopped by resetAudio
   * or by the end of the activity's lifecycle.
   */
  private Subscription progressSubscription;

  public void onChatClick(View v) {
    // The chat opens only when the message status is Normal; otherwise the click does nothing.
    if (order.getMessageStatus() == MessageState.Normal) {
      startActivity(new Intent(activity, ChatActivity.class).putExtra("_chat_user_id", order.getAdviseeId()).putExtra("_chat_is_advisor", true).putExtra("_orderId", order.getId()));
    }
  }

  public void onAskQuestionClick(View v) {
    startActivity(new Intent(activity, ChatActivity.class).putExtra("_chat_user_id", order.getAdviseeId()).putExtra("_chat_is_advisor", true).putExtra("_send_question", true).putExtra("_orderId", order.getId()));
  }

  public void onEndCallClick(View v) {
    // On success EndCallAction calls showRewardDialog; this presenter is passed as the error
    // callback.
    ApiManager.createService(CallApi.class).endService(order.getId())
      .compose(com.trello.rxlifecycle.RxLifecycle.bindActivity(activity.lifecycle()))
      .subscribe(EndCallAction.create(this), this);
  }

  void showRewardDialog(CallResponse callResponse) {
    // The refresh starts before the dialog shows, so the order updates behind it, and the
    // binding's refresh layout is stopped when the refresh finishes.
    refreshOrder(binding.refreshLayout);
    new SweetAlertDialog(activity, 0)
      .setTitleText("")
      .setContentText("感谢你为学员领路,通话结束之际为学员送上一条赠言吧!")
      .setCancelText("算了吧").setCancelClickListener(CancelDialogAction.getInstance())
      .setConfirmText("赠言").setConfirmClickListener(SendAdviceAction.create(this))
      .show();
  }

  void sendRewardMessage(SweetAlertDialog dialog) {
    dialog.dismissWithAnimation();
    // Same chat extras as onChatClick plus "_send_advice"; unlike onChatClick, it does not check
    // the message status.
    startActivity(new Intent(activity, ChatActivity.class).putExtra("_chat_user_id", order.getAdviseeId()).putExtra("_chat_is_advisor", true).putExtra("_send_advice", true).putExtra("_orderId", order.getId()));
  }

  public void onCallClick(View v) {
    // On success CallStartAction calls showCallWaiting; like onEndCallClick, the request is bound
    // to the activity lifecycle.
    ApiManager.createService(CallApi.class).createCall(order.getId())
      .compose(com.trello.rxlifecycle.RxLifecycle.bindActivity(activity.lifecycle()))
      .subscribe(CallStartAction.create(this), this);
  }

  void showCallWaiting(CallResponse callResponse) {
    showToast("发起通话,请稍后");
  }

  public void onSaveContactClick(View v) {
    showToast("点击了保存联系人");
  }

  public void onCancelOrderClick(View v) {
    // REQUEST_CANCEL_ORDER brings the result back to handleActivityResult, which reloads the order
    // on RESULT_OK.
    startActivityForResult(new Intent(v.getContext(), OrderCancleActivity.class).putExtra("_order_id", order.getId()).putExtra("_reject", true).putExtra("_topic_title", order.getTopicSnap().getTitle()), REQUEST_CANCEL_ORDER);
  }

  public void onConfirmClick(View v) {
    // At least three suggested times are required; with fewer, only a toast appears and nothing is
    // sent. timeAdapter comes from createAdapter, which must have run before this click.
    if (timeAdapter.getItems().size() < 3) {
      showToast("至少选择三个预约通话时间");
    } else {
      // All current adapter items, kept sorted by the adapter, form the request.
      ApiManager.createService(OrderApi.class).confirmByAdvisor(order.getId(), new AdvisorConfirmRequest(timeAdapter.getItems()))
        .subscribe(ConfirmResultAction.create(this), ErrorPrintAction.getInstance());
    }
  }

  void onConfirmSuccess(OrderInfoResponse orderInfoResponse) {
    showToast("确定订单成功");
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }

  /**
   * Null whenever no clip is loaded; created lazily by startAudio and released by resetAudio.
   */
  MediaPlayer mediaPlayer;

  public void onPlayClick(View v) {
    // Only a playing clip is paused; anything else, including no player yet, goes to startAudio.
    if(mediaPlayer != null&&mediaPlayer.isPlaying()) {
      pauseAudio();
    } else {
      startAudio();
    }
  }

  private void pauseAudio() {
    // The player and its progress tick are kept, so the next startAudio resumes from the same
    // position, and the tick keeps reading that unchanged position while paused.
    mediaPlayer.pause();
    binding.playImage.setImageResource(R.drawable.btn_play);
    binding.labelRecord.setText(R.string.label_play);
  }

  private void resetAudio() {
    binding.seekBar.setProgress(0);
    // The tick is stopped because updateProgress calls mediaPlayer without a null check and the
    // player is nulled below.
    if (progressSubscription != null && !progressSubscription.isUnsubscribed()) {
      progressSubscription.unsubscribe();
    }
    if(mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
    binding.labelRecord.setText(R.string.label_play);
    binding.playImage.setImageResource(R.drawable.btn_play);
    binding.seekBar.setEnabled(false);
    binding.timeCountText.setText(order.getRequirement().getAudio().getLength() + "s");
  }

  private void startAudio() {
    // A player is built once per clip; after resetAudio or a failed load, the next call starts
    // over from the URL.
    if (mediaPlayer == null) {
      mediaPlayer = new MediaPlayer();
      try {
        mediaPlayer.setDataSource(order.getRequirement().getAudio().getUrl());
        mediaPlayer.setOnBufferingUpdateListener(BufferingUpdateAction.create(this));
        mediaPlayer.setOnCompletionListener(CompletionAction.create(this));
        // prepare() is synchronous, so the duration is known here; milliseconds become whole
        // seconds, so 65400 ms gives a seek bar max of 65.
        mediaPlayer.prepare();
        int duration = mediaPlayer.getDuration() / 1000;
        binding.seekBar.setMax(duration);
        binding.seekBar.setEnabled(true);
        binding.timeCountText.setText(duration + "s");
        // Ticks arrive on the Android main thread, the first one second after start, and stop with
        // the activity's lifecycle.
        progressSubscription = rx.Observable.interval(1L, 1L, TimeUnit.SECONDS, rx.android.schedulers.AndroidSchedulers.mainThread())
          .compose(com.trello.rxlifecycle.RxLifecycle.bindActivity(activity.lifecycle()))
          .subscribe(PlayProgressAction.create(this), ErrorPrintAction.getInstance());
      } catch (IOException e) {
        // On a failed load the half-built player is released and nulled, so nothing plays and the
        // next click retries from scratch.
        logger.error("play faild", e);
        mediaPlayer.release();
        mediaPlayer = null;
        return;
      }
    }
    if (!mediaPlayer.isPlaying()) {
      mediaPlayer.start();
      binding.playImage.setImageResource(R.drawable.btn_pause);
      binding.labelRecord.setText(R.string.label_pause);
    }
  }

  void onBufferingUpdate(MediaPlayer mediaPlayer, int pos) {
    logger.debug("onBufferingUpdate:%d", pos);
  }

  void onCompletion(MediaPlayer mediaPlayer) {
    logger.debug("onCompletion");
    // Playback end returns everything to the idle state, so the next play click reloads the clip.
    resetAudio();
  }

  TimeSlotAdapter timeAdapter;

  /**
   * Shows the remaining whole seconds: with max 65 and position 20 s, the text reads 45s.
   */
  void updateProgress(Long tick) {
    if (!isSeeking) {
      int pos = mediaPlayer.getCurrentPosition() / 1000;
      binding.seekBar.setProgress(pos);
      binding.timeCountText.setText((binding.seekBar.getMax() - pos) + "s");
    }
  }

  public RecyclerView.Adapter createAdapter() {
    // The add cell, and with it tappable times, appears only while the order awaits advisor
    // confirmation; a Confirm order shows the server's suggested times read only, and other states
    // start empty.
    this.timeAdapter = new TimeSlotAdapter(activity, this.order.getStatus() == OrderState.PendingAdvisorConfirm, this);
    if (this.order.getStatus() == OrderState.Confirm) {
      timeAdapter.replaceItems(this.order.getSuggestTimes());
    }
    return timeAdapter;
  }

  public RecyclerView.LayoutManager createLayoutManager() {
    return new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
  }

  @Override
  public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    super.handleActivityResult(requestCode, resultCode, data);
    // Only successful results act: a confirm result closes this screen with RESULT_OK, and a
    // cancel result reloads the order without a refresh spinner.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == REQUEST_CONFIRM_ORDER) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
      } else if (requestCode == REQUEST_CANCEL_ORDER) {
        refreshOrder(null);
      }
    }
  }

  @Override
  public void release() {
    // Cleans up only a playing clip; stop() comes before resetAudio, which then releases the
    // player.
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
      mediaPlayer.stop();
      resetAudio();
    }
  }

  /**
   * swipeRefreshLayout may be null when the refresh is not user-driven; both callbacks check for
   * that.
   */
  public void refreshOrder(final SwipeRefreshLayout swipeRefreshLayout) {
    ApiManager.createService(OrderApi.class)
      .getOrder(order.getId())
      .subscribe(RefreshSuccessAction.create(this, swipeRefreshLayout), RefreshErrorAction.create(this, swipeRefreshLayout));
  }

  void onRefreshSuccess(SwipeRefreshLayout swipeRefreshLayout, OrderInfoResponse orderInfo) {
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(false);
    }
    // Rebinding with this presenter and calling notifyChange makes every bound getter read the new
    // order.
    this.order = orderInfo;
    binding.setViewModel(this);
    binding.notifyChange();
  }

  void onRefreshError(SwipeRefreshLayout swipeRefreshLayout, Throwable throwable) {
    handleError(throwable);
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(false);
    }
  }

  /**
   * Matches on the year, month, day, hour and minute fields as written, ignoring seconds and
   * offset: 10:30:15+08:00 matches 10:30+08:00, but 02:30Z does not, though it is the same
   * instant. An empty list gives false.
   */
  boolean containsTime(List<org.threeten.bp.OffsetDateTime> suggestTimes, final org.threeten.bp.OffsetDateTime time) {
    for (org.threeten.bp.OffsetDateTime t : suggestTimes) {
      if (t.getYear() == time.getYear() && t.getMonth() == time.getMonth() && t.getDayOfMonth() == time.getDayOfMonth()
        && t.getHour() == time.getHour() && t.getMinute() == time.getMinute()) {
        return true;
      }
    }
    return false;
  }

}

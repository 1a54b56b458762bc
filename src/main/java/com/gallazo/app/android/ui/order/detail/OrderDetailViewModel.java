/*
 * Drives the advisee's order detail screen through data binding. It exposes order state to the
 * layout, opens follow-up screens (pay, cancel, comment, chat, time choice) and reacts to their
 * results, and plays the requirement's audio clip. Audio uses one MediaPlayer built on first play:
 * startPlayback prepares it, and onPrepared enables the seek bar, starts a one-second ticker and
 * calls startPlayback again to begin. resetPlayback tears all of that down. Server changes come
 * back in two ways: a new service time replaces the whole presenter on the binding, while a
 * refresh swaps the order in place and notifies the binding.
 */
package com.gallazo.app.android.ui.order.detail;

import android.app.Activity;
import android.content.Intent;
import android.databinding.Bindable;
import android.media.MediaPlayer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.binding2.AdviseeOrderDetailBinding;
import com.gallazo.app.android.network.api.OrderApi;
import com.gallazo.app.android.network.api.UserApi;
import com.gallazo.app.android.network.model.MessageState;
import com.gallazo.app.android.network.model.Order;
import com.gallazo.app.android.network.model.OrderState;
import com.gallazo.app.android.network.model.PayState;
import com.gallazo.app.android.network.request.order.AdviseeConfirmRequest;
import com.gallazo.app.android.network.response.OrderInfoResponse;
import com.gallazo.app.android.network.response.UserResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.chat.ChatActivity;
import com.gallazo.app.android.ui.comment.view.activity.CommentActivity;
import com.gallazo.app.android.ui.common.activity.ShowTextActivity;
import com.gallazo.app.android.ui.order.view.OrderCancleActivity;
import com.gallazo.app.android.ui.order.view.OtherTimeListActivity;
import com.gallazo.app.android.ui.order.view.PayActivity;
import com.gallazo.app.android.ui.topic.view.TopicDetailsActivity;
import com.gallazo.app.android.util.Logger;
import com.trello.rxlifecycle.RxLifecycle;

import org.parceler.Parcels;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class OrderDetailViewModel extends ErrorHandlingPresenter {

    /**
     * Request codes run from 2049 to 2052; handleActivityResult tells returning screens apart by
     * them.
     */
    private static final int REQUEST_PAY = 1281+768;
    private static final int REQUEST_CANCEL_ORDER = REQUEST_PAY + 1;
    private static final int REQUEST_SELECT_TIME = REQUEST_CANCEL_ORDER + 1;
    private static final int REQUEST_COMMENT = REQUEST_SELECT_TIME + 1;


    /**
     * Not final, because refresh swaps in the latest server copy.
     */
    private Order order;

    private final AdviseeOrderDetailBinding binding;
    private final OrderApi orderApi;

    /**
     * Holds the advisee's phone number, filled in later by the profile request started in the
     * constructor.
     */
    @Bindable
    private String mobile;
    /**
     * The service time picked during this session. It stays null until one is chosen, and after
     * that it is used instead of the order's own time when the picker reopens.
     */
    private org.threeten.bp.OffsetDateTime serviceTime;

    private Logger logger = Logger.forClass(OrderDetailViewModel.class);

    /**
     * Created on first play and released by resetPlayback; null means no clip is loaded.
     */
    MediaPlayer mediaPlayer;
    /**
     * The one-second progress ticker, which exists only after the player has been prepared.
     */
    private Subscription playSubscription;

    /**
     * True while the user drags the seek bar; onProgressTick leaves the bar alone until the flag
     * is cleared.
     */
    boolean isSeeking= false;

    public OrderDetailViewModel(AbstractActivity activity, AdviseeOrderDetailBinding binding, ActivityNavigator navigator, Order order) {
        super(activity, navigator);
        this.order = order;
        this.orderApi = ApiManager.createService(OrderApi.class);

        // The seek bar stays disabled until onPrepared, and startPlayback treats an enabled bar as
        // meaning the player is ready.
        binding.progressSeekBar.setEnabled(false);
        binding.progressSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));

        this.binding = binding;

        UserApi userApi =  ApiManager.createService(UserApi.class);
        // A successful profile lookup sets the mobile property; an error goes to this presenter as
        // the error handler.
        userApi.getProfile(order.getAdviseeId()).subscribe(this::bindMobile, this);

        // With no audio requirement, the countdown text keeps whatever the layout gives it.
        if (order.getRequirement().getAudio() != null)
        binding.timeCountView.setText(order.getRequirement().getAudio().getLength() + "s");
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        // Notifies data binding observers of this property id so the bound views refresh.
        notifyPropertyChanged(3);
    }

    /**
     * True unless the status is one of nine closed or failed states; any other status allows
     * cancelling.
     */
    public boolean isCancellable(){
        return order.getStatus() != OrderState.Complete && order.getStatus() != OrderState.AdviseeCancel
                && order.getStatus() != OrderState.AdvisorCancel && order.getStatus() != OrderState.AdviseeTimeout
                && order.getStatus() != OrderState.AdvisorTimeout && order.getStatus() != OrderState.AdvisorReject
                && order.getStatus() != OrderState.VerifiedFail && order.getStatus() != OrderState.Abnormal
                && order.getStatus() != OrderState.NoCallTimeout;
    }

    public boolean isWaitingConfirm(){
        return order.getStatus() == OrderState.Confirm || order.getStatus() == OrderState.PendingConsult;
    }

    public Order getOrder() {
        return order;
    }

    public void onTopicClick(View view){
        TopicDetailsActivity.show(view.getContext(), order.getTopicId());
    }

    /**
     * Only an order whose payment status is Normal gets the three-day payment hint; otherwise this
     * returns null.
     */
    public String getPaymentHint(){
        if(order.getPaymentStatus() == PayState.Normal){
            return "请在3天内支付,超时订单将自动关闭";
        }
        return null;
    }

    private void bindMobile(UserResponse response) {
        setMobile(response.getMobile());
    }

    public void onCommentClick(View v) {
        Intent intent = new Intent(v.getContext(), CommentActivity.class);
        intent.putExtra("_order", Parcels.wrap(order));
        // If the comment screen reports success, handleActivityResult refreshes this order.
        startActivityForResult(intent, REQUEST_COMMENT);
    }

    public void onServiceTimeClick(View v) {
        // The picker opens on the time chosen earlier in this session if there is one, and reports
        // the choice back to setServiceTime2.
        OtherTimeListActivity.show(activity, serviceTime == null ? order.getServiceTime() : serviceTime, order.getSuggestTimes(),
                this::setServiceTime2);
    }

    /**
     * Shows the new time at once, then asks the server to confirm the order with it. The request
     * ends with the activity's lifecycle.
     */
    private void setServiceTime2(org.threeten.bp.OffsetDateTime prev, org.threeten.bp.OffsetDateTime select) {
        serviceTime = select;
        BindingAdapters.setDateTimeText(binding.startTimeView, activity.getString(R.string.order_details_datetime), select);

        orderApi.confirmByAdvisee(order.getId(), new AdviseeConfirmRequest().setServiceTime(serviceTime))
                .compose(RxLifecycle.bindActivity(activity.lifecycle()))
                .subscribe(this::onOrderReplaced, this);
    }

    /**
     * The server's updated order replaces this presenter. Playback is torn down first so the old
     * player and ticker don't outlive it, then a new presenter is built on the same binding, and
     * RESULT_OK tells the caller the order changed.
     */
    private void onOrderReplaced(OrderInfoResponse result) {
        resetPlayback();
        binding.setPresenter(new OrderDetailViewModel(activity, binding, navigator, result));
        activity.setResult(Activity.RESULT_OK);
    }


    public void onChatClick(View v){
        // Chat opens only when the message status is Normal; otherwise the click does nothing.
        if (order.getMessageStatus() == MessageState.Normal) {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("_chat_user_id", order.getAdvisorId());
            intent.putExtra("_chat_is_advisor", false);
            intent.putExtra("_orderId", order.getId());
            startActivity(intent);
        }
    }

    public void onPhoneClick(View v){
        showToast("点击保存来电号码");
    }

    public void onQuestionClick(View v){
        startActivity(ShowTextActivity.newIntent(v.getContext(), "问题描述", order.getRequirement().getText().getQuestion()));
    }
    public void onBackgroundClick(View v){
        startActivity(ShowTextActivity.newIntent(v.getContext(), "背景说明", order.getRequirement().getText().getBackground()));
    }
    public void onCancelClick(View v){
        // The cancel screen gets the order id and the topic title. A successful cancel closes this
        // screen with RESULT_OK.
        startActivityForResult(new Intent(v.getContext(), OrderCancleActivity.class)
                .putExtra("_order_id", order.getId())
                .putExtra("_topic_title", order.getTopicSnap().getTitle()), REQUEST_CANCEL_ORDER);
    }

    public void onPlayClick(View v){

        // A missing or idle player (new, paused or just prepared) goes to startPlayback; a playing
        // one is paused.
        if(mediaPlayer==null||!mediaPlayer.isPlaying()){
            startPlayback();
        }else {
            pausePlayback();
        }
    }

    private void pausePlayback(){
        // The ticker keeps running while paused, but the position it reads does not move, so the
        // bar stays where it is.
        mediaPlayer.pause();
        binding.moreButton.setImageResource(R.drawable.btn_play);
        binding.recordLabel.setText(R.string.label_play);
    }
    /**
     * Each step checks its state first, so this also runs when nothing was ever played.
     */
    private void resetPlayback(){
        binding.progressSeekBar.setProgress(0);

        // The ticker stops before the player is released and set to null, so no later tick reads a
        // released or null player.
        if(playSubscription!=null&&!playSubscription.isUnsubscribed()) {
            playSubscription.unsubscribe();
        }
        if(mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        binding.recordLabel.setText(R.string.label_play);
        binding.moreButton.setImageResource(R.drawable.btn_play);
        binding.progressSeekBar.setEnabled(false);

        // Puts the full clip length back as the countdown text.
        if (order.getRequirement().getAudio() != null)
        binding.timeCountView.setText(order.getRequirement().getAudio().getLength() + "s");
    }

    /**
     * The first call builds the player and prepares it in the background. Playback starts from
     * onPrepared once the data source is ready.
     */
    private void startPlayback(){
        if(mediaPlayer==null) {
            mediaPlayer = new MediaPlayer();
            try {
                // Needs the order to have an audio requirement with a URL.
                mediaPlayer.setDataSource(order.getRequirement().getAudio().getUrl());
                mediaPlayer.setOnBufferingUpdateListener(this::onBufferingUpdate);
                mediaPlayer.setOnCompletionListener(this::onCompletion);
                mediaPlayer.setOnPreparedListener(this::onPrepared);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                // On failure the player is dropped, so the next click starts over with a fresh
                // one.
                logger.error("play faild", e);
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // Nothing starts here; onPrepared calls back into this method once the player is
            // ready.
            return;
        }
        // This also resumes a paused player, which continues from its current position. The seek
        // bar is enabled only once the player is prepared.
        if(binding.progressSeekBar.isEnabled() && !mediaPlayer.isPlaying()){
            mediaPlayer.start();
            binding.moreButton.setImageResource(R.drawable.btn_pause);
            binding.recordLabel.setText(R.string.label_pause);
        }
    }

    private void onPrepared(MediaPlayer mp){
        // Duration is in milliseconds and the bar counts whole seconds, so 95400 ms gives a max of
        // 95 and a label of "95s".
        int length = mediaPlayer.getDuration()/1000;
        binding.progressSeekBar.setMax(length);
        binding.progressSeekBar.setEnabled(true);
        binding.timeCountView.setText(length+ "s");

        // ticks every second on the main thread to refresh the progress
        playSubscription = Observable.interval(1L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindActivity(activity.lifecycle()))
                .subscribe(this::onProgressTick, Throwable::printStackTrace);
        // On this second pass the player exists, the bar is enabled and nothing is playing, so the
        // call reaches the start branch.
        startPlayback();
    }

    private void onBufferingUpdate(MediaPlayer mp, int percent){
        logger.debug("onBufferingUpdate:%d", percent);
    }

    private void onCompletion(MediaPlayer mp){
        logger.debug("onCompletion");
        // When the clip ends everything is reset, so the next click prepares the player again.
        resetPlayback();
    }

    /**
     * Runs once a second on the main thread.
     */
    private void onProgressTick(Long time){
        if(!isSeeking) {
            // Shows the seconds left. With a max of 95 and a position of 30500 ms, progress is 30
            // and the label reads "65s".
            int progress = mediaPlayer.getCurrentPosition() / 1000;
            binding.progressSeekBar.setProgress(progress);
            binding.timeCountView.setText((binding.progressSeekBar.getMax() - progress) + "s");
        }
    }

    public void onPayClick(View v){
        startActivityForResult(new Intent(activity, PayActivity.class).putExtra("_orderId",order.getId()), REQUEST_PAY);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        super.handleActivityResult(requestCode, resultCode, data);
        // Only successful results count; a child screen that was cancelled changes nothing.
        if(resultCode == Activity.RESULT_OK) {
            // Paying or cancelling ends this screen with RESULT_OK; a new comment only refreshes
            // the order in place.
            if (requestCode == REQUEST_PAY) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }else if(requestCode == REQUEST_CANCEL_ORDER){
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }else if(requestCode == REQUEST_COMMENT){
                // The spinner is turned on here because this refresh does not come from a swipe.
                binding.refreshLayout.setRefreshing(true);
                refresh(binding.refreshLayout);
            }
        }
    }

    @Override
    public void release() {
        // Teardown releases the player and puts the audio controls back in their first state.
        resetPlayback();
    }

    public void refresh(SwipeRefreshLayout refreshLayout) {
        // The spinner stops on both error and completion; a successful response replaces the order
        // through updateOrder.
        orderApi.getOrder(order.getId())
                .compose(RxLifecycle.bindActivity(activity.lifecycle()))
                .subscribe(this::updateOrder, t -> { t.printStackTrace(); stopRefreshing(refreshLayout); }, () -> stopRefreshing(refreshLayout));
    }

    private static void stopRefreshing(SwipeRefreshLayout refreshLayout) {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Keeps this presenter and swaps only its order; notifyChange makes every bound expression
     * read it again. onOrderReplaced, by contrast, builds a new presenter.
     */
    private void updateOrder(OrderInfoResponse response) {
        order = response;
        binding.setPresenter(this);
        binding.notifyChange();
    }
}

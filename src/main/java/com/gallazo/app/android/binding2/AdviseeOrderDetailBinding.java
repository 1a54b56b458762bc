/*
 * Binds one OrderDetailViewModel to the advisee order detail layout: it maps the layout's 21
 * views, observes the presenter, and rewrites the views in executeBindings. Setting the presenter,
 * or a change of all its properties, marks the whole screen for rebind, while a change of the
 * mobile property marks only the mobile text. executeBindings takes and clears the pending bits
 * under the lock, then reads the presenter and its order to work out texts, visibility and click
 * listeners in one pass. Each click goes through a small cached listener object to the matching
 * presenter method.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.network.model.CommentState;
import com.gallazo.app.android.network.model.MessageState;
import com.gallazo.app.android.network.model.Order;
import com.gallazo.app.android.network.model.OrderState;
import com.gallazo.app.android.network.model.PayState;
import com.gallazo.app.android.network.model.RequirementBean;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.ui.order.detail.OrderDetailViewModel;

/**
 * Binds an OrderDetailViewModel (the advisee side of an order) to order_fragment_details_advisee.
 * Observable slot 0 is the presenter; its property 3 (mobile) rebinds only the mobile text.
 * Dirty bits: 0x1 presenter, 0x2 mobile, 0x4 full rebind.
 */
public class AdviseeOrderDetailBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has no include entries to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slots in the bindings
     * array: the record label, seek bar and time count at 18 to 20.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_record, 18);
        sViewsWithIds.put(R.id.seek, 19);
        sViewsWithIds.put(R.id.time_count, 20);
    }

    public final SwipeRefreshLayout refreshLayout;
    public final TextView statusText;
    public final TextView paymentHintText;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView orderNoText;
    public final TextView mobileText;
    public final TextView startTimeView;
    public final LinearLayout textLayout;
    public final TextView backgroundText;
    public final TextView questionText;
    public final TextView remarkText;
    public final LinearLayout voiceLayout;
    public final ImageView moreButton;
    public final Button payButton;
    public final Button cancelButton;
    public final Button chatButton;
    public final Button commentButton;
    public final TextView recordLabel;
    public final SeekBar progressSeekBar;
    public final TextView timeCountView;
    private OrderDetailViewModel presenter;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with the full-rebind
     * bit.
     */
    private long mDirtyFlags = -1L;

    /**
     * Listener objects are created on the first bind and reused after that; only their presenter
     * reference changes.
     */
    private TopicClickListener topicListener;
    private PhoneClickListener phoneListener;
    private ServiceTimeClickListener serviceTimeListener;
    private BackgroundClickListener backgroundListener;
    private QuestionClickListener questionListener;
    private PlayClickListener playListener;
    private PayClickListener payListener;
    private CancelClickListener cancelListener;
    private ChatClickListener chatListener;
    private CommentClickListener commentListener;

    public AdviseeOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; slot 0 holds the presenter.
        super(bindingComponent, root, 1);
        // Walks the view tree and fills a 21-slot array, with slots 0 to 17 found by binding tag
        // and 18 to 20 by id from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.refreshLayout = (SwipeRefreshLayout) bindings[0];
        // The binding tags only serve mapBindings and are cleared once read. Views 18 to 20 are
        // found by id and are not touched.
        this.refreshLayout.setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        this.paymentHintText = (TextView) bindings[2];
        this.paymentHintText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.priceText = (TextView) bindings[4];
        this.priceText.setTag(null);
        this.orderNoText = (TextView) bindings[5];
        this.orderNoText.setTag(null);
        this.mobileText = (TextView) bindings[6];
        this.mobileText.setTag(null);
        this.startTimeView = (TextView) bindings[7];
        this.startTimeView.setTag(null);
        this.textLayout = (LinearLayout) bindings[8];
        this.textLayout.setTag(null);
        this.backgroundText = (TextView) bindings[9];
        this.backgroundText.setTag(null);
        this.questionText = (TextView) bindings[10];
        this.questionText.setTag(null);
        this.remarkText = (TextView) bindings[11];
        this.remarkText.setTag(null);
        this.voiceLayout = (LinearLayout) bindings[12];
        this.voiceLayout.setTag(null);
        this.moreButton = (ImageView) bindings[13];
        this.moreButton.setTag(null);
        this.payButton = (Button) bindings[14];
        this.payButton.setTag(null);
        this.cancelButton = (Button) bindings[15];
        this.cancelButton.setTag(null);
        this.chatButton = (Button) bindings[16];
        this.chatButton.setTag(null);
        this.commentButton = (Button) bindings[17];
        this.commentButton.setTag(null);
        this.recordLabel = (TextView) bindings[18];
        this.progressSeekBar = (SeekBar) bindings[19];
        this.timeCountView = (TextView) bindings[20];
        // Stores this binding in the root view's tag so DataBindingUtil can find it from the view.
        setRootTag(root);
        // Schedules the first full bind; the views show nothing bound until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, but no earlier bit is lost in effect, because 0x4
            // passes every mask in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 14, the presenter, is known here. Any other id returns false so the
        // caller can tell it was not set.
        switch (variableId) {
            case 14:
                setPresenter((OrderDetailViewModel) variable);
                return true;
        }
        return false;
    }

    public void setPresenter(OrderDetailViewModel presenter) {
        // Moves the listener in slot 0 from the old presenter to the new one, so the new
        // presenter's property changes reach onFieldChange.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            // Bit 0x1 is in both masks used by executeBindings, so a new presenter refreshes every
            // bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        // The rebind is posted, not run here, so several setter calls before the next frame cost
        // one executeBindings.
        super.requestRebind();
    }

    public OrderDetailViewModel getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangePresenter((OrderDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenter(OrderDetailViewModel presenter, int fieldId) {
        switch (fieldId) {
            // Field id 0 means all properties changed, so it is treated like a new presenter.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            // Property id 3 sets only 0x2, which passes the 0x7 mask but not 0x5, so only the
            // mobile text is redrawn.
            case 3:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock. A change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailViewModel presenter = this.presenter;
        // All outputs start as null or GONE, so a null presenter or a null order clears the texts,
        // hides the optional views and removes the click listeners.
        String mobile = null;
        String status = null;
        String paymentHint = null;
        String title = null;
        String price = null;
        String orderNo = null;
        String background = null;
        String question = null;
        String remark = null;
        org.threeten.bp.OffsetDateTime serviceTime = null;
        int paymentHintVisibility = View.GONE;
        int serviceTimeVisibility = View.GONE;
        int textVisibility = View.GONE;
        int voiceVisibility = View.GONE;
        int payVisibility = View.GONE;
        int cancelVisibility = View.GONE;
        int chatVisibility = View.GONE;
        int commentVisibility = View.GONE;
        TopicClickListener presenterTopicListener = null;
        PhoneClickListener presenterPhoneListener = null;
        ServiceTimeClickListener presenterServiceTimeListener = null;
        BackgroundClickListener presenterBackgroundListener = null;
        QuestionClickListener presenterQuestionListener = null;
        PlayClickListener presenterPlayListener = null;
        PayClickListener presenterPayListener = null;
        CancelClickListener presenterCancelListener = null;
        ChatClickListener presenterChatListener = null;
        CommentClickListener presenterCommentListener = null;

        // The mobile number is read on any of the three bits: presenter change, mobile change or
        // full rebind.
        if ((dirtyFlags & 0x7L) != 0 && presenter != null) {
            mobile = presenter.getMobile();
        }
        if ((dirtyFlags & 0x5L) != 0 && presenter != null) {
            // For a non-null presenter, setValue returns the listener itself, and the same object
            // is set on the view again on every pass.
            presenterTopicListener = (topicListener == null ? (topicListener = new TopicClickListener()) : topicListener).setValue(presenter);
            presenterPhoneListener = (phoneListener == null ? (phoneListener = new PhoneClickListener()) : phoneListener).setValue(presenter);
            presenterServiceTimeListener = (serviceTimeListener == null ? (serviceTimeListener = new ServiceTimeClickListener()) : serviceTimeListener).setValue(presenter);
            presenterBackgroundListener = (backgroundListener == null ? (backgroundListener = new BackgroundClickListener()) : backgroundListener).setValue(presenter);
            presenterQuestionListener = (questionListener == null ? (questionListener = new QuestionClickListener()) : questionListener).setValue(presenter);
            presenterPlayListener = (playListener == null ? (playListener = new PlayClickListener()) : playListener).setValue(presenter);
            presenterPayListener = (payListener == null ? (payListener = new PayClickListener()) : payListener).setValue(presenter);
            presenterCancelListener = (cancelListener == null ? (cancelListener = new CancelClickListener()) : cancelListener).setValue(presenter);
            presenterChatListener = (chatListener == null ? (chatListener = new ChatClickListener()) : chatListener).setValue(presenter);
            presenterCommentListener = (commentListener == null ? (commentListener = new CommentClickListener()) : commentListener).setValue(presenter);
            paymentHint = presenter.getPaymentHint();
            // Shown for any non-null hint, an empty one included.
            paymentHintVisibility = paymentHint != null ? View.VISIBLE : View.GONE;
            // Shown while the order is waiting for confirmation. The check below can also turn it
            // on for a confirmed order that has no service time.
            serviceTimeVisibility = presenter.isWaitingConfirm() ? View.VISIBLE : View.GONE;
            cancelVisibility = presenter.isCancellable() ? View.VISIBLE : View.GONE;
            Order order = presenter.getOrder();
            if (order != null) {
                // The status text is the raw order state turned into text by
                // BindingAdapters.convertOrderState.
                status = BindingAdapters.convertOrderState(order.getStatus());
                orderNo = order.getOrderNo();
                serviceTime = order.getServiceTime();
                Topic topic = order.getTopicSnap();
                if (topic != null) {
                    title = topic.getTitle();
                    // The price is the label_topic_price format filled with the topic's pay price.
                    // A null topic leaves both the title and the price null.
                    price = priceText.getResources().getString(R.string.label_topic_price, topic.getPayPrice());
                }
                RequirementBean requirement = order.getRequirement();
                // A text requirement shows the text block and a voice requirement the voice block.
                // Any other type, or no requirement, hides both. A text requirement with no text
                // content still shows the block, with empty fields.
                if (requirement != null && requirement.getContentType() == RequirementBean.ContentType.Text) {
                    textVisibility = View.VISIBLE;
                    if (requirement.getText() != null) {
                        background = requirement.getText().getBackground();
                        question = requirement.getText().getQuestion();
                        remark = requirement.getText().getRemark();
                    }
                } else if (requirement != null && requirement.getContentType() == RequirementBean.ContentType.Voice) {
                    voiceVisibility = View.VISIBLE;
                }
                // Each action button is shown only when its matching order status is Normal.
                payVisibility = order.getPaymentStatus() == PayState.Normal ? View.VISIBLE : View.GONE;
                chatVisibility = order.getMessageStatus() == MessageState.Normal ? View.VISIBLE : View.GONE;
                commentVisibility = order.getCommentStatus() == CommentState.Normal ? View.VISIBLE : View.GONE;
                // For example, isWaitingConfirm false, status Confirm and no service time gives
                // VISIBLE with the pick-time prompt. The same order with a service time set stays
                // GONE.
                if (order.getStatus() == OrderState.Confirm && serviceTime == null) {
                    serviceTimeVisibility = View.VISIBLE;
                }
            }
        }
        // Only the presenter bit and the full-rebind bit reach this block, so a mobile-only change
        // leaves these views as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, status);
            TextViewBindingAdapter.setText(this.paymentHintText, paymentHint);
            this.paymentHintText.setVisibility(paymentHintVisibility);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setOnClickListener(presenterTopicListener);
            TextViewBindingAdapter.setText(this.priceText, price);
            TextViewBindingAdapter.setText(this.orderNoText, orderNo);
            // The mobile view's click listener is set here with the other listeners, while its
            // text is set in the 0x7 block below.
            this.mobileText.setOnClickListener(presenterPhoneListener);
            // With a service time set, the view shows it formatted with order_details_datetime.
            // Without one, it shows the prompt to pick a time.
            if (serviceTime != null) {
                BindingAdapters.setDateTimeText(this.startTimeView,
                        startTimeView.getResources().getString(R.string.order_details_datetime), serviceTime);
            } else {
                this.startTimeView.setText(R.string.text_order_pick_time);
            }
            this.startTimeView.setVisibility(serviceTimeVisibility);
            this.startTimeView.setOnClickListener(presenterServiceTimeListener);
            this.textLayout.setVisibility(textVisibility);
            TextViewBindingAdapter.setText(this.backgroundText, background);
            this.backgroundText.setOnClickListener(presenterBackgroundListener);
            TextViewBindingAdapter.setText(this.questionText, question);
            this.questionText.setOnClickListener(presenterQuestionListener);
            TextViewBindingAdapter.setText(this.remarkText, remark);
            this.voiceLayout.setVisibility(voiceVisibility);
            this.moreButton.setOnClickListener(presenterPlayListener);
            this.payButton.setVisibility(payVisibility);
            this.payButton.setOnClickListener(presenterPayListener);
            this.cancelButton.setVisibility(cancelVisibility);
            this.cancelButton.setOnClickListener(presenterCancelListener);
            this.chatButton.setVisibility(chatVisibility);
            this.chatButton.setOnClickListener(presenterChatListener);
            this.commentButton.setVisibility(commentVisibility);
            this.commentButton.setOnClickListener(presenterCommentListener);
        }
        // Runs on any of the three bits, so the mobile text refreshes after a new presenter and
        // after a mobile-only change.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mobileText, mobile);
        }
    }

    /**
     * Each listener class holds one presenter and passes the clicked view to one presenter method.
     * setValue returns null for a null presenter, so in that case the view gets no listener.
     */
    public static class TopicClickListener implements View.OnClickListener {
        private OrderDetailViewModel value;
        public TopicClickListener setValue(OrderDetailViewModel value) { this.value = value; return value == null ? null : this; }
        @Override public void onClick(View arg0) { this.value.onTopicClick(arg0); }
    }
    public static class PhoneClickListener implements View.OnClickListener {
        private OrderDetailViewModel value;
        public PhoneClickListener setValue(OrderDetailViewModel value) { this.value = value; return value == null ? null : this; }
        @Override public void onClick(View arg0) { this.value.onPhoneClick(arg0); }
    }
    public static class ServiceTimeClickListener implements View.OnClickListener {
        private OrderDetailViewModel value;
        public ServiceTimeClickListener setValue(OrderDetailViewModel value) { this.value = value; return value == null ? null : this; }
        @Override public void onClick(View arg0) { this.value.onServiceTimeClick(arg0); }
    }
    public static class BackgroundClickListener implements View.OnClickListener {
        private OrderDetailViewModel value;
        public BackgroundClickListener setValue(OrderDetailViewModel value) { this.value = value; return value == null ? null : this; }
        @Override public void onClick(View arg0) { this.value.onBackgroundClick(arg0); }
    }
    public static class QuestionClickListener implements View.OnClickListener {
        private OrderDetailViewModel value;
        public QuestionClickListener setValue(OrderDetailViewModel value) { this.value = value; return value == null ? null : this; }
        @Override public void onClick(View arg0) { this.value.onQuestionClick(arg0); }
    }
    public static class PlayClickListener implements View.OnClickListener {
        private OrderDetailViewModel value;
        public PlayClickListener setValue(OrderDetailViewModel value) { this.value = value; return value == null ? null : this; }
        @Override public void onClick(View arg0) { this.value.onPlayClick(arg0); }
    }
    public static class PayClickListener implements View.OnClickListener {
        private OrderDetailViewModel value;
        public PayClickListener setValue(OrderDetailViewModel value) { this.value = value; return value == null ? null : this; }
        @Override public void onClick(View arg0) { this.value.onPayClick(arg0); }
    }
    public static class CancelClickListener implements View.OnClickListener {
        private OrderDetailViewModel value;
        public CancelClickListener setValue(OrderDetailViewModel value) { this.value = value; return value == null ? null : this; }
        @Override public void onClick(View arg0) { this.value.onCancelClick(arg0); }
    }
    public static class ChatClickListener implements View.OnClickListener {
        private OrderDetailViewModel value;
        public ChatClickListener setValue(OrderDetailViewModel value) { this.value = value; return value == null ? null : this; }
        @Override public void onClick(View arg0) { this.value.onChatClick(arg0); }
    }
    public static class CommentClickListener implements View.OnClickListener {
        private OrderDetailViewModel value;
        public CommentClickListener setValue(OrderDetailViewModel value) { this.value = value; return value == null ? null : this; }
        @Override public void onClick(View arg0) { this.value.onCommentClick(arg0); }
    }

    /**
     * Inflates through DataBindingUtil, which creates this binding for the layout and attaches the
     * view to root when attachToRoot is true.
     */
    public static AdviseeOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdviseeOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AdviseeOrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.order_fragment_details_advisee, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root view gets no layout params from a container.
     */
    public static AdviseeOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdviseeOrderDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.order_fragment_details_advisee, null, false), bindingComponent);
    }

    public static AdviseeOrderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdviseeOrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only the root of this layout, recognised by the layout tag it carries; any other
        // view throws.
        if (!"layout/order_fragment_details_advisee_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdviseeOrderDetailBinding(bindingComponent, view);
    }
}

/*
 * Connects the advisor order-details screen to a presenter and to a user brief shown at the top.
 * The constructor pulls 39 views out of the inflated tree. The two setters and the observable
 * callbacks mark bits in dirtyFlags and request a rebind. executeBindings then snapshots those
 * bits and reads the presenter, its order, the order's topic snapshot and its requirement only
 * when the order section is dirty, before pushing visibility, text, colour, adapter and click
 * listeners onto the views. The static inflate and bind helpers are the entry points, and bind
 * rejects any view that lacks this layout's root tag.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.binding.ObservableBoolean2;
import com.gallazo.app.android.network.model.CallState;
import com.gallazo.app.android.network.model.MessageState;
import com.gallazo.app.android.network.model.Order;
import com.gallazo.app.android.network.model.OrderState;
import com.gallazo.app.android.network.model.RequirementBean;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.network.response.UserBriefResponse;
import com.gallazo.app.android.ui.order.detail.OrderConfirmPresenter;
import com.gallazo.app.android.widget.RippleLayout;

/**
 * Binds the advisor order-details layout to two variables: a UserBriefResponse for the avatar and
 * name, and an OrderConfirmPresenter for everything else. A rebind is driven by dirtyFlags bits:
 * 0x1 is the view model, 0x2 is the view model's callAvailable, 0x4 is the response, and 0x8 is
 * a full invalidation.
 */
public class OrderDetailsAdvisorBinding extends ViewDataBinding {

	/**
	 * No included sub-layouts are bound, so mapBindings receives null for them.
	 */
	private static final IncludedLayouts sIncludes = null;

	/**
	 * Gives views that carry no binding expression their slots, 31 to 38, in the array mapBindings
	 * fills; slots 0 to 30 are found through the binding tags in the layout.
	 */
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.refresh_layout, 31);
		sViewsWithIds.put(R.id.scrollView, 32);
		sViewsWithIds.put(R.id.order_state_label, 33);
		sViewsWithIds.put(R.id.seek, 34);
		sViewsWithIds.put(R.id.time_count, 35);
		sViewsWithIds.put(R.id.btn_record_container, 36);
		sViewsWithIds.put(R.id.label_record, 37);
		sViewsWithIds.put(R.id.label_call, 38);
	}

    /**
     * Every listener class below holds one presenter and forwards the click, with the clicked
     * view, to one presenter method. bind returns null for a null presenter, which would leave the
     * view with no listener. executeBindings creates each listener once and re-binds it to the
     * current presenter on each pass that touches the order section.
     */
    public static class CallClickListener implements View.OnClickListener {
        private OrderConfirmPresenter viewModel;
        public CallClickListener bind(OrderConfirmPresenter value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onCallClick(arg0);
        }

    }
    /**
     * Set on playImage in executeBindings.
     */
    public static class PlayClickListener implements View.OnClickListener {
        private OrderConfirmPresenter viewModel;
        public PlayClickListener bind(OrderConfirmPresenter value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onPlayClick(arg0);
        }

    }
    public static class SaveContactClickListener implements View.OnClickListener {
        private OrderConfirmPresenter viewModel;
        public SaveContactClickListener bind(OrderConfirmPresenter value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onSaveContactClick(arg0);
        }

    }
    /**
     * Set on topicLayout, so a tap anywhere on the topic row reaches onTopicClick.
     */
    public static class TopicClickListener implements View.OnClickListener {
        private OrderConfirmPresenter viewModel;
        public TopicClickListener bind(OrderConfirmPresenter value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onTopicClick(arg0);
        }

    }
    /**
     * Set on rejectButton, which is visible only while the order status is PendingAdvisorConfirm.
     */
    public static class CancelOrderClickListener implements View.OnClickListener {
        private OrderConfirmPresenter viewModel;
        public CancelOrderClickListener bind(OrderConfirmPresenter value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onCancelOrderClick(arg0);
        }

    }
    /**
     * The same instance is set on both messageText and fab, so both reach onChatClick.
     */
    public static class ChatClickListener implements View.OnClickListener {
        private OrderConfirmPresenter viewModel;
        public ChatClickListener bind(OrderConfirmPresenter value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onChatClick(arg0);
        }

    }
    /**
     * Set on endServiceButton, which is visible only while the order's call status is Calling.
     */
    public static class EndCallClickListener implements View.OnClickListener {
        private OrderConfirmPresenter viewModel;
        public EndCallClickListener bind(OrderConfirmPresenter value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onEndCallClick(arg0);
        }

    }
    /**
     * Set on askQuestionButton.
     */
    public static class AskQuestionClickListener implements View.OnClickListener {
        private OrderConfirmPresenter viewModel;
        public AskQuestionClickListener bind(OrderConfirmPresenter value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onAskQuestionClick(arg0);
        }

    }
    /**
     * Set on acceptButton, which shares its visibility with rejectButton.
     */
    public static class ConfirmClickListener implements View.OnClickListener {
        private OrderConfirmPresenter viewModel;
        public ConfirmClickListener bind(OrderConfirmPresenter value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onConfirmClick(arg0);
        }

    }
	// fields
    public final RecyclerView recyclerView;
	/**
	 * Receives the response's avatar through BindingAdapters.setImageUrl whenever the 0xc test
	 * passes.
	 */
	public final SimpleDraweeView avatarView;
	public final TextView messageText;
	public final ImageView playImage;
	public final RippleLayout rippleLayout;
	public final FloatingActionButton fab;
	/**
	 * labelCall, labelRecord, rippleLayout, orderStateLabel, refreshLayout, scrollView, seekBar
	 * and timeCountText come from sViewsWithIds, and executeBindings never writes to any of them.
	 */
	public final TextView labelCall;
	public final TextView labelRecord;
	public final TextView serviceNotice;
	/**
	 * The root view, taken from slot 0; in this class it is only touched to clear its tag.
	 */
	private final CoordinatorLayout coordinatorLayout;
	private final TextView statusText;
	private final TextView paymentTimeText;
	private final TextView cancelNoticeText;
	private final LinearLayout executeTimeLayout;
	private final TextView executeTimeText;
	private final LinearLayout serviceTimeLayout;
	private final TextView serviceTimeText;
	private final LinearLayout voiceLayout;
	private final LinearLayout textLayout;
	private final TextView countdownView;
	private final TextView backgroundText;
	private final TextView questionText;
	private final TextView askQuestionButton;
	private final TextView orderNoText;
    private final TextView rejectButton;
    private final Button acceptButton;
	private final Button endServiceButton;
    private final Button callButton;
	private final RelativeLayout topicLayout;
	private final TextView durationText;
	private final TextView nameText;
	public final TextView orderStateLabel;
	public final TextView priceText;
	public final SwipeRefreshLayout refreshLayout;
	public final TextView remarkText;
	public final NestedScrollView scrollView;
	public final SeekBar seekBar;
	public final TextView timeCountText;
	public final TextView titleText;
	/**
	 * Last value given to setResponse; no observer is registered on it, so only a new setResponse
	 * call marks it dirty.
	 */
	private UserBriefResponse response;
	/**
	 * Last value given to setViewModel; it is watched through observable slot 0.
	 */
	private OrderConfirmPresenter viewModel;

    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor's
     * invalidateAll narrows it to 0x8; later writes all happen under synchronized(this).
     */
    private long dirtyFlags = -1;

    /**
     * Created lazily the first time a pass sees a presenter, then kept and re-bound, so a
     * presenter swap reuses the same listener objects.
     */
    private CallClickListener callListener;
    private PlayClickListener playListener;
    private SaveContactClickListener saveContactListener;
    private TopicClickListener topicListener;
    private CancelOrderClickListener cancelOrderListener;
    private ChatClickListener chatListener;
    private EndCallClickListener endCallListener;
    private AskQuestionClickListener askQuestionListener;
    private ConfirmClickListener confirmListener;

    // methods
    public OrderDetailsAdvisorBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: slot 0 watches the view model and slot 1
        // watches callAvailable. These must match the ids used in updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2);
        // 39 is the slot count, 0 to 38: tagged bound views fill 0 to 30 and the id-only views
        // fill 31 to 38. The indices used below must match the layout's binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[11];
        // setTag(null) follows each view taken from a slot below 31, clearing the binding tag once
        // mapping is done; views from slots 31 to 38 keep their tags.
        this.recyclerView.setTag(null);
        this.avatarView = (SimpleDraweeView) bindings[7];
        this.avatarView.setTag(null);
        this.messageText = (TextView) bindings[9];
        this.messageText.setTag(null);
        this.playImage = (ImageView) bindings[18];
        this.playImage.setTag(null);
        // Slot 36 is R.id.btn_record_container in sViewsWithIds, which is why this view has no
        // setTag call.
        this.rippleLayout = (RippleLayout) bindings[36];
        this.fab = (FloatingActionButton) bindings[30];
        this.fab.setTag(null);
        this.labelCall = (TextView) bindings[38];
        this.labelRecord = (TextView) bindings[37];
        this.serviceNotice = (TextView) bindings[22];
        this.serviceNotice.setTag(null);
        // Slot 0 is the root; setRootTag below stores this binding on it.
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        this.paymentTimeText = (TextView) bindings[10];
        this.paymentTimeText.setTag(null);
        this.cancelNoticeText = (TextView) bindings[12];
        this.cancelNoticeText.setTag(null);
        this.executeTimeLayout = (LinearLayout) bindings[13];
        this.executeTimeLayout.setTag(null);
        this.executeTimeText = (TextView) bindings[14];
        this.executeTimeText.setTag(null);
        this.serviceTimeLayout = (LinearLayout) bindings[15];
        this.serviceTimeLayout.setTag(null);
        this.serviceTimeText = (TextView) bindings[16];
        this.serviceTimeText.setTag(null);
        this.voiceLayout = (LinearLayout) bindings[17];
        this.voiceLayout.setTag(null);
        this.textLayout = (LinearLayout) bindings[19];
        this.textLayout.setTag(null);
        this.countdownView = (TextView) bindings[2];
        this.countdownView.setTag(null);
        this.backgroundText = (TextView) bindings[20];
        this.backgroundText.setTag(null);
        this.questionText = (TextView) bindings[21];
        this.questionText.setTag(null);
        this.askQuestionButton = (TextView) bindings[24];
        this.askQuestionButton.setTag(null);
        this.orderNoText = (TextView) bindings[25];
        this.orderNoText.setTag(null);
        this.rejectButton = (TextView) bindings[26];
        this.rejectButton.setTag(null);
        this.acceptButton = (Button) bindings[27];
        this.acceptButton.setTag(null);
        this.endServiceButton = (Button) bindings[28];
        this.endServiceButton.setTag(null);
        this.callButton = (Button) bindings[29];
        this.callButton.setTag(null);
        this.topicLayout = (RelativeLayout) bindings[3];
        this.topicLayout.setTag(null);
        this.durationText = (TextView) bindings[6];
        this.durationText.setTag(null);
        this.nameText = (TextView) bindings[8];
        this.nameText.setTag(null);
        this.orderStateLabel = (TextView) bindings[33];
        this.priceText = (TextView) bindings[5];
        this.priceText.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[31];
        this.remarkText = (TextView) bindings[23];
        this.remarkText.setTag(null);
        this.scrollView = (NestedScrollView) bindings[32];
        this.seekBar = (SeekBar) bindings[34];
        this.timeCountText = (TextView) bindings[35];
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        // Every field must be assigned before invalidateAll, because the rebind it requests writes
        // to these views.
        setRootTag(root);
        // Sets 0x8 and requests the first pass, so every view is written once even if no variable
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Replaces the flags instead of OR-ing them: 0x8 alone passes the 0x9, 0xb and
                    // 0xc tests in executeBindings, so earlier bits add nothing.
                    dirtyFlags = 0x8L;
        }
        // Called outside the lock; executeBindings takes the lock itself when it reads the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including the initial -1 seen before construction ends.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 and 14 are the variable ids for response and viewModel, the same ids the setters pass
        // to notifyPropertyChanged. An unknown id returns false and changes nothing.
        switch(variableId) {
        case 2 :
            setResponse((UserBriefResponse) variable);
            return true;
        case 14 :
            setViewModel((OrderConfirmPresenter) variable);
            return true;
        }
        return false;
    }

    public void setResponse(UserBriefResponse response) {
        this.response = response;
        synchronized(this) {
            // 0x4 passes only the 0xc test, so the next pass rewrites the avatar and name and
            // skips the order section; for example, 0x4 & 0xb is 0 and 0x4 & 0x9 is 0.
            dirtyFlags |= 0x4L;
        }
        // Notifies listeners registered on this binding that variable 2 changed; the views are
        // updated by the rebind requested next.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public UserBriefResponse getResponse() {
        return this.response;
    }
    public void setViewModel(OrderConfirmPresenter viewModel) {
        // Registering before the field is assigned moves the slot 0 observer from the old
        // presenter to the new one. The new presenter's callAvailable is registered in slot 1 only
        // during the next executeBindings pass.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 passes both the 0x9 and 0xb tests, so the whole order section and the call
            // button's enabled state are recomputed.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public OrderConfirmPresenter getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the presenter and slot 1 is callAvailable, as registered by
        // updateRegistration. A returned true requests a rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((OrderConfirmPresenter) object, fieldId);
        case 1 :
            return onChangeCallAvailable((ObservableBoolean2) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the data binding id for all properties, sent when the whole presenter reports a
     * change. Any other property id returns false and requests no rebind.
     */
    private boolean onChangeViewModel(OrderConfirmPresenter viewModel, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }
    private boolean onChangeCallAvailable(ObservableBoolean2 callAvailable, int fieldId) {
        switch (fieldId) {
        // A change in callAvailable sets only 0x2. This passes the 0xb test but not the 0x9
        // test, so the next pass only re-reads the enabler and updates callButton's enabled
        // state.
        case 0: {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means a setter or observable change that
        // lands while views are being written sets fresh bits and triggers another pass, instead
        // of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each local starts at 0, null or false. 0 equals View.VISIBLE, but every visibility local
        // is overwritten with VISIBLE or GONE inside the 0x9 branch before the 0x9 write block
        // reads it.
        int callingVisibility = 0;
        ConfirmClickListener viewModelConfirmListener = null;
        int adviseeCancelVisibility = 0;
        int messageTextColor = 0;
        // Local copies keep the whole pass on one response and one presenter even if a setter runs
        // meanwhile.
        UserBriefResponse response = this.response;
        AskQuestionClickListener viewModelAskQuestionListener = null;
        OrderConfirmPresenter viewModel = this.viewModel;
        int completeVisibility = 0;
        int pendingConsultVisibility = 0;
        int fabVisibility = 0;
        String responseName = null;
        String remark = null;
        RequirementBean.ContentType contentType = null;
        org.threeten.bp.OffsetDateTime executeTime = null;
        RequirementBean.TextBean textBean = null;
        int voiceVisibility = 0;
        String responseAvatar = null;
        String background = null;
        CallClickListener viewModelCallListener = null;
        String orderNo = null;
        SaveContactClickListener viewModelSaveContactListener = null;
        PlayClickListener viewModelPlayListener = null;
        int callButtonVisibility = 0;
        org.threeten.bp.OffsetDateTime serviceTime = null;
        OrderState status = null;
        int textVisibility = 0;
        String title = null;
        String priceString = null;
        ChatClickListener viewModelChatListener = null;
        EndCallClickListener viewModelEndCallListener = null;
        RecyclerView.Adapter adapter = null;
        String durationString = null;
        ObservableBoolean2 viewModelCallAvailable = null;
        String countdownText = null;
        String question = null;
        TopicClickListener viewModelTopicListener = null;
        CancelOrderClickListener viewModelCancelOrderListener = null;
        int countdownVisibility = 0;
        int recyclerViewVisibility = 0;
        org.threeten.bp.OffsetDateTime paymentTime = null;
        int pendingAdvisorConfirmVisibility = 0;
        RecyclerView.LayoutManager layoutManager = null;

        // 0xc is 0x8 | 0x4: a full invalidation or a new response. With a null response, name and
        // avatar stay null and are still written below.
        if ((dirtyFlags & 0xcL) != 0 && response != null) {
            // read response.name
            responseName = response.getName();
            // read response.avatar
            responseAvatar = response.getAvatar();
        }

        // 0xb is 0x8 | 0x2 | 0x1. Inside it, the 0x9 test limits the heavy reads to presenter
        // changes and full invalidations, while a 0x2-only pass just re-reads the callAvailable
        // field.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                boolean pendingConfirm = false;
                boolean orderSubmitted = false;
                boolean callAvailable = false;
                Order order = null;
                // With a null presenter this block is skipped, so every listener local stays null
                // and the views below get a null click listener, which replaces any earlier one.
                if (viewModel != null) {
                    if (this.confirmListener == null) { this.confirmListener = new ConfirmClickListener(); }
                    viewModelConfirmListener = this.confirmListener.bind(viewModel);
                    if (this.askQuestionListener == null) { this.askQuestionListener = new AskQuestionClickListener(); }
                    viewModelAskQuestionListener = this.askQuestionListener.bind(viewModel);
                    // read VM.provideLayoutManager()
                    layoutManager = viewModel.createLayoutManager();
                    // read VM.provideOrderAdapter()
                    adapter = viewModel.createAdapter();
                    if (this.endCallListener == null) { this.endCallListener = new EndCallClickListener(); }
                    viewModelEndCallListener = this.endCallListener.bind(viewModel);
                    // read VM.getOrder()
                    order = viewModel.getOrder();
                    if (this.chatListener == null) { this.chatListener = new ChatClickListener(); }
                    viewModelChatListener = this.chatListener.bind(viewModel);
                    if (this.cancelOrderListener == null) { this.cancelOrderListener = new CancelOrderClickListener(); }
                    viewModelCancelOrderListener = this.cancelOrderListener.bind(viewModel);
                    if (this.topicListener == null) { this.topicListener = new TopicClickListener(); }
                    viewModelTopicListener = this.topicListener.bind(viewModel);
                    // read VM.getCountdownText()
                    countdownText = viewModel.getCountdownText();
                    if (this.saveContactListener == null) { this.saveContactListener = new SaveContactClickListener(); }
                    viewModelSaveContactListener = this.saveContactListener.bind(viewModel);
                    // read VM.isPendingConfirm()
                    pendingConfirm = viewModel.isPendingConfirm();
                    // read VM.isOrderSubmitted()
                    orderSubmitted = viewModel.isOrderSubmitted();
                    if (this.playListener == null) { this.playListener = new PlayClickListener(); }
                    viewModelPlayListener = this.playListener.bind(viewModel);
                    // read VM.isCallAvailable()
                    callAvailable = viewModel.isCallAvailable();
                    if (this.callListener == null) { this.callListener = new CallClickListener(); }
                    viewModelCallListener = this.callListener.bind(viewModel);
                }
                // The branch bits set below only record which branch was taken; they are not read again.
                if ((dirtyFlags & 0x9L) != 0) {
                    // Each branch bit is 0x10 or higher, so OR-ing it into the local copy never
                    // changes the 0x9, 0xb or 0xc tests, and the local copy is never written back
                    // to the field.
                    if (pendingConfirm) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (orderSubmitted) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (callAvailable) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                Topic topicSnap = null;
                RequirementBean requirement = null;
                MessageState messageStatus = null;
                CallState callStatus = null;
                // A null order leaves every order value null, so each status comparison below is
                // false and those sections end up GONE.
                if (order != null) {
                    // read VM.order.getPaymentTime()
                    paymentTime = order.getPaymentTime();
                    // read VM.order.getCallStatus()
                    callStatus = order.getCallStatus();
                    // read VM.order.getMessageStatus()
                    messageStatus = order.getMessageStatus();
                    // read VM.order.getRequirement()
                    requirement = order.getRequirement();
                    // read VM.order.getExecuteTime()
                    executeTime = order.getExecuteTime();
                    // read VM.order.getTopicSnap()
                    topicSnap = order.getTopicSnap();
                    // read VM.order.getStatus()
                    status = order.getStatus();
                    // read VM.order.getServiceTime()
                    serviceTime = order.getServiceTime();
                    // read VM.order.getOrderNo()
                    orderNo = order.getOrderNo();
                }
                // A countdown string of any content, even empty, makes countdownView VISIBLE; only
                // null hides it.
                boolean countdownTextIsNull = countdownText == null;
                boolean countdownTextNotNull = countdownText != null;
                // read VM.isPendingConfirm() ? VISIBLE : GONE
                recyclerViewVisibility = pendingConfirm ? View.VISIBLE : View.GONE;
                // read VM.isOrderSubmitted() ? VISIBLE : GONE
                fabVisibility = orderSubmitted ? View.VISIBLE : View.GONE;
                // read VM.isCallAvailable() ? VISIBLE : GONE
                callButtonVisibility = callAvailable ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x9L) != 0) {
                    if (countdownTextIsNull) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (countdownTextNotNull) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // The == checks compare enum constants and are false when the order, its call
                // status or its status is null.
                boolean calling = callStatus == CallState.Calling;
                boolean messageNormal = messageStatus == MessageState.Normal;
                boolean complete = status == OrderState.Complete;
                boolean pendingConsult = status == OrderState.PendingConsult;
                boolean pendingAdvisorConfirm = status == OrderState.PendingAdvisorConfirm;
                boolean adviseeCancel = status == OrderState.AdviseeCancel;
                // read VM.getCountdownText() != null ? VISIBLE : GONE
                countdownVisibility = countdownTextNotNull ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x9L) != 0) {
                    if (calling) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (messageNormal) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (complete) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (pendingConsult) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (pendingAdvisorConfirm) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (adviseeCancel) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if (requirement != null) {
                    // read VM.order.getRequirement().getContentType()
                    contentType = requirement.getContentType();
                    // read VM.order.getRequirement().getText()
                    textBean = requirement.getText();
                }
                // When the topic snapshot is null these defaults are still formatted, so priceText
                // and durationText always receive a string built from 0.0F and 0.
                int duration = 0;
                float price = 0.0F;
                if (topicSnap != null) {
                    // read VM.order.getTopicSnap().getPrice()
                    price = topicSnap.getPrice();
                    // read VM.order.getTopicSnap().getTitle()
                    title = topicSnap.getTitle();
                    // read VM.order.getTopicSnap().getDuration()
                    duration = topicSnap.getDuration();
                }
                // read VM.getOrder().getCallStatus() == CallState.Calling ? VISIBLE : GONE
                callingVisibility = calling ? View.VISIBLE : View.GONE;
                // read VM.getOrder().getMessageStatus() == MessageState.Normal ? @color/order_message_normal : @color/order_message_disable
                messageTextColor = messageNormal
                        ? DynamicUtil.getColorFromResource(messageText, R.color.order_message_normal)
                        : DynamicUtil.getColorFromResource(messageText, R.color.order_message_disable);
                // read VM.getOrder().getStatus() == OrderState.Complete ? VISIBLE : GONE
                completeVisibility = complete ? View.VISIBLE : View.GONE;
                // read VM.getOrder().getStatus() == OrderState.PendingConsult ? VISIBLE : GONE
                pendingConsultVisibility = pendingConsult ? View.VISIBLE : View.GONE;
                // read VM.getOrder().getStatus() == OrderState.PendingAdvisorConfirm ? VISIBLE : GONE
                pendingAdvisorConfirmVisibility = pendingAdvisorConfirm ? View.VISIBLE : View.GONE;
                // read VM.getOrder().getStatus() == OrderState.AdviseeCancel ? VISIBLE : GONE
                adviseeCancelVisibility = adviseeCancel ? View.VISIBLE : View.GONE;
                // A null contentType, as with no requirement, makes both flags false and hides
                // voiceLayout, textLayout, serviceNotice and remarkText together.
                boolean voice = contentType == RequirementBean.ContentType.Voice;
                boolean text = contentType == RequirementBean.ContentType.Text;
                // read @string/label_topic_price
                priceString = priceText.getResources().getString(R.string.label_topic_price, Float.valueOf(price));
                // read @string/label_topic_duration
                durationString = durationText.getResources().getString(R.string.label_topic_duration, Integer.valueOf(duration));
                if ((dirtyFlags & 0x9L) != 0) {
                    if (voice) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (text) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // With no text part, question, remark and background stay null and their TextViews
                // are set to null text.
                if (textBean != null) {
                    // read VM.order.getRequirement().getText().getQuestion()
                    question = textBean.getQuestion();
                    // read VM.order.getRequirement().getText().getRemark()
                    remark = textBean.getRemark();
                    // read VM.order.getRequirement().getText().getBackground()
                    background = textBean.getBackground();
                }
                // read VM.getContentType() == ContentType.Text ? VISIBLE : GONE
                textVisibility = text ? View.VISIBLE : View.GONE;
                // read VM.getContentType() == ContentType.Voice ? VISIBLE : GONE
                voiceVisibility = voice ? View.VISIBLE : View.GONE;
            }
            // Runs for any of 0x1, 0x2 or 0x8, reading the field again each time, since a 0x2-only
            // pass has no other presenter data.
            if (viewModel != null) {
                // read VM.callAvailable
                viewModelCallAvailable = viewModel.callAvailable;
            }
            // Re-registering on each pass moves the slot 1 observer to the current presenter's
            // callAvailable. Passing null when there is no presenter drops the observer, so no
            // further 0x2 change arrives.
            updateRegistration(1, viewModelCallAvailable);
        }
        if ((dirtyFlags & 0x9L) == 0) {
            countdownText = null;
        }
        // The order section is written only when the presenter changed or all was invalidated, so
        // a pass with only 0x2 or 0x4 leaves these views as they were.
        if ((dirtyFlags & 0x9L) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
            this.recyclerView.setAdapter(adapter);
            // adapter and layoutManager come from createAdapter and createLayoutManager, called on
            // each pass through the 0x9 branch, or stay null when there is no presenter.
            this.recyclerView.setLayoutManager(layoutManager);
            this.messageText.setOnClickListener(viewModelChatListener);
            // The colour was resolved from resources in the 0x9 branch: order_message_normal for a
            // Normal message status, otherwise order_message_disable, including when the order is
            // null.
            this.messageText.setTextColor(messageTextColor);
            this.playImage.setOnClickListener(viewModelPlayListener);
            this.fab.setOnClickListener(viewModelChatListener);
            this.fab.setVisibility(fabVisibility);
            // serviceNotice, textLayout and remarkText all follow textVisibility, so they show
            // only for a Text requirement.
            this.serviceNotice.setVisibility(textVisibility);
            TextViewBindingAdapter.setText(this.statusText, BindingAdapters.convertOrderState(status));
            // setDateTimeText gets a format string from resources plus the date-time, which is
            // null when the order is missing.
            BindingAdapters.setDateTimeText(this.paymentTimeText,
                    paymentTimeText.getResources().getString(R.string.order_details_paymenttime), paymentTime);
            // cancelNoticeText follows AdviseeCancel, executeTimeLayout follows Complete and
            // serviceTimeLayout follows PendingConsult. Each matches one status value, so at most
            // one of these three is visible.
            this.cancelNoticeText.setVisibility(adviseeCancelVisibility);
            this.executeTimeLayout.setVisibility(completeVisibility);
            BindingAdapters.setDateTimeText(this.executeTimeText,
                    executeTimeText.getResources().getString(R.string.order_details_datetime), executeTime);
            this.serviceTimeLayout.setVisibility(pendingConsultVisibility);
            BindingAdapters.setDateTimeText(this.serviceTimeText,
                    serviceTimeText.getResources().getString(R.string.order_details_datetime), serviceTime);
            this.voiceLayout.setVisibility(voiceVisibility);
            this.textLayout.setVisibility(textVisibility);
            // countdownText is set only inside the 0x9 branch, so this text and its visibility
            // always come from the same presenter read.
            TextViewBindingAdapter.setText(this.countdownView, countdownText);
            this.countdownView.setVisibility(countdownVisibility);
            TextViewBindingAdapter.setText(this.backgroundText, background);
            TextViewBindingAdapter.setText(this.questionText, question);
            this.askQuestionButton.setOnClickListener(viewModelAskQuestionListener);
            TextViewBindingAdapter.setText(this.orderNoText, orderNo);
            this.rejectButton.setOnClickListener(viewModelCancelOrderListener);
            // rejectButton and acceptButton share one visibility, so they appear and disappear
            // together.
            this.rejectButton.setVisibility(pendingAdvisorConfirmVisibility);
            this.acceptButton.setOnClickListener(viewModelConfirmListener);
            this.acceptButton.setVisibility(pendingAdvisorConfirmVisibility);
            this.endServiceButton.setOnClickListener(viewModelEndCallListener);
            this.endServiceButton.setVisibility(callingVisibility);
            this.callButton.setOnClickListener(viewModelCallListener);
            // Visibility comes from isCallAvailable() and is refreshed only under 0x9. The enabled
            // state set below comes from the callAvailable observable and also follows 0x2, so the
            // two can briefly disagree until the next 0x9 pass.
            this.callButton.setVisibility(callButtonVisibility);
            this.topicLayout.setOnClickListener(viewModelTopicListener);
            TextViewBindingAdapter.setText(this.durationText, durationString);
            TextViewBindingAdapter.setText(this.priceText, priceString);
            TextViewBindingAdapter.setText(this.remarkText, remark);
            this.remarkText.setVisibility(textVisibility);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Runs for 0x4 or 0x8 and is independent of the presenter, so a response can be shown
        // before any presenter is set.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setImageUrl(this.avatarView, responseAvatar);
            TextViewBindingAdapter.setText(this.nameText, responseName);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The observable itself, null when there is no presenter, is handed to
            // observableBooleanValue to get the enabled state.
            this.callButton.setEnabled(BindingAdapters.observableBooleanValue(viewModelCallAvailable));
        }
    }

    /**
     * Variants with a parent go through DataBindingUtil, which creates this binding for the
     * layout. The parentless variants inflate the layout directly and then call bind on the
     * result.
     */
    public static OrderDetailsAdvisorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component supplies any instance binding adapters; the shorter overloads pass the default
     * component.
     */
    public static OrderDetailsAdvisorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OrderDetailsAdvisorBinding)DataBindingUtil.inflate(inflater, R.layout.order_fragment_details_advisor, root, attachToRoot, bindingComponent);
    }
    public static OrderDetailsAdvisorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OrderDetailsAdvisorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.order_fragment_details_advisor, null, false), bindingComponent);
    }
    public static OrderDetailsAdvisorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OrderDetailsAdvisorBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of order_fragment_details_advisor carries this tag, so any other view is
        // rejected before the constructor tries to map slots from it.
        if (!"layout/order_fragment_details_advisor_0".equals(view.getTag())) {
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailsAdvisorBinding(bindingComponent, view);
    }
}

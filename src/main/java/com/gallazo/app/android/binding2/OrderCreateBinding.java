/*
 * Binds the order-creation screen to a CreateOrderPresenter. The constructor maps 27 views out of
 * the inflated layout. setOrderModel stores and observes the presenter, and every change ORs a bit
 * into dirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * pushes only the affected values: presenter text into the inputs, the topic's title, price and
 * duration into labels, click listeners onto the buttons, and the visibility of the text and voice
 * sections from the two radio buttons. Bit 0x1 marks the presenter, 0x2 and 0x4 the text and voice
 * radio buttons (set by TextCheckListener and VoiceCheckListener), and 0x8 a full refresh.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.ui.order.detail.CreateOrderPresenter;
import com.gallazo.app.android.widget.RippleLayout;

public class OrderCreateBinding extends ViewDataBinding {

    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views located by id rather than by binding tag; each id maps to its slot in the bindings
     * array, here slots 15 to 26, after the tagged slots 0 to 14.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.message_type, 15);
        sViewsWithIds.put(R.id.check_voice, 16);
        sViewsWithIds.put(R.id.check_text, 17);
        sViewsWithIds.put(R.id.seek, 18);
        sViewsWithIds.put(R.id.time_count, 19);
        sViewsWithIds.put(R.id.btn_record_container, 20);
        sViewsWithIds.put(R.id.label_record, 21);
        sViewsWithIds.put(R.id.lb_background, 22);
        sViewsWithIds.put(R.id.label_background_count, 23);
        sViewsWithIds.put(R.id.lb_question, 24);
        sViewsWithIds.put(R.id.label_ques_count, 25);
        sViewsWithIds.put(R.id.lb_remark, 26);
    }

    public final ImageView deleteRecordButton;
    public final ImageView recordButton;
    public final RippleLayout recordContainer;
    public final RadioButton textCheckBox;
    public final RadioButton voiceCheckBox;
    public final EditText backgroundInput;
    public final EditText phoneInput;
    public final EditText remarkInput;
    public final TextView backgroundCount;
    public final TextView recordLabel;
    public final TextView backgroundLabel;
    public final TextView remarkLabel;
    public final SeekBar seekBar;
    public final TextView timeCountText;
    private final FrameLayout rootFrame;
    private final TextView titleText;
    private final LinearLayout voiceLayout;
    private final Button submitButton;
    private final TextView priceText;
    private final TextView durationText;
    private final LinearLayout textLayout;
    public final EditText nameInput;
    public final EditText questionInput;
    public final EditText jobYearInput;
    public final TextView questionCount;
    public final TextView questionLabel;
    public final FrameLayout messageTypeFrame;

    public OrderCreateBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the presenter, registered under id 0 in setOrderModel.
        super(bindingComponent, root, 1);
        // mapBindings fills a 27-slot array, with tagged views at the index in their tag and the
        // sViewsWithIds views at their mapped slot; every cast below depends on those slot numbers
        // matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.deleteRecordButton = (ImageView) bindings[9];
        // Tagged views have their binding tag cleared once mapped, while views found by id, such
        // as recordContainer, keep theirs.
        this.deleteRecordButton.setTag(null);
        this.recordButton = (ImageView) bindings[8];
        this.recordButton.setTag(null);
        this.recordContainer = (RippleLayout) bindings[20];
        this.textCheckBox = (RadioButton) bindings[17];
        this.voiceCheckBox = (RadioButton) bindings[16];
        this.backgroundInput = (EditText) bindings[11];
        this.backgroundInput.setTag(null);
        this.nameInput = (EditText) bindings[4];
        this.nameInput.setTag(null);
        this.phoneInput = (EditText) bindings[5];
        this.phoneInput.setTag(null);
        this.questionInput = (EditText) bindings[12];
        this.questionInput.setTag(null);
        this.remarkInput = (EditText) bindings[13];
        this.remarkInput.setTag(null);
        this.jobYearInput = (EditText) bindings[6];
        this.jobYearInput.setTag(null);
        this.backgroundCount = (TextView) bindings[23];
        this.questionCount = (TextView) bindings[25];
        this.recordLabel = (TextView) bindings[21];
        this.backgroundLabel = (TextView) bindings[22];
        this.questionLabel = (TextView) bindings[24];
        this.remarkLabel = (TextView) bindings[26];
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.voiceLayout = (LinearLayout) bindings[10];
        this.voiceLayout.setTag(null);
        this.submitButton = (Button) bindings[14];
        this.submitButton.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        this.durationText = (TextView) bindings[3];
        this.durationText.setTag(null);
        this.textLayout = (LinearLayout) bindings[7];
        this.textLayout.setTag(null);
        this.messageTypeFrame = (FrameLayout) bindings[15];
        this.seekBar = (SeekBar) bindings[18];
        this.timeCountText = (TextView) bindings[19];
        setRootTag(root);
        // Called last, after every view field is assigned, so the first executeBindings pass runs
        // every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the pending bits: 0x8 matches each mask tested in
            // executeBindings (0x9, 0xa, 0xc and 0x8), so the next pass rebinds everything.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is left; executeBindings clears the field at its start.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 14 is accepted and its value must be a CreateOrderPresenter or the cast
        // throws ClassCastException; any other id returns false and changes nothing.
        switch (variableId) {
            case 14:
                setOrderModel((CreateOrderPresenter) variable);
                return true;
        }
        return false;
    }

    public void setOrderModel(CreateOrderPresenter OrderModel) {
        // Observes the presenter as local field 0, so its change notifications reach onFieldChange
        // with localFieldId 0; passing a new presenter replaces the previous registration.
        updateRegistration(0, OrderModel);
        this.orderModel = OrderModel;
        synchronized (this) {
            // Marks the presenter bit so the next pass rereads all presenter and topic values.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public CreateOrderPresenter getOrderModel() {
        return orderModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the binding dirty and leads to a rebind; only local field 0 exists.
        switch (localFieldId) {
            case 0:
                return onOrderModelChanged((CreateOrderPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onOrderModelChanged(CreateOrderPresenter OrderModel, int fieldId) {
        // Only field id 0 marks the presenter dirty; a notification under any other field id
        // returns false, so the screen is not refreshed for it.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // This local shadows the field, so the bits ORed in below (0x10 to 0x200) only steer this
        // pass and never reach the field.
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change arriving while binding sets fresh bits for
        // the next pass instead of being wiped here.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleTopic = null;
        // Snapshot of the presenter; with null every value below keeps its default of null, 0 or
        // false.
        CreateOrderPresenter orderModel = this.orderModel;
        int topicDuration = 0;
        boolean topicPromoteFlag = false;
        int voiceLayoutVisibility = 0;
        float topicPrice = 0f;
        float topicPromotePrice = 0f;
        int textLayoutVisibility = 0;
        java.lang.String orderModelRemark = null;
        Topic orderModelTopic = null;
        OrderCreateBinding.EditYearClickListener orderModelOnEditYearAndroidViewView = null;
        java.lang.String orderModelQuestion = null;
        OrderCreateBinding.PlayClickListener orderModelOnPlayClickAndroidViewView = null;
        java.lang.String orderModelBackground = null;
        OrderCreateBinding.DeleteRecordClickListener orderModelOnDeleteRecordAndroidViewView = null;
        OrderCreateBinding.SubmitClickListener orderModelOnSubmitAndroidViewView = null;
        java.lang.String adviseeName = null;
        java.lang.String adviseePhone = null;
        java.lang.String adviseeJobYear = null;
        java.lang.String the_advisor_topic_price = null;

        // Mask 0x9 means the presenter changed (0x1) or a full refresh (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            CreateOrderPresenter.AdviseeInfo orderModelAdvisee = null;

            // With no presenter withValue is never called, the listener locals stay null, and the
            // setOnClickListener calls below remove the click handlers.
            if (orderModel != null) {
                orderModelRemark = orderModel.getRemark2();
                orderModelTopic = orderModel.topic;
                // Each click listener object is created once and reused; withValue only swaps in
                // the current presenter.
                if (editYearListener == null) {
                    editYearListener = new OrderCreateBinding.EditYearClickListener();
                }
                orderModelOnEditYearAndroidViewView = editYearListener.withValue(orderModel);
                orderModelQuestion = orderModel.getQuestion2();
                if (playListener == null) {
                    playListener = new OrderCreateBinding.PlayClickListener();
                }
                orderModelOnPlayClickAndroidViewView = playListener.withValue(orderModel);
                orderModelBackground = orderModel.getBackground2();
                if (deleteRecordListener == null) {
                    deleteRecordListener = new OrderCreateBinding.DeleteRecordClickListener();
                }
                orderModelOnDeleteRecordAndroidViewView = deleteRecordListener.withValue(orderModel);
                if (submitListener == null) {
                    submitListener = new OrderCreateBinding.SubmitClickListener();
                }
                orderModelOnSubmitAndroidViewView = submitListener.withValue(orderModel);
                orderModelAdvisee = orderModel.advisee;
            }

            // A null topic leaves the title null, the duration 0 and the promote flag false.
            if (orderModelTopic != null) {
                // read order.model.topic.getTitle()
                titleTopic = orderModelTopic.getTitle();
                // read order.model.topic.getDuration()
                topicDuration = orderModelTopic.getDuration();
                // read order.model.topic.isPromoteFlag()
                topicPromoteFlag = orderModelTopic.isPromoteFlag();
            }
            // Chooses which price is read further down: 0x200 for the promotion price, 0x100 for
            // the regular one; with no topic the flag is false, so 0x100 is set but topicPrice
            // stays 0f.
            if ((dirtyFlags & 0x9L) != 0) {
                if (topicPromoteFlag) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }

            // The advisee's name, phone and job year fill the name, phone and job year inputs.
            if (orderModelAdvisee != null) {
                adviseeName = orderModelAdvisee.getName();
                adviseePhone = orderModelAdvisee.getPhone();
                adviseeJobYear = orderModelAdvisee.getJobYear();
            }
        }
        // Mask 0xa means the text radio button changed (0x2) or a full refresh; the checked state
        // is read straight from the view.
        if ((dirtyFlags & 0xaL) != 0) {
            // read order.textCheckBox.isChecked()
            boolean textCheckBoxChecked = textCheckBox.isChecked();
            if ((dirtyFlags & 0xaL) != 0) {
                if (textCheckBoxChecked) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // Checked gives VISIBLE, unchecked gives GONE, which also frees the section's space in
            // the layout.
            textLayoutVisibility = textCheckBoxChecked ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Same as the text section, with mask 0xc for the voice radio button (0x4) or a full
        // refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            // read order.voiceCheckBox.isChecked()
            boolean voiceCheckBoxChecked = voiceCheckBox.isChecked();
            if ((dirtyFlags & 0xcL) != 0) {
                if (voiceCheckBoxChecked) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }

            voiceLayoutVisibility = voiceCheckBoxChecked ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Only reached through the bit chosen from the promote flag in this same pass.
        if ((dirtyFlags & 0x200L) != 0) {
            if (orderModelTopic != null) {
                // read order.model.topic.getPromotePrice()
                topicPromotePrice = orderModelTopic.getPromotePrice();
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (orderModelTopic != null) {
                // read order.model.topic.getPrice()
                topicPrice = orderModelTopic.getPrice();
            }
        }
        // For a promoted topic with promote price 9.9 and price 19.9 the flag picks 9.9, which is
        // formatted into the label_topic_price string; with no topic the value formatted is 0f.
        if ((dirtyFlags & 0x9L) != 0) {
            // the promotion price replaces the regular one while the topic is promoted
            float modelTopicPrice = topicPromoteFlag ? topicPromotePrice : topicPrice;
            the_advisor_topic_price = priceText.getResources().getString(R.string.label_topic_price, modelTopicPrice);
        }
        // Applies every presenter-derived value together under the same mask used to compute them.
        if ((dirtyFlags & 0x9L) != 0) {
            this.deleteRecordButton.setOnClickListener(orderModelOnDeleteRecordAndroidViewView);
            this.recordButton.setOnClickListener(orderModelOnPlayClickAndroidViewView);
            TextViewBindingAdapter.setText(backgroundInput, orderModelBackground);
            TextViewBindingAdapter.setText(nameInput, adviseeName);
            TextViewBindingAdapter.setText(phoneInput, adviseePhone);
            TextViewBindingAdapter.setText(questionInput, orderModelQuestion);
            TextViewBindingAdapter.setText(remarkInput, orderModelRemark);
            // jobYearInput both opens the presenter's onEditYear on click and shows the advisee's
            // job year.
            this.jobYearInput.setOnClickListener(orderModelOnEditYearAndroidViewView);
            TextViewBindingAdapter.setText(jobYearInput, adviseeJobYear);
            TextViewBindingAdapter.setText(titleText, titleTopic);
            this.submitButton.setOnClickListener(orderModelOnSubmitAndroidViewView);
            TextViewBindingAdapter.setText(priceText, the_advisor_topic_price);
            // The duration pattern is passed unformatted along with the topic duration, which is 0
            // when there is no topic.
            BindingAdapters.setFormattedText(durationText, durationText.getResources().getString(R.string.label_topic_duration), topicDuration);
        }
        // Only on a full refresh are the inverse listeners attached to the two radio buttons and
        // four inputs, so user changes are reported through them; the checked-change and before-
        // and on-text callbacks are passed as null.
        if ((dirtyFlags & 0x8L) != 0) {
            CompoundButtonBindingAdapter.setListeners(textCheckBox, (CompoundButton.OnCheckedChangeListener) null, textCheckListener);
            CompoundButtonBindingAdapter.setListeners(voiceCheckBox, (CompoundButton.OnCheckedChangeListener) null, voiceCheckListener);
            TextViewBindingAdapter.setTextWatcher(backgroundInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, backgroundWatcher);
            TextViewBindingAdapter.setTextWatcher(nameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameWatcher);
            TextViewBindingAdapter.setTextWatcher(questionInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, questionWatcher);
            TextViewBindingAdapter.setTextWatcher(remarkInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, remarkWatcher);
        }
        // Visibilities are applied last, from the radio-button states read above.
        if ((dirtyFlags & 0xaL) != 0) {
            this.textLayout.setVisibility(textLayoutVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.voiceLayout.setVisibility(voiceLayoutVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    protected void requestRebind() {
        super.requestRebind();
    }
    /**
     * Created with each binding and holding it; the two check listeners mark bits 0x2 and 0x4, and
     * the four watchers go to the text inputs.
     */
    private InverseBindingListener textCheckListener = new TextCheckListener(this);
    private InverseBindingListener voiceCheckListener = new VoiceCheckListener(this);
    private InverseBindingListener backgroundWatcher = new OrderBackgroundWatcher(this);
    private InverseBindingListener nameWatcher = new OrderNameWatcher(this);
    private InverseBindingListener questionWatcher = new OrderQuestionWatcher(this);
    private InverseBindingListener remarkWatcher = new OrderRemarkWatcher(this);
    // listeners
    private OrderCreateBinding.DeleteRecordClickListener deleteRecordListener;
    private OrderCreateBinding.SubmitClickListener submitListener;

    /**
     * Sends delete-record clicks to the presenter's onDeleteRecord; withValue returns null for a
     * null presenter, so the button gets no listener instead of one holding null.
     */
    public static class DeleteRecordClickListener implements android.view.View.OnClickListener {
        private CreateOrderPresenter value;
        public OrderCreateBinding.DeleteRecordClickListener withValue(CreateOrderPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onDeleteRecord(view);
        }
    }

    /**
     * Sends submit clicks to the presenter's onSubmit, with the same null rule in withValue.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener {
        private CreateOrderPresenter value;
        public OrderCreateBinding.SubmitClickListener withValue(CreateOrderPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSubmit(view);
        }
    }

    /**
     * Package-private, and only replaced through setOrderModel, which also registers it for change
     * notifications.
     */
    CreateOrderPresenter orderModel;
    /**
     * Pending-change bits, read and written under this object's lock, also by the check listeners
     * in this package; starts with every bit set until the constructor's invalidateAll narrows it
     * to 0x8.
     */
    long dirtyFlags = 0xffffffffffffffffL;
    /**
     * Inflates into the given parent with the default binding component.
     */
    public static OrderCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OrderCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the order_activity_create layout and returns the binding
        // created for it.
        return (OrderCreateBinding) DataBindingUtil.inflate(inflater, R.layout.order_activity_create, root, attachToRoot, bindingComponent);
    }
    public static OrderCreateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OrderCreateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the result through bind, which checks the root
        // tag.
        return bind(inflater.inflate(R.layout.order_activity_create, null, false), bindingComponent);
    }
    public static OrderCreateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OrderCreateBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout root must carry the tag layout/order_activity_create_0; any other tag,
        // including none, throws before a binding is built.
        if (!"layout/order_activity_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderCreateBinding(bindingComponent, view);
    }



    /**
     * Sends record-button clicks to the presenter's onPlayClick, with the same null rule in
     * withValue.
     */
    public static class PlayClickListener implements android.view.View.OnClickListener {
        private CreateOrderPresenter value;
        public OrderCreateBinding.PlayClickListener withValue(CreateOrderPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPlayClick(view);
        }
    }

    /**
     * Forwards jobYearInput clicks to onEditYear, with the same null rule.
     */
    public static class EditYearClickListener implements android.view.View.OnClickListener {
        private CreateOrderPresenter value;
        public OrderCreateBinding.EditYearClickListener withValue(CreateOrderPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onEditYear(view);
        }
    }
    /**
     * Created on first use in executeBindings and kept for the binding's lifetime.
     */
    private OrderCreateBinding.PlayClickListener playListener;
    private OrderCreateBinding.EditYearClickListener editYearListener;


}

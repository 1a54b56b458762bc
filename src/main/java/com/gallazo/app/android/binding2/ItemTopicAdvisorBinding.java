/*
 * Binds one advisor-topic row to a TopicItemViewModel: five observable string fields on the model
 * fill five text views, and three click targets forward to the model's edit, action and comment
 * handlers. Setting the topic, or a change in any observed field, sets a bit in dirtyFlags and
 * schedules a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose masks they hit. Instances come from the static inflate and bind factories, which
 * hand the root view to the constructor.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.advisor.topic.edit.TopicItemViewModel;

public class ItemTopicAdvisorBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the tv1 id to slot 9 of the bindings array, so mapBindings finds that view by its id
     * rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bits 0-4: observable fields of the topic, 0x20: topic, 0x40: invalidate all
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv1, 9);
    }

    public ItemTopicAdvisorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 5);
        // mapBindings walks the inflated tree and fills a 10-slot array, placing each view at the
        // index from its binding tag or its sViewsWithIds entry; slot 0 is the root container.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.actionView = ((TextView) bindings[5]);
        this.actionView.setTag(null);
        this.containerLayout = ((LinearLayout) bindings[0]);
        this.containerLayout.setTag(null);
        this.nameText = ((TextView) bindings[1]);
        this.nameText.setTag(null);
        this.priceText = ((TextView) bindings[2]);
        this.priceText.setTag(null);
        this.durationText = ((TextView) bindings[3]);
        this.durationText.setTag(null);
        this.subtitleText = ((TextView) bindings[4]);
        this.subtitleText.setTag(null);
        this.footerLayout = ((LinearLayout) bindings[6]);
        this.footerLayout.setTag(null);
        this.descText = ((TextView) bindings[7]);
        this.descText.setTag(null);
        this.headerLayout = ((LinearLayout) bindings[8]);
        this.headerLayout.setTag(null);
        // Slot 9 was located through its id, so unlike the other views it has no binding tag to
        // clear.
        this.titleText = ((TextView) bindings[9]);
        setRootTag(root);
        // The field starts at -1 with every bit set, but invalidateAll replaces that with the
        // single full-refresh bit and schedules the first binding pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so this one bit makes the
                // next pass refresh every view and listener.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, is a change that executeBindings has
            // not yet consumed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                // Only variable id 14 is accepted, as the topic; any other id leaves the binding
                // untouched and returns false so the caller can tell it was not applied.
                case 14 :
                    setTopic((TopicItemViewModel) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    private TopicItemViewModel topic;
    public void setTopic(TopicItemViewModel topic) {
        this.topic = topic;
        synchronized(this) {
            // Bit 0x20 is in every mask of executeBindings, so a new topic re-reads all five
            // fields, moves their registrations and rebinds the click listeners.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public TopicItemViewModel getTopic() {
        return topic;
    }
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the slots passed to updateRegistration: 0 price, 1 title, 2 duration, 3
        // status, 4 commentCount; an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTopicPrice((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTopicName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeTopicDuration((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeTopicSubtitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeTopicDesc((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopicPrice(ObservableField<String> TopicPrice, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the library's all-properties id, which an ObservableField sends when
            // its value is set; returning true tells the base class the binding is dirty so it
            // schedules a rebind.
            case 0 :
                {
                    synchronized(this) {
                        // Bit 0x1 appears only in the 0x61 masks, so a new price refreshes
                        // priceText alone.
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeTopicName(ObservableField<String> TopicName, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        // Bit 0x2 appears only in the 0x62 masks, so a new title refreshes
                        // nameText alone.
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeTopicDuration(ObservableField<String> TopicDuration, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        // Bit 0x4 selects the 0x64 masks, refreshing durationText alone.
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeTopicSubtitle(ObservableField<String> TopicSubtitle, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        // Bit 0x8 selects the 0x68 masks, refreshing subtitleText from the status
                        // field.
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeTopicDesc(ObservableField<String> TopicDesc, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        // Bit 0x10 selects the 0x70 masks, refreshing descText from the
                        // commentCount field.
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the same lock the setters use means a change
        // arriving while views are being written sets a fresh bit for the next pass instead of
        // being wiped out.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TopicItemViewModel topic = this.topic;
        String topicPriceText = null;
        String topicNameText = null;
        String topicDurationText = null;
        String topicSubtitleText = null;
        String topicDescText = null;
        EditClickListener editClickListener = null;
        ActionClickListener actionClickListener = null;
        CommentClickListener commentClickListener = null;

        // 0x7f covers every bit, so with nothing dirty no model value is read.
        if ((dirtyFlags & 0x7fL) != 0) {
                // Listeners are rebuilt only for a new topic or a full refresh; with a null topic
                // they stay null, and the setOnClickListener calls below then remove all three
                // click handlers.
                if ((dirtyFlags & 0x60L) != 0 && topic != null) {
                        // Each listener object is created once per binding and reused, with
                        // withTopic swapping in the current model, so a row rebound to a second
                        // topic forwards its clicks to that topic.
                        editClickListener = ((this.editClickListener == null) ? (this.editClickListener = new EditClickListener()) : this.editClickListener).withTopic(topic);
                        actionClickListener = ((this.actionClickListener == null) ? (this.actionClickListener = new ActionClickListener()) : this.actionClickListener).withTopic(topic);
                        commentClickListener = ((this.commentClickListener == null) ? (this.commentClickListener = new CommentClickListener()) : this.commentClickListener).withTopic(topic);
                }
                if ((dirtyFlags & 0x61L) != 0) {
                        ObservableField<String> topicPrice = null;
                        if(topic != null) {
                            // read topic.price
                            topicPrice = topic.price;
                        }
                    // updateRegistration moves observation of slot 0 from the previous price field
                    // to the current one, and a null field just drops it, so onFieldChange hears
                    // only from the bound topic.
                    updateRegistration(0, topicPrice);

                        // read (topic.price.get()) + ("元/次")
                        topicPriceText = (topicPrice != null ? topicPrice.get() : null) + ("元/次");
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        ObservableField<String> topicName = null;
                        if(topic != null) {
                            // read topic.title
                            topicName = topic.title;
                        }
                    updateRegistration(1, topicName);

                    // No string is built here, so a missing title leaves the value null instead of
                    // turning it into "null".
                    if (topicName != null) {
                        // read topic.title.get()
                        topicNameText = topicName.get();
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        ObservableField<String> topicDuration = null;
                        if(topic != null) {
                            // read topic.duration
                            topicDuration = topic.duration;
                        }
                    updateRegistration(2, topicDuration);

                        // read ("约") + (topic.duration.get())
                        topicDurationText = ("约") + (topicDuration != null ? topicDuration.get() : null);
                        // read ((("约") + (topic.duration.get()))) + ("分钟")
                        topicDurationText = (topicDurationText) + ("分钟");
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        ObservableField<String> topicSubtitle = null;
                        if(topic != null) {
                            // read topic.status
                            topicSubtitle = topic.status;
                        }
                    updateRegistration(3, topicSubtitle);

                    if (topicSubtitle != null) {
                        // read topic.status.get()
                        topicSubtitleText = topicSubtitle.get();
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        ObservableField<String> topicDesc = null;
                        if(topic != null) {
                            // read topic.commentCount
                            topicDesc = topic.commentCount;
                        }
                    updateRegistration(4, topicDesc);

                    if (topicDesc != null) {
                        // read topic.commentCount.get()
                        topicDescText = topicDesc.get();
                    }
                }
        }

        // Views are written only after every value is computed, each under its own mask; if only
        // the status field changed (0x8), only subtitleText is touched.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, topicPriceText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, topicDurationText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, topicNameText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, topicSubtitleText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.descText, topicDescText);
        }
        // Field changes never alter which model the listeners forward to, so they are reattached
        // only for a new topic or a full refresh.
        if ((dirtyFlags & 0x60L) != 0) {
            this.actionView.setOnClickListener(actionClickListener);
            this.footerLayout.setOnClickListener(commentClickListener);
            this.headerLayout.setOnClickListener(editClickListener);
        }
    }
    // Listener Stub Implementations
    public static class EditClickListener implements android.view.View.OnClickListener{
        private TopicItemViewModel topic;

        /**
         * Stores the model and returns this listener, or null for a null model, so the result can
         * go straight to setOnClickListener.
         */
        public EditClickListener withTopic(TopicItemViewModel topic) {
            this.topic = topic;
            return (topic == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the edit handler of whichever topic withTopic stored
            // last.
            topic.onEditClick(arg0);
        }
    }
    public static class ActionClickListener implements android.view.View.OnClickListener{
        private TopicItemViewModel topic;

        public ActionClickListener withTopic(TopicItemViewModel topic) {
            this.topic = topic;
            return (topic == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the action handler of the last stored topic.
            topic.onActionClick(arg0);
        }
    }
    public static class CommentClickListener implements android.view.View.OnClickListener{
        private TopicItemViewModel topic;

        public CommentClickListener withTopic(TopicItemViewModel topic) {
            this.topic = topic;
            return (topic == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the comment handler of the last stored topic.
            topic.onCommentClick(arg0);
        }
    }
    public final android.widget.TextView titleText;
    public final android.widget.TextView actionView;
    private final android.widget.LinearLayout containerLayout;
    private final android.widget.TextView nameText;
    private final android.widget.TextView priceText;
    private final android.widget.TextView durationText;
    private final android.widget.TextView subtitleText;
    private final android.widget.LinearLayout footerLayout;
    private final android.widget.TextView descText;
    private final android.widget.LinearLayout headerLayout;
    /**
     * Created lazily in executeBindings and kept for the binding's lifetime, so each click target
     * reuses one listener object across topics.
     */
    private EditClickListener editClickListener;
    private ActionClickListener actionClickListener;
    private CommentClickListener commentClickListener;
    public static ItemTopicAdvisorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout into the given parent and builds the binding; the cast
     * relies on that layout mapping to this class.
     */
    public static ItemTopicAdvisorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemTopicAdvisorBinding)DataBindingUtil.inflate(inflater, R.layout.item_topic_advisor, root, attachToRoot, bindingComponent);
    }
    public static ItemTopicAdvisorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTopicAdvisorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root through the tag
        // check below.
        return bind(inflater.inflate(R.layout.item_topic_advisor, null, false), bindingComponent);
    }
    public static ItemTopicAdvisorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTopicAdvisorBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other view, including one with no tag,
        // fails with a RuntimeException that names the tag it found.
        if (!"layout/item_topic_advisor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTopicAdvisorBinding(bindingComponent, view);
    }
}

/*
 * Binds a home topic card to two models: an AdvisorResponse fills the advisor name, title and
 * avatar image, and a Topic fills the topic title. Each setter sets its own dirty bit, so
 * executeBindings rewrites only the views of the model that changed, unless invalidateAll set the
 * full-rebind bit. The bits are taken and cleared under the object's lock before any view is
 * touched. A corner icon is mapped by id and exposed, but nothing here binds it.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.network.response.AdvisorResponse;

public class HomeItemTopicBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps one view id to component slot 5, so that view is found by its id rather than by a
     * binding tag.
     */
    private static final SparseIntArray viewsWithIds =
            new SparseIntArray();

    static {
        viewsWithIds.put(R.id.icon_corner_cheap, 5);
    }

    public final TextView advisorTitle;
    public final SimpleDraweeView advisorAvatar;
    public final ImageView cornerIcon;
    public final TextView advisorName;
    public final TextView topicTitle;
    private final FrameLayout cornerContainer;

    // variables
    private Topic topic;
    private AdvisorResponse advisor;

    /**
     * Bits: 0x1 means the advisor changed, 0x2 the topic changed, and 0x4 a full invalidate; the
     * constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    private long dirtyFlags = -1;

    public HomeItemTopicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root FrameLayout, 1 the avatar, 2 the topic title, 3 the advisor
        // name, 4 the advisor title and 5 the id-mapped corner icon.
        Object[] components =
                mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        advisorTitle = ((TextView) components[4]);
        advisorTitle.setTag(null);
        advisorAvatar = ((SimpleDraweeView) components[1]);
        advisorAvatar.setTag(null);
        // Unlike the other views, this one's tag is left as it is; it was found through
        // viewsWithIds.
        cornerIcon = ((ImageView) components[5]);
        cornerContainer = ((FrameLayout) components[0]);
        cornerContainer.setTag(null);
        advisorName = ((TextView) components[3]);
        advisorName.setTag(null);
        topicTitle = ((TextView) components[2]);
        topicTitle.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates any previously cached values
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped; 0x4 alone
            // passes both masks in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Check if there are any pending changes of values not written back to their views.
     *
     * @return true if there are pending changes of values and writing to their views is necessary.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Assign new value to variable in generated binding class.
     *
     * @param variableId id of variable assigned with new value.
     * @param value      new value of a variable.
     * @return true if assignment successful, false otherwise.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 14 sets the topic and id 4 sets the advisor; any other id returns false.
        switch(variableId) {
            case 14:
                setTopic((Topic) value);
                variableSet = true;
                break;
            case 4:
                setAdvisor((AdvisorResponse) value);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
        synchronized (this) {
            // The topic bit 0x2 is separate from the advisor's 0x1, so a topic change leaves the
            // advisor views untouched.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public Topic getTopic() {
        return topic;
    }

    public void setAdvisor(AdvisorResponse advisor) {
        this.advisor = advisor;
        synchronized (this) {
            // Sets only the advisor bit, so the next pass skips the topic title unless 0x2 or 0x4
            // is also set.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public AdvisorResponse getAdvisor() {
        return advisor;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so edits inside the models show only after a setter or
        // invalidateAll runs again.
        return false;
    }

    /**
     * Binds the variables and UI elements.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing in the same locked step lets a concurrent setter's bit survive for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String advisorName = null;
        AdvisorResponse advisor = this.advisor;
        java.lang.String advisorTitle = null;
        java.lang.String advisorAvatar = null;
        java.lang.String topicTitle = null;
        Topic topic = this.topic;

        // 0x5 matches an advisor change or a full invalidate. For example, if only setTopic ran,
        // the bits are 0x2; 0x2 & 0x5 = 0, so the advisor is skipped, while 0x2 & 0x6 = 2, so the
        // topic title is read.
        if (((dirtyFlags & 0x5L) != 0) && (advisor != null)) {
            advisorName = advisor.getName();
            advisorTitle = advisor.getTitle();
            advisorAvatar = advisor.getAvatar();
        }
        if (((dirtyFlags & 0x6L) != 0) && (topic != null)) {
            topicTitle = topic.getTitle();
        }

        // This runs even when the advisor is null, writing null to the name and title and a null
        // avatar URL.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.advisorTitle, advisorTitle);
            BindingAdapters.setImageUrl(this.advisorAvatar, advisorAvatar);
            TextViewBindingAdapter.setText(this.advisorName, advisorName);
        }
        // 0x6 matches a topic change or a full invalidate; a null topic sets the title text to
        // null.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.topicTitle, topicTitle);
        }
    }

    public static HomeItemTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeItemTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The overloads that can attach to a parent use DataBindingUtil; the detached ones inflate
        // with no parent and go through bind's tag check.
        return DataBindingUtil.inflate(inflater, R.layout.main_tab_home_item_topic, root, attachToRoot, bindingComponent);
    }

    public static HomeItemTopicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeItemTopicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.main_tab_home_item_topic, null, false), bindingComponent);
    }

    public static HomeItemTopicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeItemTopicBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; any other view throws.
        if (!"layout/main_tab_home_item_topic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeItemTopicBinding(bindingComponent, view);
    }
}

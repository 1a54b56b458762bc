/*
 * Binds a topic list presenter to a layout, asking the presenter for an adapter for the
 * RecyclerView and routing clicks on the add-topic button to onAddTopicClicked. The add-topic
 * container and the refresh layout are located by id and exposed, and executeBindings does not
 * update them. A presenter set through setTopic, or a change it reports, sets a dirty bit and
 * requests a rebind. executeBindings clears the bits under the lock, then applies the listener and
 * the adapter. One TopicClickListener is cached and re-aimed at each new presenter.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.advisor.topic.TopicAdapter;
import com.gallazo.app.android.ui.advisor.topic.edit.TopicListPresenter;
import com.xlf.nrl.NsRefreshLayout;

public class ActivityMyTopicListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The add-topic container goes into slot 3 and the refresh layout into slot 4. Both are found
     * by id and not by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: presenter changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;
    private TopicListPresenter topic;
    /**
     * Allocated lazily the first time a dirty pass has a presenter, then reused across passes.
     */
    private TopicClickListener topicListener;
    private final RelativeLayout rootLayout;
    public final Button addTopicButton;
    public final LinearLayout layoutAddTopic;
    public final RecyclerView recyclerView;
    public final NsRefreshLayout refreshLayout;

    static {
        sViewsWithIds.put(R.id.layout_add_topic, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
    }

    /**
     * The five slots hold the root (0), the button (1) and the list (2), which are tag-bound and
     * have their tags cleared, plus the two id-mapped views. invalidateAll at the end queues the
     * first pass.
     */
    public ActivityMyTopicListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] os = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.addTopicButton = (Button) os[1];
        this.addTopicButton.setTag(null);
        this.layoutAddTopic = (LinearLayout) os[3];
        this.rootLayout = (RelativeLayout) os[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) os[2];
        this.recyclerView.setTag(null);
        this.refreshLayout = (NsRefreshLayout) os[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 14:
                setTopic((TopicListPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The observation in slot 0 moves to this presenter. Bit 0 is set before the rebind request so
     * that the scheduled pass sees it.
     */
    public void setTopic(TopicListPresenter topic) {
        updateRegistration(0, topic);
        this.topic = topic;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public TopicListPresenter getTopic() {
        return this.topic;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopic((TopicListPresenter) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Property id 0 marks the presenter dirty and returns true, and other ids do not trigger a
     * rebind.
     */
    private boolean onChangeTopic(TopicListPresenter topic, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        TopicAdapter topicAdapter = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TopicListPresenter presenter = this.topic;
        TopicClickListener topicClickListener = null;
        if (!((dirtyFlags & 3) == 0 || presenter == null)) {
            topicClickListener = this.topicListener;
            if (topicClickListener == null) {
                topicClickListener = new TopicClickListener();
                this.topicListener = topicClickListener;
            }
            topicClickListener = topicClickListener.setTopic(presenter);
            // createAdapter is called on every dirty pass that has a presenter, so each
            // invalidateAll or change to property 0 makes the presenter supply the list's adapter
            // again.
            topicAdapter = presenter.createAdapter();
        }
        if ((dirtyFlags & 3) != 0) {
            this.addTopicButton.setOnClickListener(topicClickListener);
            this.recyclerView.setAdapter(topicAdapter);
        }
    }

    public static ActivityMyTopicListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyTopicListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyTopicListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_topic_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyTopicListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyTopicListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_topic_list, null, false), bindingComponent);
    }

    public static ActivityMyTopicListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyTopicListBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_my_topic_list_0".equals(view.getTag())) {
            return new ActivityMyTopicListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /**
     * Sends add-topic button clicks to the presenter it holds. setTopic returns null for a null
     * presenter, so the result can be passed to setOnClickListener to remove the handler.
     */
    public static class TopicClickListener implements View.OnClickListener {

        private TopicListPresenter topic;

        public TopicClickListener setTopic(TopicListPresenter topic) {
            this.topic = topic;
            return topic == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.topic.onAddTopicClicked(arg0);
        }
    }
}

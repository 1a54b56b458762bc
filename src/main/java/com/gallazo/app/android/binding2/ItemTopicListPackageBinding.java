/*
 * Fills an advisor-and-topic list row from two plain values: the advisor supplies avatar, name and
 * a title line, and the topic supplies the topic title. Each setter sets its own dirty bit and
 * schedules a rebind. executeBindings reads only the values whose bits are set, adds branch bits
 * to its local copy of the flags to choose how the title line is built, and then writes the views.
 * Neither model is observed, so changes inside them appear only after a setter or invalidateAll
 * runs again.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.network.response.AdvisorResponse;

public class ItemTopicListPackageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1;
    public ItemTopicListPackageBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatarView = ((SimpleDraweeView) bindings[2]);
        this.avatarView.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.topicTitleText = ((TextView) bindings[1]);
        this.topicTitleText.setTag(null);
        this.nameText = ((TextView) bindings[3]);
        this.nameText.setTag(null);
        this.titleText = ((TextView) bindings[4]);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces a full refresh because it sits in both the advisor mask 0x5 and the
                // topic mask 0x6.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
                // Id 4 is the advisor and id 26 the topic; any other id returns false.
                case 4 :
                    setAdvisor((AdvisorResponse) variable);
                    break;
                case 26 :
                    setTopic((Topic) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    private AdvisorResponse advisor;
    public void setAdvisor(AdvisorResponse advisor) {
        this.advisor = advisor;
        synchronized(this) {
            // Bit 0x1 marks the advisor, refreshing avatar, name and title line.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public AdvisorResponse getAdvisor() {
        return advisor;
    }
    private Topic topic;
    public void setTopic(Topic topic) {
        this.topic = topic;
        synchronized(this) {
            // Bit 0x2 marks the topic, refreshing only topicTitleText.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public Topic getTopic() {
        return topic;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AdvisorResponse advisor = this.advisor;
        java.lang.String advisorTitle = null;
        Topic topic = this.topic;
        java.lang.String topicTitle = null;
        java.lang.String advisorCompany = null;
        java.lang.String advisorTitleAdvisorCompany = null;
        java.lang.String advisorName = null;
        java.lang.String advisorAvatar = null;
        boolean advisorCompanyNull = false;

        // Runs for a new advisor or a full refresh; a null advisor leaves name, company and avatar
        // null.
        if ((dirtyFlags & 0x5L) != 0) {


                if (advisor != null) {
                    // read advisor.name
                    advisorName = advisor.getName();
                    // read advisor.company
                    advisorCompany = advisor.getCompany();
                    // read advisor.avatar
                    advisorAvatar = advisor.getAvatar();
                }
                    // read (advisor.company) == (null)
                    advisorCompanyNull = (advisorCompany) == (null);
            // The branch bits go only into this local copy: 0x10 when the company is null, 0x8
            // otherwise. They exist only in the pass where the advisor block ran, so the advisor's
            // job title below is read only then.
            if((dirtyFlags & 0x5L) != 0) {
                if(advisorCompanyNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (topic != null) {
                    // read topic.title
                    topicTitle = topic.getTitle();
                }
        }
        // Either branch needs the advisor's job title, shown alone when there is no company or
        // appended to the company otherwise.
        if ((dirtyFlags & 0x18L) != 0) {


                if (advisor != null) {
                    // read advisor.title
                    advisorTitle = advisor.getTitle();
                }
                // Company and title are joined with no separator, so company "Co" and title "Lead"
                // give "CoLead", and a company with a null title gives the company followed by
                // "null".
                if ((dirtyFlags & 0x8L) != 0) {
                        // read (advisor.company) + (advisor.title)
                        advisorTitleAdvisorCompany = (advisorCompany) + (advisorTitle);
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setImageUrl(this.avatarView, advisorAvatar);
            TextViewBindingAdapter.setText(this.nameText, advisorName);
            // With no company the line shows the job title alone; a null advisor also makes the
            // company null, so this branch then sets the line to null.
            TextViewBindingAdapter.setText(this.titleText, advisorCompanyNull ? advisorTitle : advisorTitleAdvisorCompany);
        }
        // A topic-only change (0x2) rewrites just this view and leaves the advisor views
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.topicTitleText, topicTitle);
        }
    }
    public final com.facebook.drawee.view.SimpleDraweeView avatarView;
    public static ItemTopicListPackageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTopicListPackageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemTopicListPackageBinding)DataBindingUtil.inflate(inflater, R.layout.item_topic_list_package, root, attachToRoot, bindingComponent);
    }
    public static ItemTopicListPackageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTopicListPackageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_topic_list_package, null, false), bindingComponent);
    }
    public static ItemTopicListPackageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTopicListPackageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this exact layout tag, including an untagged one, is rejected with a
        // RuntimeException.
        if (!"layout/item_topic_list_package_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTopicListPackageBinding(bindingComponent, view);
    }
    private final android.widget.TextView titleText;
    private final android.widget.TextView nameText;
    private final android.widget.TextView topicTitleText;
    private final android.widget.LinearLayout rootLayout;
}

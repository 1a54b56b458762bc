/*
 * Fills one advice entry in the item_advice layout from an AdviceViewModel. An ImageView's
 * visibility follows incoming, two text views show userName and content, a SimpleDraweeView gets
 * the avatar URL, and a topic line is built from topic. Each of those five ObservableFields is
 * registered as its own local field, 0 to 4, during executeBindings, and a change to one sets only
 * its own dirty bit, so the next pass touches only the dependent view. Setting the view model
 * (0x20) or calling invalidateAll (0x40) sets a bit that every view's mask includes, which
 * refreshes all five.
 */
package com.gallazo.app.android.binding2;

import android.databinding.ObservableBoolean;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.ui.advice.list.AdviceViewModel;

public class ItemAdviceBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final SimpleDraweeView sdvIconSubTitleAdvisor;
    private final TextView mboundView4;
    private final TextView textView6;
    private AdviceViewModel mAdvice;

    /**
     * Bits 0x1 to 0x10 mark changes in incoming, topic, avatar, userName and content, in that
     * order; 0x20 marks a new view model and 0x40 a full refresh. Each view's mask joins its field
     * bit with 0x20 and 0x40, for example 0x62 for the topic line.
     */
    private long mDirtyFlags = -1;

    public ItemAdviceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 5 reserves the five observed slots that updateRegistration fills in
        // executeBindings.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.sdvIconSubTitleAdvisor = (SimpleDraweeView) bindings[3];
        this.sdvIconSubTitleAdvisor.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView6 = (TextView) bindings[5];
        this.textView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every view mask (0x61, 0x62, 0x64, 0x68, 0x70), so this redraws all
            // five views.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // variable id of the advice view model
            case 14 :
                setAdvice((AdviceViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAdvice(AdviceViewModel Advice) {
        // The view model itself is not registered for change events; only its five observable
        // fields are. Swapping in a new object therefore has to go through this setter to refresh
        // the item.
        this.mAdvice = Advice;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public AdviceViewModel getAdvice() {
        return mAdvice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateRegistration calls in executeBindings: 0 incoming,
                // 1 topic, 2 avatar, 3 userName, 4 content.
                return onChangeAdviceVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAdviceTopic((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeAdviceIcon((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeAdviceTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeAdviceTime((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * In this handler and the other four, only field id 0, a change to the whole value of the
     * observable, sets the field's bit; any other id returns false.
     */
    private boolean onChangeAdviceVisible(ObservableBoolean AdviceVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAdviceTopic(android.databinding.ObservableField<String> AdviceTopic, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAdviceIcon(android.databinding.ObservableField<String> AdviceIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAdviceTitle(android.databinding.ObservableField<String> AdviceTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAdviceTime(android.databinding.ObservableField<String> AdviceTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String adviceTopicGet = null;
        int boundViewBooleanViewINVISIBLEViewVISIBLE = 0;
        String adviceIconGet = null;
        String adviceTitleGet = null;
        String adviceTimeGet = null;
        ObservableBoolean adviceVisible = null;
        AdviceViewModel advice = mAdvice;
        android.databinding.ObservableField<String> adviceTopic = null;
        boolean adviceVisibleJavaLangBooleanFalse = false;
        android.databinding.ObservableField<String> adviceTitle = null;
        android.databinding.ObservableField<String> adviceTime = null;
        android.databinding.ObservableField<String> adviceIcon = null;
        java.lang.StringBuilder boundViewStringBuilder1 = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x7f covers every bit the setters and field handlers can set, so any pending change
        // enters this block; each inner test then reads only the field its mask needs.
        if ((dirtyFlags & 0x7fL) != 0) {






                if ((dirtyFlags & 0x61L) != 0) {
                        if (advice != null) {
                            // read advice.visible
                            adviceVisible = advice.incoming;
                        }
                    // Re-registering on each pass moves the listener to the current view model's
                    // field, and a null field, meaning no view model, drops the registration for
                    // slot 0.
                    updateRegistration(0, adviceVisible);


                    // A missing view model or field leaves the flag false, so the icon becomes
                    // View.INVISIBLE, which hides it but keeps its space in the layout.
                    if (adviceVisible != null) {
                        // read advice.visible.get()
                        adviceVisibleJavaLangBooleanFalse = adviceVisible.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(adviceVisibleJavaLangBooleanFalse) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read advice.visible.get() ? View.VISIBLE : View.INVISIBLE
                    boundViewBooleanViewINVISIBLEViewVISIBLE = adviceVisibleJavaLangBooleanFalse ? View.VISIBLE : View.INVISIBLE;
                }
                if ((dirtyFlags & 0x62L) != 0) {


                        if (advice != null) {
                            // read advice.topic
                            adviceTopic = advice.topic;
                        }
                    updateRegistration(1, adviceTopic);


                    // If the topic field or its value is null, adviceTopicGet stays null and
                    // StringBuilder.append writes the text "null", giving 话题:【null】. A topic of
                    // "abc" gives 话题:【abc】.
                    if (adviceTopic != null) {
                        // read advice.topic.get()
                        adviceTopicGet = adviceTopic.get();
                    }

                    // read ("话题:【") + (advice.topic.get())
                    boundViewStringBuilder1 = new java.lang.StringBuilder("话题:【").append(adviceTopicGet);
                    // read (("话题:【") + (advice.topic.get())) + ("】")
                    boundViewStringBuilder1.append("】");
                }
                if ((dirtyFlags & 0x64L) != 0) {


                        if (advice != null) {
                            // read advice.icon
                            adviceIcon = advice.avatar;
                        }
                    updateRegistration(2, adviceIcon);


                    if (adviceIcon != null) {
                        // read advice.icon.get()
                        adviceIconGet = adviceIcon.get();
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {


                        if (advice != null) {
                            // read advice.title
                            adviceTitle = advice.userName;
                        }
                    updateRegistration(3, adviceTitle);


                    if (adviceTitle != null) {
                        // read advice.title.get()
                        adviceTitleGet = adviceTitle.get();
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {


                        if (advice != null) {
                            // read advice.time
                            adviceTime = advice.content;
                        }
                    updateRegistration(4, adviceTime);


                    if (adviceTime != null) {
                        // read advice.time.get()
                        adviceTimeGet = adviceTime.get();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // This runs only under 0x61, so a change to one of the text fields alone leaves
            // visibility untouched.
            this.mboundView1.setVisibility(boundViewBooleanViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, adviceTitleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The avatar value goes to BindingAdapters.setImageUrl as a URL string, and it is null
            // when no view model is set.
            BindingAdapters.setImageUrl(this.sdvIconSubTitleAdvisor, adviceIconGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, adviceTimeGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The builder is non-null here: any bit in 0x62 is also in 0x7f, so the topic branch
            // above has already created it.
            TextViewBindingAdapter.setText(this.textView6, boundViewStringBuilder1.toString());
        }
    }

    public static ItemAdviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemAdviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemAdviceBinding)android.databinding.DataBindingUtil
                .inflate(inflater, R.layout.item_advice, root, attachToRoot, bindingComponent);
    }
    public static ItemAdviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemAdviceBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_advice, null, false), bindingComponent);
    }
    public static ItemAdviceBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemAdviceBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, or a missing one, raises a RuntimeException before a binding is built.
        if (!"layout/item_advice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAdviceBinding(bindingComponent, view);
    }
}

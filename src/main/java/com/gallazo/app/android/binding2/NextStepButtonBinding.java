/*
 * Binds a layout with a single next-step button to an AdvisorInfoPresenter, so that clicking the
 * button calls the presenter's openIntroduce with the clicked view. The presenter is observed in
 * slot 0; a whole-object change notification, setAdvisorInfo or invalidateAll marks a dirty bit
 * and requests a rebind. executeBindings then attaches or clears the button's click listener. One
 * NextStepClickListener instance is created lazily and retargeted on each rebind. Static inflate
 * and bind methods create the binding from the layout resource or from a view carrying the
 * matching root tag.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter;

public class NextStepButtonBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private AdvisorInfoPresenter advisorInfo;
    public final Button nextStepButton;
    private NextStepClickListener clickListener;
    private final LinearLayout rootLayout;
    /**
     * Bit 1 marks a presenter change and bit 2 a full refresh; -1 keeps the binding pending until
     * the constructor's invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1L;

    public NextStepButtonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Index 0 is the root linear layout and index 1 the button, both found by tag, which is
        // then cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds);
        this.nextStepButton = (Button) bindings[1];
        this.nextStepButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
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
            // Variable id 14 is the only one accepted; its value must be an AdvisorInfoPresenter
            // or the cast throws ClassCastException.
            case 14 :
                setAdvisorInfo((AdvisorInfoPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
        }

    public void setAdvisorInfo(AdvisorInfoPresenter advisorInfo) {
        // The presenter is observed in slot 0, the one slot declared in the constructor, so its
        // notifications reach onFieldChange.
        updateRegistration(0, advisorInfo);
        this.advisorInfo = advisorInfo;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public AdvisorInfoPresenter getAdvisorInfo() {
        return advisorInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdvisorInfo((AdvisorInfoPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdvisorInfo(AdvisorInfoPresenter advisorInfo, int fieldId) {
        // Only field id 0, a change of the whole object, marks bit 1 and returns true;
        // notifications for any specific property are ignored, since the listener depends on
        // nothing but the presenter reference.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AdvisorInfoPresenter advisorInfo = this.advisorInfo;
        NextStepButtonBinding.NextStepClickListener clickListenerAdvisorInfoOpenIntroduceAndroidViewViewOnClickListener = null;

        // Flags are 1 after a new presenter or 2 after invalidateAll, and both pass the 0x3 mask.
        // With a null presenter this block is skipped and the listener value stays null.
        if ((dirtyFlags & 0x3L) != 0 && advisorInfo != null) {

                if (this.clickListener == null) {
                    this.clickListener = new NextStepButtonBinding.NextStepClickListener();
                }
                clickListenerAdvisorInfoOpenIntroduceAndroidViewViewOnClickListener = this.clickListener.setAdvisorInfo(advisorInfo);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs even when the presenter is null, removing any earlier click handling from the
            // button.
            this.nextStepButton.setOnClickListener(clickListenerAdvisorInfoOpenIntroduceAndroidViewViewOnClickListener);
        }
    }
    public static NextStepButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static NextStepButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (NextStepButtonBinding)DataBindingUtil.inflate(inflater, R.layout.layout_button_nextstep, root, attachToRoot, bindingComponent);
    }
    public static NextStepButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static NextStepButtonBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_button_nextstep, null, false), bindingComponent);
    }
    public static NextStepButtonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NextStepButtonBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views whose tag is not this layout's root tag, throwing a RuntimeException that
        // includes the tag found.
        if (!"layout/layout_button_nextstep_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NextStepButtonBinding(bindingComponent, view);
    }
    public static class NextStepClickListener implements android.view.View.OnClickListener{
        private AdvisorInfoPresenter advisorInfo;
        /**
         * Returns this for a real presenter and null otherwise, and that result is what
         * executeBindings puts on the button.
         */
        public NextStepClickListener setAdvisorInfo(AdvisorInfoPresenter advisorInfo) {
            this.advisorInfo = advisorInfo;
            return (advisorInfo == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.advisorInfo.openIntroduce(view);
        }
    }
}

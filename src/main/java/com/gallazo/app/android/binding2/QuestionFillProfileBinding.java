/*
 * Shows a QuestionSummaryViewModel's title, singleChoiceText and essayText in three text views.
 * These are plain fields, not observables, so nothing is registered; the views refresh only when
 * setProfile or invalidateAll schedules a pass, and later edits to the model's fields stay
 * invisible until then. Bit 0x1 marks a new profile and bit 0x2 a full invalidation.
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

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.question.editor.QuestionSummaryViewModel;

public class QuestionFillProfileBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout container;
    private final TextView detailText;
    private final TextView subtitleText;
    private final TextView titleText;
    private QuestionSummaryViewModel profile;
    private long dirtyFlags = -1;

    public QuestionFillProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Four slots, all tagged views; none are looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned by the constructor, so the first pass fills all three texts even before any
            // profile is set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 14:
                setProfile((QuestionSummaryViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setProfile(QuestionSummaryViewModel Profile) {
        this.profile = Profile;
        synchronized (this) {
            // Every call, even with the same object, forces all three texts to be rewritten, since
            // this one bit covers every view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public QuestionSummaryViewModel getProfile() {
        return profile;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no field was ever registered, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String profileSingleChoiceText = null;
        QuestionSummaryViewModel profile = this.profile;
        String profileTitle = null;
        String profileEssayText = null;

        // Both bits lead to the same work, so 0x3 covers a new profile and a full refresh alike;
        // with a null profile, all three texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (profile != null) {
                // read profile.singleChoiceText
                profileSingleChoiceText = profile.singleChoiceText;
                // read profile.title
                profileTitle = profile.title;
                // read profile.essayText
                profileEssayText = profile.essayText;
            }
        }
        // Example: setProfile(p) sets 0x1; 0x1 & 0x3 is nonzero, so the title, subtitle and detail
        // texts are all rewritten from p in one pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, profileTitle);
            TextViewBindingAdapter.setText(this.subtitleText, profileSingleChoiceText);
            TextViewBindingAdapter.setText(this.detailText, profileEssayText);
        }
    }

    public static QuestionFillProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionFillProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding registered for item_question_fill_profile, hence the
        // cast.
        return (QuestionFillProfileBinding) DataBindingUtil.inflate(inflater, R.layout.item_question_fill_profile, root, attachToRoot, bindingComponent);
    }

    public static QuestionFillProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionFillProfileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_question_fill_profile, null, false), bindingComponent);
    }

    public static QuestionFillProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionFillProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views without the tag "layout/item_question_fill_profile_0" throw instead of being
        // mapped.
        if (!"layout/item_question_fill_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionFillProfileBinding(bindingComponent, view);
    }
}

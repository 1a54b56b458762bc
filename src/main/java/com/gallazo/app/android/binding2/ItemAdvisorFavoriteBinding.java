/*
 * Fills an item_advisor_favorite row from an AdvisorBriefResponse: an avatar URL into a
 * SimpleDraweeView, and the name, follower count and title into three text views. The advisor is
 * held as a plain value, so no field is observed. setAdvisor (bit 0x1) and invalidateAll (bit 0x2)
 * are the only ways to schedule a refresh, and either one rewrites all four views in a single
 * executeBindings pass.
 */
package com.gallazo.app.android.binding2;

import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.network.response.AdvisorBriefResponse;
import com.gallazo.app.android.network.response.AdvisorResponse;

public class ItemAdvisorFavoriteBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final SimpleDraweeView avatarView;
    private final RelativeLayout mboundView0;
    private final TextView nameView;
    private final TextView followersView;
    private final TextView mboundView4;
    private AdvisorBriefResponse mAdvisor;

    private long mDirtyFlags = -1;

    public ItemAdvisorFavoriteBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed slots: nothing here listens for change events, so edits made to the
        // advisor after it is set do not trigger a rebind until setAdvisor or invalidateAll is
        // called again.
        super(bindingComponent, root, 0);
        // mapBindings indices: 0 is the root, 1 the avatar, 2 the name, 3 the followers line and 4
        // the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatarView = (SimpleDraweeView) bindings[1];
        this.avatarView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.followersView = (TextView) bindings[3];
        this.followersView.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 test in executeBindings, so all four views are rewritten.
            mDirtyFlags = 0x2L;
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
            // variable id of the advisor
            case 7 :
                setAdvisor((AdvisorBriefResponse) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAdvisor(AdvisorBriefResponse Advisor) {
        this.mAdvisor = Advisor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public AdvisorBriefResponse getAdvisor() {
        return mAdvisor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so this switch has no cases and every change callback returns
        // false without scheduling anything.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String advisorName = null;
        String stringBuilder1ToString = null;
        int advisorCountsFollowedBy = 0;
        java.lang.StringBuilder stringBuilder1 = null;
        String advisorTitle = null;
        AdvisorResponse.CountsBean advisorCounts = null;
        String advisorAvatar = null;
        AdvisorBriefResponse advisor = mAdvisor;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null advisor every read is skipped, so the avatar, name and title are set
                // to null and the follower line falls back to a count of 0.
                if (advisor != null) {
                    // read advisor.name
                    advisorName = advisor.getName();
                    // read advisor.counts
                    advisorCounts = advisor.getCounts();
                    // read advisor.title
                    advisorTitle = advisor.getTitle();
                    // read advisor.avatar
                    advisorAvatar = advisor.getAvatar();
                }


                // Counts can be null even when the advisor is present; the count then stays 0.
                if (advisorCounts != null) {
                    // read advisor.counts.followedBy
                    advisorCountsFollowedBy = advisorCounts.getFollowedBy();
                }

                // read (advisor.counts.followedBy) + ("人收藏")
                stringBuilder1 = new java.lang.StringBuilder()
                        .append(advisorCountsFollowedBy);
                // The count is written as decimal digits followed by the fixed suffix 人收藏. For
                // example, 12 followers gives 12人收藏, and a missing advisor or counts object gives
                // 0人收藏.
                stringBuilder1.append("人收藏");




                stringBuilder1ToString = stringBuilder1.toString();
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views share one mask because the advisor bit and the refresh bit are the
            // only inputs.
            BindingAdapters.setImageUrl(this.avatarView, advisorAvatar);
            TextViewBindingAdapter.setText(this.nameView, advisorName);
            TextViewBindingAdapter.setText(this.followersView, stringBuilder1ToString);
            TextViewBindingAdapter.setText(this.mboundView4, advisorTitle);
        }
    }

    public static ItemAdvisorFavoriteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemAdvisorFavoriteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemAdvisorFavoriteBinding)android.databinding.DataBindingUtil
                .inflate(inflater, R.layout.item_advisor_favorite, root, attachToRoot, bindingComponent);
    }
    public static ItemAdvisorFavoriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemAdvisorFavoriteBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_advisor_favorite, null, false), bindingComponent);
    }
    public static ItemAdvisorFavoriteBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemAdvisorFavoriteBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A wrong or missing root tag raises a RuntimeException instead of binding the view.
        if (!"layout/item_advisor_favorite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAdvisorFavoriteBinding(bindingComponent, view);
    }
}

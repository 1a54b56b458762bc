/*
 * Binds an evaluation reply row to a CommentReplyViewModel: avatar image, rating, formatted
 * comment time, content text, topic title and name. The binding watches six observable fields of
 * the model in six listener slots, each with a dirty bit from 0x1 to 0x20. setEvaluateItem sets
 * bit 0x40 and invalidateAll sets bit 0x80. executeBindings takes and clears the flags, then
 * handles one branch per field. A branch runs when that field's bit, 0x40 or 0x80 is set; it
 * rereads the observable, moves its listener slot and updates the matching view. A single field
 * change therefore touches one view, while a new model or full invalidation refreshes all six.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.ui.comment.presenter.CommentReplyViewModel;
import com.wefika.flowlayout.FlowLayout;

public class ItemEvaluateMyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the view with id contailer_tag to index 7 of the bindings array, where conTag is
        // read from.
        sViewsWithIds.put(R.id.contailer_tag, 7);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x80.
     */
    private long mDirtyFlags = -1L;

    public final SimpleDraweeView avatarView;

    public final FlowLayout conTag;

    private final LinearLayout container;

    private final RatingBar ratingView;

    private final TextView timeView;

    private final TextView contentTv;

    private final TextView topicContent;

    private final TextView nickNameView;

    private CommentReplyViewModel evaluateItem;

    public ItemEvaluateMyBinding(DataBindingComponent bindingComponent, View root) {
        // Six listener slots, matching the six observable fields registered in executeBindings.
        super(bindingComponent, root, 6);
        // Eight entries: indexes 0 to 6 are the container and the six bound views, and index 7 is
        // conTag, found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.avatarView = (SimpleDraweeView) bindings[4];
        this.avatarView.setTag(null);
        this.conTag = (FlowLayout) bindings[7];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.ratingView = (RatingBar) bindings[1];
        this.ratingView.setTag(null);
        this.timeView = (TextView) bindings[2];
        this.timeView.setTag(null);
        this.contentTv = (TextView) bindings[3];
        this.contentTv.setTag(null);
        this.topicContent = (TextView) bindings[5];
        this.topicContent.setTag(null);
        this.nickNameView = (TextView) bindings[6];
        this.nickNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x80 is the full-rebind bit, included in every branch mask, for example 0xc8 =
                // 0x80 | 0x40 | 0x8 for the score.
                mDirtyFlags = 0x80L;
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
        // Only variable id 14 is accepted. Any other id returns false, and a value of another type
        // fails the cast.
        switch(variableId) {
            case 14 :
                setEvaluateItem((CommentReplyViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvaluateItem(CommentReplyViewModel EvaluateItem) {
        // The model's observables are registered only during executeBindings, so changes made to
        // them before the first bind trigger nothing.
        this.evaluateItem = EvaluateItem;
        synchronized (this) {
            // Bit 0x40 appears in every branch mask, so a new model rereads all six fields and
            // moves all six listener slots.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public CommentReplyViewModel getEvaluateItem() {
        return evaluateItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot that executeBindings registered: 0 commentTime, 1 name, 2
        // content, 3 score, 4 topicTitle, 5 avatar.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentTime((ObservableField<org.threeten.bp.OffsetDateTime>) object, fieldId);
            case 1 :
                return onChangeName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeContent((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeScore((android.databinding.ObservableFloat) object, fieldId);
            case 4 :
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeAvatar((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentTime(ObservableField<org.threeten.bp.OffsetDateTime> CommentTime, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other field id returns false and causes no
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeName(ObservableField<String> Name, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeContent(ObservableField<String> Content, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeScore(ObservableFloat Score, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDescription(ObservableField<String> Description, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Slot 4 holds evaluateItem.topicTitle, so bit 0x10 makes the 0xd0 branch
                    // refresh the topicContent view.
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAvatar(ObservableField<String> Avatar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps a bit set by an observable during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Stays 0 when the model or its score is null, and the rating bar then shows 0.
        float ratingscore = 0;
        org.threeten.bp.OffsetDateTime commentTime = null;
        ObservableField<org.threeten.bp.OffsetDateTime> failTime = null;
        String description = null;
        ObservableField<String> topicTitle = null;
        String topicTitle1 = null;
        ObservableField<String> description1 = null;
        String content1 = null;
        String content2 = null;
        ObservableField<String> topicContent = null;
        ObservableFloat topicScore = null;
        // Read once, so every branch in this pass works from the same model reference.
        CommentReplyViewModel evaluateItem = this.evaluateItem;

        // Each inner mask picks one field. Example: a change to only the avatar sets 0x20, so only
        // the 0xe0 branch runs and only avatarView is updated.
        if ((dirtyFlags & 0xffL) != 0) {


                if ((dirtyFlags & 0xc1L) != 0) {
                        if (evaluateItem != null) {
                            // read evaluateItem.commentTime
                            failTime = evaluateItem.commentTime;
                        }
                        // Points slot 0 at the current commentTime observable, or clears the slot
                        // when the model is null.
                        updateRegistration(0, failTime);



                        if (failTime != null) {
                            // read evaluateItem.commentTime.get()
                            commentTime = failTime.get();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (evaluateItem != null) {
                            // read evaluateItem.name
                            topicTitle = evaluateItem.name;
                        }
                        // The local topicTitle holds the name observable here and the topicTitle
                        // observable in the 0xd0 branch below; when evaluateItem is null, neither
                        // branch assigns it and both slots are cleared.
                        updateRegistration(1, topicTitle);



                        if (topicTitle != null) {
                            // read evaluateItem.name.get()
                            topicTitle1 = topicTitle.get();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (evaluateItem != null) {
                            // read evaluateItem.content
                            description1 = evaluateItem.content;
                        }
                        updateRegistration(2, description1);



                        if (description1 != null) {
                            // read evaluateItem.content.get()
                            content1 = description1.get();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                        if (evaluateItem != null) {
                            // read evaluateItem.score
                            topicScore = evaluateItem.score;
                        }
                        updateRegistration(3, topicScore);



                        if (topicScore != null) {
                            // read evaluateItem.score.get()
                            ratingscore = topicScore.get();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                        if (evaluateItem != null) {
                            // read evaluateItem.description
                            topicTitle = evaluateItem.topicTitle;
                        }
                        updateRegistration(4, topicTitle);



                        if (topicTitle != null) {
                            // read evaluateItem.description.get()
                            description = topicTitle.get();
                        }
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                        if (evaluateItem != null) {
                            // read evaluateItem.avatar
                            topicContent = evaluateItem.avatar;
                        }
                        updateRegistration(5, topicContent);



                        if (topicContent != null) {
                            // read evaluateItem.avatar.get()
                            content2 = topicContent.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {

            BindingAdapters.setImageUrl(this.avatarView, content2);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            RatingBarBindingAdapter.setRating(this.ratingView, ratingscore);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The format is read from the string resource formatter_time_message on each run of
            // this branch, and the time may be null when the model or the field is.
            BindingAdapters.setDateTimeText(this.timeView, this.timeView.getResources().getString(R.string.formatter_time_message), commentTime);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.contentTv, content1);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The topicContent view shows the value read from slot 4.
            TextViewBindingAdapter.setText(this.topicContent, description);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // nickNameView shows the value read from slot 1, the model's name.
            TextViewBindingAdapter.setText(this.nickNameView, topicTitle1);
        }
    }

    public static ItemEvaluateMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEvaluateMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout id, so the cast holds for views
        // inflated from item_evaluate_my.
        return (ItemEvaluateMyBinding)DataBindingUtil.inflate(inflater, R.layout.item_evaluate_my, root, attachToRoot, bindingComponent);
    }

    public static ItemEvaluateMyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEvaluateMyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent; bind then checks the root's tag before building the binding.
        return bind(inflater.inflate(R.layout.item_evaluate_my, null, false), bindingComponent);
    }

    public static ItemEvaluateMyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEvaluateMyBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws RuntimeException instead of binding.
        if (!"layout/item_evaluate_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEvaluateMyBinding(bindingComponent, view);
    }
}

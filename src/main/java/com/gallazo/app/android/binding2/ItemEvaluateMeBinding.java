/*
 * Binds an evaluation item row to a CommentViewModel: avatar image, name text, rating, formatted
 * time, content text and a bracketed topic title. The binding watches six observable fields of the
 * model, each in its own listener slot, and each slot owns one dirty bit from 0x1 to 0x20. Setting
 * the model sets bit 0x40, and invalidateAll sets bit 0x80. executeBindings takes and clears the
 * flags. For each view it checks a mask made of that view's own bit plus 0x40 and 0x80, and only
 * then rereads the field, moves its listener and updates the view. A change to a single field
 * therefore refreshes one view, while a new model or a full invalidation refreshes all six.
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
import com.gallazo.app.android.ui.comment.presenter.CommentViewModel;
import com.wefika.flowlayout.FlowLayout;

public class ItemEvaluateMeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the view with id contailer_tag to index 7 of the bindings array, so it is found by
        // id rather than by a binding tag.
        sViewsWithIds.put(R.id.contailer_tag, 7);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x80.
     */
    private long mDirtyFlags = -1L;

    public final SimpleDraweeView avatarView;

    public final FlowLayout conTag;

    private final LinearLayout container;

    private final TextView contentTv;

    private final RatingBar ratingView;

    private final TextView timeView;

    private final TextView topicView;

    private final TextView topicTitleView;

    private CommentViewModel evaluateItem;

    public ItemEvaluateMeBinding(DataBindingComponent bindingComponent, View root) {
        // Six listener slots, one for each observable field read in executeBindings.
        super(bindingComponent, root, 6);
        // Eight entries: indexes 0 to 6 are the container and the six bound views, and index 7 is
        // conTag.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.avatarView = (SimpleDraweeView) bindings[1];
        this.avatarView.setTag(null);
        // conTag is not bound to any value, and its tag is not cleared like the others.
        this.conTag = (FlowLayout) bindings[7];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.contentTv = (TextView) bindings[2];
        this.contentTv.setTag(null);
        this.ratingView = (RatingBar) bindings[3];
        this.ratingView.setTag(null);
        this.timeView = (TextView) bindings[4];
        this.timeView.setTag(null);
        this.topicView = (TextView) bindings[5];
        this.topicView.setTag(null);
        this.topicTitleView = (TextView) bindings[6];
        this.topicTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x80 is the full-rebind bit, and every view's mask includes it, for example 0xc1
                // = 0x80 | 0x40 | 0x1.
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
                setEvaluateItem((CommentViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvaluateItem(CommentViewModel EvaluateItem) {
        // The observables inside the model are only registered during executeBindings, so a field
        // change made before the first bind does not call onFieldChange.
        this.evaluateItem = EvaluateItem;
        synchronized (this) {
            // Bit 0x40 is part of every branch mask, so a new model rereads all six fields and
            // reregisters all six slots.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public CommentViewModel getEvaluateItem() {
        return evaluateItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot that executeBindings registered: 0 avatar, 1 commentTime, 2
        // topicTitle, 3 content, 4 score, 5 name.
        switch (localFieldId) {
            case 0 :
                return onChangeAvatarUrl((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeCommentTime((ObservableField<org.threeten.bp.OffsetDateTime>) object, fieldId);
            case 2 :
                return onChangeTopicTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeUserTitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeRating((android.databinding.ObservableFloat) object, fieldId);
            case 5 :
                return onChangeContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAvatarUrl(ObservableField<String> AvatarUrl, int fieldId) {
        // Only fieldId 0 marks slot 0 dirty; any other field id returns false and does not rebind.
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
    private boolean onChangeCommentTime(ObservableField<org.threeten.bp.OffsetDateTime> CommentTime, int fieldId) {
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
    /**
     * Slot 2 holds evaluateItem.topicTitle, so bit 0x4 makes the 0xc4 branch rebuild the bracketed
     * title.
     */
    private boolean onChangeTopicTitle(ObservableField<String> TopicTitle, int fieldId) {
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
    private boolean onChangeUserTitle(ObservableField<String> UserTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Slot 3 holds evaluateItem.content, so bit 0x8 makes the 0xc8 branch refresh
                    // topicView.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRating(ObservableFloat Rating, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Slot 4 holds evaluateItem.score, so bit 0x10 makes the 0xd0 branch refresh
                    // the rating bar.
                    mDirtyFlags |= 0x10L;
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
                    // Slot 5 holds evaluateItem.name, so bit 0x20 makes the 0xe0 branch refresh
                    // contentTv.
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
            // Copying and clearing under the lock keeps any bit an observable sets during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Stays 0 when the model or its score is null, so the rating bar is set to 0 in that case.
        float ratingingScore = 0;
        ObservableFloat ratingScore = null;
        String topicContent = null;
        org.threeten.bp.OffsetDateTime evaluateTime = null;
        StringBuilder topicTitle = null;
        ObservableField<String> picUrl = null;
        ObservableField<org.threeten.bp.OffsetDateTime> commentTime = null;
        String courseName1 = null;
        ObservableField<String> topicTitle1 = null;
        String nickName = null;
        ObservableField<String> content = null;
        String avatarUrl = null;
        // Read once, so every branch in this pass uses the same model even if setEvaluateItem runs
        // concurrently.
        CommentViewModel evaluateItem = this.evaluateItem;

        // 0xff covers all eight bits; each inner mask then picks one field. Example: after only
        // the content changes, the flags are 0x08, so only the 0xc8 branch runs.
        if ((dirtyFlags & 0xffL) != 0) {


                if ((dirtyFlags & 0xc1L) != 0) {
                        if (evaluateItem != null) {
                            // read evaluateItem.avatarUrl
                            picUrl = evaluateItem.avatar;
                        }
                        // Points slot 0 at the current avatar observable, or clears it when there
                        // is none, so later avatar changes come back as local id 0.
                        updateRegistration(0, picUrl);

                        if (picUrl != null) {
                            // read evaluateItem.avatarUrl.get()
                            avatarUrl = picUrl.get();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (evaluateItem != null) {
                            // read evaluateItem.commentTime
                            commentTime = evaluateItem.commentTime;
                        }
                        updateRegistration(1, commentTime);

                        if (commentTime != null) {
                            // read evaluateItem.commentTime.get()
                            evaluateTime = commentTime.get();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (evaluateItem != null) {
                            // read evaluateItem.topicTitle
                            topicTitle1 = evaluateItem.topicTitle;
                        }
                        updateRegistration(2, topicTitle1);



                        // When the model or the field is null, courseName1 stays null, and string
                        // concatenation then inserts the text null between the fixed literals.
                        if (topicTitle1 != null) {
                            // read evaluateItem.topicTitle.get()
                            courseName1 = topicTitle1.get();
                        }


                    // read ("课程【") + (evaluateItem.topicTitle.get())
                    topicTitle = new StringBuilder("课程【" + courseName1);
                        // read (("课程【") + (evaluateItem.topicTitle.get())) + ("】")
                    topicTitle.append("】");
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                        if (evaluateItem != null) {
                            // read evaluateItem.content
                            content = evaluateItem.content;
                        }
                        updateRegistration(3, content);



                        if (content != null) {
                            // read evaluateItem.content.get()
                            topicContent = content.get();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                        if (evaluateItem != null) {
                            // read evaluateItem.score
                            ratingScore = evaluateItem.score;
                        }
                        updateRegistration(4, ratingScore);



                        if (ratingScore != null) {
                            // read evaluateItem.score.get()
                            ratingingScore = ratingScore.get();
                        }
                }
                // Reuses the local content to hold the name observable; when evaluateItem is null
                // it stays null and slot 5 is cleared.
                if ((dirtyFlags & 0xe0L) != 0) {
                        if (evaluateItem != null) {
                            // read evaluateItem.name
                            content = evaluateItem.name;
                        }
                        updateRegistration(5, content);



                        if (content != null) {
                            // read evaluateItem.name.get()
                            nickName = content.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {

            BindingAdapters.setImageUrl(this.avatarView, avatarUrl);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // contentTv receives the name value read from slot 5.
            TextViewBindingAdapter.setText(this.contentTv, nickName);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            RatingBarBindingAdapter.setRating(this.ratingView, ratingingScore);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The time value may be null here, and it is passed straight to
            // BindingAdapters.formatDateTime.
            TextViewBindingAdapter.setText(this.timeView, BindingAdapters.formatDateTime(evaluateTime));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // topicView receives the content value read from slot 3.
            TextViewBindingAdapter.setText(this.topicView, topicContent);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.topicTitleView, topicTitle.toString());
        }
    }

    public static ItemEvaluateMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEvaluateMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout id, so the cast holds for views
        // inflated from item_evaluate_me.
        return (ItemEvaluateMeBinding)DataBindingUtil.inflate(inflater, R.layout.item_evaluate_me, root, attachToRoot, bindingComponent);
    }

    public static ItemEvaluateMeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEvaluateMeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_evaluate_me, null, false), bindingComponent);
    }

    public static ItemEvaluateMeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEvaluateMeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws RuntimeException instead of binding.
        if (!"layout/item_evaluate_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEvaluateMeBinding(bindingComponent, view);
    }
}

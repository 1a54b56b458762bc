/*
 * Binds the "me" tab layout to a MainTabPresenter, keeping its views in step with the presenter's
 * observable fields and routing taps back to it. The constructor pulls the views out of a 36-slot
 * array, and setModel stores the presenter and watches it. During each bind pass the binding also
 * watches the presenter's userName, isAdvisor, avatar and loggedIn observables as local fields 1
 * to 4. A change to any watched object sets a bit in dirtyFlags, which is shared state read and
 * written under synchronized(this). executeBindings takes those bits and touches only the views
 * whose inputs they cover: visibility, name text, avatar image and fourteen click listeners. The
 * static inflate and bind methods build instances and check the layout tag first.
 */
package com.gallazo.app.android.binding2;

import android.databinding.ObservableBoolean;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.binding.ObservableBoolean2;
import com.gallazo.app.android.binding.ObservableString;
import com.gallazo.app.android.ui.main.me.MainTabPresenter;
import com.xlf.nrl.NsRefreshLayout;

/**
 * Holds both the view references and the bound state; every read and write of dirtyFlags locks on
 * the instance.
 */
public class MainFragmentTabMeBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings resolves every slot from this layout's own views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to binding slots 19 to 35. These views are exposed as fields but get no
     * bound values in executeBindings().
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 to 18 hold the views that executeBindings touches; these id-only slots start at
        // 19, so the two ranges share the 36-slot array without overlap.
        sViewsWithIds.put(R.id.layout_message, 19);
        sViewsWithIds.put(R.id.button_alert_message, 20);
        sViewsWithIds.put(R.id.refresh_layout, 21);
        sViewsWithIds.put(R.id.icon_order, 22);
        sViewsWithIds.put(R.id.tv_order, 23);
        sViewsWithIds.put(R.id.icon_answer, 24);
        sViewsWithIds.put(R.id.tv_answer, 25);
        sViewsWithIds.put(R.id.icon_evaluate, 26);
        sViewsWithIds.put(R.id.tv_evaluate, 27);
        sViewsWithIds.put(R.id.icon_favorite, 28);
        sViewsWithIds.put(R.id.tv_favorite, 29);
        sViewsWithIds.put(R.id.icon_advisorapply, 30);
        sViewsWithIds.put(R.id.tv_advisor_apply, 31);
        sViewsWithIds.put(R.id.icon_wallet, 32);
        sViewsWithIds.put(R.id.tv_wallet, 33);
        sViewsWithIds.put(R.id.icon_invitefriend, 34);
        sViewsWithIds.put(R.id.tv_invitefriend, 35);
    }
    // views
    public final TextView tvBadge;
    public final ImageView buttonAlertMessage;
    public final ImageButton buttonBack;
    public final ImageView iconAdvisorApply;
    public final ImageView iconAnswer;
    public final ImageView iconEvaluate;
    public final ImageView iconFavorite;
    public final ImageView iconInviteFriend;
    public final ImageView iconOrder;
    public final ImageButton buttonSettings;
    public final ImageView iconWallet;
    public final SimpleDraweeView avatar;
    public final RelativeLayout layoutMessage;
    /**
     * Private, so only this class reaches these views; most of them get click listeners or
     * visibility in executeBindings.
     */
    private final LinearLayout layoutProfile;
    private final LinearLayout layoutQuestionnaire;
    private final LinearLayout layoutEntry;
    private final RelativeLayout layoutOrderList;
    private final RelativeLayout layoutAnswer;
    private final RelativeLayout layoutComments;
    private final RelativeLayout layoutFavoriteAdvisors;
    private final RelativeLayout layoutAdvisorApply;
    private final RelativeLayout layoutWallet;
    private final RelativeLayout layoutInvite;
    private final RelativeLayout layoutUserInfo;
    private final TextView tvUserName;
    private final LinearLayout layoutAdvisor;
    private final LinearLayout layoutAdvisorInfo;
    private final LinearLayout layoutTopicList;
    public final NsRefreshLayout refreshLayout;
    public final TextView tvAdvisorApply;
    public final TextView tvAnswer;
    public final TextView tvEvaluate;
    public final TextView tvFavorite;
    public final TextView tvInviteFriend;
    public final TextView tvOrder;
    public final TextView tvWallet;
    // variables
    private MainTabPresenter model;
    /**
     * Each listener object is created on the first pass with a non-null model and then reused;
     * later passes only swap the presenter it forwards to.
     */
    private OpenMessageCenterClickListener openMessageCenterClickListener;
    private OpenEntryClickListener openEntryClickListener;
    private OpenAdvisorApplyClickListener openAdvisorApplyClickListener;
    private OpenOrderListClickListener openOrderListClickListener;
    private OpenUserInfoClickListener openUserInfoClickListener;
    private OpenWalletClickListener openWalletClickListener;
    private OpenAnswersClickListener openAnswersClickListener;
    private OpenAdvisorInfoClickListener openAdvisorInfoClickListener;
    private OpenSettingsClickListener openSettingsClickListener;
    private OpenCommentsClickListener openCommentsClickListener;
    private OpenFavoriteAdvisorsClickListener openFavoriteAdvisorsClickListener;
    private OpenTopicListClickListener openTopicListClickListener;
    private OpenQuestionnaireClickListener openQuestionnaireClickListener;
    private OpenInviteClickListener openInviteClickListener;

    public MainFragmentTabMeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 matches the local field ids 0 to 4 used by the change dispatcher and by the
        // updateRegistration(n, ...) calls in executeBindings().
        super(bindingComponent, root, 5);
        // 36 is the slot count, indexes 0 to 35, covering both the bound views and the id-only
        // views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        // Each cast relies on the slot holding that view type; a wrong index throws
        // ClassCastException here, at construction.
        this.tvBadge = (TextView) bindings[6];
        // The tag is cleared only for views that are bound; id-only views such as
        // buttonAlertMessage keep whatever tag they had.
        this.tvBadge.setTag(null);
        this.buttonAlertMessage = (ImageView) bindings[20];
        this.buttonBack = (ImageButton) bindings[1];
        this.buttonBack.setTag(null);
        this.iconAdvisorApply = (ImageView) bindings[30];
        this.iconAnswer = (ImageView) bindings[24];
        this.iconEvaluate = (ImageView) bindings[26];
        this.iconFavorite = (ImageView) bindings[28];
        this.iconInviteFriend = (ImageView) bindings[34];
        this.iconOrder = (ImageView) bindings[22];
        this.buttonSettings = (ImageButton) bindings[2];
        this.buttonSettings.setTag(null);
        this.iconWallet = (ImageView) bindings[32];
        this.avatar = (SimpleDraweeView) bindings[4];
        this.avatar.setTag(null);
        this.layoutMessage = (RelativeLayout) bindings[19];
        this.layoutProfile = (LinearLayout) bindings[0];
        this.layoutProfile.setTag(null);
        this.layoutQuestionnaire = (LinearLayout) bindings[10];
        this.layoutQuestionnaire.setTag(null);
        this.layoutEntry = (LinearLayout) bindings[11];
        this.layoutEntry.setTag(null);
        this.layoutOrderList = (RelativeLayout) bindings[12];
        this.layoutOrderList.setTag(null);
        this.layoutAnswer = (RelativeLayout) bindings[13];
        this.layoutAnswer.setTag(null);
        this.layoutComments = (RelativeLayout) bindings[14];
        this.layoutComments.setTag(null);
        this.layoutFavoriteAdvisors = (RelativeLayout) bindings[15];
        this.layoutFavoriteAdvisors.setTag(null);
        this.layoutAdvisorApply = (RelativeLayout) bindings[16];
        this.layoutAdvisorApply.setTag(null);
        this.layoutWallet = (RelativeLayout) bindings[17];
        this.layoutWallet.setTag(null);
        this.layoutInvite = (RelativeLayout) bindings[18];
        this.layoutInvite.setTag(null);
        this.layoutUserInfo = (RelativeLayout) bindings[3];
        this.layoutUserInfo.setTag(null);
        this.tvUserName = (TextView) bindings[5];
        this.tvUserName.setTag(null);
        this.layoutAdvisor = (LinearLayout) bindings[7];
        this.layoutAdvisor.setTag(null);
        this.layoutAdvisorInfo = (LinearLayout) bindings[8];
        this.layoutAdvisorInfo.setTag(null);
        this.layoutTopicList = (LinearLayout) bindings[9];
        this.layoutTopicList.setTag(null);
        this.refreshLayout = (NsRefreshLayout) bindings[21];
        this.tvAdvisorApply = (TextView) bindings[31];
        this.tvAnswer = (TextView) bindings[25];
        this.tvEvaluate = (TextView) bindings[27];
        this.tvFavorite = (TextView) bindings[29];
        this.tvInviteFriend = (TextView) bindings[35];
        this.tvOrder = (TextView) bindings[23];
        this.tvWallet = (TextView) bindings[33];
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Bit layout of dirtyFlags. 0x1 is the model, 0x2 userInfo, 0x4 isAdvisor, 0x8 avatar, 0x10
     * loggedIn, and 0x20 is the bit invalidateAll() sets. Starting at -1L sets every bit, so
     * hasPendingBindings() reports pending work until the constructor's call to invalidateAll()
     * narrows the flags to 0x20.
     */
    private long dirtyFlags = -1L;

    /**
     * Marks only bit 0x20. Every section in executeBindings() includes that bit in its mask, so the
     * next pass refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so any bits already pending are dropped; nothing is
                // lost, because 0x20 alone passes every section's mask.
                dirtyFlags = 0x20L;
        }
        // Queues a pass rather than updating the views immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, whether it is the 0x20 bit or a field-change bit that
            // has not been bound yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 14, which tells the caller that this layout has no
        // such variable; the value is then ignored.
        boolean variableSet = true;
        if (14 == variableId) {
            // The cast throws ClassCastException if a non-presenter object arrives under id 14;
            // null passes the cast and clears the model.
            setModel((MainTabPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Flags 0x1 after the model is stored. The next executeBindings() then re-reads every model
     * field, because each section's mask includes 0x1.
     */
    public void setModel(MainTabPresenter model) {
        // Registering as local field 0 before storing moves observation from the old presenter to
        // the new one, so later change events from it reach onChangeModel.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id 14 that setVariable(int, Object) accepts for this variable.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public MainTabPresenter getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 the model, 1 userName, 2
        // isAdvisor, 3 avatar, 4 loggedIn. A true result tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((MainTabPresenter) object, fieldId);
            case 1 :
                return onChangeUserInfo((ObservableString) object, fieldId);
            case 2 :
                return onChangeFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeAvatar((ObservableString) object, fieldId);
            case 4 :
                return onChangeMeStatus((ObservableBoolean2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(MainTabPresenter Model, int fieldId) {
        // Only fieldId 0 marks the model dirty, and any other property id returns false with no
        // rebind. The four handlers below follow the same rule.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 is tested only by the 0x23 masks, so a change to the name string re-reads and
     * re-sets just the name text.
     */
    private boolean onChangeUserInfo(ObservableString UserInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 is tested only by the 0x25 masks, so an isAdvisor change updates only the visibility
     * of the advisor and advisor-apply rows.
     */
    private boolean onChangeFlag(ObservableBoolean Flag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAvatar(ObservableString Avatar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 is tested only by the 0x31 masks, so a loggedIn change updates only the badge and
     * name visibility.
     */
    private boolean onChangeMeStatus(ObservableBoolean2 MeStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets a bit for a new pass instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works with one presenter even if the field is
        // replaced meanwhile.
        MainTabPresenter model = this.model;
        OpenMessageCenterClickListener openMessageCenterListener = null;
        OpenEntryClickListener openEntryListener = null;
        OpenFavoriteAdvisorsClickListener openFavoriteAdvisorsListener = null;
        OpenTopicListClickListener openTopicListListener = null;
        OpenQuestionnaireClickListener openQuestionnaireListener = null;
        OpenInviteClickListener openInviteListener = null;
        OpenAdvisorApplyClickListener openAdvisorApplyListener = null;
        OpenOrderListClickListener openOrderListListener = null;
        OpenUserInfoClickListener openUserInfoListener = null;
        OpenWalletClickListener openWalletListener = null;
        OpenAnswersClickListener openAnswersListener = null;
        OpenAdvisorInfoClickListener openAdvisorInfoListener = null;
        OpenSettingsClickListener openSettingsListener = null;
        OpenCommentsClickListener openCommentsListener = null;
        ObservableString userInfo = null;
        ObservableString avatarUrl = null;
        // A default of 0 equals View.VISIBLE, but a default is never applied: each apply block
        // below tests the same mask as the block that computes its value.
        int advisorVisibility = 0;
        int advisorApplyVisibility = 0;
        int userNameVisibility = 0;
        int badgeVisibility = 0;

        // 0x3f covers all six input bits; with flags of 0, nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x21 is the model bit or the invalidateAll() bit. Listeners are only built when the
            // model is non-null. Otherwise the locals stay null, and the block at the end clears
            // every click listener.
            if ((dirtyFlags & 0x21L) != 0 && model != null) {
                if (openMessageCenterClickListener == null) {
                    openMessageCenterClickListener = new OpenMessageCenterClickListener();
                }
                // setValue returns the cached listener when the model is non-null, so the view
                // receives the same instance on every pass.
                openMessageCenterListener = openMessageCenterClickListener.setValue(model);
                if (openEntryClickListener == null) {
                    openEntryClickListener = new OpenEntryClickListener();
                }
                openEntryListener = openEntryClickListener.setValue(model);
                if (openAdvisorApplyClickListener == null) {
                    openAdvisorApplyClickListener = new OpenAdvisorApplyClickListener();
                }
                openAdvisorApplyListener = openAdvisorApplyClickListener.setValue(model);
                if (openOrderListClickListener == null) {
                    openOrderListClickListener = new OpenOrderListClickListener();
                }
                openOrderListListener = openOrderListClickListener.setValue(model);
                if (openUserInfoClickListener == null) {
                    openUserInfoClickListener = new OpenUserInfoClickListener();
                }
                openUserInfoListener = openUserInfoClickListener.setValue(model);
                if (openWalletClickListener == null) {
                    openWalletClickListener = new OpenWalletClickListener();
                }
                openWalletListener = openWalletClickListener.setValue(model);
                if (openAnswersClickListener == null) {
                    openAnswersClickListener = new OpenAnswersClickListener();
                }
                openAnswersListener = openAnswersClickListener.setValue(model);
                if (openAdvisorInfoClickListener == null) {
                    openAdvisorInfoClickListener = new OpenAdvisorInfoClickListener();
                }
                openAdvisorInfoListener = openAdvisorInfoClickListener.setValue(model);
                if (openSettingsClickListener == null) {
                    openSettingsClickListener = new OpenSettingsClickListener();
                }
                openSettingsListener = openSettingsClickListener.setValue(model);
                if (openCommentsClickListener == null) {
                    openCommentsClickListener = new OpenCommentsClickListener();
                }
                openCommentsListener = openCommentsClickListener.setValue(model);
                if (openFavoriteAdvisorsClickListener == null) {
                    openFavoriteAdvisorsClickListener = new OpenFavoriteAdvisorsClickListener();
                }
                openFavoriteAdvisorsListener = openFavoriteAdvisorsClickListener.setValue(model);
                if (openTopicListClickListener == null) {
                    openTopicListClickListener = new OpenTopicListClickListener();
                }
                openTopicListListener = openTopicListClickListener.setValue(model);
                if (openQuestionnaireClickListener == null) {
                    openQuestionnaireClickListener = new OpenQuestionnaireClickListener();
                }
                openQuestionnaireListener = openQuestionnaireClickListener.setValue(model);
                if (openInviteClickListener == null) {
                    openInviteClickListener = new OpenInviteClickListener();
                }
                openInviteListener = openInviteClickListener.setValue(model);
            }

            // 0x23 fires on a new model, a userInfo change, or invalidateAll(). With the example
            // flags 0x1 from setModel, every mask below also matches, because each one includes bit
            // 0x1.
            if ((dirtyFlags & 0x23L) != 0) {
                if (model != null) {
                    // read model.userInfo
                    userInfo = model.userName;

                }
                // Re-registering on each matching pass moves the slot-1 observer to the current
                // presenter's string, so a later change to it sets only 0x2.
                updateRegistration(1, userInfo);
            }

            // 0x25 fires on a new model, an isAdvisor change, or invalidateAll(). A change to
            // avatar alone (0x8) skips this block.
            if ((dirtyFlags & 0x25L) != 0) {
                ObservableBoolean isAdvisor = null;
                if (model != null) {
                    // read model.isAdvisor
                    isAdvisor = model.isAdvisor;
                }
                // Slot 2 now follows the current presenter's isAdvisor, or nothing when the model
                // is null.
                updateRegistration(2, isAdvisor);
                boolean isAdvisorValue = false;
                if (isAdvisor != null) {
                    // read model.isAdvisor.get()
                    isAdvisorValue = isAdvisor.get();
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (isAdvisorValue) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                // read model.isAdvisor.get() ? View.VISIBLE : View.GONE
                advisorVisibility = isAdvisorValue ? View.VISIBLE : View.GONE;
                // read model.isAdvisor.get() ? View.GONE : View.VISIBLE
                advisorApplyVisibility = isAdvisorValue ? View.GONE : View.VISIBLE;
            }

            // 0x29 fires on a new model, an avatar change, or invalidateAll(). With flags 0x8 only,
            // this is the only section below that runs.
            if ((dirtyFlags & 0x29L) != 0) {
                if (model != null) {
                    // read model.avatar
                    avatarUrl = model.avatar;
                }
                // Slot 3 observes the avatar string; a later change to it sets 0x8, and only the
                // image is reloaded.
                updateRegistration(3, avatarUrl);
            }

            // 0x31 fires on a new model, a loggedIn change, or invalidateAll().
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableBoolean2 loggedIn = null;
                if (model != null) {
                    // read model.loggedIn
                    loggedIn = model.loggedIn;
                }
                updateRegistration(4, loggedIn);
                boolean loggedInValue = false;
                if (loggedIn != null) {
                    // read model.loggedIn.get()
                    loggedInValue = loggedIn.getValue();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (loggedInValue) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }
                // read model.loggedIn.get() ? View.VISIBLE : View.GONE
                userNameVisibility = loggedInValue ? View.VISIBLE : View.GONE;
                // read model.loggedIn.get() ? View.GONE : View.VISIBLE
                badgeVisibility = loggedInValue ? View.GONE : View.VISIBLE;
            }
        }

        // Example: with flags of 0x8 only, badgeVisibility keeps its default, but this block is
        // skipped, so the visible state is left as it was.
        if ((dirtyFlags & 0x31L) != 0) {
            this.tvBadge.setVisibility(badgeVisibility);
            this.tvUserName.setVisibility(userNameVisibility);
        }
        // With a null model every listener local is null, so each of these views loses its click
        // handler.
        if ((dirtyFlags & 0x21L) != 0) {
            this.buttonBack.setOnClickListener(openMessageCenterListener);
            this.buttonSettings.setOnClickListener(openSettingsListener);
            this.layoutQuestionnaire.setOnClickListener(openQuestionnaireListener);
            this.layoutEntry.setOnClickListener(openEntryListener);
            this.layoutOrderList.setOnClickListener(openOrderListListener);
            this.layoutAnswer.setOnClickListener(openAnswersListener);
            this.layoutComments.setOnClickListener(openCommentsListener);
            this.layoutFavoriteAdvisors.setOnClickListener(openFavoriteAdvisorsListener);
            this.layoutAdvisorApply.setOnClickListener(openAdvisorApplyListener);
            this.layoutWallet.setOnClickListener(openWalletListener);
            this.layoutInvite.setOnClickListener(openInviteListener);
            this.layoutUserInfo.setOnClickListener(openUserInfoListener);
            this.layoutAdvisorInfo.setOnClickListener(openAdvisorInfoListener);
            this.layoutTopicList.setOnClickListener(openTopicListListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Runs for a new model, an avatar change or a full invalidate; the observable is
            // unwrapped to its value before the image URL is set.
            BindingAdapters.setImageUrl(this.avatar, BindingAdapters.observableStringValue(avatarUrl));
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.layoutAdvisorApply.setVisibility(advisorApplyVisibility);
            this.layoutAdvisor.setVisibility(advisorVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Sets the name text through the library's TextView adapter, using the unwrapped value
            // of the userName observable.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, BindingAdapters.observableStringValue(userInfo));
        }
    }
    // Listener Stub Implementations
    public static class OpenInviteClickListener implements View.OnClickListener {
        /**
         * Holds one presenter and passes the clicked view to one presenter method; all fourteen
         * listener classes below share this shape.
         */
        private MainTabPresenter value;
        public OpenInviteClickListener setValue(MainTabPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the result go straight to
            // setOnClickListener, which clears the handler instead of installing one that would
            // throw NullPointerException on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null here in normal use: executeBindings() hands this listener out only
            // after setValue with a non-null model.
            value.openInvite(arg0);
        }
    }
    /**
     * Forwards clicks on layoutQuestionnaire to openQuestionnaire.
     */
    public static class OpenQuestionnaireClickListener implements View.OnClickListener {
        private MainTabPresenter value;
        public OpenQuestionnaireClickListener setValue(MainTabPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.openQuestionnaire(arg0);
        }
    }
    /**
     * Forwards clicks on layoutTopicList to openTopicList.
     */
    public static class OpenTopicListClickListener implements View.OnClickListener {
        private MainTabPresenter value;
        public OpenTopicListClickListener setValue(MainTabPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.openTopicList(arg0);
        }
    }
    /**
     * Forwards clicks on layoutFavoriteAdvisors to openFavoriteAdvisors.
     */
    public static class OpenFavoriteAdvisorsClickListener implements View.OnClickListener {
        private MainTabPresenter value;
        public OpenFavoriteAdvisorsClickListener setValue(MainTabPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.openFavoriteAdvisors(arg0);
        }
    }
    /**
     * Forwards clicks on layoutComments to openComments.
     */
    public static class OpenCommentsClickListener implements View.OnClickListener {
        private MainTabPresenter value;
        public OpenCommentsClickListener setValue(MainTabPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.openComments(arg0);
        }
    }
    /**
     * Forwards clicks on buttonSettings to openSettings.
     */
    public static class OpenSettingsClickListener implements View.OnClickListener {
        private MainTabPresenter value;
        public OpenSettingsClickListener setValue(MainTabPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.openSettings(arg0);
        }
    }
    /**
     * Forwards clicks on layoutAdvisorInfo to openAdvisorInfo.
     */
    public static class OpenAdvisorInfoClickListener implements View.OnClickListener {
        private MainTabPresenter value;
        public OpenAdvisorInfoClickListener setValue(MainTabPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.openAdvisorInfo(arg0);
        }
    }
    /**
     * Forwards clicks on layoutAnswer to openAnswers.
     */
    public static class OpenAnswersClickListener implements View.OnClickListener {
        private MainTabPresenter value;
        public OpenAnswersClickListener setValue(MainTabPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.openAnswers(arg0);
        }
    }
    /**
     * Forwards clicks on layoutWallet to openWallet.
     */
    public static class OpenWalletClickListener implements View.OnClickListener {
        private MainTabPresenter value;
        public OpenWalletClickListener setValue(MainTabPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.openWallet(arg0);
        }
    }
    /**
     * Forwards clicks on layoutUserInfo to openUserInfo.
     */
    public static class OpenUserInfoClickListener implements View.OnClickListener {
        private MainTabPresenter value;
        public OpenUserInfoClickListener setValue(MainTabPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.openUserInfo(arg0);
        }
    }
    /**
     * Forwards clicks on layoutOrderList to openOrderList.
     */
    public static class OpenOrderListClickListener implements View.OnClickListener {
        private MainTabPresenter value;
        public OpenOrderListClickListener setValue(MainTabPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.openOrderList(arg0);
        }
    }
    /**
     * Forwards clicks on layoutAdvisorApply to openAdvisorApply.
     */
    public static class OpenAdvisorApplyClickListener implements View.OnClickListener {
        private MainTabPresenter value;
        public OpenAdvisorApplyClickListener setValue(MainTabPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.openAdvisorApply(arg0);
        }
    }
    /**
     * Forwards clicks on layoutEntry to openEntry.
     */
    public static class OpenEntryClickListener implements View.OnClickListener {
        private MainTabPresenter value;
        public OpenEntryClickListener setValue(MainTabPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.openEntry(arg0);
        }
    }
    /**
     * Forwards clicks on buttonBack to openMessageCenter.
     */
    public static class OpenMessageCenterClickListener implements View.OnClickListener {
        private MainTabPresenter value;
        public OpenMessageCenterClickListener setValue(MainTabPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.openMessageCenter(arg0);
        }
    }
    /**
     * Uses the default binding component; the overload below lets a caller supply its own.
     */
    public static MainFragmentTabMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainFragmentTabMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding created for its root, which
        // is cast to this class.
        return (MainFragmentTabMeBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.main_fragment_tab_me, root, attachToRoot, bindingComponent);
    }
    public static MainFragmentTabMeBinding inflate(LayoutInflater inflater) {
        // The variant without a parent also uses the default component unless one is passed.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainFragmentTabMeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the new root through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.main_fragment_tab_me, null, false), bindingComponent);
    }
    public static MainFragmentTabMeBinding bind(View view) {
        // Binds an already inflated view using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainFragmentTabMeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag marks a view inflated from this layout; any other tag, including null,
        // throws before construction.
        if (!"layout/main_fragment_tab_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Construction clears that tag and attaches this binding to the view in its place.
        return new MainFragmentTabMeBinding(bindingComponent, view);
    }
}

/*
 * Binds the advisor topic introduction layout to an AdvisorApplyPresenter. The presenter's title,
 * content, experience, certificate and suggestTime fields are shown in five TextViews, and clicks
 * on the submit button and five row layouts are sent to presenter methods. Field changes arrive
 * through onFieldChange, which sets one bit per watched object in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views whose
 * masks they hit. setModel marks bit 0x2, which every mask contains, so a new presenter refreshes
 * everything. Instances come from the static inflate and bind methods.
 */
package com.gallazo.app.android.binding2;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.gallazo.app.android.R;

public class AdvisorTopicIntroduceBinding extends ViewDataBinding {

  /**
   * There are no included layouts, so mapBindings has no nested bindings to create.
   */
  @SuppressWarnings("unused")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Lists views that have an id but no binding expression; contailer_status lands at index 12 of
   * the mapBindings array, and the constructor leaves its tag alone.
   */
  @SuppressWarnings("unused")
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.contailer_status, 12);
  }
  // views
  public final android.widget.Button submitButton;
  /**
   * Reachable only through this field; no binding expression writes to it.
   */
  public final android.widget.RelativeLayout containerStatus;
  private final android.widget.RelativeLayout rootLayout;
  private final android.widget.RelativeLayout timeLayout;
  private final android.widget.TextView timeText;
  private final android.widget.RelativeLayout titleLayout;
  private final android.widget.TextView titleText;
  private final android.widget.RelativeLayout contentLayout;
  private final android.widget.TextView contentText;
  private final android.widget.RelativeLayout experienceLayout;
  private final android.widget.TextView experienceText;
  private final android.widget.RelativeLayout certificateLayout;
  private final android.widget.TextView certificateText;
  // variables
  private AdvisorTopicIntroduceBinding.EditSuggestTimeClickListener editSuggestTimeClickListener;
  /**
   * Holds one listener object per presenter method. Each is created the first time executeBindings
   * needs it, and later passes reuse it with only its presenter reference replaced.
   */
  private AdvisorTopicIntroduceBinding.SubmitClickListener submitClickListener;
  private AdvisorTopicIntroduceBinding.EditContentClickListener editContentClickListener;
  private AdvisorTopicIntroduceBinding.EditExperienceClickListener editExperienceClickListener;
  private AdvisorTopicIntroduceBinding.EditTitleClickListener editTitleClickListener;
  private AdvisorTopicIntroduceBinding.EditCertificateClickListener editCertificateClickListener;
  /**
   * Copied into a local at the start of each executeBindings pass, so a setModel call made during
   * a pass takes effect on the next pass.
   */
  private com.gallazo.app.android.ui.advisorapply.handlers.AdvisorApplyPresenter model;
  /**
   * Guarded by synchronized(this) everywhere it is read or written. The constructor's
   * invalidateAll replaces the -1 starting value with 0x40 before the first pass.
   */
  private long mDirtyFlags = -1L;

  /**
   * Pulls the 13 views out of the inflated tree by index through mapBindings, clears the tag on
   * each bound view, and schedules the first full pass.
   */
  public AdvisorTopicIntroduceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // The 6 is the number of observable slots, 0 to 5, matching the ids given to
    // updateRegistration and switched on in onFieldChange.
    super(bindingComponent, root, 6);
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.submitButton = (android.widget.Button) bindings[1];
    this.submitButton.setTag(null);
    this.containerStatus = (android.widget.RelativeLayout) bindings[12];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.timeLayout = (android.widget.RelativeLayout) bindings[10];
    this.timeLayout.setTag(null);
    this.timeText = (android.widget.TextView) bindings[11];
    this.timeText.setTag(null);
    this.titleLayout = (android.widget.RelativeLayout) bindings[2];
    this.titleLayout.setTag(null);
    this.titleText = (android.widget.TextView) bindings[3];
    this.titleText.setTag(null);
    this.contentLayout = (android.widget.RelativeLayout) bindings[4];
    this.contentLayout.setTag(null);
    this.contentText = (android.widget.TextView) bindings[5];
    this.contentText.setTag(null);
    this.experienceLayout = (android.widget.RelativeLayout) bindings[6];
    this.experienceLayout.setTag(null);
    this.experienceText = (android.widget.TextView) bindings[7];
    this.experienceText.setTag(null);
    this.certificateLayout = (android.widget.RelativeLayout) bindings[8];
    this.certificateLayout.setTag(null);
    this.certificateText = (android.widget.TextView) bindings[9];
    this.certificateText.setTag(null);
    // Stores this binding on the root view.
    setRootTag(root);
    // Without this first invalidate, nothing is shown until some field changes.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is part of every mask in executeBindings, so the next pass re-reads all fields and
        // reattaches all listeners. It replaces the flags instead of ORing them in, because a full
        // refresh already covers any other pending bit.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports true from a change or invalidate until the executeBindings pass that clears the
    // flags.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      switch(variableId) {
        case 14 :
          setModel((com.gallazo.app.android.ui.advisorapply.handlers.AdvisorApplyPresenter) variable);
          break;
        default:
          variableSet = false;
      }
    return variableSet;
  }

  /**
   * Registers the presenter in slot 1 before storing it, so its whole-object change notifications
   * reach onChangeModelField. It then marks bit 0x2 and asks for a rebind. Passing null drops the
   * slot 1 registration.
   */
  public void setModel(com.gallazo.app.android.ui.advisorapply.handlers.AdvisorApplyPresenter Model) {
    updateRegistration(1, Model);
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers of this binding that its model variable changed.
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  public com.gallazo.app.android.ui.advisorapply.handlers.AdvisorApplyPresenter getModel() {
    return model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeExperienceField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeModelField((com.gallazo.app.android.ui.advisorapply.handlers.AdvisorApplyPresenter) object, fieldId);
      case 2 :
        return onChangeTitleField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeSuggestTimeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeCertificateField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeContentField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Slot 0 is registered to model.experience, so a change there sets the experience bit 0x1. Only
   * fieldId 0, the whole-value change an ObservableField sends on set, is acted on. Any other id
   * returns false and causes no rebind.
   */
  private boolean onChangeExperienceField(android.databinding.ObservableField<java.lang.String> ExperienceField, int fieldId) {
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
  /**
   * Only fieldId 0, a change of the presenter as a whole, sets bit 0x2. That bit is in every mask,
   * so all five fields are re-read and every listener is re-pointed. A notification for one named
   * property returns false and refreshes nothing.
   */
  private boolean onChangeModelField(com.gallazo.app.android.ui.advisorapply.handlers.AdvisorApplyPresenter ModelField, int fieldId) {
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
   * Slot 2 is registered to model.title, and its bit 0x4 drives titleText.
   */
  private boolean onChangeTitleField(android.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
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
  /**
   * Slot 3 is registered to model.suggestTime, and its bit 0x8 drives timeText.
   */
  private boolean onChangeSuggestTimeField(android.databinding.ObservableField<java.lang.String> SuggestTimeField, int fieldId) {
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
  /**
   * Slot 4 is model.certificate with bit 0x10, shown in certificateText.
   */
  private boolean onChangeCertificateField(android.databinding.ObservableField<java.lang.String> CertificateField, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 5 is model.content with bit 0x20, shown in contentText.
   */
  private boolean onChangeContentField(android.databinding.ObservableField<java.lang.String> ContentField, int fieldId) {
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

  /**
   * Each block runs when its mask meets the snapshot. Every mask is 0x40 | 0x02 | the field's own
   * bit; for example, the experience mask 0x43 = 0x40 + 0x02 + 0x01. With a null model, every text
   * is set to null and every click listener is removed.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots the flags and clears them under the lock. A change that lands during this pass
    // therefore sets a fresh bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These locals start null, so a presenter whose field object is null also leaves that view's
    // text null.
    java.lang.String suggestTimeFieldGet = null;
    android.databinding.ObservableField<java.lang.String> TitleField = null;
    android.databinding.ObservableField<java.lang.String> SuggestTimeField = null;
    java.lang.String contentFieldGet = null;
    android.databinding.ObservableField<java.lang.String> ExperienceField = null;
    java.lang.String experienceFieldGet = null;
    android.view.View.OnClickListener modelEditSuggestTimeAndroidViewViewOnClickListener = null;
    java.lang.String certificateFieldGet = null;
    com.gallazo.app.android.ui.advisorapply.handlers.AdvisorApplyPresenter model = this.model;
    android.databinding.ObservableField<java.lang.String> CertificateField = null;
    java.lang.String titleFieldGet = null;
    android.view.View.OnClickListener modelOnSubmitClickAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener modelEditContentAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener modelEditExperienceAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener modelEditTitleAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener modelEditCertificateAndroidViewViewOnClickListener = null;
    android.databinding.ObservableField<java.lang.String> ContentField = null;

    if ((dirtyFlags & 0x43L) != 0) {

        if (model != null) {
          // read model.experience
          ExperienceField = model.experience;
        }
        // Re-registering slot 0 each time this block runs moves the listener to whatever field
        // object the presenter holds now. Passing null drops the listener.
        updateRegistration(0, ExperienceField);
        if (ExperienceField != null) {
          // read model.experience.get()
          experienceFieldGet = ExperienceField.get();
        }
    }
    if ((dirtyFlags & 0x46L) != 0) {

        if (model != null) {
          // read model.title
          TitleField = model.title;
        }
        // Slot 2 takes title, which must agree with onFieldChange routing slot 2 to the 0x4
        // bit.
        updateRegistration(2, TitleField);
        if (TitleField != null) {
          // read model.title.get()
          titleFieldGet = TitleField.get();
        }
    }
    if ((dirtyFlags & 0x4aL) != 0) {

        if (model != null) {
          // read model.suggestTime
          SuggestTimeField = model.suggestTime;
        }
        // Slot 3 takes suggestTime, routed to the 0x8 bit.
        updateRegistration(3, SuggestTimeField);
        if (SuggestTimeField != null) {
          // read model.suggestTime.get()
          suggestTimeFieldGet = SuggestTimeField.get();
        }
    }
    // Depends only on bit 0x2 and the full-refresh bit, so a change in a field's value never
    // rebuilds or re-points the listeners.
    if ((dirtyFlags & 0x42L) != 0) {

        if (model != null) {
          // read model::editSuggestTime
          modelEditSuggestTimeAndroidViewViewOnClickListener = (((editSuggestTimeClickListener == null) ? (editSuggestTimeClickListener = new EditSuggestTimeClickListener()) : editSuggestTimeClickListener).setModel(model));
          // read model::onSubmitClick
          modelOnSubmitClickAndroidViewViewOnClickListener = (((submitClickListener == null) ? (submitClickListener = new SubmitClickListener()) : submitClickListener).setModel(model));
          // read model::editContent
          modelEditContentAndroidViewViewOnClickListener = (((editContentClickListener == null) ? (editContentClickListener = new EditContentClickListener()) : editContentClickListener).setModel(model));
          // read model::editExperience
          modelEditExperienceAndroidViewViewOnClickListener = (((editExperienceClickListener == null) ? (editExperienceClickListener = new EditExperienceClickListener()) : editExperienceClickListener).setModel(model));
          // read model::editTitle
          modelEditTitleAndroidViewViewOnClickListener = (((editTitleClickListener == null) ? (editTitleClickListener = new EditTitleClickListener()) : editTitleClickListener).setModel(model));
          // read model::editCertificate
          modelEditCertificateAndroidViewViewOnClickListener = (((editCertificateClickListener == null) ? (editCertificateClickListener = new EditCertificateClickListener()) : editCertificateClickListener).setModel(model));
        }
    }
    // Mask 0x52 = 0x40 + 0x10 + 0x02: a full refresh, a certificate change or a new presenter.
    if ((dirtyFlags & 0x52L) != 0) {

        if (model != null) {
          // read model.certificate
          CertificateField = model.certificate;
        }
        updateRegistration(4, CertificateField);
        if (CertificateField != null) {
          // read model.certificate.get()
          certificateFieldGet = CertificateField.get();
        }
    }
    // Mask 0x62 = 0x40 + 0x20 + 0x02: a full refresh, a content change or a new presenter.
    if ((dirtyFlags & 0x62L) != 0) {

        if (model != null) {
          // read model.content
          ContentField = model.content;
        }
        updateRegistration(5, ContentField);
        if (ContentField != null) {
          // read model.content.get()
          contentFieldGet = ContentField.get();
        }
    }
    // Uses the same 0x42 mask as the block that built the listeners, so these locals are only used
    // when that block has just filled them.
    if ((dirtyFlags & 0x42L) != 0) {

      this.submitButton.setOnClickListener(modelOnSubmitClickAndroidViewViewOnClickListener);
      this.timeLayout.setOnClickListener(modelEditSuggestTimeAndroidViewViewOnClickListener);
      this.titleLayout.setOnClickListener(modelEditTitleAndroidViewViewOnClickListener);
      this.contentLayout.setOnClickListener(modelEditContentAndroidViewViewOnClickListener);
      this.experienceLayout.setOnClickListener(modelEditExperienceAndroidViewViewOnClickListener);
      this.certificateLayout.setOnClickListener(modelEditCertificateAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x4aL) != 0) {

      // timeText shows model.suggestTime and shares the 0x4a mask with the suggestTime read above.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, suggestTimeFieldGet);
    }
    // Each text setter repeats the mask of its read block, so a view is written only in a pass
    // that re-read its value.
    if ((dirtyFlags & 0x46L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleFieldGet);
    }
    if ((dirtyFlags & 0x62L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, contentFieldGet);
    }
    if ((dirtyFlags & 0x43L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.experienceText, experienceFieldGet);
    }
    if ((dirtyFlags & 0x52L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.certificateText, certificateFieldGet);
    }
  }
  // Listener Stub Implementations
  public static class EditSuggestTimeClickListener implements android.view.View.OnClickListener{
    /**
     * Holds the presenter that clicks are forwarded to, replaced on each pass that rebuilds
     * listeners.
     */
    private com.gallazo.app.android.ui.advisorapply.handlers.AdvisorApplyPresenter value;
    /**
     * Returns this listener, or null when the presenter is null, so the result can go straight to
     * setOnClickListener.
     */
    public AdvisorTopicIntroduceBinding.EditSuggestTimeClickListener setModel(com.gallazo.app.android.ui.advisorapply.handlers.AdvisorApplyPresenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    /**
     * Passes the clicked view to editSuggestTime on the stored presenter.
     */
    @Override
    public void onClick(android.view.View arg0) { 
      this.value.editSuggestTime(arg0); 
    }
}
  /**
   * Follows the same pattern as EditSuggestTimeClickListener and forwards clicks to onSubmitClick.
   */
  public static class SubmitClickListener implements android.view.View.OnClickListener{
    private com.gallazo.app.android.ui.advisorapply.handlers.AdvisorApplyPresenter value;
    public AdvisorTopicIntroduceBinding.SubmitClickListener setModel(com.gallazo.app.android.ui.advisorapply.handlers.AdvisorApplyPresenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) { 
      this.value.onSubmitClick(arg0); 
    }
}
  /**
   * Follows the same pattern and forwards clicks to editContent.
   */
  public static class EditContentClickListener implements android.view.View.OnClickListener{
    private com.gallazo.app.android.ui.advisorapply.handlers.AdvisorApplyPresenter value;
    public AdvisorTopicIntroduceBinding.EditContentClickListener setModel(com.gallazo.app.android.ui.advisorapply.handlers.AdvisorApplyPresenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) { 
      this.value.editContent(arg0); 
    }
}
  /**
   * Follows the same pattern and forwards clicks to editExperience.
   */
  public static class EditExperienceClickListener implements android.view.View.OnClickListener{
    private com.gallazo.app.android.ui.advisorapply.handlers.AdvisorApplyPresenter value;
    public AdvisorTopicIntroduceBinding.EditExperienceClickListener setModel(com.gallazo.app.android.ui.advisorapply.handlers.AdvisorApplyPresenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) { 
      this.value.editExperience(arg0); 
    }
}
  /**
   * Follows the same pattern and forwards clicks to editTitle.
   */
  public static class EditTitleClickListener implements android.view.View.OnClickListener{
    private com.gallazo.app.android.ui.advisorapply.handlers.AdvisorApplyPresenter value;
    public AdvisorTopicIntroduceBinding.EditTitleClickListener setModel(com.gallazo.app.android.ui.advisorapply.handlers.AdvisorApplyPresenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) { 
      this.value.editTitle(arg0); 
    }
}
  /**
   * Follows the same pattern and forwards clicks to editCertificate.
   */
  public static class EditCertificateClickListener implements android.view.View.OnClickListener{
    private com.gallazo.app.android.ui.advisorapply.handlers.AdvisorApplyPresenter value;
    public AdvisorTopicIntroduceBinding.EditCertificateClickListener setModel(com.gallazo.app.android.ui.advisorapply.handlers.AdvisorApplyPresenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) { 
      this.value.editCertificate(arg0); 
    }
}

  /**
   * Inflates with the default DataBindingComponent.
   */
  public static AdvisorTopicIntroduceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates through DataBindingUtil, which also attaches the new tree to root when attachToRoot
   * is true.
   */
  public static AdvisorTopicIntroduceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (AdvisorTopicIntroduceBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gallazo.app.android.R.layout.activity_advisor_topic_introduce, root, attachToRoot, bindingComponent);
  }
  public static AdvisorTopicIntroduceBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and binds the result directly, so the tag check in bind still applies.
   */
  public static AdvisorTopicIntroduceBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.gallazo.app.android.R.layout.activity_advisor_topic_introduce, null, false), bindingComponent);
  }
  public static AdvisorTopicIntroduceBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The view must carry this layout's tag string. Any other view, including the root of a
   * different layout, gets a RuntimeException before a binding is built.
   */
  public static AdvisorTopicIntroduceBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/activity_advisor_topic_introduce_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AdvisorTopicIntroduceBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): model.experience
      flag 1 (0x2L): model
      flag 2 (0x4L): model.title
      flag 3 (0x8L): model.suggestTime
      flag 4 (0x10L): model.certificate
      flag 5 (0x20L): model.content
      flag 6 (0x40L): null
    flag mapping end
    */
}

/*
 * Binds the comment screen to a CommentEditor. The topic title appears in courseTitle between a
 * fixed prefix and suffix, and model.content is bound both ways to the commentInput EditText.
 * onFieldChange sets one bit in mDirtyFlags per slot, and executeBindings takes the bits and
 * refreshes the matching views. On a full refresh only, it also installs textWatcher. That watcher
 * is a CommentTextWatcher, which reads commentInput and model from this binding to copy typed text
 * into model.content.
 */
package com.gallazo.app.android.binding2;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.comment.presenter.CommentEditor;

public class Comment2Binding extends ViewDataBinding {

  @SuppressWarnings("unused")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @SuppressWarnings("unused")
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Places the id-only views at indices 3 and 4 of the mapBindings array; the constructor leaves
    // their tags alone.
    sViewsWithIds.put(R.id.contailer_comment, 3);
    sViewsWithIds.put(R.id.contailer_tag, 4);
  }
  // views
  public final android.widget.LinearLayout commentContainer;
  public final com.wefika.flowlayout.FlowLayout tagContainer;
  private final android.widget.ScrollView scrollView;
  private final android.widget.TextView courseTitle;


  /**
   * CommentTextWatcher reads this field and model directly.
   */
  final android.widget.EditText commentInput;
  // variables

  CommentEditor model;
  private long mDirtyFlags = -1L;
  // Inverse Binding Event Handlers
  private android.databinding.InverseBindingListener textWatcher = new CommentTextWatcher(this);


  public Comment2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Passes three observable slots: 0 is topicTitle, 1 is the model, and 2 is content.
    super(bindingComponent, root, 3);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.commentContainer = (android.widget.LinearLayout) bindings[3];
    this.tagContainer = (com.wefika.flowlayout.FlowLayout) bindings[4];
    this.scrollView = (android.widget.ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.courseTitle = (android.widget.TextView) bindings[1];
    this.courseTitle.setTag(null);
    this.commentInput = (android.widget.EditText) bindings[2];
    this.commentInput.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the only bit that installs the text watcher, and it is part of both other masks.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
          setModel((CommentEditor) variable);
          break;
        default:
          variableSet = false;
      }
    return variableSet;
  }

  public void setModel(CommentEditor Model) {
    // Registers the editor in slot 1 so its whole-object change notifications mark bit 0x2;
    // passing null drops the registration.
    updateRegistration(1, Model);
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  public CommentEditor getModel() {
    return model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCourseName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeModelField((CommentEditor) object, fieldId);
      case 2 :
        return onChangeContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Slot 0 is registered to model.topicTitle. A change marks 0x1, which only the 0xb title mask
   * contains.
   */
  private boolean onChangeCourseName(android.databinding.ObservableField<java.lang.String> courseName, int fieldId) {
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
  private boolean onChangeModelField(CommentEditor ModelField, int fieldId) {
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
   * Edits copied in by the watcher also arrive here and mark 0x4, so each typed change schedules a
   * pass that writes the same text back. TextViewBindingAdapter.setText leaves the view alone when
   * the text is unchanged, which keeps this round trip from looping.
   */
  private boolean onChangeContent(android.databinding.ObservableField<java.lang.String> content, int fieldId) {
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock, so a change during the pass schedules another
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.databinding.ObservableField<java.lang.String> courseName = null;
    java.lang.String contentFieldGet = null;
    java.lang.String modelTopicTitleGet = null;
    com.gallazo.app.android.ui.comment.presenter.CommentEditor model = this.model;
    java.lang.String courseNameGet = null;
    android.databinding.ObservableField<java.lang.String> content = null;

    // Mask 0xb = 0x8 + 0x2 + 0x1: a full refresh, a new model or a title change.
    if ((dirtyFlags & 0xbL) != 0) {

        if (model != null) {
          // read model.topicTitle
          courseName = model.topicTitle;
        }
        updateRegistration(0, courseName);


        // When the model or topicTitle is null, courseNameGet stays null. The concatenation below
        // then puts the text null between the fixed prefix and suffix.
        if (courseName != null) {
          // read model.topicTitle.get()
          courseNameGet = courseName.get();
        }


        // read ("课程【") + (model.topicTitle.get())
        modelTopicTitleGet = ("课程【") + (courseNameGet);


        // read (("课程【") + (model.topicTitle.get())) + ("】")
        modelTopicTitleGet = (modelTopicTitleGet) + ("】");
    }
    // Mask 0xe = 0x8 + 0x4 + 0x2: a full refresh, a new model or a content change.
    if ((dirtyFlags & 0xeL) != 0) {

        if (model != null) {
          // read model.content
          content = model.content;
        }
        updateRegistration(2, content);
        if (content != null) {
          // read model.content.get()
          contentFieldGet = content.get();
        }
    }
    if ((dirtyFlags & 0xbL) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.courseTitle, modelTopicTitleGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.commentInput, contentFieldGet);
    }
    // Installs the watcher only on a full refresh. This is the route by which text typed into
    // commentInput is written back to model.content.
    if ((dirtyFlags & 0x8L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commentInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
    }
  }

  public static Comment2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static Comment2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (Comment2Binding)android.databinding.DataBindingUtil.inflate(inflater, com.gallazo.app.android.R.layout.activity_comment2, root, attachToRoot, bindingComponent);
  }
  public static Comment2Binding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static Comment2Binding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.gallazo.app.android.R.layout.activity_comment2, null, false), bindingComponent);
  }
  public static Comment2Binding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The view must carry this layout's tag string; any other view gets a RuntimeException.
   */
  public static Comment2Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/activity_comment2_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new Comment2Binding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): model.topicTitle
      flag 1 (0x2L): model
      flag 2 (0x4L): model.content
      flag 3 (0x8L): null
    flag mapping end
    */
}

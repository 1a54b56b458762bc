/*
 * Binds a topic list screen to one observable filter view model. setViewModel() registers the
 * model as observed local field 0, so a new model or a whole-object change reported by the model
 * sets bit 0x1, and invalidateAll() sets 0x2. When either bit is set, executeBindings() takes and
 * clears the bits under the lock, sets the model's createAdapter() result on the RecyclerView and
 * routes clicks on the four filter radio buttons to the model's onFilterClick(). The static
 * inflate and bind methods build the binding from the topic_activity_list layout.
 */
package com.gallazo.app.android.binding2;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.topic.filter.TopicFilterPresenter;
import com.xlf.nrl.NsRefreshLayout;

public class TopicActivityListBinding extends android.databinding.ViewDataBinding {

  /**
   * Null because the layout has no included binding layouts.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Seven views with only an id take slots 6 to 12, after the six bound views at 0 to 5; they get
   * no setTag(null) call because they carry no binding tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.search_bar, 6);
    sViewsWithIds.put(R.id.btn_back, 7);
    sViewsWithIds.put(R.id.input_kw, 8);
    sViewsWithIds.put(R.id.coordinator, 9);
    sViewsWithIds.put(R.id.filter_container, 10);
    sViewsWithIds.put(R.id.refresh_layout, 11);
    sViewsWithIds.put(R.id.pop, 12);
  }
  public final ImageView backButton;
  public final LinearLayout coordinator;
  public final RadioGroup filterGroup;
  public final RadioButton industryRadio;
  public final RadioButton priceRadio;
  public final RadioButton locationRadio;
  public final RadioButton jobFunctionRadio;
  public final EditText inputKeyword;
  public final RecyclerView recyclerView;
  public final FrameLayout popView;
  public final NsRefreshLayout refreshLayout;
  public final LinearLayout searchBarContainer;
  private final LinearLayout rootLayout;
  /**
   * Created on the first pass that has a non-null view model and reused after that.
   */
  private FilterClickListener filterClickListener;

  /**
   * Starts with every bit set, and the constructor's call to invalidateAll() narrows it to 0x2.
   */
  private long dirtyFlags = -1L;
  private TopicFilterPresenter viewModel;

  public TopicActivityListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // 1 is the number of observed local fields; the view model is slot 0, which onFieldChange()
    // matches.
    super(bindingComponent, root, 1);
    // mapBindings() fills 13 slots, so each cast below must match the view at that slot.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, sViewsWithIds);
    this.backButton = (ImageView) bindings[7];
    this.coordinator = (LinearLayout) bindings[9];
    this.filterGroup = (RadioGroup) bindings[10];
    this.industryRadio = (RadioButton) bindings[1];
    this.industryRadio.setTag(null);
    this.priceRadio = (RadioButton) bindings[4];
    this.priceRadio.setTag(null);
    this.locationRadio = (RadioButton) bindings[3];
    this.locationRadio.setTag(null);
    this.jobFunctionRadio = (RadioButton) bindings[2];
    this.jobFunctionRadio.setTag(null);
    this.inputKeyword = (EditText) bindings[8];
    this.recyclerView = (RecyclerView) bindings[5];
    this.recyclerView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.popView = (FrameLayout) bindings[12];
    this.refreshLayout = (NsRefreshLayout) bindings[11];
    this.searchBarContainer = (LinearLayout) bindings[6];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 lies in the 0x3 mask, so the next pass rebuilds the adapter and the listeners.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  /**
   * Only variable id 14 is handled; other ids return false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    switch (variableId) {
      case 14:
        setViewModel((TopicFilterPresenter) variable);
        variableSet = true;
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  /**
   * Called when an observed field reports a change; returning true makes the base class schedule a
   * rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((TopicFilterPresenter) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 is the one reported when the whole object changes, as through notifyChange(). A
   * change to a single property reports another id and returns false, so it does not rebind this
   * layout.
   */
  private boolean onChangeViewModel(TopicFilterPresenter viewModel, int fieldId) {
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }

  /**
   * updateRegistration() drops the listener on the previous model and listens to the new one, and
   * a null model only drops it. Bit 0x1 then takes the same path as a change reported through
   * onChangeViewModel().
   */
  public void setViewModel(TopicFilterPresenter viewModel) {
    // observe the view model so its changes rebind the list
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  public TopicFilterPresenter getViewModel() {
    return viewModel;
  }

  /**
   * Copying and zeroing dirtyFlags under the lock keeps a change that arrives during the pass for
   * the next one. Each pass that sees bit 0x1 or 0x2 calls createAdapter() again and sets its
   * result on the RecyclerView, so every whole-object change of the model replaces the list's
   * adapter.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RecyclerView.Adapter viewModelCreateAdapter = null;
    FilterClickListener viewModelOnFilterClick = null;
    TopicFilterPresenter viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {


            // With no view model the adapter and the listener stay null, and below this removes
            // the RecyclerView's adapter and the radio buttons' click listeners.
            if (viewModel != null) {
                // read viewModel.createAdapter()
                viewModelCreateAdapter = viewModel.createAdapter();
                // read viewModel::onFilterClick
                viewModelOnFilterClick = (((filterClickListener == null) ? (TopicActivityListBinding.FilterClickListener) (filterClickListener = new TopicActivityListBinding.FilterClickListener()) : filterClickListener).setViewModel(viewModel));
            }
    }
    // All four radio buttons share one listener, and the clicked view is passed on to
    // onFilterClick().
    if ((dirtyFlags & 0x3L) != 0) {
      this.industryRadio.setOnClickListener(viewModelOnFilterClick);
      this.priceRadio.setOnClickListener(viewModelOnFilterClick);
      this.locationRadio.setOnClickListener(viewModelOnFilterClick);
      this.jobFunctionRadio.setOnClickListener(viewModelOnFilterClick);
      this.recyclerView.setAdapter(viewModelCreateAdapter);
    }
  }
  // Listener Stub Implementations
  public static class FilterClickListener implements View.OnClickListener{
    /**
     * View model that clicks go to; swapping it retargets a listener that the radio buttons
     * already hold.
     */
    private TopicFilterPresenter value;
    public FilterClickListener setViewModel(TopicFilterPresenter value) {
      this.value = value;
      // Returns null for a null view model, so no listener is installed.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
    // value is non-null here, since executeBindings() calls setViewModel() only with a non-null
    // model before installing this stub.
    this.value.onFilterClick(arg0);
    }
  }

  public static TopicActivityListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * DataBindingUtil inflates topic_activity_list and returns the binding it creates for it.
   */
  public static TopicActivityListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (TopicActivityListBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.topic_activity_list, root, attachToRoot, bindingComponent);
  }
  public static TopicActivityListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  public static TopicActivityListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.topic_activity_list, null, false), bindingComponent);
  }
  public static TopicActivityListBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Throws unless the root carries the topic_activity_list layout tag, so a view from another
   * layout is rejected.
   */
  public static TopicActivityListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/topic_activity_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new TopicActivityListBinding(bindingComponent, view);
  }
}

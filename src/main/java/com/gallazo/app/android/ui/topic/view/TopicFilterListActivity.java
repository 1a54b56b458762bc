/*
 * Lists topics matching a filter request and an optional keyword, with binding and loading handed
 * to TopicFilterPresenter. onCreate builds the request from intent extras and picks one of two
 * layouts. With the search bar variant, the keyword field shares the "kw" transition name used by
 * TopicSearchActivity. The presenter is started at the end of onCreate and destroyed in onDestroy.
 */
package com.gallazo.app.android.ui.topic.view;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.TypedValue;
import android.view.View;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.TopicActivityListBinding;
import com.gallazo.app.android.network.request.TopicFilterListRequest;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.topic.filter.TopicFilterPresenter;
import com.gallazo.app.android.util.Logger;

public class TopicFilterListActivity extends AbstractActivity implements View.OnClickListener, ErrorHandlingPresenter.ActivityNavigator {

    /**
     * Extra keys. EXTRA_SHOW_SEARCH_BAR chooses the search bar layout, and EXTRA_TITLE_TEXT sets
     * the title only in the other layout.
     */
    public static final String EXTRA_FILTER = "_filter";
    public static final String EXTRA_KW = "_kw";
    public static final String EXTRA_SHOW_SEARCH_BAR = "_show_title_bar";
    public static final String EXTRA_TITLE_TEXT = "_title_text";
    private final Logger logger = Logger.forClass(TopicFilterListActivity.class);
    private TopicFilterPresenter mViewModel;
    private TopicActivityListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TopicFilterListRequest filterRequest;
        String keyword = "";
        // When no keyword extra is given, the keyword is the empty string, not null.
        if (getIntent().hasExtra(EXTRA_KW)) {
            keyword = getIntent().getStringExtra(EXTRA_KW);
        }
        // A supplied filter is reused as is. Otherwise a default request is built.
        if (getIntent().hasExtra(EXTRA_FILTER)) {
            filterRequest = getIntent().getParcelableExtra(EXTRA_FILTER);
        } else {
            filterRequest = new TopicFilterListRequest();
        }
        // The keyword always overwrites whatever keyword the passed filter already held.
        filterRequest.setKeyword(keyword);
        if (getIntent().getBooleanExtra(EXTRA_SHOW_SEARCH_BAR, false)) {
            binding = bindView(R.layout.topic_activity_list, false);
            binding.searchBarContainer.setVisibility(View.VISIBLE);
            binding.searchBarContainer.setOnClickListener(this);
            binding.inputKeyword.setOnClickListener(this);
            // Clearing and then appending replaces the field's text with the keyword while keeping
            // the same Editable.
            binding.inputKeyword.getText().clear();
            binding.inputKeyword.getText().append(keyword);
            // Must match the shared-element name that TopicSearchActivity passes when it opens
            // this screen, or the field transition does not pair up.
            android.support.v4.view.ViewCompat.setTransitionName(binding.inputKeyword, "kw");
        } else {
            binding = bindView(R.layout.topic_activity_list);
            if (getIntent().hasExtra(EXTRA_TITLE_TEXT)) {
                setTitle(getIntent().getStringExtra(EXTRA_TITLE_TEXT));
            }
        }
        // Dividers are 1dp, converted to pixels for the current screen density.
        binding.recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this).color(0).size((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics())).build());

        // The activity is passed both as the context and as the navigator, and the binding is
        // handed over so the presenter can drive the views.
        mViewModel = new TopicFilterPresenter(this, filterRequest, this, binding);
        binding.setViewModel(mViewModel);
        mViewModel.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter when the activity goes away.
        mViewModel.destroy();
    }

    /**
     * Both the search bar and the keyword field close this screen with the reverse transition
     * instead of allowing editing here.
     */
    @Override
    public void onClick(View v) {
        ActivityCompat.finishAfterTransition(this);
    }

}

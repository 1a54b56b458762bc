/*
 * Sets up an advice list screen. onCreate inflates the layout through bindView, gives the binding
 * a new AdviceListPresenter, then adds a divider to its recycler view.
 */
package com.gallazo.app.android.ui.advice.view;

import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.ActivityMyAdviceListBinding;
import com.gallazo.app.android.ui.advice.list.AdviceListPresenter;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.util.DividerFactory;

public class MyAdviceListActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMyAdviceListBinding binding = (ActivityMyAdviceListBinding) bindView(R.layout.activity_my_advice_list);
        binding.setAdvice(new AdviceListPresenter(this, binding));
        // Applies the presenter to the bound views now rather than on the next frame, so the views
        // are filled before the divider is added.
        binding.executePendingBindings();
        binding.recyclerView.addItemDecoration(DividerFactory.createDivider(this, 10, R.color.color_divider_topic));
    }
}

/*
 * Hosts the advisor's topic list. The layout is bound, a TopicListPresenter is created from the
 * activity and the binding and set as the binding's topic variable, and a divider is added to the
 * recycler view. Results from screens started for a result are passed to the presenter, which
 * already exists by then because onCreate runs first.
 */
package com.gallazo.app.android.ui.advisor.topic.view;

import android.content.Intent;
import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.ActivityMyTopicListBinding;
import com.gallazo.app.android.ui.advisor.topic.edit.TopicListPresenter;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.util.DividerFactory;

public class MyTopicListActivity extends AbstractActivity {

    private TopicListPresenter model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMyTopicListBinding binding = (ActivityMyTopicListBinding) bindView(R.layout.activity_my_topic_list);
        model = new TopicListPresenter(this, binding);
        binding.setTopic(model);
        setTitle(R.string.text_title_topcilist_advisor);
        binding.recyclerView.addItemDecoration(DividerFactory.createDivider(this, 10,
                R.color.color_divider_topic));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        model.handleActivityResult(requestCode, resultCode, data);
    }
}

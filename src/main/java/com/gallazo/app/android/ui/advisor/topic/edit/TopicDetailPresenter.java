/*
 * Presenter for a topic detail screen: the constructor accepts a user token and a topic but passes
 * only the activity to the base presenter, and both init and release are empty.
 */
package com.gallazo.app.android.ui.advisor.topic.edit;

import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;

public class TopicDetailPresenter extends ErrorHandlingPresenter {

    public TopicDetailPresenter(AbstractActivity activity, String userToken, Topic topic) {
        super(activity);
        init();
    }

    private void init() {

    }

    @Override
    public void release() {

    }
}

/*
 * Handles the confirm button of the off-shelf dialog. When pressed, it asks the presenter to
 * change the status of the topic that was captured when the dialog was built, and the presenter
 * then sends that change to the server.
 */
package com.gallazo.app.android.ui.advisor.topic.edit;

import android.content.DialogInterface;

import com.gallazo.app.android.network.model.Topic;

class DeleteClickListener implements DialogInterface.OnClickListener {
    final TopicListPresenter presenter;
    final Topic topic;

    DeleteClickListener(TopicListPresenter presenter, Topic topic) {
        this.presenter = presenter;
        this.topic = topic;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // "40" takes the topic off shelf
        this.presenter.updateTopicStatus(this.topic, "40");
    }
}

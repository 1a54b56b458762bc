/*
 * Opens the comment screen for a topic. onCreate unwraps the Topic passed as a Parceler extra
 * named "topic" and binds the layout. It then gives the layout a CommentPresenter, which starts
 * loading comments at once, and adds a dashed horizontal divider between list rows.
 */
package com.gallazo.app.android.ui.advisor.comment.view;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.ActivityTopicCommentBinding;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.ui.advisor.comment.presenter.CommentPresenter;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.util.DimensionUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.parceler.Parcels;

public class TopicCommentActivity extends AbstractActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Topic topic = (Topic) Parcels.unwrap(getIntent().getParcelableExtra("topic"));
        ActivityTopicCommentBinding binding = (ActivityTopicCommentBinding) bindView(R.layout.activity_topic_comment);
        binding.setAdapterModel(new CommentPresenter(this, topic, binding));

        // The divider is drawn as a 10 dp wide stroke in the divider color. The dash effect
        // alternates 25 px drawn and 25 px blank, starting with no offset.
        Paint paint = new Paint();
        paint.setStrokeWidth(DimensionUtils.dpToPx(10));
        paint.setColor(getResources().getColor(R.color.color_divider_topic));
        paint.setPathEffect(new DashPathEffect(new float[]{25, 25}, 0));
        setTitle(R.string.text_title_topic_comment);
        binding.commentList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).paint(paint).build());
    }
}

/*
 * Shows one comment row. bindComment records the bound comment, starts an asynchronous lookup of
 * the author's brief, and fills the date, text, three option ratings and a tag list.
 * UserBriefCallback later writes the author name into nameView, but only if this holder still
 * holds the same comment. The check matters because recycled holders are rebound while requests
 * are still in flight.
 */
package com.gallazo.app.android.ui.advisor.comment.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.network.api.UserApi;
import com.gallazo.app.android.network.response.CommentResponse;
import com.gallazo.app.android.util.DimensionUtils;
import com.wefika.flowlayout.FlowLayout;

import java.util.List;

import org.threeten.bp.ZoneId;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.OffsetDateTime;

public class CommentHolder extends BaseCommentHolder {
    /**
     * Package-private so UserBriefCallback can set the author name once the brief arrives.
     */
    final         TextView     nameView;
    private final TextView     dateView;
    private final TextView     contentView;
    private final FlowLayout   tagsLayout;
    private final TextView     optionView0;
    private final TextView     optionView1;
    private final TextView     optionView2;
    private final RatingBar rt0;
    private final RatingBar rt1;
    private final RatingBar rt2;
    /**
     * The comment currently bound. UserBriefCallback compares its own comment to this by identity
     * and drops a response whose holder has since been rebound.
     */
    CommentResponse.Comment comment;

    @Override
    public void bindData(Object data) {
        bindComment((CommentResponse.Comment) data);
    }

    public CommentHolder(View view) {
        super(view);
        nameView = (TextView) view.findViewById(R.id.tv_name);
        dateView = (TextView) view.findViewById(R.id.tv_date);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        tagsLayout = (FlowLayout) view.findViewById(R.id.layout_tags);
        optionView0 = (TextView) view.findViewById(R.id.tv0);
        optionView1 = (TextView) view.findViewById(R.id.tv1);
        optionView2 = (TextView) view.findViewById(R.id.tv2);
        rt0 = (RatingBar) view.findViewById(R.id.rt0);
        rt1 = (RatingBar) view.findViewById(R.id.rt1);
        rt2 = (RatingBar) view.findViewById(R.id.rt2);
    }

    /**
     * Turns the offset timestamp into an instant and reads it in the device's default zone. A time
     * late in the evening UTC can therefore show as the next calendar day on a device ahead of
     * UTC. A null date throws.
     */
    private String formatDate(OffsetDateTime date) {
        org.threeten.bp.format.DateTimeFormatter formatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd");
        return LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault()).format(formatter);

    }

    /**
     * The comment is stored before any work, so a lookup started for an earlier binding no longer
     * matches and is ignored. A null comment is stored, but all views keep their previous content.
     * nameView is not reset here; it keeps its previous text until a new name arrives. The lookup
     * is skipped when the author id is empty.
     */
    public void bindComment(CommentResponse.Comment comment) {
        this.comment = comment;
        if (comment != null) {
            // getFrom() must return non-null, or this line throws.
            String vendorId = comment.getFrom().getId();
            if (!TextUtils.isEmpty(vendorId)) {
                ApiManager.createService(UserApi.class).getBrief(vendorId)
                        .subscribe(new UserBriefCallback(this, comment));
            }

            dateView.setText(formatDate(comment.getCommentTime()));
            contentView.setText(comment.getContent());

            // Option labels and ratings are set only when there are exactly three
            // options. The score list must then hold at least three entries, or get throws.
            if (comment.getOptions() != null && comment.getOptions().size() == 3) {
                tagsLayout.removeAllViews();

                List<String> options = comment.getOptions();
                optionView0.setText(options.get(0));
                optionView1.setText(options.get(1));
                optionView2.setText(options.get(2));

                List<Float> score = comment.getScore();
                rt0.setRating(score.get(0));
                rt1.setRating(score.get(1));
                rt2.setRating(score.get(2));
            } else {
                optionView0.setText("");
                optionView1.setText("");
                optionView2.setText("");
                rt0.setRating(0f);
                rt1.setRating(0f);
                rt2.setRating(0f);
            }

            // Rebuilds the tag chips from scratch on each bind. removeAllViews drops chips left
            // from an earlier comment.
            if (comment.getTags() != null && comment.getTags().size() > 0) {
                tagsLayout.setVisibility(View.VISIBLE);
                tagsLayout.removeAllViews();
                for (String tag : comment.getTags()) {
                    TextView textView = new TextView(itemView.getContext());
                    textView.setBackgroundResource(R.drawable.background_tag);
                    textView.setTextColor(itemView.getContext().getResources().getColor(R.color.color_text_tag));
                    textView.setText(tag);
                    tagsLayout.addView(textView);
                    // The layout params are read after addView because a view has none until it is
                    // added. FlowLayout must supply margin params for this cast to succeed.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // Converts 10 dp to pixels for the gap before each chip.
                    params.leftMargin = DimensionUtils.dpToPx(10);

                }
            } else {
                // GONE also removes the space the empty tag area would take.
                tagsLayout.setVisibility(View.GONE);
            }
        }
    }
}

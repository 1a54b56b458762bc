/*
 * Binds one comment to a list row: a CommentReplyViewModel drives the bound views, and the row's
 * flow layout gets one styled TextView chip for each tag. It rebuilds the chips on every bind, so
 * a recycled row never keeps tags from an earlier comment. It skips a row whose binding or comment
 * is null.
 */
package com.gallazo.app.android.ui.comment.viewholder;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.ItemEvaluateMyBinding;
import com.gallazo.app.android.util.DimensionUtils;
import com.gallazo.app.android.network.response.CommentResponse;
import com.gallazo.app.android.ui.comment.presenter.CommentReplyViewModel;
import com.wefika.flowlayout.FlowLayout;

import java.util.List;

public class CommentItemAltHolder extends RecyclerView.ViewHolder {
    private final ItemEvaluateMyBinding binding;

    public CommentItemAltHolder(View itemView) {
        super(itemView);

        // If this yields null, bind leaves the row untouched.
        binding = DataBindingUtil.bind(itemView);
    }

    public void bind(CommentResponse.Comment comment) {
        // A null comment leaves the row showing whatever it was last bound to.
        if (binding != null && comment != null) {
            binding.setEvaluateItem(new CommentReplyViewModel(comment));

            FlowLayout layout = binding.conTag;
            List<String> tags = comment.getTags();
            // Hiding the layout when there are no tags keeps a recycled row from showing an
            // earlier comment's chips.
            if (tags == null || tags.size() == 0) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
                // Clears the chips from the row's previous bind. Without this, the tags would pile
                // up as rows are reused.
                layout.removeAllViews();
                for (String tg : tags) {
                    TextView tv = new TextView(itemView.getContext());
                    tv.setText(tg);
                    tv.setBackgroundResource(R.drawable.background_tag);
                    tv.setTextColor(itemView.getContext().getResources().getColor(R.color.color_text_tag));
                    layout.addView(tv);

                    // The params are read after addView because the TextView has none before it is
                    // added. The cast relies on the flow layout giving its children margin params.
                    // Each chip gets wrap-content size and a 10 dp left margin, converted to
                    // pixels by DimensionUtils.
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
                    mlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mlp.leftMargin = DimensionUtils.dpToPx(10);
                }
            }
        }
    }
}

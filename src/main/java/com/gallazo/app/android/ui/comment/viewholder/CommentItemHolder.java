/*
 * Binds one comment to a list row: a CommentViewModel drives the bound views, and the row's flow
 * layout gets one styled TextView chip for each tag. It clears and rebuilds the chips on each
 * bind, so recycled rows start fresh. It works like CommentItemAltHolder but with a different view
 * model and binding.
 */
package com.gallazo.app.android.ui.comment.viewholder;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.ItemEvaluateMeBinding;
import com.gallazo.app.android.util.DimensionUtils;
import com.gallazo.app.android.network.response.CommentResponse;
import com.gallazo.app.android.ui.comment.presenter.CommentViewModel;
import com.wefika.flowlayout.FlowLayout;

import java.util.List;

public class CommentItemHolder extends RecyclerView.ViewHolder {
    private final ItemEvaluateMeBinding binding;

    public CommentItemHolder(View itemView) {
        super(itemView);
        // If this yields null, bind leaves the row untouched.
        binding = DataBindingUtil.bind(itemView);
    }

    public void bind(CommentResponse.Comment comment) {
        // Only the binding is checked, so the comment must be non-null, because getTags is called
        // on it.
        if (binding != null) {
            binding.setEvaluateItem(new CommentViewModel(comment));
            
            FlowLayout layout = binding.conTag;
            List<String> tags = comment.getTags();
            // A missing or empty tag list hides the layout, so a reused row shows no earlier
            // chips.
            if (tags == null || tags.size() == 0) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
                // Removes the chips left from the row's last bind before new ones are added.
                layout.removeAllViews();
                for (String tg : comment.getTags()) {
                    TextView tv = new TextView(itemView.getContext());
                    tv.setBackgroundResource(R.drawable.background_tag);
                    tv.setTextColor(itemView.getContext().getResources().getColor(R.color.color_text_tag));
                    tv.setText(tg);
                    layout.addView(tv);

                    // The params exist only once the chip has been added, hence the order. The
                    // cast relies on the flow layout giving out margin params, and each chip gets
                    // wrap-content size and a 10 dp left margin.
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
                    mlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mlp.leftMargin = DimensionUtils.dpToPx(10);
                }
            }
        }
    }
}

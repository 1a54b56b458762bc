/*
 * Shows the bill detail list. onCreate binds the layout, adds a dashed divider between the
 * RecyclerView rows and sets a JournalListViewModel as the binding's model.
 */
package com.gallazo.app.android.ui.wallet.view;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.BillDetailBinding;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.wallet.viewmodel.JournalListViewModel;
import com.gallazo.app.android.util.DimensionUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class BillDetailActivity extends AbstractActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    BillDetailBinding binding = (BillDetailBinding)bindView(R.layout.activity_bill_detail);
    Paint dividePaint = new Paint();
    // The stroke is 2dp wide with 25px dashes and 25px gaps, since DashPathEffect intervals are in
    // pixels.
    dividePaint.setStrokeWidth(DimensionUtils.dpToPx(2));
    dividePaint.setColor(getResources().getColor(R.color.color_divider_topic));
    dividePaint.setPathEffect(new DashPathEffect(new float[]{25, 25}, 0));
    HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(this)
        .paint(dividePaint)
        .build();
    binding.billRecyclerView.addItemDecoration(
        divider);

    binding.setModel(new JournalListViewModel(this));
    // Applies the model to the views now instead of on the next frame, so the list is wired up
    // before the first layout pass.
    binding.executePendingBindings();
  }
}

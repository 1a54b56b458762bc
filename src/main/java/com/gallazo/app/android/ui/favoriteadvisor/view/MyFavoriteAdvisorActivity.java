/*
 * Screen that lists the user's favourite advisors. It inflates the layout through bindView, builds
 * an AdvisorListPresenter over the binding and hands the presenter to the layout as its advisor
 * variable. It also draws a dashed divider between the rows of the recycler view.
 */
package com.gallazo.app.android.ui.favoriteadvisor.view;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.ActivityMyFavoriteAdvisorBinding;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.favoriteadvisor.presenter.AdvisorListPresenter;
import com.gallazo.app.android.util.DimensionUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class MyFavoriteAdvisorActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMyFavoriteAdvisorBinding binding = (ActivityMyFavoriteAdvisorBinding) bindView(R.layout.activity_my_favorite_advisor);
        AdvisorListPresenter presenter = new AdvisorListPresenter(this, binding);

        Paint paint = new Paint();
        // The stroke is 2dp converted to pixels, so the line looks equally thick at any screen
        // density.
        paint.setStrokeWidth(DimensionUtils.dpToPx(2));
        paint.setColor(getResources().getColor(R.color.color_divider_topic));
        // {25,25} draws 25 pixels and skips 25, repeating; phase 0 starts with a drawn dash.
        paint.setPathEffect(new DashPathEffect(new float[] {25,25}, 0));
        binding.recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .paint(paint)
                        .build());



        binding.setAdvisor(presenter);
    }


}

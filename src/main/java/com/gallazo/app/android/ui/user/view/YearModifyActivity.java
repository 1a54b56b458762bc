/*
 * Shows a year picker in a bound layout, seeded from the "_year" and "yearType" extras. It gives
 * the picker's list a one-dp dashed divider.
 */
package com.gallazo.app.android.ui.user.view;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.GraduateModifyBinding;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.user.profile.YearPicker;
import com.gallazo.app.android.util.DimensionUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class YearModifyActivity extends AbstractActivity {
    public static final String EXTRA_NAME_YEAR = "_year";
    public static final String TYPE_NAME = "yearType";
    private GraduateModifyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing year extra gives 0, and that 0 is passed to YearPicker unchanged.
        int year = getIntent().getIntExtra(EXTRA_NAME_YEAR, 0);
        String yearType = getIntent().getStringExtra(TYPE_NAME);
        binding = (GraduateModifyBinding) bindView(R.layout.user_activity_graduate_modify);
        YearPicker yearPicker = new YearPicker(this,yearType,year);
        binding.setGraduate(yearPicker);

        //生成自定义的DividerItemDecoration
        Paint paint = new Paint();
        // The stroke is 1dp converted to pixels, so the line keeps the same physical thickness on
        // every screen density.
        paint.setStrokeWidth(DimensionUtils.dpToPx(1));
        paint.setColor(getResources().getColor(R.color.color_divider_location));
        // The dash interval alternates 25 pixels drawn and 25 pixels skipped, starting with no
        // phase offset.
        paint.setPathEffect(new DashPathEffect(new float[]{25, 25}, 0));
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).paint(paint).build());
    }
}

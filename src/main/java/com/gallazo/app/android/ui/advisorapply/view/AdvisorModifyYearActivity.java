/*
 * Lets the user pick a value for one of three fields, chosen by the type extra: graduate, manage
 * or work. The type sets the title and the range. getData builds the list largest value first and
 * marks the entry equal to the passed value. A tap returns that entry's code under EXTRA_NAME_YEAR
 * with RESULT_OK.
 */
package com.gallazo.app.android.ui.advisorapply.view;

import android.content.Intent;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.user.YearChooseAdapter;
import com.gallazo.app.android.ui.user.presenter.item.DetailItem;
import com.gallazo.app.android.util.DimensionUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdvisorModifyYearActivity extends AbstractActivity implements View.OnClickListener, BaseListAdapter.OnItemClickListener<DetailItem> {

    /**
     * These are the inclusive bounds of the list. For an unknown type both stay 0, which yields a
     * single entry, 0.
     */
    private int startYear;
    private int endYear;
    private int currentYear;
    private String yearType; //graduate manage work
    private RecyclerView recyclerView;
    private YearChooseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        yearType = getIntent().getStringExtra(AdvisorApplyActivity.EXTRA_NAME_YEAR_TYPE);
        currentYear = getIntent().getIntExtra(AdvisorApplyActivity.EXTRA_NAME_YEAR, 0);
        setContentView(R.layout.advisor_activity_modify_year);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        if ("graduate".equalsIgnoreCase(yearType)) {
            setTitle(R.string.label_userinfo_graduate);
            startYear = 1960;
            endYear = 2024;
        } else if ("manage".equalsIgnoreCase(yearType)) {
            setTitle(R.string.label_userinfo_manage);
            // The manage range is 0 to 41 rather than calendar years, so 0 is already in the list
            // and no extra entry is added for it.
            startYear = 0;
            endYear = 41;
        } else if ("work".equalsIgnoreCase(yearType)) {
            setTitle(R.string.label_userinfo_work);
            startYear = 1960;
            endYear = 2017;
        }

        final Paint paint = new Paint();
        paint.setStrokeWidth(DimensionUtils.dpToPx(1));
        paint.setColor(getResources().getColor(R.color.color_divider_location));
        // Dashes are drawn 25 on and 25 off, starting at offset 0.
        paint.setPathEffect(new DashPathEffect(new float[]{25, 25}, 0));
        final HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(this)
                .paint(paint)
                .build();

        recyclerView.addItemDecoration(divider);
        List<DetailItem> datas = getData();
        adapter = new YearChooseAdapter(this, datas);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    private List<DetailItem> getData() {
        List<DetailItem> list = new ArrayList<>();
        if (startYear <= endYear) {
            for (int i = startYear; i <= endYear; i++) {
                if (i == currentYear) {
                    list.add(new DetailItem(i, true, String.valueOf(i)));
                } else {
                    list.add(new DetailItem(i, false, String.valueOf(i)));
                }
            }
            // The list is reversed so the largest value comes first; graduate, for example, lists
            // 2024 down to 1960, which is 65 entries.
            Collections.reverse(list);
            // Graduate and work then put an entry with code 0 at the top. It is selected when the
            // passed value is 0, which is also what a missing extra reads as.
            if ("graduate".equalsIgnoreCase(yearType)) {
                list.add(0, new DetailItem(0, currentYear == 0, "未毕业"));
            }
            if ("work".equalsIgnoreCase(yearType)) {
                list.add(0, new DetailItem(0, currentYear == 0, "未参加工作"));
            }
        }


        return list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View v, DetailItem item, int position) {
        Intent intent = new Intent();
        // The caller reads the choice back under the same key it used to pass the current value.
        intent.putExtra(AdvisorApplyActivity.EXTRA_NAME_YEAR, item.getCode());
        setResult(RESULT_OK, intent);
        finish();
    }
}

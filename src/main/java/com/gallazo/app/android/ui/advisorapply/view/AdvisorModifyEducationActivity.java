/*
 * Lets the user pick a highest education degree. The degree list is fetched from DegreeApi off the
 * main thread and handed to EducationDegreeSubscriber, which builds the adapter and marks the
 * entry matching the current value. Tapping an entry returns its label under EXTRA_NAME_EDUCATION
 * with RESULT_OK.
 */
package com.gallazo.app.android.ui.advisorapply.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.network.api.DegreeApi;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.user.DegreeAdapter;
import com.gallazo.app.android.ui.user.presenter.item.SelectableItem;
import com.gallazo.app.android.util.DividerFactory;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdvisorModifyEducationActivity extends AbstractActivity implements View.OnClickListener, BaseListAdapter.OnItemClickListener<SelectableItem> {

    /**
     * These fields are package-private because EducationDegreeSubscriber fills datas and adapter
     * and sets the list's adapter.
     */
    RecyclerView recyclerView;
    String education;
    List<SelectableItem> datas;
    DegreeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Holds the current degree, used only to preselect the matching entry; it may be absent.
        education = getIntent().getStringExtra(AdvisorApplyActivity.EXTRA_NAME_EDUCATION);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advisor_activity_modify_education);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.addItemDecoration(DividerFactory.createDivider(this, 2, R.color.color_divider_location));
        initData();
    }

    private void initData() {
        DegreeApi degreeApi = ApiManager.createService(DegreeApi.class);
        // The request runs on the io scheduler and results are observed on the main thread,
        // because the subscriber touches views.
        degreeApi.listDegrees()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EducationDegreeSubscriber(this));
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
    public void onItemClick(View v, SelectableItem item, int position) {
        Intent intent = new Intent();
        intent.putExtra(AdvisorApplyActivity.EXTRA_NAME_EDUCATION, item.getLabel());
        setResult(RESULT_OK, intent);
        finish();
    }
}

/*
 * Lets the user pick one to three values for a list-valued topic property: industries, audiences
 * or job functions. initIntent reads the property name, current values and flags. initView sets up
 * the save button and a dashed-divider list. initData fetches the choices, and its subscriber
 * calls parseData to build checkable items with the current values pre-checked. Saving either
 * sends the checked titles to the server, where TopicUpdateSubscriber returns the updated topic,
 * or returns them to the caller as "propertyValue".
 */
package com.gallazo.app.android.ui.advisor.topic.view;

import android.content.Intent;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.TopicApi;
import com.gallazo.app.android.network.request.PropertyModifyRequest;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.user.YearChooseAdapter;
import com.gallazo.app.android.ui.user.presenter.item.DetailItem;
import com.gallazo.app.android.util.DimensionUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class TopicPropertySelectActivity extends AbstractActivity implements View.OnClickListener,
        BaseListAdapter.OnItemClickListener<DetailItem> {

    private static final String TAG = "TopicProperty";
    private String propertyName;
    /**
     * The values already chosen, taken from the intent; when null, nothing starts checked.
     */
    private ArrayList<String> propertyValue;
    private RecyclerView recyclerView;
    private TextView btnSave;
    /**
     * Stays null until parseData runs; until then getCheckItems and getCheckedCount treat the list
     * as empty.
     */
    private List<DetailItem> datas;
    private YearChooseAdapter adapter;
    private int titleId;
    private String editType;

    private String userId;
    private String topicId;
    private boolean isUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_property_select);
        // This order matters: initView and initData need the intent fields, and parseData, reached
        // through initData's subscribers, needs recyclerView and btnSave from initView.
        initIntent();
        initView();
        initData();
    }

    private void initData() {
        //数据
        if ("industries".equalsIgnoreCase(propertyName)) {
            TopicApi api = ApiManager.createService(TopicApi.class);
            api.listIndustries().subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new IndustrySubscriber(this));
        } else if ("audiences".equalsIgnoreCase(propertyName)) {
            TopicApi api = ApiManager.createService(TopicApi.class);
            api.listAudiences().subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new AudienceSubscriber(this));
        } else if ("jobFunctions".equalsIgnoreCase(propertyName)) {
            TopicApi api = ApiManager.createService(TopicApi.class);
            api.listJobFunctions().subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new JobFunctionSubscriber(this));
        }
    }

    /**
     * Called by the three list subscribers. A null list is ignored; otherwise each call builds a
     * new item list and a new adapter.
     */
    final void parseData(List<String> data) {
        if (data == null) {
            return;
        }
        datas = new ArrayList<>();
        for (String str : data) {
            // Matching is by exact string equality. A current value absent from the fetched list
            // is dropped, because only fetched items can be checked and returned.
            if (propertyValue != null && propertyValue.contains(str)) {
                datas.add(new DetailItem(0, true, str));
            } else {
                datas.add(new DetailItem(0, false, str));
            }
        }

        adapter = new YearChooseAdapter(this, datas);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        //保存按钮
        int count = getCheckedCount();
        if (count >= 1 && count <= 3) {
            enableSaveButton();
        } else {
            disableSaveButton();
        }
    }

    private void initIntent() {
        Intent intent = getIntent();
        editType = intent.getStringExtra("editType");
        propertyName = intent.getStringExtra("propertyName");
        propertyValue = intent.getStringArrayListExtra("propertyValue");
        titleId = intent.getIntExtra("titleId", 0);
        isUpdate = intent.getBooleanExtra("isUpdate", false);
        userId = UserSession.getInstance().getUserId();
        topicId = intent.getStringExtra("topicId");
    }

    private void initView() {
        btnSave = (TextView) findViewById(R.id.title_right);
        if (isUpdate) {
            btnSave.setText(R.string.text_button_save);
        } else {
            btnSave.setText(R.string.text_btn_complish);
        }
        btnSave.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        setTitle(titleId);

        Paint paint = new Paint();
        paint.setStrokeWidth(DimensionUtils.dpToPx(1));
        paint.setColor(getResources().getColor(R.color.color_divider_topic));
        // Dash and gap lengths of 25 pixels each, with phase 0, draw the dashed divider line.
        paint.setPathEffect(new DashPathEffect(new float[]{25f, 25f}, 0));

        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).paint(paint).build());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_right:
                // With isUpdate set, the screen closes only after the server reply arrives;
                // otherwise the checked titles are returned at once.
                if (isUpdate) {
                    udpateProperty();
                } else {
                    setResult();
                }
                break;
            default:
                break;
        }
    }

    private void udpateProperty() {
        // The request carries the list form of the value, unlike the single-string form used by
        // TopicPropertyModifyActivity.
        ArrayList<String> items = getCheckItems();
        PropertyModifyRequest request = new PropertyModifyRequest(propertyName, items);
        ApiManager.createService(TopicApi.class)
                .updateTopicProperty(userId, topicId, request).subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new TopicUpdateSubscriber(this));
    }

    private void setResult() {
        Intent intent = new Intent();
        // The checked titles are returned in list order, not in the order they were clicked.
        intent.putExtra("propertyValue", getCheckItems());
        setResult(RESULT_OK, intent);
        finish();
    }

    private ArrayList<String> getCheckItems() {
        ArrayList<String> checkedItems = new ArrayList<>();
        if (datas != null) {
            for (DetailItem item : datas) {
                if (item.isChecked()) {
                    checkedItems.add(item.getTitle());
                }
            }
        }
        return checkedItems;
    }

    @Override
    public void onItemClick(View view, DetailItem data, int position) {
        // The count is taken before the toggle and adjusted by hand, so it matches the new state
        // without a second scan.
        int count = getCheckedCount();
        // Clicking a checked item unchecks it. Clicking an unchecked item while three are checked
        // leaves it unchecked, so clicks never push the count above three. For example, with 3
        // checked, clicking a fourth leaves 3, and clicking one of the three gives 2.
        if (data.isChecked() || count >= 3) {
            if (data.isChecked()) {
                count--;
            }
            data.setChecked(false);
        } else {
            data.setChecked(true);
            count++;
        }
        // The same rule as in parseData: the button is enabled only for one to three checked
        // items.
        if (count >= 1 && count <= 3) {
            enableSaveButton();
        } else {
            disableSaveButton();
        }
        adapter.setItem(position, data);
    }

    private void disableSaveButton() {
        btnSave.setTextColor(getResources().getColor(R.color.color_text_button_save_disable));
        btnSave.setEnabled(false);
    }

    private void enableSaveButton() {
        btnSave.setTextColor(getResources().getColor(R.color.color_text_button_save_enable));
        btnSave.setEnabled(true);
    }

    private int getCheckedCount() {
        int count = 0;
        if (datas != null) {
            for (DetailItem item : datas) {
                if (item.isChecked()) {
                    count++;
                }
            }
        }
        return count;
    }

}

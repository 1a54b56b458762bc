/*
 * Lets the advisor pick a location from a two-level list loaded from the server. Tapping a
 * top-level item that has children replaces the list with those children and remembers the item's
 * title as location1. Tapping an item without children saves the choice as one underscore-joined
 * value under the property name from the "location" extra. AdvisorLocationSaveSubscriber then
 * returns the updated advisor and closes the screen.
 */
package com.gallazo.app.android.ui.advisor.info.view;

import android.content.Intent;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.AdvisorApi;
import com.gallazo.app.android.network.api.LocationApi;
import com.gallazo.app.android.network.request.PropertyModifyRequest;
import com.gallazo.app.android.network.response.AdvisorResponse;
import com.gallazo.app.android.network.response.LocationResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.user.LocationAdapter;
import com.gallazo.app.android.ui.user.presenter.item.ToggleItem;
import com.gallazo.app.android.util.DimensionUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdvisorLocationModifyActivity extends AbstractActivity implements BaseListAdapter.OnItemClickListener<ToggleItem> {
    private RecyclerView recyclerView;
    /**
     * Filled once by parseLocationDatas and read by onItemClick with the clicked top-level item to
     * find its children.
     */
    private Map<ToggleItem, List<ToggleItem>> locationData = new HashMap<>();
    private LocationAdapter adapter;
    private List<ToggleItem> provinceData = new ArrayList<>();
    private String userId;
    private String propertyName;
    /**
     * Start from the launching intent's extras; location1 is overwritten with the chosen top-level
     * title when the user drills down.
     */
    private String location1;
    private String location2;
    /**
     * Becomes true once a top-level item with children is opened; updateProperty then pairs the
     * remembered location1 with the chosen child instead of repeating the chosen title.
     */
    private boolean shouldBack = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        location1 = intent.getStringExtra("location1");
        location2 = intent.getStringExtra("location2");
        userId = UserSession.getInstance().getUserId();
        propertyName = getIntent().getStringExtra("location");
        setContentView(R.layout.activity_advisor_location_modify);
        // The view is set up first because the load's subscriber sets the adapter on recyclerView
        // when data arrives.
        initView();
        initData();
    }

    private void initData() {
        ApiManager
                .createService(LocationApi.class)
                .listLocations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdvisorLocationLoadSubscriber(this));


    }

    /**
     * Creates the adapter only after the data is built, so no item can be clicked before data
     * arrives. A null response leaves the screen empty.
     */
    final void parseLocationDatas(LocationResponse datas) {

        if (datas != null) {

            for (LocationResponse.Location l : datas.getLocations()) {
                List<ToggleItem> childs = new ArrayList<>();
                List<String> locations2 = l.getLocation2();
                boolean hasChildren = false;
                if (locations2 != null && locations2.size() > 0) {
                    // An item has children unless its only child equals its own title, ignoring
                    // case. For example, "A" with ["A"] gives false, while "A" with ["a1","a2"] or
                    // with ["B"] gives true; with no children the flag stays false. Child items
                    // are stored in every case.
                    hasChildren = locations2.size() != 1 || !locations2.get(0).equalsIgnoreCase(l.getLocation1());
                    for (String l2 : locations2) {
                        childs.add(new ToggleItem(l2, false, false));
                    }
                }
                ToggleItem provinceItem = new ToggleItem(l.getLocation1(), hasChildren, false);
                locationData.put(provinceItem, childs);
                provinceData.add(provinceItem);
            }
            adapter = new LocationAdapter(this, provinceData);
            adapter.setListener(this);
            recyclerView.setAdapter(adapter);
        }

    }

    private void initView() {
        setTitle(R.string.label_userinfo_location);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        Paint paint = new Paint();
        // A one-dp dashed line, 25 pixels drawn and 25 skipped, between rows.
        paint.setStrokeWidth(DimensionUtils.dpToPx(1));
        paint.setColor(getResources().getColor(R.color.color_divider_location));
        paint.setPathEffect(new DashPathEffect(new float[]{25, 25}, 0));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                        .paint(paint)
                        .build()

        );

    }

    @Override
    public void onItemClick(View view, ToggleItem item, int position) {
        if (item.isEnabled()) {//如果有子目录(则显示子目录)
            // Clears the visible flag on every current top-level item before the list is swapped,
            // so none keeps a marked selection.
            updateData(null);
            List<ToggleItem> childItems = locationData.get(item);
            adapter.replaceItems(childItems);
            shouldBack = true;
            location1 = item.getTitle(); //保存location1,修改时使用
        } else {
            // Marks the tapped item as the only selected one, then saves at once.
            updateData(item);
            String location = item.getTitle();
            updateProperty(location);
        }
    }

    /**
     * Example: after opening top-level "A" and tapping child "B", the value sent is "A_B"; tapping
     * top-level "C", which has no children, sends "C_C".
     */
    private void updateProperty(String location) {

        AdvisorResponse.LocationBean locationBean;
        if (shouldBack) {
            locationBean = new AdvisorResponse.LocationBean(location1, location);
        } else {
            locationBean = new AdvisorResponse.LocationBean(location, location);
        }
        PropertyModifyRequest request = new PropertyModifyRequest(propertyName, locationBean.getLocation1() + "_" + locationBean.getLocation2());
        ApiManager
                .createService(AdvisorApi.class)
                .updateProperty(userId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdvisorLocationSaveSubscriber(this));

    }

    /**
     * With null, every visible flag in the adapter's list is cleared without refreshing rows,
     * because onItemClick replaces the items right after. With an item, that item is marked
     * visible and every other visible item is cleared, and each change is pushed to its row
     * through setItem at the index that indexOf finds.
     */
    private void updateData(ToggleItem item) {
        List<ToggleItem> adapterItem = adapter.getItems();
        if (item == null) {
            for (ToggleItem toggleItem : adapterItem) {
                if (toggleItem.isVisible()) {
                    toggleItem.setVisible(false);
                }
            }
        }
        else {
            item.setVisible(true);
            adapter.setItem(adapterItem.indexOf(item), item);
            for (ToggleItem toggleItem : adapterItem) {
                if (toggleItem != item && toggleItem.isVisible()) {
                    toggleItem.setVisible(false);
                    adapter.setItem(adapterItem.indexOf(toggleItem), toggleItem);
                }
            }
        }
    }

}

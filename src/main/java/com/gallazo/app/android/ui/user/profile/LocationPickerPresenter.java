/*
 * Drives a two-level location chooser. The list is fetched once at construction, split into parent
 * items and child lists, and shown through one LocationAdapter whose contents are swapped when the
 * user opens a parent or goes back. Picking an item without a sub-level marks it and sends both
 * levels to the server as one property update. createAdapter has to run before the location
 * response is bound, since bindLocations writes into the adapter.
 */
package com.gallazo.app.android.ui.user.profile;

import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.network.api.LocationApi;
import com.gallazo.app.android.network.api.UserApi;
import com.gallazo.app.android.network.request.order.PropertiesModifyRequest;
import com.gallazo.app.android.network.request.user.BasePropertyModifyRequest;
import com.gallazo.app.android.network.request.user.Location1ModifyRequest;
import com.gallazo.app.android.network.request.user.Location2ModifyRequest;
import com.gallazo.app.android.network.response.LocationResponse;
import com.gallazo.app.android.network.response.UserResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.user.LocationAdapter;
import com.gallazo.app.android.ui.user.presenter.item.ToggleItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationPickerPresenter extends ErrorHandlingPresenter implements BaseListAdapter.OnItemClickListener {
    /**
     * Children of each parent item; a parent without real children maps to an empty list.
     */
    private Map<ToggleItem, List<ToggleItem>> locationChildren = new HashMap<>();
    private List<ToggleItem> rootLocations = new ArrayList<>();
    /**
     * True while a child list is shown; onBackPressed and saveLocation both depend on it.
     */
    private boolean isSecondLevel;
    private LocationAdapter adapter;
    private UserResponse userResponse;
    private String selectedLevel1;

    public LocationPickerPresenter(AbstractActivity activity, UserResponse userResponse) {
        super(activity);
        this.userResponse = userResponse;
        loadLocations();
    }

    public LocationAdapter createAdapter() {
        adapter = new LocationAdapter(activity, rootLocations);
        adapter.setListener(this);
        return adapter;
    }

    private void loadLocations() {
        ApiManager.createService(LocationApi.class)
                .listLocations()
                .subscribe(new LocationLoadSubscriber(this));
    }

    @Override
    public void release() {

    }

    void bindLocations(LocationResponse response) {

        for (LocationResponse.Location location : response.getLocations()) {
            boolean hasChild = false;
            List<String> children = location.getLocation2();
            List<ToggleItem> childrenToggleItems = new ArrayList<>();
            // Null or empty children leave hasChild false. A parent Shanghai with [shanghai] also
            // gets false, though its child item is still stored; with [Pudong, Minhang] it gets
            // true.
            if (children != null && children.size() > 0) {
                // a single child that repeats the parent's name is not a real sub-level
                hasChild = !(children.size() == 1 && children.get(0).equalsIgnoreCase(location.getLocation1()));

                for (String childName : children) {
                    ToggleItem childItem = new ToggleItem(childName, false, false);
                    childrenToggleItems.add(childItem);
                }
            }
            // hasChild goes in as the second ToggleItem argument; onLocationItemClick reads
            // isEnabled to choose between opening the children and saving.
            ToggleItem parentLocationItem = new ToggleItem(location.getLocation1(), hasChild, false);
            locationChildren.put(parentLocationItem, childrenToggleItems);
            rootLocations.add(parentLocationItem);
        }
        adapter.replaceItems(rootLocations);
    }

    /**
     * Back leaves a child list for the top level first, and it closes the activity only from the
     * top level.
     */
    public void onBackPressed() {
        if (isSecondLevel) {
            adapter.replaceItems(rootLocations);
            isSecondLevel = false;
        } else {
            activity.finish();
        }
    }


    /**
     * An enabled item opens its child list: selection marks on the current list are cleared, the
     * children replace it, and the parent title is kept for saveLocation. Any other item is taken
     * as the final choice.
     */
    public void onLocationItemClick(View view, ToggleItem item, int position) {
        if (item.isEnabled()) {
            selectItem(null);
            adapter.replaceItems(locationChildren.get(item));
            isSecondLevel = true;
            selectedLevel1 = item.getTitle();
        } else {
            selectItem(item);
            saveLocation(item.getTitle());
        }
    }

    /**
     * Builds location1 and location2 from the current level. Picking Pudong under Shanghai saves
     * (Shanghai, Pudong); picking a top-level Shanghai with no sub-level saves (Shanghai,
     * Shanghai), so the parameter then fills both fields.
     */
    private void saveLocation(String level2) {
        UserResponse.Location location;
        if (isSecondLevel) {
            location = new UserResponse.Location(selectedLevel1, level2);
        } else {
            location = new UserResponse.Location(level2, level2);
        }
        Location1ModifyRequest locationRequest = new Location1ModifyRequest(location.getLocation1());
        Location2ModifyRequest altLocationRequest = new Location2ModifyRequest(location.getLocation2());

        List<BasePropertyModifyRequest> reqs = new ArrayList<>();
        reqs.add(locationRequest);
        reqs.add(altLocationRequest);

        PropertiesModifyRequest request = new PropertiesModifyRequest();
        request.setValues(reqs);

        ApiManager.createService(UserApi.class)
                .updateProperties(userResponse.getUserId(), request)
                .subscribe(new UserResultSubscriber(this));
    }

    /**
     * The visible flag serves as the selection mark. With null it only clears flags, without
     * refreshing rows, because the caller replaces the list right after. Otherwise it marks the
     * target and refreshes its row, then clears and refreshes each other row that was still
     * marked, finding rows with indexOf.
     */
    private void selectItem(ToggleItem toCheckItem) {
        List<ToggleItem> items = adapter.getItems();
        if (toCheckItem == null) {
            for (ToggleItem item : items) {
                if (item.isVisible()) {
                    item.setVisible(false);
                }
            }
        } else {
            toCheckItem.setVisible(true);
            adapter.setItem(items.indexOf(toCheckItem), toCheckItem);
            for (ToggleItem item : items) {
                if (item != toCheckItem) {
                    if (item.isVisible()) {
                        item.setVisible(false);
                        adapter.setItem(items.indexOf(item), item);
                    }
                }
            }
        }
    }

    /**
     * The adapter is given only ToggleItem lists in this class, so the cast holds.
     */
    @Override
    public void onItemClick(View view, Object t, int position) {
        onLocationItemClick(view, (ToggleItem) t, position);
    }
}

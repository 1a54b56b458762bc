/*
 * Backs the highest-degree list screen. Construction at once requests the degree list, which
 * DegreeLoadSubscriber writes into the package-visible degrees list and adapter. Taps on a row
 * come back through onItemClick, which saves the tapped degree and moves the selection mark to it.
 * A successful save is handled by HighestDegreeSaveSubscriber, which ends the activity with the
 * updated user.
 */
package com.gallazo.app.android.ui.user.profile;

import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.binding2.UserActivityEducationModifyBinding;
import com.gallazo.app.android.network.api.DegreeApi;
import com.gallazo.app.android.network.api.UserApi;
import com.gallazo.app.android.network.request.user.HighestDegreeModifyRequest;
import com.gallazo.app.android.network.response.UserResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.user.DegreeAdapter;
import com.gallazo.app.android.ui.user.presenter.item.SelectableItem;

import java.util.ArrayList;
import java.util.List;

public class HighestDegreeViewModel extends ErrorHandlingPresenter implements BaseListAdapter.OnItemClickListener {
    /**
     * These fields are package-visible so that DegreeLoadSubscriber can rebuild degrees, refresh
     * adapter and read the user's current degree. The adapter is only created by getAdapter.
     */
    DegreeAdapter adapter;
    List<SelectableItem> degrees = new ArrayList<>();
    UserResponse user;

    private static final String HIGHEST_DEGREE_KEY = "highestDegree";

    private UserActivityEducationModifyBinding binding;

    @Override
    public void onItemClick(View view, Object item, int position) {
        SelectableItem degree = (SelectableItem) item;
        onDegreeSelected(view, degree, position);
    }

    public HighestDegreeViewModel(AbstractActivity context, UserResponse user, UserActivityEducationModifyBinding modifyBinding) {
        super(context);
        this.user = user;
        this.binding = modifyBinding;
        loadDegrees();
    }

    /**
     * Creates the adapter lazily on the same degrees list and registers this view model as its
     * click listener. Later calls return the same instance.
     */
    public DegreeAdapter getAdapter() {
        if (adapter == null) {
            adapter = new DegreeAdapter(activity, degrees);
            adapter.setListener(this);
        }
        return adapter;
    }

    private void loadDegrees() {
        ApiManager.createService(DegreeApi.class).listDegrees().subscribe(new DegreeLoadSubscriber(this));
    }

    @Override
    public void release() {
    }

    public void onDegreeSelected(View view, SelectableItem degree, int position) {
        // Works from the adapter's items and the row position, not from the degree argument, so
        // the label saved is the one in that row. The save request goes out before the selection
        // marks change.
        List<SelectableItem> degrees = adapter.getItems();
        final SelectableItem item = degrees.get(position);
        saveHighestDegree(item.getLabel());
        item.setSelected(true);
        adapter.setItem(position, item);
        // Clear the previous selection
        for (SelectableItem i : degrees) {
            if (i != item && i.isSelected()) {
                i.setSelected(false);
                adapter.setItem(degrees.indexOf(i), i);
            }
        }
    }

    private void saveHighestDegree(String degree) {
        HighestDegreeModifyRequest request = new HighestDegreeModifyRequest(degree);
        ApiManager.createService(UserApi.class).updateProperty(user.getUserId(), request).subscribe(new HighestDegreeSaveSubscriber(this));
    }
}

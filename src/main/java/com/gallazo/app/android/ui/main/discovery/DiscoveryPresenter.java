/*
 * Drives the discovery tab. The constructor registers the presenter as pull-to-refresh listener
 * and controller, then starts the first load at once. loadPackages tells the callback it started,
 * requests the list through the API service, reduces the response to its package list with
 * PackagesExtractor and hands it to PackagesSubscriber. The subscriber calls applyPackages, ends
 * the refresh spinner and reports success or failure. applyPackages fills the adapter and sets the
 * presenter as the row click handler, so row clicks come back to onClick, which opens the detail
 * screen.
 */
package com.gallazo.app.android.ui.main.discovery;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.binding2.DiscoveryTabFragmentBinding;
import com.gallazo.app.android.network.api.ServicePackageApi;
import com.gallazo.app.android.network.response.ServicePackageResponse;
import com.gallazo.app.android.ui.packagedetail.view.PackageDetailActivity;
import com.xlf.nrl.NsRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class DiscoveryPresenter implements View.OnClickListener, NsRefreshLayout.NsRefreshLayoutController, NsRefreshLayout.NsRefreshLayoutListener {
    /**
     * Receives loading state updates.
     */
    DiscoveryCallback callback;

    private Context context;

    /**
     * Package-visible so PackagesSubscriber can stop the refresh spinner on success and on error.
     */
    DiscoveryTabFragmentBinding binding;
    private DiscoveryAdapter adapter;

    public DiscoveryAdapter getAdapter() {
        if (adapter == null) {
            // Created lazily with an empty list; later loads fill it through applyPackages.
            adapter = new DiscoveryAdapter(context, new ArrayList<>());
        }
        return adapter;
    }

    public void setAdapter(DiscoveryAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Refresh layout listener and controller callbacks.
     */

    @Override
    public void onRefresh() {
        // A pull-down gesture reloads the full list through the same path as the first load.
        loadPackages();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public boolean isPullRefreshEnable() {
        return true;
    }

    @Override
    public boolean isPullLoadEnable() {
        return false;
    }

    public DiscoveryPresenter(Context context, DiscoveryCallback callback, DiscoveryTabFragmentBinding binding) {
        this.callback = callback;
        this.context = context;
        this.binding = binding;

        // The presenter acts as listener (onRefresh) and as controller (which gestures are
        // enabled).
        binding.refreshLayout.setRefreshLayoutListener(this);
        binding.refreshLayout.setRefreshLayoutController(this);

        // Loading starts during construction, so the callback gets onStartGetData before the
        // constructor returns.
        loadPackages();
    }

    /**
     * Loads service packages from the server.
     */
    public void loadPackages() {
        if (callback != null) {
            callback.onStartGetData();
        }
        ApiManager.createService(ServicePackageApi.class)
                .listServicePackages()
                .map(PackagesExtractor.getInstance())
                .subscribe(new PackagesSubscriber(this));
    }

    void applyPackages(List<ServicePackageResponse.ServicePackage> packages) {
        // While no adapter exists, the loaded list is not stored anywhere.
        if (adapter != null) {
            adapter.setItems(packages);
            // Set again on each load; the adapter forwards every row click to onClick here.
            adapter.setOnItemClickListener(this);
        }
    }

    /**
     * Opens the package detail page for the service package set as the view's tag.
     *
     * @param v clicked view carrying the service package as its tag
     */
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Views whose tag is not a service package are ignored.
        if (tag instanceof ServicePackageResponse.ServicePackage) {
            ServicePackageResponse.ServicePackage servicePackage = (ServicePackageResponse.ServicePackage) tag;
            Intent intent = new Intent(context, PackageDetailActivity.class);
            // The detail screen must read the package under the same "servicePackage" key with
            // Parceler.
            intent.putExtra("servicePackage", Parcels.wrap(servicePackage));
            context.startActivity(intent);
        }
    }

    /**
     * Start is signalled before each request, success after the list is applied, failure with the
     * error.
     */
    public interface DiscoveryCallback {
        void onStartGetData();

        void onSuccessGetData();

        void onFailure(Throwable e);
    }
}

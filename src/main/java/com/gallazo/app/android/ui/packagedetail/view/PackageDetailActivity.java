/*
 * Shows the details of one service package: onCreate unwraps the Parceler-wrapped package from the
 * launching intent, binds the detail layout to a presenter built from it, and sets the screen
 * title.
 */
package com.gallazo.app.android.ui.packagedetail.view;

import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.PackageDetailBinding;
import com.gallazo.app.android.network.response.ServicePackageResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.packagedetail.detail.PackageDetailPresenter;

import org.parceler.Parcels;

public class PackageDetailActivity extends AbstractActivity {

    /**
     * Intent extra key; the package must be stored under it wrapped by Parcels, since onCreate
     * unwraps it.
     */
    public static final String EXTRA_NAME_SERVICEPACKAGE = "servicePackage";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ServicePackageResponse.ServicePackage servicePackage = (ServicePackageResponse.ServicePackage)Parcels.unwrap(
                getIntent().getParcelableExtra(EXTRA_NAME_SERVICEPACKAGE));
        PackageDetailBinding binding = bindView(R.layout.activity_package_detail);
        binding.setViewModel(new PackageDetailPresenter(this, servicePackage));

        // Without the extra the package is null and the title falls back to empty, while the
        // presenter still gets null.
        setTitle(servicePackage == null ? "" : servicePackage.getTitle());
    }

}

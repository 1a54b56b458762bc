/*
 * Header row model carrying the package to show; it always reports TYPE_PACKAGE.
 */
package com.gallazo.app.android.ui.packagedetail.detail.item;

import com.gallazo.app.android.network.response.ServicePackageResponse;

public class PackageItem extends DetailItem {
    public ServicePackageResponse.ServicePackage servicePackage;

    public PackageItem(ServicePackageResponse.ServicePackage servicePackage) {
        super(DetailItem.TYPE_PACKAGE);
        this.servicePackage = servicePackage;
    }
}

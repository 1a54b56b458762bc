/*
 * Lists service packages, fetches one by id and records a page view for one; the single-package
 * calls yield the nested ServicePackage type.
 */
package com.gallazo.app.android.network.api;

import com.gallazo.app.android.network.response.ServicePackageResponse;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface ServicePackageApi {

    @GET("misc/service_packages")
    Observable<ServicePackageResponse> listServicePackages();

    @GET("misc/service_package/{pacakgeId}")
    Observable<ServicePackageResponse.ServicePackage> getServicePackage(@Path("pacakgeId") String packageId);

    @PUT("misc/service_package/{packageId}/page_view_counts")
    Observable<ServicePackageResponse.ServicePackage> recordPageView(@Path("packageId") String packageId);

}

/*
 * Holds one discovery row: the constructor finds the banner image and installs a
 * BannerClickListener, and bind stores the package for that listener, sizes the banner to the
 * screen width and loads a thumbnail requested at that width.
 */
package com.gallazo.app.android.ui.main.discovery.holder;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gallazo.app.android.R;
import com.gallazo.app.android.network.response.ServicePackageResponse;
import com.gallazo.app.android.util.DimensionUtils;
import com.gallazo.app.android.util.ScreenUtils;

public class DiscoveryViewHolder extends RecyclerView.ViewHolder {
    private SimpleDraweeView banner;

    /**
     * Package-visible so BannerClickListener can read it; null until the first bind.
     */
    ServicePackageResponse.ServicePackage servicePackage;

    public DiscoveryViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        banner = (SimpleDraweeView) itemView.findViewById(R.id.banner);
        itemView.setOnClickListener(new BannerClickListener(this, clickListener));
    }

    public void bind(ServicePackageResponse.ServicePackage servicePackage) {
        this.servicePackage = servicePackage;
        // The cast requires the banner's parent in item_discovery to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        // Screen width minus a 12 dp margin on each side.
        params.width = ScreenUtils.getScreenWidth() - DimensionUtils.dpToPx(12 * 2);
        // Keeps a 1008:402 ratio with integer division; a width of 1056 px gives 1056 * 402 / 1008
        // = 421 px.
        params.height = params.width * 402 / 1008;
        banner.setLayoutParams(params);

        // Requesting resized thumbnail
        banner.setImageURI(Uri.parse(servicePackage.getThumbnail() +
                "?imageView2/2/w/" + params.width));
    }
}

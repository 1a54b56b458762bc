/*
 * Shows service packages as image tiles. ImageViewHolder sizes each bare SimpleDraweeView once,
 * when it is created. onBindViewHolder then sets per-position edge margins and loads the package
 * thumbnail over a bundled placeholder.
 */
package com.gallazo.app.android.ui.topic.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gallazo.app.android.R;
import com.gallazo.app.android.network.response.ServicePackageResponse;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.util.ScreenUtils;

public class BannerAdapter extends BaseListAdapter<ServicePackageResponse.ServicePackage, BannerAdapter.ImageViewHolder> {

  public BannerAdapter(Context context) {
    super(context);
  }

  @Override public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ImageViewHolder(new SimpleDraweeView(parent.getContext()));
  }

  @Override public void onBindViewHolder(ImageViewHolder holder, int position) {
    SimpleDraweeView childView = (SimpleDraweeView) holder.itemView;

    // Only the first and last items get an outer margin
    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) childView.getLayoutParams();
    // Example with three items: position 0 gets a left padding_middle margin, position 2 a right
    // one, and position 1 none. A single item gets only the left margin, because the first branch
    // wins. Every branch sets both margins because recycled views keep their old params.
    if (position == 0) {
      lp.leftMargin =
          childView.getContext().getResources().getDimensionPixelSize(R.dimen.padding_middle);
      lp.rightMargin = 0;
    } else if (position == getItemCount() - 1) {
      lp.leftMargin = 0;
      lp.rightMargin =
          childView.getContext().getResources().getDimensionPixelSize(R.dimen.padding_middle);
    } else {
      lp.leftMargin = 0;
      lp.rightMargin = 0;
    }
    childView.setLayoutParams(lp);

    // The placeholder is set first so that a recycled view whose package has no thumbnail does not
    // keep the previous row's image.
    childView.setImageURI(Uri.parse("res:///" + R.drawable.img_default_package));
    ServicePackageResponse.ServicePackage servicePackage = getItem(position);
    String thumbnailUrl = servicePackage.getThumbnail();
    if (!TextUtils.isEmpty(thumbnailUrl)) childView.setImageURI(Uri.parse(thumbnailUrl));
  }

  public static class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageViewHolder(View itemView) {
      super(itemView);
      // Width is half of ScreenUtils.getScreenWidth() and height is a fixed 250 pixels;
      // onBindViewHolder later reuses these params and changes only their margins.
      itemView.setLayoutParams(
          new RecyclerView.LayoutParams(ScreenUtils.getScreenWidth()/2, 250));
    }
  }
}

/*
 * Holds one photo cell and loads a locally picked image into it as a downsized thumbnail. Clicks
 * reach an optional list listener through PhotoClickListener.
 */
package com.gallazo.app.android.ui.advisorapply.holder;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lzy.imagepicker.bean.ImageItem;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.util.DimensionUtils;
import com.gallazo.app.android.util.ScreenUtils;

public class PhotoItemHolder extends RecyclerView.ViewHolder {

    BaseListAdapter.OnItemClickListener listener;

    public void setListener(BaseListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Computed once when the class loads, from the screen width at that moment. For example, a
     * width of 1080 and dpToPx(46) returning 138 give (1080-138)/3.5 = 269.14, which truncates to
     * 269.
     */
    private final static int thumbSize = (int)((ScreenUtils.getScreenWidth() - DimensionUtils.dpToPx(46)) / 3.5);

    public PhotoItemHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new PhotoClickListener(this));
    }

    public void bindImage(ImageItem item) {
        // Cells whose view is not a SimpleDraweeView are left untouched.
        if (itemView instanceof SimpleDraweeView) {
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) itemView;
            ResizeOptions resizeOptions = new ResizeOptions(thumbSize,thumbSize);

            // item.path is treated as a filesystem path and given a file scheme. The resize
            // options make the pipeline decode the image at thumbnail size rather than at full
            // resolution.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + item.path))
                    .setResizeOptions(resizeOptions)
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .build();
            simpleDraweeView.setController(controller);
        }
    }
}

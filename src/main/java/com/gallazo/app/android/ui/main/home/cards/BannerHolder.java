/*
 * Shows a looping strip of slide images and turns a tap on a slide into navigation chosen by the
 * slide's type. The constructor wires the pager, its page adapter and the dot indicator once.
 * setData then rebuilds every page from the item's slides and restarts scrolling. Each page
 * carries its Slide in a view tag, which onClick reads back to pick a web page, a topic, a
 * selection list or a short toast.
 */
package com.gallazo.app.android.ui.main.home.cards;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gallazo.app.android.R;
import com.gallazo.app.android.network.response.SlidesResponse;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.common.activity.WebViewActivity;
import com.gallazo.app.android.ui.main.home.HomeTabPagerAdapter;
import com.gallazo.app.android.ui.main.home.item.BannerItem;
import com.gallazo.app.android.ui.topic.view.TopicDetailsActivity;
import com.gallazo.app.android.ui.topic.view.TopicSimpleListActivity;
import com.gallazo.app.android.util.Logger;
import com.gallazo.app.android.widget.ViewPagerFix;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class BannerHolder extends BaseViewHolder<BannerItem> implements View.OnClickListener, ViewPagerFix.OnFlipListener {
    private final ViewPagerFix banner;
    private final CircleIndicator indicator;
    private final HomeTabPagerAdapter adapter;
    private final Logger logger = Logger.forClass(BannerHolder.class);

    public BannerHolder(View itemView, BaseListAdapter.OnIntentClickListener clickListener) {
        super(itemView, clickListener);
        banner = (ViewPagerFix) itemView.findViewById(R.id.banner);
        indicator = (CircleIndicator) itemView.findViewById(R.id.titles);
        banner.setCycle(true);
        banner.setInterval(3000);
        banner.setOnFlipListener(this);
        adapter = new HomeTabPagerAdapter(new ArrayList<View>(), banner);
        banner.setAdapter(adapter);
        banner.setStopScrollWhenTouch(true);
        banner.setSlideBorderMode(1);
        indicator.setViewPager(banner);
        // The indicator observes the adapter's data set, so the notifyDataSetChanged call in
        // setData also redraws its dots for the new page count.
        adapter.registerDataSetObserver(indicator.getDataSetObserver());
    }

    /**
     * Builds one full-size image view per slide and replaces the old pages rather than appending,
     * so an empty slide list leaves the pager with no pages. Auto scroll starts only after the
     * adapter knows the new pages.
     */
    @Override
    public void setData(BannerItem data) {
        super.setData(data);
        final ArrayList<View> pages = new ArrayList<>();
        for (SlidesResponse.Slide slide : data.slides) {
            logger.debug("Slide:%s", slide.getType());
            SimpleDraweeView v = new SimpleDraweeView(itemView.getContext());
            v.setScaleType(ImageView.ScaleType.FIT_XY);
            v.setImageURI(Uri.parse(slide.getImage()));
            // This tag is the only link from a page back to its slide, and onClick reads it to
            // learn what was tapped.
            v.setTag(R.id.tag_item_data, slide);
            v.setOnClickListener(this);
            pages.add(v);
        }
        adapter.setPages(pages);
        adapter.notifyDataSetChanged();
        banner.startAutoScroll();
    }

    /**
     * Returns null because a banner has no single target, and each page handles its own tap in
     * onClick.
     */
    @Override
    protected Intent createIntent() {
        return null;
    }

    @Override
    public void onFlipStart() {
    }

    @Override
    public void onFlipEnd() {
    }

    /**
     * Types are matched case-insensitively, so "h5" and "H5" both open the web view, and a type
     * outside the five listed does nothing. Web and selection intents go through the shared click
     * listener, while topics open directly. Example: a SELECTION slide with target "42" yields an
     * intent carrying id "42", the slide image and the tapped view's measured size.
     */
    @Override
    public void onClick(View v) {
        SlidesResponse.Slide slide = (SlidesResponse.Slide) v.getTag(R.id.tag_item_data);
        logger.info("click banner item %s ", slide.getType());
        if ("H5".equalsIgnoreCase(slide.getType())) {
            final Intent intent = WebViewActivity.newIntent(v.getContext(), slide.getTarget());
            clickListener.onClick(v, intent, this);
        } else if ("TOPIC".equalsIgnoreCase(slide.getType())) {
            TopicDetailsActivity.show(v.getContext(), slide.getTarget());
        } else if ("SELECTION".equalsIgnoreCase(slide.getType())) {
            Intent intent = new Intent(v.getContext(), TopicSimpleListActivity.class);
            intent.putExtra("_selection_id", slide.getTarget());
            intent.putExtra("_selection_img", slide.getImage());
            intent.putExtra("_selection_width", v.getMeasuredWidth());
            intent.putExtra("_selection_height", v.getMeasuredHeight());
            clickListener.onClick(v, intent, this);
        } else if ("PICTURE".equalsIgnoreCase(slide.getType())) {
            Toast.makeText(v.getContext(), "picture", Toast.LENGTH_SHORT).show();
        } else if ("COLLECTION".equalsIgnoreCase(slide.getType())) {
            Toast.makeText(v.getContext(), "collection", Toast.LENGTH_SHORT).show();
        }
    }


}

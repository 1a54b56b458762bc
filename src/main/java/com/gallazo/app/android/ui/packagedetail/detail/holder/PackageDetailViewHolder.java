/*
 * Displays the package header row. bind fills the heading and the page-view count and turns the
 * package's article list into views built in code, one per recognised entry, inside contentLayout.
 * The bound item is kept so that a click on the filter area, routed through FilterClickListener,
 * can open TopicFilterListActivity with the package's tag filter and title.
 */
package com.gallazo.app.android.ui.packagedetail.detail.holder;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gallazo.app.android.R;
import com.gallazo.app.android.network.request.TopicFilterListRequest;
import com.gallazo.app.android.network.response.ServicePackageResponse;
import com.gallazo.app.android.ui.packagedetail.detail.item.PackageItem;
import com.gallazo.app.android.ui.topic.view.TopicFilterListActivity;
import com.gallazo.app.android.util.DimensionUtils;
import com.gallazo.app.android.util.ScreenUtils;

import java.util.HashSet;
import java.util.List;

public class PackageDetailViewHolder extends BaseViewHolder<PackageItem> {
    private final TextView titleView;
    private final TextView subtitleView;
    private final LinearLayout contentLayout;
    private final TextView countView;
    private final RelativeLayout filterLayout;

    /**
     * Last bound item; it stays null until bind runs, and until then a filter click does nothing.
     */
    private PackageItem item;

    /**
     * Article type values are matched with equalsIgnoreCase, so "text" also matches; an entry of
     * any other type produces no view.
     */
    private static final String BLOCK_TYPE = "BLOCK";
    private static final String TEXT_TYPE = "TEXT";
    private static final String IMAGE_TYPE = "IMAGE";
    private static final int BLOCK_COLOR = Color.parseColor("#DC2623");
    private static final int TEXT_COLOR = Color.parseColor("#666666");

    public PackageDetailViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        subtitleView = (TextView) itemView.findViewById(R.id.tv_subtitle);
        contentLayout = (LinearLayout) itemView.findViewById(R.id.layout_content);
        countView = (TextView) itemView.findViewById(R.id.tv_num_cnt);
        filterLayout = (RelativeLayout) itemView.findViewById(R.id.layout_filter);
        // The listener receives itemView, whose context openFilterList uses to start the activity.
        filterLayout.setOnClickListener(FilterClickListener.create(this, itemView));
    }

    @Override
    public void bind(PackageItem item) {
        this.item = item;
        ServicePackageResponse.ServicePackage servicePackage = item.servicePackage;
        // The heading view receives the package's getSubTitle value.
        titleView.setText(servicePackage.getSubTitle());
        // Concatenation turns the count into a String, so setText receives text whatever numeric
        // type the count has.
        countView.setText("" + servicePackage.getCounts().getPageView());

        bindArticles(servicePackage.getArticle());
    }

    private void bindArticles(List<ServicePackageResponse.Article> articles) {
        // A null or empty list returns without clearing, so views from an earlier bind remain.
        // Otherwise the old views are removed and new ones are added in list order.
        if (articles != null && articles.size() > 0) {
            contentLayout.removeAllViews();
            for (ServicePackageResponse.Article article : articles) {
                final String aType = article.getType();
                if (BLOCK_TYPE.equalsIgnoreCase(aType)) {
                    TextView blockView = new TextView(itemView.getContext());
                    blockView.setBackgroundResource(R.drawable.bg_text_package);
                    blockView.setText(article.getValue());
                    blockView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    // No extra spacing and a multiplier of 1, while TEXT entries below use 1.2.
                    blockView.setLineSpacing(0, 1f);
                    blockView.setTextColor(BLOCK_COLOR);
                    // Layout params are read after addView because the LinearLayout assigns them
                    // when the child is added; before that, getLayoutParams would be null.
                    // LinearLayout.LayoutParams extends MarginLayoutParams, so the cast holds.
                    contentLayout.addView(blockView);
                    MarginLayoutParams params = (MarginLayoutParams) blockView.getLayoutParams();
                    params.topMargin = DimensionUtils.dpToPx(20);
                } else if (TEXT_TYPE.equalsIgnoreCase(aType)) {
                    TextView textView = new TextView(itemView.getContext());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    textView.setTextColor(TEXT_COLOR);
                    textView.setLineSpacing(0, 1.2f);
                    textView.setText(article.getValue());
                    contentLayout.addView(textView);
                    MarginLayoutParams params = (MarginLayoutParams) textView.getLayoutParams();
                    params.topMargin = DimensionUtils.dpToPx(20);
                } else if (IMAGE_TYPE.equalsIgnoreCase(aType)) {
                    SimpleDraweeView imageView = new SimpleDraweeView(itemView.getContext());
                    contentLayout.addView(imageView);
                    // Corners are rounded with a 5dp radius through the drawee hierarchy.
                    RoundingParams roundingParams = RoundingParams.fromCornersRadius(DimensionUtils.dpToPx(5));
                    imageView.getHierarchy().setRoundingParams(roundingParams);
                    MarginLayoutParams params = (MarginLayoutParams) imageView.getLayoutParams();
                    params.topMargin = DimensionUtils.dpToPx(20);
                    // Width is the screen width minus 24dp, and height keeps a 690:350 ratio. For
                    // example, on a 1080 px screen where dpToPx(24) returns 72, width is 1008 and
                    // height is 1008 * 350 / 690 = 511 after integer division.
                    params.width = ScreenUtils.getScreenWidth() - DimensionUtils.dpToPx(24);
                    params.height = params.width * 350 / 690;
                    // The same pixel width is appended to the article URL after a fixed query
                    // prefix.
                    imageView.setImageURI(Uri.parse(article.getValue() + "?imageView2/0/w/" + (ScreenUtils.getScreenWidth() - DimensionUtils.dpToPx(24))));
                }
            }
        }
    }

    /**
     * Builds a TopicFilterListRequest from the package's tag filter, copying each list into a
     * HashSet. It starts TopicFilterListActivity with the request under "_filter" and the package
     * title under "_title_text". The tag filter and its three lists are not checked for null here,
     * so they must be present when the header is clicked.
     */
    void openFilterList(View v, View filterView) {
        if (item != null && item.servicePackage != null) {
            ServicePackageResponse.TopicTagFilter tagFilter = item.servicePackage.getTopicTagFilter();
            // The intent's context comes from v, the row view passed by FilterClickListener.
            Intent intent = new Intent(v.getContext(), TopicFilterListActivity.class);
            TopicFilterListRequest request = new TopicFilterListRequest();
            request.setMustMatch(new HashSet<>(tagFilter.getMustMatch()));
            request.setMustHave(new HashSet<>(tagFilter.getMustHave()));
            request.setMustNot(new HashSet<>(tagFilter.getMustNot()));
            intent.putExtra("_filter", request);
            if (item != null && item.servicePackage != null)
                intent.putExtra("_title_text", item.servicePackage.getTitle());
            v.getContext().startActivity(intent);
        }
    }
}

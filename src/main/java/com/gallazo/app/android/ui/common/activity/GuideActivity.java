/*
 * Shows a first-run guide as a swipeable pager of full-screen images, with one page for each
 * drawable in resIds and a circle indicator that follows the current page. onCreate inflates every
 * page up front and passes the list to GuidePagerAdapter, which only adds those same views to the
 * pager and removes them again. Tapping the image on the last page opens MainTabActivity, reports
 * RESULT_OK, clears the first-run flag and finishes. The back key is swallowed, so that tap is the
 * only way out that the code provides.
 */
package com.gallazo.app.android.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.prefs.LauncherPrefs;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.main.MainTabActivity;
import com.gallazo.app.android.widget.ViewPagerFix;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class GuideActivity extends AbstractActivity implements ViewPager.OnPageChangeListener {

    /**
     * The order of this array is the page order, so adding a drawable adds a page and moves the
     * exit tap to the new last page.
     */
    private static final int[] resIds = {
            R.drawable.guide_1,
            R.drawable.guide_2,
            R.drawable.guide_3
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide, false);
        viewPager = (ViewPagerFix) find(R.id.pager);
        CircleIndicator indicator = (CircleIndicator) find(R.id.titles);
        for (int res : resIds) {
            View view = getLayoutInflater().inflate(R.layout.activity_launcher_guide_page, null, false);
            ImageView iv = (ImageView) view.findViewById(R.id.launchPage);
            // Tapping the last page leaves the guide and opens the main screen.
            iv.setOnClickListener(v -> {
                if (viewPager.getCurrentItem() == adapter.getCount() - 1) {
                    startActivity(new Intent(GuideActivity.this, MainTabActivity.class));
                    setResult(RESULT_OK);
                    LauncherPrefs.setFirstRun(GuideActivity.this, false);
                    finish();
                }
            });
            iv.setImageResource(res);
            datas.add(view);
        }
        adapter = new GuidePagerAdapter(datas);
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back keeps the user in the guide until they tap through on the last page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Once a scroll reports the last page, this activity stops listening to page changes for
        // the rest of its life.
        if (position == datas.size() - 1) {
            viewPager.removeOnPageChangeListener(this);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private class GuidePagerAdapter extends PagerAdapter {

        private final ArrayList<View> views = new ArrayList<>();

        /**
         * Copies the list, so later changes to datas do not change the page count.
         */
        GuidePagerAdapter(ArrayList<View> views) {
            this.views.clear();
            this.views.addAll(views);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so an identity comparison is enough to
            // match a view to its page.
            return view == object;
        }
    }

    private ArrayList<View> datas = new ArrayList<>();
    private GuidePagerAdapter adapter;

    ViewPagerFix viewPager;

}

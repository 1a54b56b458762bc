/*
 * Shows a ready-made list of page views in a ViewPager: each page is added to the container when
 * instantiated and removed when destroyed, and the view itself serves as the page key.
 */
package com.gallazo.app.android.ui.main.home;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.widget.ViewPagerFix;

import java.util.List;

public class HomeTabPagerAdapter extends PagerAdapter {
    private final ViewPagerFix viewPager;
    private List<View> pages;

    /**
     * Does not call notifyDataSetChanged, so callers must do so for the pager to see the new list.
     */
    public void setPages(List<View> pages) {
        this.pages = pages;
    }

    public HomeTabPagerAdapter(List<View> pages, ViewPagerFix viewPager) {
        this.pages = pages;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // After a list change, pages still in the list move to their new index and missing ones
        // get POSITION_NONE, so the pager removes them.
        int index = pages.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        // The stored view itself is added, so it must not already have a parent or addView throws.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

/*
 * Home row of view type 3 holding the slides for the banner card.
 */
package com.gallazo.app.android.ui.main.home.item;

import com.gallazo.app.android.network.response.SlidesResponse;

import java.util.List;

public class BannerItem extends HomeItem {
    public final List<SlidesResponse.Slide> slides;

    public BannerItem(List<SlidesResponse.Slide> slides) {
        super(3);
        this.slides = slides;
    }
}

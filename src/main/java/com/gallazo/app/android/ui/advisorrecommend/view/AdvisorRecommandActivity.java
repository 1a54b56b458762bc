/*
 * Screen for recommending an advisor: it binds the layout through the base activity, stretches two
 * header images to the screen width, attaches a RecommendPresenter as view model and resets the
 * scroll position.
 */
package com.gallazo.app.android.ui.advisorrecommend.view;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.ActivityAdvisorRecommandBinding;
import com.gallazo.app.android.ui.advisorrecommend.presenter.RecommendPresenter;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.util.ScreenUtils;

public class AdvisorRecommandActivity extends AbstractActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAdvisorRecommandBinding binding =
                (ActivityAdvisorRecommandBinding) bindView(R.layout.activity_advisor_recommand);
        ImageView iv_banner = (ImageView) findViewById(R.id.iv_banner);
        LinearLayout.LayoutParams lp_linglu = (LinearLayout.LayoutParams) ((ImageView) findViewById(R.id.iv_linglu)).getLayoutParams();
        lp_linglu.width = ScreenUtils.getScreenWidth();
        // Keeps a 3240:414 aspect ratio using integer math; on a 1080 px wide screen the height is
        // 1080*414/3240 = 138 px.
        lp_linglu.height = lp_linglu.width * 414 / 3240;

        LinearLayout.LayoutParams lp_banner = (LinearLayout.LayoutParams) iv_banner.getLayoutParams();
        lp_banner.width = ScreenUtils.getScreenWidth();
        // Keeps a 1080:749 ratio, so a 1080 px wide screen gives a 749 px tall banner.
        lp_banner.height = lp_banner.width * 749 / 1080;
        binding.setViewModel(new RecommendPresenter(this));
        // Posted so that the scroll runs after the pending layout pass, which leaves the screen at
        // the top.
        binding.scrollView.post(() -> {
            binding.scrollView.scrollTo(0, 0);
        });

    }
}

/*
 * Shows the page from the intent's "url" extra in a WebViewFragment, with a send button. It reuses
 * a fragment already restored into R.id.content or creates a new one. In either case it attaches a
 * loading listener that drives the progress indicator. The send button sets RESULT_OK and finishes
 * the screen.
 */
package com.gallazo.app.android.ui.chat.view;

import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.common.activity.WebViewFragment;

public class AdviceReviewActivity extends AbstractActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity_advice_review);
        WebViewFragment fragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        boolean isNewFragment = fragment == null;
        if (isNewFragment) {
            fragment = WebViewFragment.newInstance(getIntent().getStringExtra("url"));
        }
        // The listener is set on both new and restored fragments, so a fragment that was recreated
        // reports to this activity instance.
        fragment.setLoadingListener(new AdviceReviewLoadingListener(this));
        // The fragment is added only when none was restored. commitAllowingStateLoss lets the add go through
        // even after state has been saved.
        if (isNewFragment) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, fragment).commitAllowingStateLoss();
        }
    }

    @Override protected ButtonOption onCreateRightButton() {
        return new ButtonOption.ButtonOptionBuilder().setText("发送")
                .setClickListener(new AdviceReviewSubmitListener(this)).build();
    }
}

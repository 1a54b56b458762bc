/*
 * Runs the screen for composing a piece of advice. It reads the topic title, receiver name,
 * receiver avatar and order id from the launching intent, builds an AdviceComposer from them and
 * binds it to the layout as its view model. Activity results are forwarded to the composer, and
 * the right toolbar button sends its clicks to the composer through AdvicePreviewClickListener.
 * onDestroy releases the composer, and the null checks cover callbacks that arrive before onCreate
 * has set it.
 */
package com.gallazo.app.android.ui.chat.view;

import android.content.Intent;
import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.AdviceActivityCreateBinding;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.chat.adapter.AdviceComposer;

/**
 * 发表建议
 */
public class AdviceCreateActivity extends AbstractActivity implements ErrorHandlingPresenter.ActivityNavigator {

    public static final String EXTRA_TOPIC_TITLE = "_topic_title";
    public static final String EXTRA_RECEIVER_NAME = "_receiver_name";
    public static final String EXTRA_ORDER_ID = "_order_id";
    public static final String EXTRA_RECEIVER_AVATAR = "_receiver_avatar";

    /**
     * Package-private so that AdvicePreviewClickListener can reach the composer from outside this
     * class.
     */
    AdviceComposer model;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdviceActivityCreateBinding binding = bindView(R.layout.advice_activity_create);

        // Any extra the caller did not put in the intent arrives as null and is passed on to the
        // composer as null.
        String topicTitle = getIntent().getStringExtra(EXTRA_TOPIC_TITLE);
        String receiverName = getIntent().getStringExtra(EXTRA_RECEIVER_NAME);
        String receiverAvatar = getIntent().getStringExtra(EXTRA_RECEIVER_AVATAR);
        String orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        model = new AdviceComposer(this, this, orderId, topicTitle, receiverName, receiverAvatar);
        binding.setViewModel(model);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (model != null) {
            model.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override protected ButtonOption onCreateRightButton() {
        return new ButtonOption.ButtonOptionBuilder()
                .setText("预览").setClickListener(new AdvicePreviewClickListener(this)).build();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (model != null) {
            model.release();
        }
    }
}

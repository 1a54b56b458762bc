/*
 * Listens to the fade that shows the filter panel: when it starts, the panel becomes visible and
 * the clicked filter button is checked. It has no end step, so selectedButtonId keeps the id that
 * onFilterClick set.
 */
package com.gallazo.app.android.ui.topic.filter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RadioButton;

class ShowAnimatorListener extends AnimatorListenerAdapter {

    final TopicFilterPresenter presenter;
    final RadioButton button;

    ShowAnimatorListener(TopicFilterPresenter presenter, RadioButton button) {
        this.presenter = presenter;
        this.button = button;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        presenter.binding.popView.setVisibility(View.VISIBLE);
        button.setChecked(true);
    }

}

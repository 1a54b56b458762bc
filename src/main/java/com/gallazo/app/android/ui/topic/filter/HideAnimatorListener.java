/*
 * Listens to the fade that hides the filter panel. At the start it unchecks the clicked filter
 * button. At the end it sets the panel to GONE and sets the presenter's selectedButtonId back to
 * -1, so the next filter click starts a new toggle.
 */
package com.gallazo.app.android.ui.topic.filter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RadioButton;

class HideAnimatorListener extends AnimatorListenerAdapter {

    final RadioButton button;
    final TopicFilterPresenter presenter;

    HideAnimatorListener(TopicFilterPresenter activityModel,
                         RadioButton button) {
        this.presenter = activityModel;
        this.button = button;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        button.setChecked(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        presenter.binding.popView.setVisibility(View.GONE);
        presenter.selectedButtonId = -1;
    }

}

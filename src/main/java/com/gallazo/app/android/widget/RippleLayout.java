/*
 * Builds its rings once, at construction, and builds one AnimatorSet with them. In that set each
 * ring grows from its base size to four times it and fades out over 3000 ms, without end. The
 * rings are staggered by a third of that time, so a new ring starts each second and they read as
 * continuous waves. The running flag guards both start and stop, so repeated calls do nothing, and
 * the rings stay invisible whenever the set is not running.
 */
package com.gallazo.app.android.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout that shows rings spreading out from its centre behind its children while recording:
 * startRippleAnimation shows and starts them, stopRippleAnimation stops and hides them.
 */
public class RippleLayout extends RelativeLayout {

    /**
     * Ring count, the length of one grow-and-fade cycle in ms, and the final scale factor; the
     * stagger below is derived from the first two.
     */
    private static final int RIPPLE_COUNT = 3;
    private static final long DURATION = 3000;
    private static final float SCALE = 4f;

    private final List<View> rings = new ArrayList<>();
    private AnimatorSet animatorSet;
    private boolean running;

    public RippleLayout(Context context) {
        super(context);
        init();
    }

    public RippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RippleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The base ring size is 48 dp in pixels; for example, at density 2 this is 96 px, which
        // the scale animators take up to 384 px.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            View ring = new RingView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.addRule(CENTER_IN_PARENT, TRUE);
            ring.setVisibility(INVISIBLE);
            // Index 0 puts each ring below the views already in the layout, so children added
            // later, such as inflated ones, draw on top of the rings.
            addView(ring, 0, params);
            rings.add(ring);
            // Multiplying before dividing gives delays of 0, 1000 and 2000 ms for rings 0, 1 and
            // 2, with no loss from integer division.
            long delay = i * DURATION / RIPPLE_COUNT;
            animators.add(repeat(ObjectAnimator.ofFloat(ring, "ScaleX", 1f, SCALE), delay));
            animators.add(repeat(ObjectAnimator.ofFloat(ring, "ScaleY", 1f, SCALE), delay));
            animators.add(repeat(ObjectAnimator.ofFloat(ring, "Alpha", 1f, 0f), delay));
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
    }

    private static Animator repeat(ObjectAnimator animator, long delay) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        // The start delay applies only to the first run; RESTART repeats follow at once, so the
        // one-second offsets between rings persist across cycles.
        animator.setStartDelay(delay);
        animator.setDuration(DURATION);
        return animator;
    }

    public void startRippleAnimation() {
        if (!running) {
            for (View ring : rings) {
                ring.setVisibility(VISIBLE);
            }
            animatorSet.start();
            running = true;
        }
    }

    public void stopRippleAnimation() {
        if (running) {
            // end() is called before the rings are hidden so that no animator keeps changing them
            // while they are invisible; start() restarts every animator from scale 1 and alpha 1.
            animatorSet.end();
            for (View ring : rings) {
                ring.setVisibility(INVISIBLE);
            }
            running = false;
        }
    }

    public boolean isRippleAnimationRunning() {
        return running;
    }

    private static final class RingView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        RingView(Context context) {
            super(context);
            paint.setColor(0x6640A0E0);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Draws a filled disc that fits the smaller side of the view; the visible growth comes
            // from the ScaleX and ScaleY animators, not from this radius.
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }
}

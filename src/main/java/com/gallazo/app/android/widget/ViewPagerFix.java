/*
 * Automatic flipping runs on a main-looper Handler. startAutoScroll posts flipTask after interval,
 * and flipTask reposts itself while autoScroll stays true, so stopAutoScroll both clears the flag
 * and drops the pending post. dispatchTouchEvent sees each touch before the pager does: it first
 * pauses or resumes the flipping, then applies the border mode, then passes the event on.
 * Detaching from the window cancels the pending flip and attaching posts a new one, with
 * autoScroll left as it was.
 */
package com.gallazo.app.android.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that can flip its pages by itself every interval ms (startAutoScroll), going back to
 * the first page after the last when cycle is on. A touch pauses the flipping when
 * stopScrollWhenTouch is set; with slide border mode SLIDE_BORDER_MODE_CYCLE a swipe past the
 * first or last page jumps to the other end. Touch events that the support ViewPager rejects with
 * IllegalArgumentException (pointer index out of range) are dropped instead of crashing.
 */
public class ViewPagerFix extends ViewPager {

    public static final int SLIDE_BORDER_MODE_NONE = 0;
    public static final int SLIDE_BORDER_MODE_CYCLE = 1;
    public static final int SLIDE_BORDER_MODE_TO_PARENT = 2;

    /** Told before and after each automatic flip. */
    public interface OnFlipListener {
        void onFlipStart();

        void onFlipEnd();
    }

    /**
     * Because the Handler is bound to the main looper, flipOnce and its setCurrentItem calls run
     * on the UI thread, whichever thread started the scrolling.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable flipTask = new Runnable() {
        @Override
        public void run() {
            flipOnce();
            // The flag is checked after the flip, so a stopAutoScroll called from a flip listener
            // ends the chain; removeCallbacks alone could not, because the task is not pending
            // while it runs.
            if (autoScroll) {
                handler.postDelayed(this, interval);
            }
        }
    };
    private long interval = 1500;
    private boolean cycle = true;
    private boolean stopScrollWhenTouch = true;
    private int slideBorderMode = SLIDE_BORDER_MODE_NONE;
    private boolean autoScroll;
    /**
     * The flag records that this touch, not the caller, paused the flipping, so a lifted finger
     * resumes it only then and never undoes the caller's own stopAutoScroll.
     */
    private boolean stoppedByTouch;
    private float downX;
    private OnFlipListener onFlipListener;

    public ViewPagerFix(Context context) {
        super(context);
    }

    public ViewPagerFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void setSlideBorderMode(int slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    public void setOnFlipListener(OnFlipListener onFlipListener) {
        this.onFlipListener = onFlipListener;
    }

    public void startAutoScroll() {
        autoScroll = true;
        // The pending post is removed first so that only one flip is ever queued; calling start
        // twice does not double the flip rate.
        handler.removeCallbacks(flipTask);
        handler.postDelayed(flipTask, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(flipTask);
    }

    void flipOnce() {
        PagerAdapter adapter = getAdapter();
        // A missing adapter counts as 0 pages, and with 0 or 1 page nothing flips and the listener
        // is not called, though the chain keeps reposting.
        int count = adapter == null ? 0 : adapter.getCount();
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // Example: with 3 pages on page 2, next is 3; without cycle the flip is skipped, and with
        // cycle the pager jumps to page 0 without animation.
        if (next >= count && !cycle) {
            return;
        }
        if (onFlipListener != null) {
            onFlipListener.onFlipStart();
        }
        if (next >= count) {
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
        if (onFlipListener != null) {
            onFlipListener.onFlipEnd();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (stopScrollWhenTouch) {
            if (action == MotionEvent.ACTION_DOWN && autoScroll) {
                stoppedByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && stoppedByTouch) {
                stoppedByTouch = false;
                startAutoScroll();
            }
        }
        if (slideBorderMode != SLIDE_BORDER_MODE_NONE && getAdapter() != null) {
            if (action == MotionEvent.ACTION_DOWN) {
                // downX is recorded only while a border mode is set; each later event of the
                // gesture compares its x against it.
                downX = ev.getX();
            }
            int count = getAdapter().getCount();
            int current = getCurrentItem();
            float x = ev.getX();
            // A drag to the right on the first page (downX < x), or to the left on the last page,
            // pushes past the border; count > 1 keeps a single page out of this.
            if (count > 1 && ((current == 0 && downX < x) || (current == count - 1 && downX > x))) {
                if (slideBorderMode == SLIDE_BORDER_MODE_TO_PARENT) {
                    // The pager's parent may intercept again, so an outer scrolling view can take
                    // over a swipe that goes past the border.
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if (action == MotionEvent.ACTION_UP) {
                    // Since current is 0 or count - 1 here, count - current - 1 gives the other
                    // end; with 4 pages, 0 becomes 3 and 3 becomes 0.
                    setCurrentItem(count - current - 1, false);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the rejected event neither intercepted nor consumed.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow dropped the pending flip but kept the flag, so reattaching resumes
        // flipping that was on before.
        if (autoScroll) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(flipTask);
        super.onDetachedFromWindow();
    }
}

/*
 * Stand-in for com.xlf.nrl.NsRefreshLayout (xiaolifan's NsRefreshLayout, not served on Maven
 * Central): wraps one scrolling view (a RecyclerView) and adds pull-down-to-refresh and
 * pull-up-to-load-more. Pulling the content past its top (or bottom) by the header's (footer's)
 * height and letting go calls the listener's onRefresh (onLoadMore); the header (footer) stays
 * until finishPullRefresh (finishPullLoad). The controller turns either pull off; without one both
 * are on. It takes no custom XML attributes.
 */
package com.xlf.nrl;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NsRefreshLayout extends FrameLayout {

    public interface NsRefreshLayoutController {
        boolean isPullRefreshEnable();

        boolean isPullLoadEnable();
    }

    public interface NsRefreshLayoutListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final float DRAG_RATE = 0.5f;

    private final TextView header;
    private final TextView footer;
    private final int barHeight;
    private final int touchSlop;
    private NsRefreshLayoutController controller;
    private NsRefreshLayoutListener listener;
    private float downY;
    private boolean pullingDown;
    private boolean pullingUp;
    private boolean refreshing;
    private boolean loading;
    /** How far the content is moved: down while refreshing, up (negative) while loading. */
    private float pullOffset;

    public NsRefreshLayout(Context context) {
        this(context, null);
    }

    public NsRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NsRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = bar(context, Gravity.TOP);
        footer = bar(context, Gravity.BOTTOM);
        applyOffset();
    }

    private TextView bar(Context context, int gravity) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(Color.GRAY);
        bar.setVisibility(INVISIBLE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, gravity));
        return bar;
    }

    public void setRefreshLayoutController(NsRefreshLayoutController controller) {
        this.controller = controller;
    }

    public void setRefreshLayoutListener(NsRefreshLayoutListener listener) {
        this.listener = listener;
    }

    public void finishPullRefresh() {
        if (refreshing) {
            refreshing = false;
            pullOffset = 0;
            applyOffset();
        }
    }

    public void finishPullLoad() {
        if (loading) {
            loading = false;
            pullOffset = 0;
            applyOffset();
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private boolean refreshEnabled() {
        return listener != null && (controller == null || controller.isPullRefreshEnable());
    }

    private boolean loadEnabled() {
        return listener != null && (controller == null || controller.isPullLoadEnable());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return detectPull(event);
    }

    /** Watches a gesture for a pull past the content's top or bottom; true once one starts. */
    private boolean detectPull(MotionEvent event) {
        View content = content();
        if (content == null || refreshing || loading) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pullingDown = false;
                pullingUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (!pullingUp && dy > touchSlop && refreshEnabled() && !content.canScrollVertically(-1)) {
                    pullingDown = true;
                } else if (!pullingDown && dy < -touchSlop && loadEnabled() && !content.canScrollVertically(1)) {
                    pullingUp = true;
                }
                break;
            default:
                break;
        }
        return pullingDown || pullingUp;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pullingDown && !pullingUp) {
            // Reached when the content does not take the gesture itself.
            boolean pulling = detectPull(event);
            if (!pulling) {
                return event.getActionMasked() == MotionEvent.ACTION_DOWN && (refreshEnabled() || loadEnabled())
                        || super.onTouchEvent(event);
            }
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float offset = (event.getY() - downY) * DRAG_RATE;
                pullOffset = pullingDown ? Math.max(0, Math.min(2 * barHeight, offset))
                        : Math.min(0, Math.max(-2 * barHeight, offset));
                applyOffset();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean far = Math.abs(pullOffset) >= barHeight && event.getActionMasked() == MotionEvent.ACTION_UP;
                boolean down = pullingDown;
                pullingDown = false;
                pullingUp = false;
                if (far && down) {
                    refreshing = true;
                    pullOffset = barHeight;
                } else if (far) {
                    loading = true;
                    pullOffset = -barHeight;
                } else {
                    pullOffset = 0;
                }
                applyOffset();
                if (refreshing) {
                    listener.onRefresh();
                } else if (loading) {
                    listener.onLoadMore();
                }
                return true;
            default:
                return true;
        }
    }

    private void applyOffset() {
        header.setVisibility(pullOffset > 0 ? VISIBLE : INVISIBLE);
        footer.setVisibility(pullOffset < 0 ? VISIBLE : INVISIBLE);
        header.setText(refreshing ? "正在刷新..." : pullOffset >= barHeight ? "松开刷新" : "下拉刷新");
        footer.setText(loading ? "正在加载..." : -pullOffset >= barHeight ? "松开加载更多" : "上拉加载更多");
        header.setTranslationY(pullOffset - barHeight);
        footer.setTranslationY(pullOffset + barHeight);
        View content = content();
        if (content != null) {
            content.setTranslationY(pullOffset);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (header != null && child != header && child != footer) {
            child.setTranslationY(pullOffset);
        }
    }
}

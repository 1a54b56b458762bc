/*
 * Stand-in for com.aigestudio.wheelpicker.WheelPicker (AigeStudio's WheelPicker, not served on
 * Maven Central): a vertical wheel of text items. It is dragged or flung and settles on the item
 * in the middle, which getCurrentItemPosition() returns. Indicator lines frame the middle item;
 * "atmospheric" fades the outer items and "curved" squeezes them as on a drum.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int itemHeight;
    private final int minimumFlingVelocity;
    private final int maximumFlingVelocity;
    private List<?> data = new ArrayList<>();
    private int visibleItemCount = 7;
    private int itemTextColor = 0xFF888888;
    private int selectedItemTextColor = Color.BLACK;
    private boolean indicator;
    private int indicatorColor = 0xEE3333EE;
    private boolean atmospheric;
    private boolean curved;
    /** Distance scrolled from the first item to the middle, in pixels. */
    private int offset;
    private float lastY;
    private VelocityTracker velocityTracker;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        int minimum = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        itemHeight = Math.max(minimum, (int) (paint.getFontSpacing() * 1.8f));
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setData(List data) {
        // A null list becomes an empty wheel in this stub. The library instead throws a
        // NullPointerException when given null data.
        this.data = data == null ? new ArrayList<>() : data;
        setOffset(offset);
        requestLayout();
        invalidate();
    }

    public void setVisibleItemCount(int count) {
        // An even count is raised to the next odd one, as in the library. A count below 2 is kept
        // here, whereas the library throws an ArithmeticException.
        visibleItemCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public void setIndicator(boolean hasIndicator) {
        indicator = hasIndicator;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setAtmospheric(boolean hasAtmospheric) {
        atmospheric = hasAtmospheric;
        invalidate();
    }

    public void setCurved(boolean isCurved) {
        curved = isCurved;
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        scroller.forceFinished(true);
        setOffset(position * itemHeight);
    }

    /** The item in the middle of the wheel (the nearest one while it moves). */
    public int getCurrentItemPosition() {
        if (data.isEmpty()) {
            return 0;
        }
        // The library updates the current position only once scrolling has stopped. Here it is
        // worked out from the live offset, so it changes during a drag or fling.
        return Math.max(0, Math.min(data.size() - 1, Math.round(offset / (float) itemHeight)));
    }

    private void setOffset(int value) {
        int max = Math.max(0, (data.size() - 1) * itemHeight);
        offset = Math.max(0, Math.min(max, value));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, paint.measureText(String.valueOf(item)));
        }
        int width = (int) widest + getPaddingLeft() + getPaddingRight() + itemHeight;
        int height = visibleItemCount * itemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        float half = visibleItemCount / 2f * itemHeight;
        int first = Math.max(0, offset / itemHeight - visibleItemCount / 2 - 1);
        int last = Math.min(data.size() - 1, offset / itemHeight + visibleItemCount / 2 + 1);
        for (int i = first; i <= last; i++) {
            float distance = i * itemHeight - offset;
            if (Math.abs(distance) > half) {
                continue;
            }
            float ratio = Math.abs(distance) / half;
            canvas.save();
            float y = centerY + distance;
            if (curved) {
                float scale = (float) Math.cos(ratio * Math.PI / 2 * 0.9);
                y = centerY + (float) Math.sin(distance / half * Math.PI / 2) * half;
                canvas.scale(1, scale, centerX, y);
            }
            paint.setColor(Math.abs(distance) < itemHeight / 2f ? selectedItemTextColor : itemTextColor);
            if (atmospheric) {
                paint.setAlpha((int) (255 * (1 - ratio * 0.8f)));
            }
            canvas.drawText(String.valueOf(data.get(i)), centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
            canvas.restore();
        }
        if (indicator) {
            paint.setColor(indicatorColor);
            paint.setStrokeWidth(2);
            float top = centerY - itemHeight / 2f;
            float bottom = centerY + itemHeight / 2f;
            canvas.drawLine(getPaddingLeft(), top, getWidth() - getPaddingRight(), top, paint);
            canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                setOffset(offset - (int) (event.getY() - lastY));
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minimumFlingVelocity) {
                    scroller.fling(0, offset, 0, -velocity, 0, 0, 0, Math.max(0, (data.size() - 1) * itemHeight));
                    int end = Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight;
                    scroller.setFinalY(Math.max(0, Math.min((data.size() - 1) * itemHeight, end)));
                } else {
                    snap();
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void snap() {
        int target = getCurrentItemPosition() * itemHeight;
        scroller.startScroll(0, offset, 0, target - offset, 200);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            setOffset(scroller.getCurrY());
            postInvalidate();
        }
    }
}

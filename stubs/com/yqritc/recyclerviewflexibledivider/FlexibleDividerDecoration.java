/*
 * Stand-in for RecyclerView-FlexibleDivider's
 * com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration (1.2.x, not served on Maven
 * Central): base of the horizontal and vertical dividers. A divider is drawn after every item but
 * the last, with the builder's paint, or a line of the builder's colour and size (2 px by
 * default), or else the theme's android:listDivider drawable.
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    private static final int DEFAULT_SIZE = 2;

    /** Set when the divider is a line; otherwise drawable is drawn. */
    protected final Paint paint;
    protected final Drawable drawable;
    /** Thickness in pixels, also the space left after each item. */
    protected final int size;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        if (builder.paint != null) {
            paint = builder.paint;
            drawable = null;
            size = builder.size != null ? builder.size : (int) Math.ceil(paint.getStrokeWidth());
        } else if (builder.color != null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(builder.color);
            size = builder.size != null ? builder.size : DEFAULT_SIZE;
            paint.setStrokeWidth(size);
            drawable = null;
        } else {
            paint = null;
            TypedArray a = builder.context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            drawable = a.getDrawable(0);
            a.recycle();
            int intrinsic = drawable == null ? DEFAULT_SIZE : Math.max(intrinsicSize(drawable), 0);
            size = builder.size != null ? builder.size : intrinsic;
        }
    }

    /** The drawable's own thickness along the divider's direction. */
    protected abstract int intrinsicSize(Drawable drawable);

    /** Where the divider after the child goes: a line for a paint, a box for a drawable. */
    protected abstract Rect dividerBounds(RecyclerView parent, View child);

    /** Space left after an item for its divider. */
    protected abstract void setItemOffsets(Rect outRect, int size);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(parent, view)) {
            setItemOffsets(outRect, size);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) {
                continue;
            }
            Rect bounds = dividerBounds(parent, child);
            if (paint != null) {
                canvas.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);
            } else if (drawable != null) {
                drawable.setBounds(bounds);
                drawable.draw(canvas);
            }
        }
    }

    private static boolean hasDivider(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return position != RecyclerView.NO_POSITION && adapter != null && position < adapter.getItemCount() - 1;
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder> {
        final Context context;
        Paint paint;
        Integer color;
        Integer size;

        public Builder(Context context) {
            this.context = context;
        }

        public T paint(Paint paint) {
            this.paint = paint;
            return (T) this;
        }

        public T color(int color) {
            this.color = color;
            return (T) this;
        }

        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        public T sizeResId(int sizeId) {
            return size(context.getResources().getDimensionPixelSize(sizeId));
        }
    }
}

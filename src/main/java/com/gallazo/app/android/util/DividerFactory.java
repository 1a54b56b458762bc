/*
 * Builds a dashed horizontal divider for RecyclerView lists from a stroke width in dp and a color
 * resource.
 */
package com.gallazo.app.android.util;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.support.annotation.ColorRes;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class DividerFactory {
    /**
     * @param color 虚线颜色
     * @param width 虚线宽度
     * @return 返回虚线
     */
    public static HorizontalDividerItemDecoration createDivider(Context context, int width, @ColorRes int color) {
        // Returns null instead of a divider when no context is given, so callers must check the
        // result before adding it.
        if (context == null) return null;
        Paint paint = new Paint();
        paint.setStrokeWidth(DimensionUtils.dpToPx(width));
        paint.setColor(context.getResources().getColor(color));
        // Dashes and gaps are each 25 px long, start at phase 0 and do not depend on the stroke
        // width.
        PathEffect effects = new DashPathEffect(new float[]{25f, 25f}, 0);
        paint.setPathEffect(effects);
        return new HorizontalDividerItemDecoration.Builder(context)
                .paint(paint)
                .build();
    }
}

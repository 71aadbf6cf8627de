/*
 * A View that draws a centered row of indicatorCount dots, each 2.5 dp in radius with 6 dp gaps.
 * The dot at currentIndicator is painted #333333 and the others #D8D8D8. setIndicatorCount
 * triggers a new measure and a redraw, while setCurrentIndicator only redraws.
 */
package com.ca.jalvabex.customer.app.homev2.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots, the current one dark and the others light.
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float dotSpacing;
    private int indicatorCount;
    private int currentIndicator;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are set in dp and turned into pixels. For example, density 3 gives a 7.5 px radius
        // and an 18 px gap.
        float density = getResources().getDisplayMetrics().density;
        dotRadius = 2.5f * density;
        dotSpacing = 6f * density;
    }

    public void setIndicatorCount(int count) {
        // A negative count is treated as 0: only the padding is measured, and nothing is drawn.
        indicatorCount = Math.max(0, count);
        requestLayout();
        invalidate();
    }

    public void setCurrentIndicator(int position) {
        // The index is not range-checked, so a value outside 0 to count-1 leaves every dot light.
        currentIndicator = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is count diameters plus count-1 gaps, rounded up. For example, 4 dots at
        // density 2 (radius 5, gap 12) give 40 + 36 = 76 px, plus padding.
        int width = (int) Math.ceil(indicatorCount * dotRadius * 2 + Math.max(0, indicatorCount - 1) * dotSpacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(dotRadius * 2) + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or at-most parent spec override the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = indicatorCount * dotRadius * 2 + Math.max(0, indicatorCount - 1) * dotSpacing;
        // x starts at the first dot's center, with the row centered in the full width and padding
        // not subtracted. For example, a 76 px row in a 100 px view starts at 12 + 5 = 17.
        float x = (getWidth() - total) / 2f + dotRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < indicatorCount; i++) {
            paint.setColor(i == currentIndicator ? Color.parseColor("#333333") : Color.parseColor("#D8D8D8"));
            canvas.drawCircle(x, y, dotRadius, paint);
            x += dotRadius * 2 + dotSpacing;
        }
    }
}

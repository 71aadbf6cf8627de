// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves (the
// decompiled pieces under src/main/java/com/rd stay out of the build): a row of dots, one per page, the selected
// one marked; setSelection() slides the mark over, setSelected(int) moves it at once.
package com.rd;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private static final int UNSELECTED_COLOR = 0x33000000;
    private static final int SELECTED_COLOR = 0xFF757575;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int count = 3;
    private int radiusPx;
    private int paddingPx;
    private int selected;
    private float markPosition; // the mark's place in dots; between two while it slides
    private ValueAnimator slide;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        radiusPx = (int) (6 * density);
        paddingPx = (int) (8 * density);
    }

    public void setCount(int count) {
        if (this.count != count) {
            this.count = Math.max(0, count);
            requestLayout();
        }
        setSelected(selected);
    }

    /** Dot radius in dp. */
    public void setRadius(int radiusDp) {
        radiusPx = (int) (Math.max(0, radiusDp) * density);
        requestLayout();
    }

    /** Space between the dots in dp. */
    public void setPadding(int paddingDp) {
        paddingPx = (int) (Math.max(0, paddingDp) * density);
        requestLayout();
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, count - 1));
    }

    /** Moves the mark at once. */
    public void setSelected(int position) {
        if (slide != null) {
            slide.cancel();
        }
        selected = clamp(position);
        markPosition = selected;
        invalidate();
    }

    /** Slides the mark to the position. */
    public void setSelection(int position) {
        int target = clamp(position);
        if (slide != null) {
            slide.cancel();
        }
        selected = target;
        slide = ValueAnimator.ofFloat(markPosition, target).setDuration(250);
        slide.addUpdateListener(a -> {
            markPosition = (float) a.getAnimatedValue();
            invalidate();
        });
        slide.start();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = count * 2 * radiusPx + Math.max(0, count - 1) * paddingPx + getPaddingLeft() + getPaddingRight();
        int height = 2 * radiusPx + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) {
            return;
        }
        float rowWidth = count * 2 * radiusPx + (count - 1) * paddingPx;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float step = 2 * radiusPx + paddingPx;
        paint.setColor(UNSELECTED_COLOR);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + radiusPx + i * step, cy, radiusPx, paint);
        }
        paint.setColor(SELECTED_COLOR);
        canvas.drawCircle(left + radiusPx + markPosition * step, cy, radiusPx, paint);
    }
}

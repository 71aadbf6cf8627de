// Stand-in for XPopup (io.github.li-xiaojun:xpopup), which no registry here serves: the rounded bubble with an arrow that holds a BubbleAttachPopupView's content.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    public int arrowOffset;
    private int arrowWidth;
    private int arrowHeight;
    private int radius;
    private boolean arrowOnTop = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public BubbleLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        paint.setColor(0xFFFFFFFF);
    }

    public void setArrowWidth(int width) {
        arrowWidth = width;
        invalidate();
    }

    public void setArrowHeight(int height) {
        arrowHeight = height;
        updatePadding();
    }

    public void setBubbleRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** The arrow points up (bubble below its anchor) or down. */
    public void setArrowOnTop(boolean onTop) {
        arrowOnTop = onTop;
        updatePadding();
    }

    private void updatePadding() {
        setPadding(0, arrowOnTop ? arrowHeight : 0, 0, arrowOnTop ? 0 : arrowHeight);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        RectF body = new RectF(0, arrowOnTop ? arrowHeight : 0, w, arrowOnTop ? h : h - arrowHeight);
        path.reset();
        path.addRoundRect(body, radius, radius, Path.Direction.CW);
        float center = w / 2f + arrowOffset;
        // The arrow here only points up or down, from the bubble's middle shifted by arrowOffset,
        // unlike XPopup's BubbleLayout, which can also point it left or right.
        if (arrowOnTop) {
            path.moveTo(center - arrowWidth / 2f, arrowHeight);
            path.lineTo(center, 0);
            path.lineTo(center + arrowWidth / 2f, arrowHeight);
        } else {
            path.moveTo(center - arrowWidth / 2f, h - arrowHeight);
            path.lineTo(center, h);
            path.lineTo(center + arrowWidth / 2f, h - arrowHeight);
        }
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}

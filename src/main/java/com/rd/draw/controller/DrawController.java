/*
 * Draws each indicator position onto a canvas and turns touch releases into position clicks. a
 * walks positions from zero up to the count read from the config, gets each position's coordinates
 * from CoordinatesUtils, and hands them to b. The one shared IndicatorDrawer is set up again for
 * each position before it draws. Animated drawing happens only for selected positions, and only
 * once a Value has been stored through g.
 */
package com.rd.draw.controller;

import android.graphics.Canvas;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rd.animation.data.Value;
import com.rd.animation.type.AnimationType;

import unnamed.CoordinatesUtils;
import unnamed.IndicatorDrawer;

public class DrawController {

    public interface ClickListener {
        void onIndicatorClicked(int position);
    }

    private com.rd.draw.data.a c;
    private Value a;
    private IndicatorDrawer b;
    private ClickListener d;

    public DrawController(@NonNull com.rd.draw.data.a config) {
        this.c = config;
        this.b = new IndicatorDrawer(config);
    }

    private void b(@NonNull Canvas canvas, int position, int coordinateX, int coordinateY) {
        boolean isInteractive = c.x();
        int selectedPosition = c.p();
        int selectingPosition = c.q();
        int lastSelectedPosition = c.e();

        // When not interactive, the selected and last selected positions count as selected. When
        // interactive, the selected and selecting positions count instead.
        boolean selectedIndicator = (!isInteractive && (position == selectedPosition || position == lastSelectedPosition))
                | (isInteractive && (position == selectedPosition || position == selectingPosition));

        b.setup(position, coordinateX, coordinateY);

        // Without a stored value every position is drawn statically, with selected ones still
        // drawn in their selected look.
        if (a == null || !selectedIndicator) {
            b.drawBasic(canvas, selectedIndicator);
            return;
        }

        c(canvas);
    }

    /**
     * The configured animation type picks the drawing style. NONE ignores the value and draws the
     * plain selected look, and a type with no case draws nothing.
     */
    private void c(@NonNull Canvas canvas) {
        AnimationType animationType = c.b();

        switch (animationType) {
            case NONE: b.drawBasic(canvas, true); break;
            case COLOR: b.drawColor(canvas, a); break;
            case SCALE: b.drawScale(canvas, a); break;
            case WORM: b.drawWorm(canvas, a); break;
            case SLIDE: b.drawSlide(canvas, a); break;
            case FILL: b.drawFill(canvas, a); break;
            case THIN_WORM: b.drawThinWorm(canvas, a); break;
            case DROP: b.drawDrop(canvas, a); break;
            case SWAP: b.drawSwap(canvas, a); break;
            case SCALE_DOWN: b.drawScaleDown(canvas, a); break;
        }
    }

    private void d(float coordinateX, float coordinateY) {
        if (d != null) {
            int selectedPosition = CoordinatesUtils.getPosition(c, coordinateX, coordinateY);
            // Negative results are never reported, so touches that map to no position are dropped.
            if (selectedPosition >= 0) {
                d.onIndicatorClicked(selectedPosition);
            }
        }
    }

    public void a(@NonNull Canvas canvas) {
        int count = c.c();
        for (int i = 0; i < count; i++) {
            int coordinateX = CoordinatesUtils.getXCoordinate(c, i);
            int coordinateY = CoordinatesUtils.getYCoordinate(c, i);

            b(canvas, i, coordinateX, coordinateY);
        }
    }

    public void e(@Nullable ClickListener listener) {
        this.d = listener;
    }

    public void f(@Nullable MotionEvent event) {
        if (event == null) {
            return;
        }

        // Only the release of a touch counts; presses and moves are ignored, and nothing happens
        // without a listener.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            d(event.getX(), event.getY());
        }
    }

    /**
     * Takes effect on the next draw; passing null returns every position to static drawing.
     */
    public void g(@Nullable Value value) {
        this.a = value;
    }
}

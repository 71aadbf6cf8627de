// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: a line chart
// that scales its data sets into the view (less the viewport offsets) and draws straight or cubic lines, the fill
// below them, point circles and values, axes with grid lines, a legend and a description; a touch marks the
// nearest point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;
import java.util.Locale;

/**
 * Draws all of the chart itself inside a fixed 16 dp margin unless offsets are set. The library
 * instead works out that margin from the axis labels and the legend. Animation, zooming and
 * dragging, which the library offers, are absent here.
 */
public class LineChart extends View {
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();
    private final float density;
    private LineData data;
    private boolean touchEnabled = true;
    private boolean drawGridBackground;
    private float[] offsets; // left, top, right, bottom in px; null: room for the axes
    private Entry highlighted;
    private LineDataSet highlightedSet;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    /** Fixed space (px) between the view's edges and the drawing area. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    private boolean computeRange() {
        boolean any = false;
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                for (Entry e : set.getEntries()) {
                    any = true;
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
        yMin = Math.min(0, yMin); // the fill reaches down to zero
        if (xMax == xMin) {
            xMax = xMin + 1;
        }
        if (yMax == yMin) {
            yMax = yMin + 1;
        }
        return any;
    }

    private float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float room = 16 * density;
        float[] o = offsets != null ? offsets : new float[]{room, room, room, room};
        content.set(o[0], o[1], getWidth() - o[2], getHeight() - o[3]);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }
        // With no data, or no entries at all, this stub leaves the chart blank. The library draws
        // its no-data text in that case.
        if (!computeRange()) {
            return;
        }
        drawAxes(canvas);
        for (LineDataSet set : data.getDataSets()) {
            drawSet(canvas, set);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        if (legend.isEnabled()) {
            float x = o[0];
            for (LineDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor());
                canvas.drawRect(x, getHeight() - 10 * density, x + 8 * density, getHeight() - 2 * density, paint);
                paint.setColor(Color.DKGRAY);
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x + 10 * density, getHeight() - 2 * density, paint);
                x += paint.measureText(label) + 20 * density;
            }
        }
        // A chart whose description was never set draws nothing here, because the text starts
        // empty. The library shows its default description label instead.
        if (description.isEnabled() && !description.getText().isEmpty()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - o[2], getHeight() - 2 * density, paint);
            paint.setTextAlign(Paint.Align.LEFT);
        }
        if (highlighted != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(Color.rgb(255, 187, 115));
            float hx = px(highlighted.getX());
            float hy = py(highlighted.getY());
            canvas.drawLine(hx, content.top, hx, content.bottom, paint);
            if (highlightedSet.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(content.left, hy, content.right, hy, paint);
            }
        }
    }

    /**
     * Only the axis lines and five evenly spaced grid intervals are drawn. Unlike the library, no
     * value labels appear on any axis.
     */
    private void drawAxes(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.GRAY);
        int lines = 5;
        if (xAxis.isEnabled()) {
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            for (int i = 0; i <= lines; i++) {
                float x = content.left + content.width() * i / lines;
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
        if (axisLeft.isEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisRight.isEnabled()) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }
        if ((axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled())
                || (axisRight.isEnabled() && axisRight.isDrawGridLinesEnabled())) {
            for (int i = 0; i <= lines; i++) {
                float y = content.top + content.height() * i / lines;
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
    }

    private void drawSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        path.reset();
        path.moveTo(px(entries.get(0).getX()), py(entries.get(0).getY()));
        float k = set.getCubicIntensity();
        for (int i = 1; i < entries.size(); i++) {
            Entry cur = entries.get(i);
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                Entry prev = entries.get(i - 1);
                Entry before = entries.get(Math.max(0, i - 2));
                Entry next = entries.get(Math.min(entries.size() - 1, i + 1));
                path.cubicTo(px(prev.getX()) + (px(cur.getX()) - px(before.getX())) * k,
                        py(prev.getY()) + (py(cur.getY()) - py(before.getY())) * k,
                        px(cur.getX()) - (px(next.getX()) - px(prev.getX())) * k,
                        py(cur.getY()) - (py(next.getY()) - py(prev.getY())) * k,
                        px(cur.getX()), py(cur.getY()));
            } else {
                path.lineTo(px(cur.getX()), py(cur.getY()));
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(px(entries.get(entries.size() - 1).getX()), py(yMin));
            fill.lineTo(px(entries.get(0).getX()), py(yMin));
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            paint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(Math.max(0.2f, set.getLineWidth()) * density);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        for (Entry e : entries) {
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px(e.getX()), py(e.getY()), 4 * density, paint);
            }
            if (data.isDrawValuesEnabled()) {
                paint.setColor(Color.DKGRAY);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(String.format(Locale.US, "%.1f", e.getY()), px(e.getX()), py(e.getY()) - 6 * density, paint);
                paint.setTextAlign(Paint.Align.LEFT);
            }
        }
    }

    /**
     * A touch only marks the entry nearest in x, across all sets. The library also drags and
     * pinch-zooms by default, and a tap on the point already marked clears the mark.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !computeRange()) {
            return false;
        }
        float best = Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                float d = Math.abs(px(e.getX()) - event.getX());
                if (d < best) {
                    best = d;
                    highlighted = e;
                    highlightedSet = set;
                }
            }
        }
        invalidate();
        return true;
    }
}

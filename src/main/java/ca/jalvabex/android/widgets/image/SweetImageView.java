/*
 * An image view that clips its picture to a circle or to a rectangle with separate corner radii,
 * and can stroke a border along the same outline. Styled attributes are read once at construction
 * into the radius, border and round-mode fields. onLayout then rebuilds the shared ShapeBuilder
 * paths from the current size, and onDraw clips to one path and strokes the other. In round mode,
 * onMeasure forces a square of the smaller offered side. onDraw uses whatever paths the last
 * layout pass built.
 */
package ca.jalvabex.android.widgets.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import jalvabex.app.android.image.R;

public class SweetImageView extends AppCompatImageView {
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    private float borderWidth;
    private int borderColor;
    private boolean isRound;
    private Paint borderPaint;
    /**
     * Holds the clip and border paths; they are cleared and rebuilt on every layout and read on
     * every draw.
     */
    private final ShapeBuilder shape = new ShapeBuilder();
    /**
     * Last laid-out size in pixels, captured in onLayout and read by buildRoundRectShape.
     */
    private float viewW;
    private float viewH;

    protected Context context;

    public SweetImageView(Context context) {
        super(context);
        init(context, null);
    }

    public SweetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SweetImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Attributes are read before anything depends on them. The border paint is created only for a
     * positive width, so otherwise borderPaint stays null and onDraw skips the stroke.
     */
    protected void init(Context context, AttributeSet attrs) {
        this.context = context;
        initAttrs(context, attrs);
        if (isRound) {
            // Center-crop scales the image to cover the whole square, so the circular clip has no
            // empty areas inside it.
            setScaleType(ScaleType.CENTER_CROP);
        }
        if (borderWidth > 0) {
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
        }
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SweetImageView);
        topLeftRadius = a.getDimension(R.styleable.SweetImageView_topLeftRoundCorner, 0);
        topRightRadius = a.getDimension(R.styleable.SweetImageView_topRightRoundCorner, 0);
        bottomLeftRadius = a.getDimension(R.styleable.SweetImageView_bottomLeftRoundCorner, 0);
        bottomRightRadius = a.getDimension(R.styleable.SweetImageView_bottomRightRoundCorner, 0);
        // The -1 default marks the attribute as absent; any value of 0 or more overrides all four
        // corner values, e.g. topLeftRoundCorner 8dp plus roundCorner 4dp gives 4dp on every
        // corner.
        float round = a.getDimension(R.styleable.SweetImageView_roundCorner, -1);
        if (round >= 0) {
            topLeftRadius = topRightRadius = bottomLeftRadius = bottomRightRadius = round;
        }
        isRound = a.getBoolean(R.styleable.SweetImageView_isRound, false);
        borderWidth = a.getDimension(R.styleable.SweetImageView_borderWidth, 0);
        borderColor = a.getColor(R.styleable.SweetImageView_borderColor, Color.TRANSPARENT);
        // The TypedArray must not be read after it is recycled, so every value is copied into
        // fields first.
        a.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewW = getWidth();
        viewH = getHeight();
        // Path add calls append, so both paths are cleared first to keep shapes from earlier
        // layouts from piling up.
        shape.reset();
        if (isRound) {
            shape.buildCircle(viewW, viewH, borderWidth);
        } else {
            buildRoundRectShape();
        }
    }

    /**
     * Insets the rectangle by half the border width so a stroke centred on the outline stays
     * inside the view, then caps each radius at half the shorter inset side. Example: a 100x60
     * view with a 4px border gives left/top 2, right 98, bottom 58 and half sizes 48 and 28, so a
     * 40px radius becomes 28.
     */
    private void buildRoundRectShape() {
        float left = borderWidth / 2f;
        float top = borderWidth / 2f;
        float right = viewW - borderWidth / 2f;
        float bottom = viewH - borderWidth / 2f;

        float halfWidth = (right - left) / 2;
        float halfHeight = (bottom - top) / 2;
        float topLeftRoundRadius = Math.min(topLeftRadius, Math.min(halfWidth, halfHeight));
        float topRightRoundRadius = Math.min(topRightRadius, Math.min(halfWidth, halfHeight));
        float bottomRightRoundRadius = Math.min(bottomRightRadius, Math.min(halfWidth, halfHeight));
        float bottomLeftRoundRadius = Math.min(bottomLeftRadius, Math.min(halfWidth, halfHeight));

        // Path.addRoundRect takes an x and a y radius per corner, clockwise from top-left, so each
        // corner's value appears twice.
        float[] radii = { topLeftRoundRadius, topLeftRoundRadius, topRightRoundRadius, topRightRoundRadius,
                bottomRightRoundRadius, bottomRightRoundRadius, bottomLeftRoundRadius, bottomLeftRoundRadius };
        shape.buildRoundRect(left, top, right, bottom, radii);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clip and draw the image
        canvas.save();
        // The clip lasts only until restore, so the border drawn afterwards is not limited to the
        // image outline.
        canvas.clipPath(shape.clipPath);
        super.onDraw(canvas);
        canvas.restore();

        // Draw the border stroke if needed
        if (borderPaint != null && borderWidth > 0) {
            canvas.drawPath(shape.borderPath, borderPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isRound) {
            // Measures exactly at the smaller of the two offered sizes in both directions and
            // ignores the incoming modes, e.g. 300 by 200 becomes 200x200.
            int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
            int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            super.onMeasure(spec, spec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Builds the draw paths for circular and rounded-rectangle shapes.
     */
    static final class ShapeBuilder {
        final Path clipPath = new Path();
        final Path borderPath = new Path();

        float centerX;
        float centerY;
        /**
         * Set by buildCircle; the rounded-rectangle path leaves these at their previous values.
         */
        float imageRadius;
        float borderRadius;

        void reset() {
            clipPath.reset();
            borderPath.reset();
        }

        /**
         * The base radius is half the shorter side. The image circle shrinks by the full border
         * width, and the border circle by half of it, so the stroke runs from the image edge to
         * the view edge. Example: 200x200 with a 10px border gives radius 100, image 90, border 95
         * and a stroke over 90 to 100. Both radii are clamped at 0.
         */
        void buildCircle(float viewW, float viewH, float borderWidth) {
            centerX = viewW / 2f;
            centerY = viewH / 2f;
            float radius = Math.min(viewW, viewH) / 2f;
            imageRadius = Math.max(0f, radius - borderWidth);
            borderRadius = Math.max(0f, radius - borderWidth / 2f);
            clipPath.addCircle(centerX, centerY, imageRadius, Path.Direction.CW);
            borderPath.addCircle(centerX, centerY, borderRadius, Path.Direction.CW);
        }

        /**
         * Both paths are the same outline here, so half of the stroke width is painted over the
         * edge of the clipped image.
         */
        void buildRoundRect(float left, float top, float right, float bottom, float[] radii) {
            clipPath.addRoundRect(left, top, right, bottom, radii, Path.Direction.CW);
            borderPath.addRoundRect(left, top, right, bottom, radii, Path.Direction.CW);
        }
    }
}

/*
 * An image view that can lock its measured size to a width-to-height ratio and clips what it draws
 * to a rounded rectangle, with an optional border. The constructor reads the styled attributes
 * once: the integer ratio, the stroke colour and width, and the corner radius. onMeasure uses that
 * integer ratio, which setRatio can also change. When either ratio term is 0, it falls back to the
 * float ratio from setRadioWH. onDraw clips to the rounded shape, lets the image draw, and then
 * strokes the border inside the bounds.
 */
package ca.jalvabex.android.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import ca.jalvabex.android.designapi.R;

public class RoundRatioImageView extends AppCompatImageView {


    private Context context;

    /**
     * ratioWidth and ratioHeight form the integer ratio, where 0 in either means unset. radioWH is
     * a width/height factor used only in that unset case, and only when it is above 0.
     */
    private float ratioWidth, ratioHeight, radioWH;
    public static final float DEFAULT_STROKE_WIDTH = 0.0f;
    public static final int DEFAULT_STROKE_COLOR = Color.BLACK;

    // Set to 4dp in the constructor before the attrs are applied.
    private float DEFAULT_RADIUS = 0.0f;

    /**
     * Current view's border width.
     */
    private float mStrokeWidth;

    /**
     * Current view's border color.
     */
    private int mStrokeColor;

    /**
     * The radius of the round corners.
     */
    private float mRadius;

    /**
     * The paint used to draw the border.
     */
    private final Paint mStrokePaint = new Paint();

    public RoundRatioImageView(Context context) {
        this(context, null);
    }

    public RoundRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundRatioImageView, 0, 0);
        // This must run before applyAttrs, because mRadius falls back to DEFAULT_RADIUS when
        // rr_radius is absent.
        DEFAULT_RADIUS = dp2px(context, 4);
        applyAttrs(typedArray);
    }

    /**
     * Apply all attrs in the resource file to current view.
     */
    private void applyAttrs(TypedArray typedArray) {
        try {
            // Both ratio terms are read as ints with 0 as the default, so a layout that sets
            // neither keeps the normal ImageView measuring.
            ratioWidth = typedArray.getInt(R.styleable.RoundRatioImageView_rr_width, 0);
            ratioHeight = typedArray.getInt(R.styleable.RoundRatioImageView_rr_height, 0);

            mStrokeColor = typedArray.getColor(R.styleable.RoundRatioImageView_rr_strokeColor, DEFAULT_STROKE_COLOR);
            mStrokeWidth = typedArray.getDimension(R.styleable.RoundRatioImageView_rr_strokeWidth, DEFAULT_STROKE_WIDTH);
            mRadius = typedArray.getDimension(R.styleable.RoundRatioImageView_rr_radius, DEFAULT_RADIUS);
        } finally {
            // This method to be invoked once the typed array's work is done so that the typed array
            // can be reused in the later operate.
            typedArray.recycle();
        }
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Padding is removed first so the ratio applies to the content area; it is added back when
        // the size is set.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        // Worked example for a 16:9 ratio: an exact content width of 320 gives a height of 320 * 9
        // / 16 = 180, plus vertical padding. The float result is truncated by the int cast.
        if (ratioWidth == 0 || ratioHeight == 0) {
            if (radioWH > 0) {
                // An exact, non-zero width takes priority over an exact height. If neither size is
                // exact, the superclass measures normally.
                if (widthMode == MeasureSpec.EXACTLY && width != 0) {
                    // Worked example: with radioWH 1.5 and a content width of 300, the height is
                    // 300 / 1.5 = 200, plus padding.
                    setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(), (int) ((width / radioWH) + getPaddingTop() + getPaddingBottom()));
                } else if (heightMode == MeasureSpec.EXACTLY && height != 0) {
                    setMeasuredDimension((int) ((height * radioWH) + getPaddingLeft() + getPaddingRight()), height + getPaddingTop() + getPaddingBottom());
                } else {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            if (widthMode == MeasureSpec.EXACTLY && width != 0) {
                setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(), (int) ((width * ratioHeight / ratioWidth) + getPaddingTop() + getPaddingBottom()));
            } else if (heightMode == MeasureSpec.EXACTLY && height != 0) {
                setMeasuredDimension((int) ((height * ratioWidth / ratioHeight) + getPaddingLeft() + getPaddingRight()), height + getPaddingTop() + getPaddingBottom());
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    /**
     * @param w 宽
     * @param h 高
     */
    public void setRatio(int w, int h) {
        ratioWidth = w;
        ratioHeight = h;
        requestLayout();
    }

    public void setRadioWH(float widthOrHeight){
        this.radioWH = widthOrHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        // The stroke rect is inset by half the stroke width so the whole line stays inside the
        // view. For example, a 4px stroke is centred 2px in from each edge.
        RectF strokeRect = new RectF(mStrokeWidth / 2, mStrokeWidth / 2, getWidth()
                - mStrokeWidth / 2, getHeight() - mStrokeWidth / 2);
        // The radius shrinks by the same half width, so the stroke's outer edge follows the clip
        // curve.
        float strokeRadius = mRadius - mStrokeWidth / 2;

        Path path = new Path();
        path.addRoundRect(rect, mRadius, mRadius, Path.Direction.CW);
        // The clip is set before super.onDraw, so the image itself gets the rounded corners; the
        // border is drawn afterwards on top.
        canvas.clipPath(path);
        super.onDraw(canvas);

        // The paint is reset on every draw so earlier settings never carry over. A stroke width of
        // 0 or less draws no border at all.
        mStrokePaint.reset();
        if (mStrokeWidth > 0f) {
            mStrokePaint.setStyle(Paint.Style.STROKE);
            mStrokePaint.setAntiAlias(true);
            mStrokePaint.setColor(mStrokeColor);
            mStrokePaint.setStrokeWidth(mStrokeWidth);
            canvas.drawRoundRect(strokeRect, strokeRadius, strokeRadius, mStrokePaint);
        }
    }

    /**
     * dp to px.
     *
     * @param context  Context
     * @param dipValue dp value
     * @return pixel value
     */
    private int dp2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 4dp at density
        // 2.625 is 10.5, which becomes 11.
        return (int) (dipValue * scale + 0.5f);
    }
}

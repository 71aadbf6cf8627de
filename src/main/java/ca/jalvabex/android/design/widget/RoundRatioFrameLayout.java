/*
 * Frame layout with rounded corners that derives its height from its width and a width-to-height
 * ratio. The ratio is read from XML attributes or set through setRatio. Measuring always fixes the
 * width exactly. It replaces the height only when both ratio parts are non-zero.
 */
package ca.jalvabex.android.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import ca.jalvabex.android.designapi.R;

import com.csdn.roundview.RoundFrameLayout;

/**
 * 等比布局
 *
 */

public class RoundRatioFrameLayout extends RoundFrameLayout {

    private Context context;

    /**
     * Both ratio parts default to 0, which disables ratio sizing.
     */
    private int ratioWidth;
    private int ratioHeight;

    public RoundRatioFrameLayout(Context context) {
        this(context, null);
    }

    public RoundRatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRatioFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        applyAttrs(
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundRatioFrameLayout, 0, 0)
        );
    }

    /**
     * The TypedArray is recycled in finally so it is released even if reading fails.
     */
    private void applyAttrs(TypedArray a) {
        try {
            ratioWidth = a.getInt(R.styleable.RoundRatioFrameLayout_rrf_width, 0);
            ratioHeight = a.getInt(R.styleable.RoundRatioFrameLayout_rrf_height, 0);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ratio applies to the content width inside horizontal padding, not the full width.
        int specWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (ratioWidth != 0 && ratioHeight != 0) {
            // Example: width spec 300 with 10 px padding on every side and ratio 16:9 gives
            // content 280, height 280*9/16 = 157 plus 20 = 177, with the remainder truncated.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((specWidth * ratioHeight / ratioWidth) + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        // The width becomes EXACTLY even when the parent passed AT_MOST or UNSPECIFIED, so the
        // view takes the full spec size.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(specWidth + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRatio(int ratioWidth, int ratioHeight) {
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
        // requestLayout makes the new ratio take effect on the next measure pass; passing 0 for
        // either part restores the parent's height spec.
        requestLayout();
    }
}

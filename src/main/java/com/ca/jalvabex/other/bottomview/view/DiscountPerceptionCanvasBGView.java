/*
 * Fills the upper half of an oval as a view background, in the colour given to setBgColor as a
 * string, or a default resource colour when none is set. onDraw reads the stored colour on every
 * pass, so a colour set earlier takes effect at the next draw.
 */
package com.ca.jalvabex.other.bottomview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import ca.jalvabex.android.other.R;

public class DiscountPerceptionCanvasBGView extends View {
    private Paint mPaint;
    private String color;

    public DiscountPerceptionCanvasBGView(Context context) {
        super(context);
        initView();
    }

    public DiscountPerceptionCanvasBGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DiscountPerceptionCanvasBGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public DiscountPerceptionCanvasBGView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        mPaint = new Paint();
    }

    public void setBgColor(String color) {
        this.color = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setAntiAlias(true);
        if (TextUtils.isEmpty(color)) {
            mPaint.setColor(getResources().getColor(R.color.common_color_13c2c2));
        } else {
            // The string must be in a format Color.parseColor accepts, such as #RRGGBB or
            // #AARRGGBB, or parseColor throws IllegalArgumentException.
            mPaint.setColor(Color.parseColor(color));
        }
        mPaint.setStyle(Paint.Style.FILL);
        // The oval reaches 300 pixels past each screen edge and is 700 pixels tall. On a
        // 1080-pixel-wide screen its bounds run from -300 to 1380, so only a shallow dome of the
        // top half lies on screen.
        RectF rectF = new RectF(-300, 0, getScreenWidth() + 300, 700);
        // Sweeping -180 degrees from 0 runs from the right end over the top to the left end. With
        // FILL and no centre point, the arc closes along its chord, leaving a filled half-ellipse.
        canvas.drawArc(rectF, 0, -180, false, mPaint);
    }

    /**
     * The width comes from the default display's metrics, not from this view's own measured width.
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}

/*
 * TextView that draws its text with a line through it by adding the strike-through flag to its own
 * paint.
 */
package com.ca.jalvabex.customer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * @description: 带删除线的TextView
 */
@Deprecated
public class StrickTextView extends TextView {

    public StrickTextView(Context context) {
        super(context);
    }

    public StrickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StrickTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 中间画一条横线
        getPaint().setFlags(getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The flag is set before super.onDraw so this draw already uses it. OR keeps the paint's
        // other flags, and because the flag is never removed it stays on the paint.
        super.onDraw(canvas);
    }
}

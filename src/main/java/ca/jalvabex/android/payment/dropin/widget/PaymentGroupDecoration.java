/*
 * Draws a one-pixel divider under each visible RecyclerView child except the last. Each divider is
 * inset horizontally by the list padding plus an optional extra padding.
 */
package ca.jalvabex.android.payment.dropin.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PaymentGroupDecoration extends RecyclerView.ItemDecoration
{
    /**
     * Extra horizontal inset, in raw pixels, on both ends of each divider. It is zero when the
     * no-argument constructor is used.
     */
    private int padding;


    private Paint mPaint;
    /**
     * Measured in pixels, not dp, so the divider stays one device pixel thick at any density.
     */
    private float mDividerHeight = 1;


    public PaymentGroupDecoration()
    {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#EDEDF0"));
        mDividerHeight = 1;
    }

    public PaymentGroupDecoration(int padding)
    {
        this.padding = padding;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#EDEDF0"));
        mDividerHeight = 1;
    }

    /**
     * outRect is left as passed, so no gap is reserved. Each divider is painted over the first
     * pixel row below its child's bottom edge.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        parent.getLayoutManager().getPosition(view);
        parent.getChildViewHolder(view).getItemViewType();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        c.save();
        final int childCount = parent.getChildCount();
        // the last visible child gets no divider
        for (int i = 0; i < childCount-1; i++)
        {
            View view = parent.getChildAt(i);
            parent.getLayoutManager().getPosition(view);
            parent.getChildViewHolder(view).getItemViewType();
            float bottom = view.getBottom();
            float left = parent.getPaddingLeft()+padding;
            float right = parent.getWidth() - parent.getPaddingRight()-padding;
            // Example: parent width 1080, no parent padding and padding 32 give a rectangle from x
            // 32 to 1048, running from the child's bottom to one pixel below it.
            c.drawRect(left,bottom, right, view.getBottom() + mDividerHeight, mPaint);
        }
        c.restore();
    }
}

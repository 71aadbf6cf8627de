/*
 * Separates RecyclerView rows with a thin band. getItemOffsets reserves lineSize pixels under
 * every item, and onDraw paints a rectangle into exactly that gap across the list's padded width.
 */
package ca.jalvabex.android.payment.dropin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.payment.util.DensityUtils;

public class PaymentDialogDecoration extends RecyclerView.ItemDecoration {
    /**
     * One dp, converted to pixels once in the constructor.
     */
    private static final int Line = 1;

    private final Paint mPaint;

    private final int lineSize;

    public PaymentDialogDecoration(Context context) {
        lineSize = DensityUtils.dp2px(context, Line);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#F4F4F4"));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites whatever super set. The last item also gets the gap.
        outRect.set(0, 0, 0, lineSize);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starting at bottom plus bottomMargin lines the band up with the gap reserved in
            // getItemOffsets. For example, with a child bottom at 200 px, no margin and lineSize 3
            // px, the band covers 200 to 203.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + lineSize;
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }
}

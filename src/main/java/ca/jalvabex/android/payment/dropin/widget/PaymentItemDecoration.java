/*
 * Spaces and divides a list in which items of view type 6 start sections. getItemOffsets gives
 * each section item a top gap and every other item a bottom gap. onDraw fills each bottom gap with
 * a full-width strip painted by mBgPaint, then a line inset by paddingSize painted by mPaint. When
 * a BaseQuickAdapter has header layouts, the first section and the header row get special handling
 * so that no spacing or line sits right below the header.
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

import com.chad.library.adapter.base.BaseQuickAdapter;

public class PaymentItemDecoration extends RecyclerView.ItemDecoration {
    private static final int BOTTOM_SPACE = 1;
    /**
     * All three spacings are in dp and converted to pixels once in the constructor.
     */
    private static final int PADDING_OFFSET = 15;
    private static final int TOP_SPACE = 6;

    private final Paint mPaint;
    private final Paint mBgPaint;

    private final int bottomLineSize;
    private final int paddingSize;
    private final int topLineSize;

    public PaymentItemDecoration(Context context) {
        bottomLineSize = DensityUtils.dp2px(context, BOTTOM_SPACE);
        paddingSize = DensityUtils.dp2px(context, PADDING_OFFSET);
        topLineSize = DensityUtils.dp2px(context, TOP_SPACE);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#F4F4F4"));
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setColor(Color.parseColor("#FFFFFF"));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = 0;
        outRect.right = 0;
        int position = parent.getChildAdapterPosition(view);
        // The adapter must already be set, because it is read on every call.
        boolean isSection = parent.getAdapter().getItemViewType(position) == 6;
        // Header layouts are counted only for a BaseQuickAdapter; any other adapter is treated as
        // having no header.
        boolean hasHeader = parent.getAdapter() instanceof BaseQuickAdapter && ((BaseQuickAdapter) parent.getAdapter()).getHeaderLayoutCount()>0;
        if(isSection){
            // the first section right after the header gets no top spacing
            if(hasHeader && position==1){
                outRect.top = 0;
                outRect.bottom = 0;
                return;
            }
            // Other sections get topLineSize. For example, with one header, the header sits at
            // position 0 and the first section at position 1, which returned above with no gap.
            // Without a header, a section at position 1 reaches this line.
            outRect.top = topLineSize;
            outRect.bottom = 0;
        }else {
            outRect.top = 0;
            // Non-section items reserve bottomLineSize, which is the gap onDraw paints into.
            // Sections reserve nothing below.
            outRect.bottom = bottomLineSize;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        boolean hasHeader = parent.getAdapter() instanceof BaseQuickAdapter && ((BaseQuickAdapter) parent.getAdapter()).getHeaderLayoutCount()>0;
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            boolean isSection = parent.getAdapter().getItemViewType(position) == 6;
            // Section rows get no drawing, so their top gap shows whatever lies behind the list.
            if(!isSection){
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int top = child.getBottom() + layoutParams.bottomMargin;
                final int bottom = top + bottomLineSize;
                canvas.drawRect(left, top, right, bottom, mBgPaint);
                // With a header, the header row (adapter position 0) gets only the white strip, so no grey
                // line shows under it; this uses the adapter position, not the child index.
                if(!hasHeader || position!=0){
                    canvas.drawRect(left+paddingSize, top, right-paddingSize, bottom, mPaint);
                }
            }
        }
    }
}

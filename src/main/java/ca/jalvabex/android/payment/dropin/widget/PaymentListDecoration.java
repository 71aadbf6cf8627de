/*
 * Draws gaps and divider lines between RecyclerView rows, chosen by each row view's Integer tag.
 * getItemOffsets reserves the space and onDraw paints into it. Gap rows tagged 200 get a grey band
 * above them. List rows tagged 300 or 400 get a strip below that is white for the first 54 dp and
 * grey after that. Every child must carry an Integer tag, since both methods cast it to int.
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

public class PaymentListDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint;
    private final Paint mBgPaint;
    private static final int LeftP = 54;
    private final int leftPSize;
    private static final int Line = 1;
    private final int lineSize;
    private static final int Gap = 6;
    private final int gapSize;

    /**
     * All three sizes are converted from dp once here with DensityUtils.dp2px and reused on every
     * layout and draw pass.
     */
    public PaymentListDecoration(Context context) {
        leftPSize = DensityUtils.dp2px(context, LeftP);
        lineSize = DensityUtils.dp2px(context, Line);
        gapSize = DensityUtils.dp2px(context, Gap);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#F4F4F4"));
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setColor(Color.parseColor("#FFFFFF"));
    }

    // View tags: 200 is a gap row, 300 and 400 are list rows separated by lines
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemViewAdapterPosition = parent.getChildAdapterPosition(view);
        int viewType = (int) view.getTag();
        if (viewType == 200) {
            outRect.set(0, gapSize, 0, 0);
        } else if (itemViewAdapterPosition > 0 && (viewType == 300 || viewType == 400)) {
            outRect.set(0, 0, 0, lineSize);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        c.save();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View view = parent.getChildAt(i);
            int itemViewAdapterPosition = parent.getChildAdapterPosition(view);
            int viewType = (int) view.getTag();
            if (viewType == 200) {
                float left = view.getTop() - gapSize;
                float right = parent.getPaddingLeft();
                float top = view.getTop();
                float bottom = parent.getWidth();
                c.drawRect(right, left, bottom, top, mPaint);
            } else if (itemViewAdapterPosition > 0 && (viewType == 300 || viewType == 400)) {
                // The last visible child is skipped because the check below needs the next child;
                // its reserved space stays blank.
                if (i == childCount - 1) continue;
                int nextViewType = (int) parent.getChildAt(i + 1).getTag();
                if (nextViewType == 300 || nextViewType == 400) {
                    float left = parent.getPaddingLeft() + leftPSize;
                    float top = view.getBottom();
                    float right = parent.getWidth();
                    float bottom = view.getBottom() + lineSize;
                    // The white strip runs from the left padding to the full width. The grey line
                    // drawn over it starts leftPSize further in, leaving an indented white part at
                    // the left.
                    c.drawRect(parent.getPaddingLeft(), top, right, bottom, mBgPaint);
                    c.drawRect(left, top, right, bottom, mPaint);
                }
            }
        }
        c.restore();
    }
}

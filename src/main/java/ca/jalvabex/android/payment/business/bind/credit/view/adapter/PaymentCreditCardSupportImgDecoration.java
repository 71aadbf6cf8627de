/*
 * Spaces the supported card icons in a RecyclerView by adding a right gap after every item except
 * the last. The gap is given in dp and converted to pixels once in the constructor.
 */
package ca.jalvabex.android.payment.business.bind.credit.view.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.payment.util.DensityUtils;

/**
 * 类描述：支持的信用卡图标列表间距
 **/
public class PaymentCreditCardSupportImgDecoration extends RecyclerView.ItemDecoration {

    private int mDividerRight;

    public PaymentCreditCardSupportImgDecoration(Context context, int dividerWidth) {
        this.mDividerRight = DensityUtils.dp2px(context, dividerWidth);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view whose adapter position is unknown, reported as -1, is not treated as the last
        // item and keeps the gap.
        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            //最后一个，不设置间距
            outRect.set(0, 0, 0, 0);
        } else {
            //设置右方间距
            outRect.set(0, 0, mDividerRight, 0);
        }
    }
}

/*
 * Spaces the tabs of a horizontal row: 15dp at both outer edges and 24dp between neighbouring
 * tabs, applied through each child's left and right offsets.
 */
package com.ca.jalvabex.customer.app.order.view.timedialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.utils.DisplayUtil;

/**
 * Description: 选择时间tab 分割线
 */
public class OrderDeliveryTimeTypeDecoration extends RecyclerView.ItemDecoration {
    private int middleDivider;
    private int bothSidesDivider;

    public OrderDeliveryTimeTypeDecoration(Context context) {
        middleDivider = DisplayUtil.dip2px(context, 24);
        bothSidesDivider = DisplayUtil.dip2px(context, 15);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Example with three tabs: the first gets left 15 and right 24, the second right 24, and
        // the last right 15. A single tab takes this first branch, so its right gap is 24dp. A
        // view with no adapter position falls into the else branch.
        if (position == 0) {
            outRect.set(bothSidesDivider, 0, middleDivider, 0);
        } else if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.set(0, 0, bothSidesDivider, 0);
        } else {
            outRect.set(0, 0, middleDivider, 0);
        }
    }
}

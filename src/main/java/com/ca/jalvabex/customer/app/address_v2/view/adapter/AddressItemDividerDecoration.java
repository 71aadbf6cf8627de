/*
 * Gives each row of the address list a bottom gap: 10dp under the last item, 4dp between two rows
 * that isHasDivider pairs up, and none otherwise. Only the bottom edge of outRect is ever set, so
 * rows get no top or side spacing.
 */
package com.ca.jalvabex.customer.app.address_v2.view.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvabex.utils.DisplayUtils;

public class AddressItemDividerDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
            @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        RecyclerView.Adapter adapter = parent.getAdapter();
        //处理最底部
        if (position >= (adapter.getItemCount() - 1)) {
            outRect.set(0, 0, 0, DisplayUtils.dp2px(view.getContext(), 10));
            return;
        }

        int currentItemViewType = adapter.getItemViewType(position);
        if (adapter.getItemCount() > (position + 1)) {
            int nextItemViewType = adapter.getItemViewType(position + 1);
            boolean isHasDivider = isHasDivider(currentItemViewType, nextItemViewType);
            if (isHasDivider) {
                outRect.set(0, 0, 0, DisplayUtils.dp2px(view.getContext(), 4));
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }


    /**
     * desc   : 地址之间有间距，当前item类型 为地址类型且下一个item类型也为地址类型，则需要进行分隔；下一个item为空视图时也分隔
     */
    protected boolean isHasDivider(int currentType, int nextItemType) {
        // Example: two type 3 rows in a row get 4dp, but a type 3 row followed by a type 4 row
        // gets 0, so gaps stay inside one group; any row followed by type 5 also gets 4dp.
        if (currentType == 3
                && nextItemType == 3) {
            return true;
        }
        if (currentType == 4
                && nextItemType == 4) {
            return true;
        }
        if (nextItemType == 5) {
            return true;
        }
        return false;
    }

}

/*
 * Spaces out a restaurant feed by giving each item, except the last, a bottom offset chosen from
 * its own view type and the next item's type. Two restaurant-type items in a row get a 1dp gap.
 * Other pairs get the divider's height, except before a type 546 item or after a type 273 item,
 * which get no gap. onDraw fills the whole canvas with one color, so every gap shows it.
 * mDividerDrawable is only used for its height and is never drawn.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.Constants;
import com.jalvabex.utils.DisplayUtils;

public class RestaurantListItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDividerDrawable;
    private Context context;

    public RestaurantListItemDecoration(Context context, int color, int height) {
        this.context = context;
        // ColorDrawable reports -1 for its intrinsic height, so the override is needed for
        // getIntrinsicHeight to return the divider height passed in.
        mDividerDrawable = new ColorDrawable(context.getResources().getColor(color)) {
            @Override
            public int getIntrinsicHeight() {
                // The value is used directly as a pixel offset, so callers must pass pixels. The
                // one-argument constructor passes dp2px(6).
                return height;
            }
        };
    }

    public RestaurantListItemDecoration(Context context) {
        this(context, DisplayUtils.dp2px(context, 6));
    }

    /**
     * Uses the same color as onDraw, so the gaps look the same as the background filled there.
     */
    public RestaurantListItemDecoration(Context context, int height) {
        this(context, R.color.common_color_F2F4F7, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The fill covers the canvas before items are drawn, and the items then paint over it.
        // Only the offsets between items are left showing this color.
        c.drawColor(ContextCompat.getColor(context, R.color.common_color_F2F4F7));

        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();

        if (adapter != null) {
            int position = parent.getChildAdapterPosition(view);
            // Skipping the last item keeps position + 1 inside the adapter, and it leaves no gap
            // below the final row.
            if (position != adapter.getItemCount() - 1) {
                int itemType = adapter.getItemViewType(position);
                int nextType = adapter.getItemViewType(position + 1);
                if ((itemType == Constants.InformationFlowItemType.NORMAL_RESTAURANT.getTypeValue()
                        || itemType == Constants.InformationFlowItemType.RESTAURANT_GOODS.getTypeValue())
                        && (nextType == Constants.InformationFlowItemType.NORMAL_RESTAURANT.getTypeValue()
                        || nextType == Constants.InformationFlowItemType.RESTAURANT_GOODS.getTypeValue())) {
                    // For example, a NORMAL_RESTAURANT item followed by RESTAURANT_GOODS gets 1dp.
                    // The same item followed by another type, outside the 546 and 273 cases, gets
                    // the divider height, which is 6dp by default.
                    outRect.set(0, 0, 0, Utils.dip2px(context, 1));
                } else if (nextType != 546 && itemType != 273) {
                    // no divider before a type 546 item or after a type 273 item
                    outRect.set(0, 0, 0, mDividerDrawable.getIntrinsicHeight());
                }
            }
        }
    }
}

package com.ca.jalvabex.customer.app.restaurants.view.widgets.itemdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvabex.utils.DisplayUtils;

/**
 * Horizontal spacing: the first item gets a start inset, later items a leading divider, and the
 * last item also an end inset. All values are given in dp and stored in px.
 */
public class RecommendInformationItemDecoration extends RecyclerView.ItemDecoration {

    private int divider;
    private int end;
    private int start;

    public RecommendInformationItemDecoration(Context context, int start, int end, int divider) {
        this.start = DisplayUtils.dp2px(context, start);
        this.end = DisplayUtils.dp2px(context, end);
        this.divider = DisplayUtils.dp2px(context, divider);
    }

    /**
     * Only sets the value; the list must be re-laid out before the new inset shows.
     */
    public void setStart(Context context, int start){
        this.start = DisplayUtils.dp2px(context, start);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // This holds the last index, not the count: with 5 items it is 4. A single item takes the
        // position 0 branch and gets both the start and the end inset.
        int itemCount = parent.getAdapter().getItemCount() - 1;

        if (position == 0) {
            outRect.set(start, 0, position >= itemCount ? end : 0, 0);
        } else if(position >= itemCount) {
            outRect.set(divider, 0, end, 0);
        } else {
            outRect.set(divider, 0, 0, 0);
        }

    }
}

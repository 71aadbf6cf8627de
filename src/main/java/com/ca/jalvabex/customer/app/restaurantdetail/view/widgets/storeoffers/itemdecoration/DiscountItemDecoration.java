/*
 * Adds a fixed 6dp gap below each RecyclerView row whose adapter view type is DISCOUNT_ITEM_TYPE.
 * getItemOffsets reserves that space under matching rows. onDraw fills the same band with a
 * transparent ColorDrawable, so what shows is empty space. Both paths decide through isDrawDivider
 * on the adapter position, which keeps reserved space and drawn band in step.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.storeoffers.itemdecoration;

import static com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.storeoffers.StoreOffersViewTypeBean.DISCOUNT_ITEM_TYPE;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvabex.utils.DisplayUtils;

/**
 * Description : 折扣item的divider处理类
 */
public class DiscountItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    private final Rect mBounds = new Rect();

    public DiscountItemDecoration(Context context) {
        // Overriding getIntrinsicHeight gives the otherwise sizeless ColorDrawable a height of
        // 6dp, converted to pixels on every call.
        mDivider = new ColorDrawable(context.getResources().getColor(android.R.color.transparent)) {
            @Override
            public int getIntrinsicHeight() {
                return DisplayUtils.dp2px(context, 6);
            }
        };

    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null || mDivider == null) {
            return;
        }
        drawVertical(c, parent);

    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int left;
        final int right;
        // When the list clips to padding, the band is narrowed to the padded width and the canvas
        // is clipped so nothing draws over the padding. The save/restore pair undoes that clip.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(
                    left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom()
            );
        } else {
            left = 0;
            right = parent.getWidth();
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isDrawDivider(adapter, position)) {
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                // Adding translationY keeps the band attached to a row while the row animates. The
                // band covers the last intrinsic-height pixels of the decorated bounds, which is
                // the space getItemOffsets added.
                final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                final int top = bottom - mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }

        }
        canvas.restore();


    }

    /**
     * Without an adapter there is no gap and nothing is drawn.
     */
    private boolean isDrawDivider(RecyclerView.Adapter adapter, int position) {
        if (adapter == null) {
            return false;
        }
        int itemViewType = adapter.getItemViewType(position);
        return itemViewType == DISCOUNT_ITEM_TYPE;
    }

    /**
     * Only the bottom offset is set, so matching rows get 6dp of extra space below them and
     * nothing on the other sides.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        if (isDrawDivider(parent.getAdapter(), parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, 0, 0);
        }

    }
}

/*
 * Draws a divider drawable below each visible row of view type 3 whose previous item is also type
 * 3, and reserves the drawable's intrinsic height below exactly those rows. Both getItemOffsets
 * and onDraw go through isDrawDivider, so spacing and drawing agree. The first and last adapter
 * items never qualify. The drawable is loaded once in the constructor, and mBounds is reused for
 * every child.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ca.jalvabex.customer.R;

/** 餐馆详情菜单,特价菜单列表,在特价商品的下面加个分隔线
 */
@Deprecated
public class SpecialGoodsListAdapterItemDecoration extends RecyclerView.ItemDecoration {

	private Drawable mDivider;
	/**
	 * Scratch rectangle shared by all iterations of the draw loop to avoid per-frame allocation.
	 */
	private final Rect mBounds = new Rect();

	public SpecialGoodsListAdapterItemDecoration(Context context) {
		mDivider = context.getResources().getDrawable(R.drawable.restaurant_list_divider_shape);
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
		// With clipToPadding the line spans only the padded width and the canvas is clipped to the
		// padding, and restore at the end undoes the clip; otherwise it spans the whole width.
		if (parent.getClipToPadding()) {
			left = parent.getPaddingLeft();
			right = parent.getWidth() - parent.getPaddingRight();
			canvas.clipRect(left, parent.getPaddingTop(), right,
					parent.getHeight() - parent.getPaddingBottom());
		} else {
			left = 0;
			right = parent.getWidth();
		}

		RecyclerView.Adapter adapter = parent.getAdapter();
		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			final int childAdapterPosition = parent.getChildAdapterPosition(child);
			if (isDrawDivider(adapter, childAdapterPosition)) {
				parent.getDecoratedBoundsWithMargins(child, mBounds);
				// The decorated bottom already includes the reserved offset, so top = bottom -
				// intrinsic height puts the line exactly in that gap; translationY keeps it
				// attached during item animations.
				final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
				final int top = bottom - mDivider.getIntrinsicHeight();
				mDivider.setBounds(left, top, right, bottom);
				mDivider.draw(canvas);
			}
		}
		canvas.restore();
	}

	private boolean isDrawDivider(RecyclerView.Adapter adapter, int position) {
		if (adapter == null) {
			return false;
		}
		// The last item is excluded because position + 1 must still be below the item count.
		if (position + 1 >= adapter.getItemCount()) {
			return false;
		}
		// Position 0 has no previous item and is excluded. For types [3, 3, 3, 1], positions 1 and
		// 2 get dividers, while position 0 (no previous item) and position 3 (last, and type 1) do
		// not, so each run of type 3 rows has lines under all but its first row.
		int beforePosition = position - 1;
		if (beforePosition < 0) {
			return false;
		}

		int currentItemViewType = adapter.getItemViewType(position);
		int beforeViewType = adapter.getItemViewType(beforePosition);
		if (currentItemViewType == 3
				&& beforeViewType == 3) {
			return true;
		}
		return false;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		if (mDivider == null) {
			outRect.set(0, 0, 0, 0);
			return;
		}

		boolean isDrawDivider = isDrawDivider(parent.getAdapter(), parent.getChildAdapterPosition(view));
		if (isDrawDivider) {
			outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
		} else {
			outRect.set(0, 0, 0, 0);
		}
	}
}

/*
 * Draws a divider drawable along the bottom of each visible row whose adapter view type is 3,
 * unless that row is the last adapter item, and reserves the drawable's intrinsic height below the
 * same rows. getItemOffsets and onDraw both decide through isDrawDivider, so the reserved gap and
 * the drawn line always cover the same rows. The drawable is loaded once in the constructor, and
 * mBounds is reused on every draw pass.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ca.jalvabex.customer.R;

/**餐馆详情菜单列表在普通菜单外面的分隔线
 */
@Deprecated
public class NormalGoodsListAdapterItemDecoration extends RecyclerView.ItemDecoration {
	private Drawable mDivider;
	/**
	 * Scratch rectangle reused for every child on every frame, so drawing allocates nothing; it is
	 * only valid inside one loop iteration.
	 */
	private final Rect mBounds = new Rect();
	public NormalGoodsListAdapterItemDecoration(Context context) {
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
		// The save/restore pair keeps the padding clip below from leaking into later drawing on
		// the same canvas.
		canvas.save();
		final int left;
		final int right;
		// With clipToPadding the divider spans only the padded width and the canvas is clipped, so
		// rows scrolled under the padding do not paint into it; otherwise the divider spans the
		// full width.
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
			boolean isDrawDivider = isDrawDivider(adapter,childAdapterPosition);
			if (isDrawDivider) {
				parent.getDecoratedBoundsWithMargins(child, mBounds);
				// Decorated bounds include the bottom offset from getItemOffsets, and translationY
				// makes the line follow item animations; e.g. bounds bottom 300, translation 10.4
				// and height 1 give a line from 309 to 310, inside the reserved gap.
				final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
				final int top = bottom - mDivider.getIntrinsicHeight();
				mDivider.setBounds(left, top, right, bottom);
				mDivider.draw(canvas);
			}
		}
		canvas.restore();
	}
	private boolean isDrawDivider(RecyclerView.Adapter adapter,int position){
     	if(adapter  == null){
     		return false;
		}
		// The last item never gets a divider: with 5 items, position 4 gives 5 >= 5 and returns
		// false.
		if(position +1 >= adapter.getItemCount()){
			return false;
		}

		int currentItemViewType = adapter.getItemViewType(position);
		if(currentItemViewType == 3 ){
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


		boolean isDrawDivider = isDrawDivider(parent.getAdapter(),parent.getChildAdapterPosition(view));
		if (isDrawDivider) {
			outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
		} else {
			outRect.set(0, 0, 0, 0);
		}
	}
}

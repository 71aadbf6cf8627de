/*
 * Sets the vertical spacing for items of a grid-style menu list from their position and view type.
 * The first item and the last item are handled before the type rules, so a single-item list
 * follows the first-item rule. Type 1 gets 2dp above and below, and type 2 gets 2dp above after a
 * type 3 item or 6dp otherwise, plus 2dp below.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvabex.utils.DisplayUtils;

/**普通商品列表,grid布局,商品种类是方形的间距处理
 */
public class RecycleNormalGridDivider extends RecyclerView.ItemDecoration {


	private Context context;

	public RecycleNormalGridDivider(Context context) {
		this.context = context;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		RecyclerView.Adapter adapter = parent.getAdapter();
		int position = parent.getChildAdapterPosition(view);
		int viewType = adapter.getItemViewType(position);
		if (position == 0) {
			if (viewType == 273) {
				// Type 273 at the top gets only a 12dp bottom gap; any other first item gets a
				// 14dp top gap.
				outRect.set(0, 0, 0, DisplayUtils.dp2px(context, 12));
			} else {
				outRect.set(0, DisplayUtils.dp2px(context, 14), 0, 0);
			}
			return;
		}
		if (position == adapter.getItemCount() - 1) {
			//最后一个
			outRect.set(0, 0, 0, DisplayUtils.dp2px(context, 112));
			return;
		}
		if (viewType == 1) {
			outRect.set(0, DisplayUtils.dp2px(context, 2), 0, DisplayUtils.dp2px(context, 2));
		} else if (viewType == 2) {
			int beforePosition = position - 1;
			if (beforePosition >= 0) {
				int beforeViewType = adapter.getItemViewType(beforePosition);
				// For example, previous type 3 gives a 2dp top gap, and previous type 1 gives 6dp.
				outRect.set(0, DisplayUtils.dp2px(context, beforeViewType == 3 ? 2 : 6 ), 0, DisplayUtils.dp2px(context, 2));
			}

		}


	}
}

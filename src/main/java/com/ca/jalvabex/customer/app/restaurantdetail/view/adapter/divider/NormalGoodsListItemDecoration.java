/*
 * Sets the vertical spacing around each menu-list item from its own view type and, for most types,
 * the view type of the next item, without drawing anything. The base gap is 14dp, and certain type
 * pairs use 8dp or 20dp instead; every dp value is converted on each call. Types matched by no
 * branch leave outRect as it was passed in.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvabex.utils.DisplayUtils;

/**普通菜单列表的间距处理
 */
public class NormalGoodsListItemDecoration extends RecyclerView.ItemDecoration {


	/**
	 * Used only for dp to pixel conversion.
	 */
	private Context context;
	public NormalGoodsListItemDecoration(Context context) {
		this.context = context;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		RecyclerView.Adapter adapter = parent.getAdapter();
		int position = parent.getChildAdapterPosition(view);
		int viewType = adapter.getItemViewType(position);
		int gapHeight  = DisplayUtils.dp2px(context,14);
		// The first item gets only a 14dp bottom gap if it is type 273; otherwise it gets 14dp on
		// top, plus 8dp below if the next item is type 2, or else 14dp.
		if (position == 0) {
			if (viewType == 273){
				outRect.set(0, 0, 0, gapHeight);
			}else{
				//第一个普通商品获取特价商品或者分组的类型
				int nextItemViewType = adapter.getItemViewType(position + 1);
				outRect.set(0, gapHeight, 0,nextItemViewType == 2 ? DisplayUtils.dp2px(context,8):gapHeight);
			}
			return;
		}
		// Below a type 1 item the gap is 14dp when the next item is type 3, 4 or 6, and 8dp when
		// it is type 2 or 5; any other next type leaves outRect untouched.
		if (viewType == 1) {
			int nextItemViewType = adapter.getItemViewType(position + 1);
			if (nextItemViewType == 3||
					nextItemViewType == 4
					|| nextItemViewType == 6)
			{
				outRect.set(0, 0, 0, gapHeight);
			}else if (nextItemViewType == 2) {
				outRect.set(0, 0, 0, DisplayUtils.dp2px(context,8));
			}else if (nextItemViewType == 5){
				outRect.set(0, 0, 0, DisplayUtils.dp2px(context,8));
			}


		} else if (viewType == 2||
				viewType == 7) {
			// Types 2 and 7 get a fixed 14dp below, whatever follows.
			outRect.set(0, 0, 0, gapHeight);
		} else if(viewType == 3||
				viewType == 6){
			// Two neighbours from the group 3, 6 and 7 (type 3 or 6 followed by 3, 6 or 7) get
			// 20dp between them; any other follower gets 14dp.
			int nextItemViewType = adapter.getItemViewType(position + 1);
			outRect.set(0, 0, 0, nextItemViewType == 3||
					nextItemViewType == 6 ||
					nextItemViewType == 7 ?
					DisplayUtils.dp2px(context,20) : gapHeight);

		}else if(viewType == 5){
			adapter.getItemViewType(position + 1);
			// Type 5 always gets 20dp below.
			outRect.set(0, 0, 0, DisplayUtils.dp2px(context,20));
		}else if(viewType == 4){
			int nextItemViewType = adapter.getItemViewType(position + 1);
			// Consecutive type 4 items are separated by 20dp; the last one of a run gets 14dp.
			outRect.set(0, 0, 0, nextItemViewType == 4 ? DisplayUtils.dp2px(context,20) : gapHeight);
		}


	}
}

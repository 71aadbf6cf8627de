/*
 * Sets top and bottom spacing for rows of a RestaurantGoodsListAdapter list, based on each row's
 * item type and the type of the row just above it. A header row shifts positions by one. Only the
 * last data row gets a bottom gap. Lists backed by any other adapter get no offsets.
 */
package com.ca.jalvabex.customer.app.market.classify.view.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px

import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.RestaurantGoodsListAdapter

class MarketGoodsListChItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * RecyclerView zeroes outRect before this call, so any item type not matched below, and a null
     * item, keep zero offsets.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        if (adapter is RestaurantGoodsListAdapter) {
            var position = parent.getChildLayoutPosition(view)
            // One header row moves every data item down by one, so the layout position is turned
            // back into a data index. For example, with a header the first goods row is at layout
            // position 1 and reads item 0.
            if (isHaveHeader(adapter)) {
                position--
            }
            val type = adapter.getItem(position)?.type
            when (type) {
                1 -> {
                    outRect.top = dp2px(8)
                }
                2 -> {
                    // A type 2 row right after a type 1 row gets a negative top offset, which
                    // pulls it up against that row. Any other row before it gives a positive gap
                    // of dp2px(8).
                    val preItemPosition = position - 1
                    if (preItemPosition >= 0 && isTitle(adapter, preItemPosition)) {
                        outRect.top = dp2px(-8)
                    } else {
                        outRect.top = dp2px(8)
                    }
                }
                3, 6 -> {
                    // A type 1 or type 2 row just above gives the small gap of dp2px(8). The first
                    // row, or any other type above, gives the larger gap of dp2px(22).
                    val preItemPosition = position - 1
                    if (preItemPosition >= 0 && isTitle(adapter, preItemPosition)) {
                        outRect.top = dp2px(8)
                    } else if (preItemPosition >= 0 && isSubTitle(adapter, preItemPosition)) {
                        outRect.top = dp2px(8)
                    } else {
                        outRect.top = dp2px(22)
                    }
                }
                // This branch sets the same offsets as the 3 and 6 branch.
                4 -> {
                    val preItemPosition = position - 1
                    if (preItemPosition >= 0 && isTitle(adapter, preItemPosition)) {
                        outRect.top = dp2px(8)
                    } else if (preItemPosition >= 0 && isSubTitle(adapter, preItemPosition)) {
                        outRect.top = dp2px(8)
                    } else {
                        outRect.top = dp2px(22)
                    }
                }
                7 -> {
                    outRect.top = dp2px(22)
                }
                5 -> {
                    outRect.top = dp2px(8)
                }
            }
            //最后的距底部添加间距
            val lastItemPosition = adapter.data.size - 1
            // This is the same as position == data.size - 1. For 5 items, index 4 (layout position
            // 5 with a header) gets the bottom gap.
            if (position + 1 == lastItemPosition + 1) {
                outRect.bottom = dp2px(10)
            }
        }
    }

    /**
     * This is true only when an item exists at the index and its type is 1. It calls getItem twice
     * on the same index.
     */
    private fun isTitle(adapter: RestaurantGoodsListAdapter, position: Int): Boolean {
        return null != adapter.getItem(position) &&
            adapter.getItem(position)?.type == 1
    }

    /**
     * This is true only when an item exists at the index and its type is 2.
     */
    private fun isSubTitle(adapter: RestaurantGoodsListAdapter, position: Int): Boolean {
        return null != adapter.getItem(position) &&
            adapter.getItem(position)?.type == 2
    }

    private fun isHaveHeader(adapter: RestaurantGoodsListAdapter): Boolean {
        return adapter.headerLayoutCount > 0
    }
}

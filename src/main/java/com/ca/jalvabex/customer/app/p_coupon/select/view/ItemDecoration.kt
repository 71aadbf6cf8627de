/*
 * Sets the vertical spacing of coupon list rows. The first row gets a 12dp top gap, later rows of
 * view type 7 get 12dp and other rows 8dp. The last row also gets BOTTOM_AREA_HEIGHT as bottom
 * padding. Rows whose view type is -1 get no offsets at all.
 */
package com.ca.jalvabex.customer.app.p_coupon.select.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px

/**
 * @description: item decoration
 */
internal class ItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        if (parent.adapter != null) {
            val position = parent.getChildLayoutPosition(view)
            val adapter = parent.adapter!!
            val viewType = adapter.getItemViewType(position)

            if (viewType != -1) {
                // Last-row test: with itemCount 5, position 4 gives 4 + 1 >= 5, so that row gets
                // the bottom padding.
                if (position + 1 >= adapter.itemCount) {
                    //最后一个，底部增加底部区域的高度
                    outRect.bottom = BOTTOM_AREA_HEIGHT
                }

                if (position == 0) {
                    //第一个顶部间距 12dp
                    outRect.top = 12.dp2px()
                } else {
                    //类型 7 顶部间距 12dp，其他的 8dp
                    when (viewType) {
                        7 -> outRect.top = 12.dp2px()
                        else -> outRect.top = 8.dp2px()
                    }
                }
            }


        }

    }


}

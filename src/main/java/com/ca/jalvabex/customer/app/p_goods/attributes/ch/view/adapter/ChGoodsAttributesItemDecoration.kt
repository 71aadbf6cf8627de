/*
 * Sets item spacing for the goods attribute grid. For each child it finds the model in the
 * adapter's items by adapter position. It then sets a top gap by row type and side gaps by the
 * span index from the GridLayoutManager's span lookup. Nothing is set when the position is
 * missing, no item is found, or the layout manager is not a grid.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.AttributesType

class ChGoodsAttributesItemDecoration(private val attributesAdapter: ChGoodAttributesAdapter) :
    RecyclerView.ItemDecoration() {
    /**
     * Pixel sizes are computed once: 10 dp for side gaps, 8 dp above the first title, 20 dp above
     * later titles and 10 dp above non-title rows.
     */
    private val space10 = dp2px(10)
    private val topFirstTitle = dp2px(8)
    private val topTitle = dp2px(20)
    private val topNormal = dp2px(10)
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val model = attributesAdapter.items.getOrNull(position)

        model?.let { attributesBean ->
            val layoutManager = parent.layoutManager
            val gridLayoutManager = layoutManager as? GridLayoutManager?
            gridLayoutManager?.let { gridLayout ->
                val spanCount = gridLayout.spanCount
                val spanIndex = gridLayout.spanSizeLookup.getSpanIndex(position, spanCount)
                outRect.top =
                    if (attributesBean.attributesType == AttributesType.TITLE_TYPE) {
                        if (position == 0) {
                            topFirstTitle
                        } else {
                            topTitle
                        }
                    } else {
                        topNormal
                    }
                /**
                 * spanIndex左上角一列下标为0
                 */
                when (attributesBean.attributesType) {
                    AttributesType.NORMAL_MULTI_TYPE -> {
                        when (spanIndex) {
                            // Multi-choice rows split a gap only at span indexes 0 and 3: the
                            // first gets half of space10 on its right, the second half on its
                            // left. Other indexes keep the zero offsets that RecyclerView starts
                            // from.
                            0 -> outRect.right = space10 / 2
                            3 -> outRect.left = space10 / 2
                            else -> {}
                        }
                    }
                    AttributesType.GOODS_NORMAL_TYPE,
                    AttributesType.GOODS_ATTR_TYPE -> {
                        /**
                         * 排列三个 margin = 20 dp
                         */
                        when (spanIndex) {
                            // Left, middle and right cells each give up two thirds of space10, so
                            // their widths stay equal and each inner gap sums to space10. With
                            // space10 = 30 px the offsets are right 20, then left 10 and right 10,
                            // then left 20, so both gaps are 30 px. Integer division can leave a
                            // gap up to one pixel short.
                            0 -> outRect.right = space10 * 2 / 3
                            2 -> {
                                outRect.left = space10 / 3
                                outRect.right = space10 / 3
                            }
                            4 -> {
                                outRect.left = space10 * 2 / 3
                            }
                        }

                    }
                    else -> {
                        outRect.left = 0
                        outRect.right = 0
                    }
                }
            }
        }
    }
}

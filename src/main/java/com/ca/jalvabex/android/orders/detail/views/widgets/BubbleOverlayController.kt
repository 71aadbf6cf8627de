/*
 * Draws bubble views over items of a RecyclerView grid through its ViewOverlay, keeping at most
 * one bubble per adapter position. Each scroll callback repositions every tracked bubble. Showing
 * a bubble measures and lays it out at once, then on a posted step replaces any bubble at that
 * position, adds it to the overlay, wires the click and places it above the item. Horizontal
 * placement depends on the bubble and item widths, the item's column (position modulo the span
 * count from spanCountProvider) and the screen width. Positions with no bound view holder are
 * skipped, so their bubbles keep their last coordinates.
 */
package com.ca.jalvabex.android.orders.detail.views.widgets

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.getScreenWidthPx

class BubbleOverlayController(
    private val recyclerView: RecyclerView,
    private val spanCountProvider: () -> Int
) {
    /**
     * Keys are adapter positions. An entry and its overlay view are added and removed together.
     */
    private val bubbleMap = mutableMapOf<Int, OrderDetailOptionButtonBubbleLayout>()

    init {
        // 监听滚动以更新气泡位置
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                updateAllBubblePositions()
            }
        })
    }

    /**
     * 清理气泡界面
     */
    fun clear() {
        for (entry in bubbleMap) {
            recyclerView.overlay.remove(entry.value)
        }
        bubbleMap.clear()
    }

    /**
     * 气泡界面 与item位置绑定绘制 前提要确保那的item是可见的
     */
    fun showBubbleForItemWithAnim(
        position: Int,
        bubble: OrderDetailOptionButtonBubbleLayout,
        click: (() -> Unit)? = null
    ) {
        // Views in an overlay are not measured or laid out by the host, so this gives the bubble
        // its size at origin 0,0. Placement is then done only through x and y.
        bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        bubble.layout(0, 0, bubble.measuredWidth, bubble.measuredHeight)
        recyclerView.post {
            // Removing the old bubble first keeps the overlay from holding two bubbles for one
            // position.
            if (bubbleMap[position] != null) {
                hideBubbleForItemWithAnim(position)
            }
            // 添加到 Overlay
            recyclerView.overlay.add(bubble)
            bubbleMap[position] = bubble
            bubble.setOnClickListener {
                click?.invoke()
            }
            updateBubblePosition(position)

            // The background drawing starts only if the item is bound right now; otherwise it is
            // not started for this bubble.
            recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.let {
                bubble.startDrawBubbleBackground(it)
            }
        }
    }

    /**
     * 隐藏气泡
     */
    fun hideBubbleForItemWithAnim(position: Int) {
        bubbleMap[position]?.let {
            recyclerView.overlay.remove(it)
            bubbleMap.remove(position)
        }
    }

    /**
     * 更新所有气泡位置
     */
    fun updateAllBubblePositions() {
        bubbleMap.keys.forEach { updateBubblePosition(it) }
    }

    /**
     * 更新气泡位置
     */
    private fun updateBubblePosition(position: Int) {
        recyclerView.findViewHolderForAdapterPosition(position)?.let { viewHolder ->
            val itemView = viewHolder.itemView
            val bubble = bubbleMap[position]
            if (bubble != null) {
                val spanCount = spanCountProvider()
                // spanCountProvider must return a positive count. For example, span count 3 and
                // position 5 give column 2, the last column.
                val columnIndex = position % spanCount
                // 获取 item 在 Overlay 中的位置
                val view = itemView.width
                val viewLocation = IntArray(2)
                val rvLocation = IntArray(2)
                recyclerView.getLocationOnScreen(rvLocation)
                itemView.getLocationOnScreen(viewLocation)
                // Coordinates are made relative to the RecyclerView, whose space the overlay uses.
                // For example, an item at screen x 300 in a list at x 20 with width 200 gives 280
                // + 100 = 380.
                val itemCenterX = (viewLocation[0] - rvLocation[0]) + view / 2f
                // The bubble sits above the item, with its bottom reaching 7 dp into the item's
                // top edge.
                val itemTopY = (viewLocation[1] - rvLocation[1]) - bubble.measuredHeight + dp2px(7)
                val minBubbleX = getBubblePositionX(
                    spanCount,
                    columnIndex,
                    rvLocation,
                    viewLocation,
                    itemCenterX,
                    bubble,
                    itemView
                )
                // coerceIn needs maxBubbleX to be at least 0, meaning the bubble measured no wider
                // than bubbleMaxWidth. For example, a maximum of 300 turns a computed 400 into 300
                // and -10 into 0.
                val maxBubbleX = (bubble.bubbleMaxWidth - bubble.measuredWidth).toFloat()
                bubble.x = minBubbleX.coerceIn(0f, maxBubbleX)
                bubble.y = itemTopY.toFloat()
            }
        }
    }

    /**
     * 根据气泡与 item 的宽度及所在列计算气泡的横坐标
     */
    private fun getBubblePositionX(
        spanCount: Int,
        columnIndex: Int,
        rvLocation: IntArray,
        viewLocation: IntArray,
        itemCenterX: Float,
        bubble: OrderDetailOptionButtonBubbleLayout,
        recyclerView: View
    ): Float {
        val bubbleMeasuredWidth = bubble.measuredWidth
        // The view passed as recyclerView is the item view from updateBubblePosition.
        val viewMeasuredWidth = recyclerView.measuredWidth
        // A bubble no wider than the item is centred on it. For example, an item at 280 with width
        // 200 and a bubble of 120 give 280 + 100 - 60 = 320.
        return if (bubbleMeasuredWidth <= viewMeasuredWidth) {
            ((viewLocation[0] - rvLocation[0]) + viewMeasuredWidth / 2 - bubbleMeasuredWidth / 2).toFloat()
        } else {
            val screenWidth = bubble.context.getScreenWidthPx
            // A bubble at least the screen width minus 44 dp wide is pinned to the list's left
            // edge.
            if (bubbleMeasuredWidth >= (screenWidth - dp2px(20) - dp2px(12) * 2)) {
                0f
            } else {
                // In the first column the bubble's left edge lines up with the item's, in the last
                // column its right edge does, and in a middle column it is centred on the item.
                // The caller then clamps the result.
                if (columnIndex == 0) {
                    (viewLocation[0] - rvLocation[0]).toFloat()
                } else if (columnIndex == spanCount - 1) {
                    ((viewLocation[0] - rvLocation[0]) + viewMeasuredWidth - bubbleMeasuredWidth).toFloat()
                } else {
                    itemCenterX - bubbleMeasuredWidth / 2f
                }
            }
        }
    }

}

/*
 * Shows ranking types as a horizontal, scrollable row in which one item is marked selected, and
 * restores the row's scroll position when it is rebuilt. bindData sets up the layout manager,
 * divider and adapter, and handles clicks. A click reports the item, moves the selection flag and
 * scrolls that item toward the middle. The positionWithOffset getter saves the current scroll as a
 * pair that can be passed back into bindData. If no pair is given, the row scrolls the selected
 * item to the middle once layout is done.
 */
package com.ca.jalvabex.customer.app.rankinglist.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.utils.CollectionUtils
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.rankinglist.model.RankingTypeList
import com.ca.jalvabex.customer.app.rankinglist.view.adapter.RankingListAdapter
import com.chad.library.adapter.base.divider.RecycleViewDivider
import com.jalvabex.utils.phone.ScreenUtil

/**
 *
 * @Desc: 排行列表分类选择
 *
 */
class RankingListCustomerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * The selection flags live on the list items and are changed in place, so the adapter and the
     * scroll helpers all read the same selection state.
     */
    fun bindData(
        rankingTypeList: List<RankingTypeList>?,
        positionWithOffset: Pair<Int, Int>? = null,
        clickItemListener: ((RankingTypeList?) -> Unit)?
    ) {
        layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        addItemDecoration(
            RecycleViewDivider(
                context,
                LinearLayoutManager.HORIZONTAL,
                dp2px(16),
                ContextCompat.getColor(context, R.color.common_color_1A1614)
            )
        )

        // setDefaultSelected runs before the adapter is built, so a list with nothing selected
        // shows its first item as selected.
        val adapter = RankingListAdapter(rankingTypeList.setDefaultSelected())
        adapter.setOnItemClickListener { _, _, position ->
            if (CollectionUtils.checkPositionInCollection(rankingTypeList, position)) {
                clickItemListener?.invoke(rankingTypeList?.get(position))
                // The listener runs before the flags change, so inside it the clicked item still
                // has its previous selection state.
                rankingTypeList?.updateSelectedItem(position)
                adapter.notifyDataSetChanged()
                moveToCenter(position)
            }
        }

        this.adapter = adapter
        // This runs after the adapter is set. A saved pair restores the exact scroll, and null
        // centers the selected index.
        moveToPosition(rankingTypeList.getSelectedPosition(), positionWithOffset)
    }

    val data: List<RankingTypeList>?
        get() = if (adapter != null && adapter is RankingListAdapter) {
            (adapter as RankingListAdapter).data
        } else {
            null
        }

    /**
     * The pair is the first visible adapter position and its left edge in pixels. For example, (3,
     * -20) means item 3 is scrolled 20 px off the left edge. It falls back to (0, 0) when that
     * view is not found.
     */
    val positionWithOffset: Pair<Int, Int>
        get() = if (layoutManager is LinearLayoutManager) {
            val layoutManager = layoutManager as LinearLayoutManager
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            layoutManager.findViewByPosition(firstVisiblePosition)?.let {
                firstVisiblePosition to it.left
            } ?: (0 to 0)
        } else {
            0 to 0
        }

    private fun moveToPosition(position: Int, positionWithOffset: Pair<Int, Int>?) {
        positionWithOffset?.run {
            scrollToDistance(this)
        } ?: scrollToCenter(position)
    }

    private fun moveToCenter(position: Int) {
        if (layoutManager is LinearLayoutManager) {
            // The child index is relative to the first visible item: position 5 with first visible
            // 3 gives child 2. Items outside the laid-out range give null.
            val childAt: View? = getChildAt(position - (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
            if (childAt != null) {
                // If dp2px(35) were 100, then right 700 with width 1000 gives 700 - 500 - 100 =
                // 100, so the row scrolls 100 px toward the end.
                val x = childAt.right - width / 2 - dp2px(35)
                smoothScrollBy(x, 0)
            } else {
                // 默认滚动 滚动一下
                val before = position * dp2px(70f) - ScreenUtil.getScreenWidthPx(context) / 2.0f + dp2px(35f) / 2
                smoothScrollBy(before.toInt(), 0)
            }
        }
    }

    /**
     * Does nothing when there is no pair or the layout manager is not linear.
     */
    private fun scrollToDistance(positionWithOffset: Pair<Int, Int>?) {
        if (positionWithOffset != null && layoutManager is LinearLayoutManager) {
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(positionWithOffset.first, positionWithOffset.second)
        }
    }

    /**
     * Centering needs laid-out children. The listener removes itself before it acts, so it fires
     * only on the next layout pass.
     */
    private fun scrollToCenter(position: Int) {
        viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    moveToCenter(position)
                }
            }
        )
    }


    /**
     * Null or empty lists are returned as they are, and null elements count as unselected.
     */
    private fun List<RankingTypeList>?.setDefaultSelected(): List<RankingTypeList>? {
        if (this.isNullOrEmpty()) return this
        if (this.any { it?.isSelected() ?: false }) {
            return this
        }
        this[0]?.isSelect = true
        return this
    }

    /**
     * Only the element at position ends up selected. A position outside the list clears every
     * flag.
     */
    private fun List<RankingTypeList?>?.updateSelectedItem(position: Int): List<RankingTypeList?>? {
        this?.forEachIndexed { index, property ->
            property?.isSelect = index == position
        }
        return this
    }

    /**
     * Returns the first selected index, or 0 when none is selected or the list is null.
     */
    private fun List<RankingTypeList?>?.getSelectedPosition(): Int {
        this?.forEachIndexed { index, property ->
            if (property?.isSelected() == true) {
                return index
            }
        }
        return 0
    }


}

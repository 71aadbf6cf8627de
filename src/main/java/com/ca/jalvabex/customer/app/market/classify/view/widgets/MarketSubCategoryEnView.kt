/*
 * Shows a horizontal, single-select strip of sub-categories and keeps the selected one near the
 * middle of the strip. bindData marks one item as selected, installs a fresh adapter and centres
 * that item after the next layout pass. A tap, or a later moveToSelectedCategory call, updates the
 * isSelect flags and redraws the whole list. It then scrolls by the measured or the estimated
 * offset of the item.
 */
package com.ca.jalvabex.customer.app.market.classify.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.utils.CollectionUtils

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.classify.ktx.getSelectedSubCategoryPosition
import com.ca.jalvabex.customer.app.market.classify.view.adapter.MarketSubCategoryEnAdapter
import com.ca.jalvabex.customer.app.rankinglist.model.RankingTypeList
import com.ca.jalvabex.customer.app.rankinglist.view.adapter.RankingListAdapter
import com.ca.jalvabex.model.restaurant.market.SubMarketRestCategoryItem
import com.chad.library.adapter.base.divider.RecycleViewDivider
import com.jalvabex.utils.phone.ScreenUtil

class MarketSubCategoryEnView : RecyclerView {

    /**
     * Starts out empty and is replaced on every bindData; methods that read its data before a bind
     * see an empty list.
     */
    private var categoryAdapter: MarketSubCategoryEnAdapter =
        MarketSubCategoryEnAdapter(mutableListOf())

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(context, attrs) {
    }

    /**
     * Returns null unless the current adapter is a RankingListAdapter.
     */
    fun getData(): List<RankingTypeList>? {
        val rvAdapter: Adapter<out ViewHolder>? = adapter
        return if (rvAdapter == null || rvAdapter !is RankingListAdapter) {
            null
        } else rvAdapter.data
    }


    fun bindData(goodsCategoryList: List<SubMarketRestCategoryItem?>, clickCategoryListener: (SubMarketRestCategoryItem?) -> Unit) {
        layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        addItemDecoration(
            RecycleViewDivider(
                context,
                LinearLayout.HORIZONTAL,
                dp2px(9),
                ContextCompat.getColor(context, R.color.common_color_FFFFFF)
            )
        )
        // Null items are dropped first, so every position used later refers to the filtered list.
        val categoryList = goodsCategoryList.filterNotNull()
        val selectedPosition: Int =
            categoryList.getSelectedSubCategoryPosition()
        updateSelectedItem(categoryList, selectedPosition)
        categoryAdapter = MarketSubCategoryEnAdapter(categoryList)
        categoryAdapter.setOnItemClickListener { adapter, view, position ->
            if (CollectionUtils.checkPositionInCollection(
                    categoryList,
                    position
                )
            ) {
                clickCategoryListener.invoke(categoryList[position])
                clickItemView(position)
                moveToCenter(position)
            }
        }
        adapter = categoryAdapter
        moveToPosition(getSelectedPosition(categoryList))
    }

    /**
     * A position-and-offset pair jumps straight to that position; without one, the strip centres
     * the item once layout has finished.
     */
    private fun moveToPosition(
        position: Int,
        positionWithOffset: Pair<Int, Int>? = null
    ) {
        positionWithOffset?.run {
            scrollToDistance(this)
        } ?:run {
            scrollToCenter(position)
        }
    }

    /**
     * Uses the laid-out child when it is on screen and otherwise estimates its offset from a fixed
     * item width. getChildAt returns null for an index outside the visible children, which is when
     * the estimate is used.
     */
    private fun moveToCenter(position: Int) {
        val manager: RecyclerView.LayoutManager? = layoutManager
        if (manager is LinearLayoutManager) {
            val childAt =
                getChildAt(position - manager.findFirstVisibleItemPosition())
            if (childAt != null) {
                val centerX = childAt.right - width / 2
                smoothScrollBy(centerX - dp2px(35), 0)
            } else {
                // item not laid out yet, estimate its offset from the item width
                val screenCenter: Float = ScreenUtil.getScreenWidthPx(context) / 2f
                // Example: at 1px per dp, position 10 on a 1080px-wide screen gives an item centre
                // of about 717px and a screen centre of 540px, so the strip scrolls about 177px to
                // the right.
                val itemCenter = position * dp2px(70f) + dp2px(35f) / 2
                val distance = (itemCenter - screenCenter).toInt()
                smoothScrollBy(distance, 0)
            }
        }
    }

    private fun scrollToDistance(positionWithOffset: Pair<Int, Int>) {
        val layoutManager = layoutManager
        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(
                positionWithOffset.first,
                positionWithOffset.second
            )
        }
    }

    private fun scrollToCenter(position: Int) {
        // Right after the adapter is set there are no children to measure yet, so this waits for
        // the next global layout. The listener removes itself first so it runs only once.
        viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver?.removeOnGlobalLayoutListener(this)
                moveToCenter(position)
            }
        })
    }

    private fun clickItemView(position: Int) {
        val categoryList: List<SubMarketRestCategoryItem?> =
            categoryAdapter.getData()
        updateSelectedItem(categoryList, position)
        categoryAdapter.notifyDataSetChanged()
    }

    private var categoryId: String = ""
    /**
     * Skips the work when the id equals the last one handled. The loop does not stop at a match,
     * so if ids repeat the last match wins, and if nothing matches the first item is chosen.
     */
    fun moveToSelectedCategory(categoryId: String) {
        if (this.categoryId == categoryId) {
            return
        } else {
            this.categoryId = categoryId
            val data = categoryAdapter.getData()
            var position = 0
            data.forEachIndexed { index, item ->
                if (categoryId == item?.id) {
                    position = index
                    return@forEachIndexed
                }
            }
            clickItemView(position)
            moveToCenter(position)
        }
    }

    /**
     * Returns the first non-null item whose isSelected() is true, or 0 when none is.
     */
    private fun getSelectedPosition(items: List<SubMarketRestCategoryItem?>): Int {
        items.forEachIndexed { index, item ->
            if (item != null && item.isSelected()) {
                return index
            }
        }
        return 0
    }

    /**
     * Sets isSelect on the chosen index and clears it on every other item, skipping nulls; a
     * position outside the list clears them all. The same list is returned, modified in place.
     */
    private fun updateSelectedItem(
        items: List<SubMarketRestCategoryItem?>,
        selectedPosition: Int
    ): List<SubMarketRestCategoryItem?> {
        items.forEachIndexed { index, item ->
            item?.isSelect = index == selectedPosition
        }
        return items
    }
}

/*
 * Shows up to twenty category items in a RecyclerView grid, with a small scroll indicator that
 * appears only when there are more than ten. The view inflates its own binding into itself, and
 * initView installs the adapter, the click forwarding and the scroll listener. bindData must run
 * afterwards to supply the items and choose the layout: ten or fewer use a five-column vertical
 * grid, and more use a two-row horizontal grid. For the horizontal grid, fixGridHorizontalOrder
 * first reorders the list so each page reads row by row.
 */
package com.ca.jalvabex.customer.app.market.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.KTXCustomView
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.home.adapter.MarketCategoryAdapter
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.MarketRestHomeCategoryCardLayoutBinding
import com.ca.jalvabex.model.restaurant.market.MarketRestCategoryItem

/**
 * 商品分类卡片，一页最多显示 10 个分类，超过显示两页,分页风格的效果，按 2 * 5 顺序展示
 * 指示器也是按分页计算
 */
class MarketRestHomeCategoryLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    KTXCustomView<MarketRestHomeCategoryCardLayoutBinding>(context, attrs, defStyleAttr) {

    /**
     * Created once in initRecyclerView and refilled by each bindData call with non-empty data.
     */
    private var categoryAdapter: MarketCategoryAdapter? = null

    /**
     * Holds the items in the same order given to the adapter, so a clicked adapter position
     * indexes straight into it. When there are more than ten items, this is the reordered list.
     */
    var categoryData: List<MarketRestCategoryItem> = ArrayList()
        private set

    /**
     * Replaced only by a bindData call with non-empty data. Empty data keeps the previous
     * callback.
     */
    private var categoryClicked: ((allData: List<MarketRestCategoryItem>, currentCategory: MarketRestCategoryItem) -> Unit)? = null

    companion object {
        /**
         * Acts as the threshold between the single vertical grid and two-row horizontal paging. It
         * also sets the indicator's travel in initIndicatorView.
         */
        const val DEFAULT_INDICATOR_COUNT = 10

        /**
         * 限制分类最大个数
         */
        const val MAX_CATEGORY_COUNT = 20
    }

    private fun initRecyclerView() {
        viewBinding.apply {
            categoryAdapter = MarketCategoryAdapter()
            rvCategory.adapter = categoryAdapter
            rvCategory.isNestedScrollingEnabled = false

            categoryAdapter?.setOnItemClickListener(object : MarketCategoryAdapter.OnMarketCategoryItemClick {
                override fun onItemClick(position: Int, itemData: MarketRestCategoryItem) {
                    // Ignores the click when no data is bound or when checkPosition rejects the
                    // position, so the lookup below cannot go out of range.
                    if (categoryData.isNullOrEmpty() || !categoryData.checkPosition(position)) {
                        return
                    }

                    categoryClicked?.invoke(categoryData, categoryData[position])
                }
            })
        }
    }

    private fun initIndicatorView() {
        viewBinding.apply {
            val indicatorCount = DEFAULT_INDICATOR_COUNT

            llHomeCategoryIndicator.background = shapeDrawable {
                setColor(ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_E0E5E5))
                setCornerRadius(dp2px(3f))
            }

            vHomeCategoryIndicator.background = shapeDrawable {
                setColor(ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_13c2c2))
                setCornerRadius(dp2px(3f))
            }

            rvCategory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The offset can move from zero up to range minus extent, so their ratio gives
                    // how far along the scroll the list is.
                    val offset: Int = recyclerView.computeHorizontalScrollOffset()
                    val range: Int = recyclerView.computeHorizontalScrollRange()
                    val extend: Int = recyclerView.computeHorizontalScrollExtent()
                    // When the content fits, there is nothing to scroll, so the bar is pinned at
                    // the start. This also avoids dividing by zero or a negative span below.
                    if (range <= extend) {
                        vHomeCategoryIndicator.translationX = 0f
                        return
                    }
                    val firstIndexLeft = dp2px(indicatorCount - 2)
                    // For example, with an offset halfway through range minus extent, the bar
                    // moves half of dp2px(8).
                    vHomeCategoryIndicator.translationX = (firstIndexLeft) * (offset.toFloat() / (range - extend))
                }

            })
        }
    }

    override fun createViewBinding(): MarketRestHomeCategoryCardLayoutBinding {
        // Inflates with attachToParent set to true, so the layout becomes a child of this view.
        return MarketRestHomeCategoryCardLayoutBinding.inflate(LayoutInflater.from(context), this@MarketRestHomeCategoryLayout, true)
    }

    override fun initView() {
        initRecyclerView()
        initIndicatorView()
    }

    fun bindData(data: List<MarketRestCategoryItem>?,
                 categoryClicked: (allData: List<MarketRestCategoryItem>, currentCategory: MarketRestCategoryItem) -> Unit,
                 categoryBrowse: () -> Unit) {
        viewBinding.apply {
            // Hides the view and returns before categoryData, the adapter contents or the callback
            // are touched.
            if (data.isNullOrEmpty()) {
                this@MarketRestHomeCategoryLayout.visibility = View.GONE
                return
            }
            categoryBrowse.invoke()
            this@MarketRestHomeCategoryLayout.categoryClicked = categoryClicked

            // Nulls are dropped before the cap, so 25 entries with 3 nulls yield 20 items.
            categoryData = data.filterNotNull().take(MAX_CATEGORY_COUNT)
            val categorySize = categoryData.size
            if (categorySize <= DEFAULT_INDICATOR_COUNT) {
                rvCategory.layoutManager = GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false)
            } else {
                // For example, 13 items are reordered into chunks of 10 and 3, then laid out two
                // rows high and scrolled sideways.
                categoryData = fixGridHorizontalOrder(categoryData)
                rvCategory.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
            }
            categoryAdapter?.setNewData(categoryData)
            this@MarketRestHomeCategoryLayout.visibility = View.VISIBLE
            // Uses the same threshold as the layout choice, so the indicator appears only with the
            // horizontal grid.
            llHomeCategoryIndicator.visibility = if (categorySize > DEFAULT_INDICATOR_COUNT) View.VISIBLE else View.GONE
        }
    }

    /**
     * 修复展示成网格按照横向滑动时候的顺序：
     * 例如：
     * 1 2 3 4 5 6 7 8
     * 实际展示样式：
     * 1 3 5 7
     * 2 4 6 8
     * 期望样式：
     * 1 2 3 4
     * 5 6 7 8
     */
    private fun fixGridHorizontalOrder(list: List<MarketRestCategoryItem>): List<MarketRestCategoryItem> {
        // Each chunk of up to 10 is reordered on its own, and with at most 20 items there are
        // never more than two chunks.
        val pageItemCount = 10
        // Every chunk except the last holds exactly 10 items.
        val parts = list.chunked(pageItemCount)

        val result = mutableListOf<MarketRestCategoryItem>()
        parts.forEachIndexed { index, listItem ->
            val newList = if (listItem.size > 1) {
                // This is the ceiling of half the chunk size: 10 gives 5 columns and 7 gives 4.
                val columns = (listItem.size + 1) / 2
                val rows = 2
                val expectedList = mutableListOf<MarketRestCategoryItem>()
                for (i in 0 until columns) {
                    for (j in 0 until rows) {
                        // For a chunk of 10, the output order is 0,5,1,6,2,7,3,8,4,9. Filled two
                        // per column, this puts 0 to 4 on the top row and 5 to 9 below.
                        val indexItem = i + j * columns
                        // A chunk with an odd count skips the missing slot instead of
                        // failing.
                        if (indexItem < listItem.size) {
                            // For a chunk of 7, the order is 0,4,1,5,2,6,3. That gives a top row
                            // of 0 to 3 and a bottom row of 4 to 6.
                            expectedList.add(listItem[indexItem])
                        }
                    }
                }
                expectedList
            } else {
                // A one-item chunk, such as the last item of 11, needs no reordering.
                listItem
            }
            result.addAll(newList)
        }
        return result
    }

}

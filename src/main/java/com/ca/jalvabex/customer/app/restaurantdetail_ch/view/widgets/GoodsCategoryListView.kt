/*
 * Shows a vertical, tappable list of goods categories ending in a grey footer block, and keeps one
 * category highlighted and scrolled toward the middle. bindData installs a fresh adapter and
 * selects the first entry. Taps and moveToSelectedCategory both run clickItemView, which rewrites
 * each bean's background type around the chosen position, and then moveToCenter.
 * updateCategoryNumberByShopCart writes cart totals into the same beans the adapter shows. Until
 * bindData runs, the adapter holds no items, so every call acts on an empty list.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.GoodsCategoryListAdapter
import com.ca.jalvabex.model.restaurant.detail.GoodsCategoryBean

/**
 * 商家详情-顶部分类-view
 */
class GoodsCategoryListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var goodsCategoryAdapter = GoodsCategoryListAdapter(arrayListOf())
    /**
     * Id of the category last selected through bindData or moveToSelectedCategory, stored as ""
     * for a null id. It is compared there to skip a move to the same category.
     */
    private var categoryId: String = ""

    companion object {
        /**
         * Both sizes are in dp and go through dp2px before use: the footer block's height, and the
         * one-row height subtracted when centring.
         */
        const val FOOTER_HEIGHT = 128
        const val ITEM_HEIGHT = 46
    }


    fun bindData(
        goodsCategoryList: List<GoodsCategoryBean>?,
        clickCategoryListener: (categoryId: String) -> Unit,
        scrollStateChangedListener: ((newState: Boolean) -> Unit)? = null
    ) {
        if (goodsCategoryList.isNullOrEmpty()) {
            this.visibility = View.GONE
            return
        }

        this.visibility = View.VISIBLE
        layoutManager = LinearLayoutManager(context)

        categoryId = goodsCategoryList[0]?.id ?: ""

        goodsCategoryAdapter = GoodsCategoryListAdapter(goodsCategoryList)
        goodsCategoryAdapter.addFooterView(getEmptyView(R.drawable.bg_category_grey))
        goodsCategoryAdapter.setOnItemClickListener { _, _, i ->
            clickItemView(i)
            moveToCenter(i)
            goodsCategoryAdapter.getItem(i)?.let { clickCategoryListener(it.id) }
        }
        adapter = goodsCategoryAdapter

        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Scroll state is reported only while nested scrolling is enabled: true while
                // dragging or settling, false once idle.
                if (this@GoodsCategoryListView.isNestedScrollingEnabled)
                    scrollStateChangedListener?.invoke(newState != SCROLL_STATE_IDLE)
            }
        })
        clickItemView(0)
    }


    private fun getEmptyView(drawable: Int): View {
        return View(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FOOTER_HEIGHT.dp2px())
            setBackgroundResource(drawable)
        }
    }


    private fun clickItemView(position: Int) {
        var index = 0
        goodsCategoryAdapter.data.filterNotNull().forEach {
            // Marks the neighbours of the selected position. With five items and position 2, index
            // 1 becomes TYPE_SELECTED_LAST, 2 becomes TYPE_SELECTED, 3 becomes TYPE_SELECTED_NEXT,
            // and 0 and 4 become TYPE_OTHER. For position 0, only indexes 0 and 1 get selected
            // types. The counter runs over non-null items only.
            if (index + 1 < goodsCategoryAdapter.data.size && index + 1 == position) {
                it.bgDrawableType = "TYPE_SELECTED_LAST"
            } else if (index == position) {
                it.bgDrawableType = "TYPE_SELECTED"
            } else if (index - 1 >= 0 && index - 1 == position) {
                it.bgDrawableType = "TYPE_SELECTED_NEXT"
            } else {
                it.bgDrawableType = "TYPE_OTHER"
            }
            index++
        }
        goodsCategoryAdapter.run { notifyDataSetChanged() }
    }

    fun onDestroy() {

    }

    fun moveToSelectedCategory(categoryId: String?) {
        if (this.categoryId == categoryId) return

        //滚动状态时候 屏蔽
        if (scrollState != SCROLL_STATE_IDLE) return

        this.categoryId = categoryId ?: ""
        var index = 0
        // Keeps the last matching index. An id that matches nothing leaves index at 0, so the
        // first category gets selected.
        goodsCategoryAdapter.data.forEachIndexed { indexInCollection, goodsCategoryBean ->
            if (categoryId == goodsCategoryBean?.id) {
                index = indexInCollection
            }
        }

        clickItemView(index)
        moveToCenter(index)
    }

    private fun moveToCenter(position: Int) {
        if (layoutManager is LinearLayoutManager) {
            val visibleRect = Rect()
            this.getGlobalVisibleRect(visibleRect)
            // Example at 1px per dp: a 500px visible height gives 500 - 46 = 454. A target row
            // whose top is 300 then scrolls by 300 - 227 + 64 = 137. A target outside the laid-out
            // children has no view, so its top counts as 0.
            val height = visibleRect.bottom - visibleRect.top - ITEM_HEIGHT.dp2px()
            val linearLayoutManager = layoutManager as LinearLayoutManager
            val childAtView = this.getChildAt(position - linearLayoutManager.findFirstVisibleItemPosition())
            val top = childAtView?.top ?: 0
            this.scrollBy(0, top - (height / 2) + FOOTER_HEIGHT.dp2px() / 2)
        }
    }

    fun updateCategoryNumberByShopCart(data: MiniShopCartBean) {
        updateCategoryNumber(data)
    }

    private fun updateCategoryNumber(data: MiniShopCartBean) {
        val categories = goodsCategoryAdapter.data
        val result = categories.filterNotNull().map {
            var number = 0
            // Categories without isShowCount are reset to 0. Others sum count over the cart items
            // whose categoryId equals their id, and a null cart list gives 0.
            if (it.isShowCount) {
                data.cardItems?.filterNotNull()?.forEach { carItem ->
                    if (carItem.categoryId == it.id) {
                        number += carItem.count
                    }
                }
            }
            it.purchasedCount = number
            it
        }
        goodsCategoryAdapter.run { notifyDataSetChanged() }
    }

}

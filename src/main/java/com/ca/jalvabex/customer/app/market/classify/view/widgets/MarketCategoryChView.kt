/*
 * A vertical category sidebar built on RecyclerView. bindData installs the adapter and click
 * handling, and clickItemView marks one entry selected and gives every entry a background type
 * relative to it. moveToSelectedCategory lets outside code select by id, scroll that row toward
 * the middle and toggle nested scrolling. updateCategoryNumberByShopCart rebuilds purchased counts
 * from a cart off the main thread and refreshes on the main thread; its subscriptions gather in
 * one CompositeDisposable that onDestroy disposes. Before bindData there is no layout manager and
 * the adapter holds an empty list.
 */
package com.ca.jalvabex.customer.app.market.classify.view.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.app.market.classify.view.adapter.MarketSubCategoryChAdapter
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.model.restaurant.market.MarketRestCategoryItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

class MarketCategoryChView : RecyclerView {
    companion object {
        const val ITEM_HEIGHT = 46
    }

    private var goodsCategoryAdapter: MarketSubCategoryChAdapter =
        MarketSubCategoryChAdapter(arrayListOf())

    /**
     * Id last passed to moveToSelectedCategory; neither bindData nor item clicks update it.
     */
    private var categoryId = ""

    private val disposable = CompositeDisposable()

    /**
     * For clickPosition 2 in five entries, indices 0 to 4 become OTHER, SELECTED_LAST, SELECTED,
     * SELECTED_NEXT, OTHER; a position outside the list leaves nothing selected.
     */
    private fun clickItemView(clickPosition: Int) {
        goodsCategoryAdapter.data.filterNotNull().forEachIndexed { index, item ->
            item.isSelected = index == clickPosition
            if (index + 1 < goodsCategoryAdapter.data.size && index + 1 == clickPosition) {
                //选中项的前一项
                item.bgDrawableType = "TYPE_SELECTED_LAST"
            } else if (index == clickPosition) {
                //选中项
                item.bgDrawableType = "TYPE_SELECTED"
            } else if (index - 1 >= 0 && index - 1 == clickPosition) {
                item.bgDrawableType = "TYPE_SELECTED_NEXT"
            } else {
                item.bgDrawableType = "TYPE_OTHER"
            }
        }
        goodsCategoryAdapter.notifyDataSetChanged()
    }

    /**
     * Falls back to position 0 when no id matches; with several matches the last one wins, since
     * the loop keeps overwriting pos.
     */
    fun moveToSelectedCategory(categoryId: String) {
        if (this.categoryId == categoryId) {
            return
        }
        this.categoryId = categoryId
        var pos = 0
        //目的为了将当前选中的放在中间，默认选中第一个
        goodsCategoryAdapter.data.forEachIndexed { index, item ->
            if (categoryId == item?.id) {
                pos = index
            }
        }
        clickItemView(pos)
        moveToCenter(pos)
        // Runs after clickItemView so it reads the background type just assigned to the first
        // entry.
        updateScrollingEnabled()
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun bindData(
        categoryId: String?,
        categoryList: List<MarketRestCategoryItem>,
        clickCategoryListener: (MarketRestCategoryItem) -> Unit
    ) {
        layoutManager = LinearLayoutManager(context)
        goodsCategoryAdapter = MarketSubCategoryChAdapter(categoryList)
        // The row is redrawn and scrolled before the caller's listener receives the item.
        goodsCategoryAdapter.setOnItemClickListener { _, _, position ->
            clickItemView(position)
            moveToCenter(position)
            clickCategoryListener(goodsCategoryAdapter.getItem(position) as MarketRestCategoryItem)
        }
        // After attaching, the entry matching categoryId, or the first when none matches, is
        // selected without scrolling or firing the listener.
        adapter = goodsCategoryAdapter
        //初始化数据，默认选中第一项
        clickItemView(categoryList.indexOfFirst { it.id == categoryId }.takeIf { it >= 0 } ?: 0)
    }

    fun getCategoryList(): List<MarketRestCategoryItem> = goodsCategoryAdapter.data

    /**
     * With a 600px visible area and a 138px row, viewHeight is 462, so a row at top 500 scrolls by
     * 269 to 231, centred in 600. A row not laid out gives top 0 and scrolls toward the start by
     * half of viewHeight.
     */
    private fun moveToCenter(position: Int) {
        if (layoutManager is LinearLayoutManager) {
            val globalVisibleRect = Rect()
            this.getGlobalVisibleRect(globalVisibleRect)
            val viewHeight =
                globalVisibleRect.bottom - globalVisibleRect.top - ITEM_HEIGHT.dp2px()
            // 将该项滚动到可见区域中间附近
            val layoutManager = layoutManager as LinearLayoutManager
            // getChildAt counts only attached rows, hence the offset by the first visible
            // position.
            val view = getChildAt(position - layoutManager.findFirstVisibleItemPosition())//获取第多少个显示的itemView
            val top = view?.top ?: 0
            scrollBy(0, top - viewHeight / 2)
        }
    }

    /**
     * An empty list disables nested scrolling.
     */
    private fun updateScrollingEnabled() {
        // 仅当第一项被选中时允许嵌套滚动
        val f = goodsCategoryAdapter.data.getOrNull(0)
        isNestedScrollingEnabled =
            (f?.bgDrawableType == "TYPE_SELECTED")
    }

    fun updateCategoryNumberByShopCart(data: MiniShopCartBean?) {
        data?.let {
            val disposable = updateCategoryNumber(it)
            this.disposable.add(disposable)
        }
    }

    /**
     * Counts are zeroed at once on the calling thread, then rebuilt on a worker: each cart item
     * whose categoryId equals a product's id adds its count to that product's category. The
     * adapter refreshes only on completion; an error leaves counts zeroed or partly rebuilt.
     */
    private fun updateCategoryNumber(data: MiniShopCartBean): Disposable {
        val categoryList: MutableList<MarketRestCategoryItem> = goodsCategoryAdapter.data
        //先重置所有分类数量
        categoryList.forEach {
            it.purchasedCount = 0
        }
        return Observable.just(categoryList)
            .map {
                categoryList.forEach { category ->
                    category.items?.filterNotNull()?.forEach {
                        data.cardItems?.filterNotNull()?.forEach { item ->
                            if (item.categoryId == it.id) {
                                category.updatePurchasedCount(item.count)
                            }
                        }
                    }
                }
            }
            .subscribeOn(Schedulers.from(Executors.newSingleThreadExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {}, {
                goodsCategoryAdapter.notifyDataSetChanged()
            })
    }

    /**
     * After disposal, CompositeDisposable disposes any subscription added later right away.
     */
    fun onDestroy() {
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }
}

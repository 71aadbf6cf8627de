/*
 * A RecyclerView that lists school-meals goods through SchoolMealsGoodsListAdapter, with an
 * optional sticky category header and a callback that reports the category of the top visible row.
 * initView has to run first: it sets the layout manager, the footer, the item decoration, the
 * adapter and the scroll listener. Each scroll event then goes through ScrollChangeListener, which
 * reports the category ids and updates the sticky header's title and push offset. smoothToPosition
 * scrolls to a category's first row after a short delay. updateGoodsListByShopCart recomputes
 * counts off the main thread and then redraws, and onDestroy cancels pending subscriptions and the
 * queued scroll.
 */
package com.ca.jalvabex.customer.app.school_meals.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px

import com.ca.jalvabex.android.restaurant.detail.view.widgets.RestaurantGoodsTitleStickyHeaderView
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.updateSchoolMealsGoodsWithShopCart
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.school_meals.adapter.SchoolMealsGoodsListAdapter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

class SchoolMealsGoodsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * The one adapter that holds all list data; every lookup, scroll and cart update reads its
     * data list.
     */
    protected var goodsListAdapter: SchoolMealsGoodsListAdapter =
        SchoolMealsGoodsListAdapter()

    /**
     * Holds the shop-cart update subscriptions; it is disposed in onDestroy.
     */
    private val disposable = CompositeDisposable()
    private val goodTimeDownDisposable = CompositeDisposable()

    private var emptyView: View? = null
    private var stickyHeaderView: RestaurantGoodsTitleStickyHeaderView? = null

    /**
     * Configures the adapter fully before attaching it. A null isAddFooter is treated like false,
     * so no footer is added.
     */
    fun initView(
        couldCommitOrder: Boolean,
        scrollChangeListener: (parentId: String?, categoryId: String) -> Unit,
        isAddFooter: Boolean? = false,
        stickyHeaderView: RestaurantGoodsTitleStickyHeaderView? = null
    ) {
        layoutManager = LinearLayoutManager(context)
        goodsListAdapter.setCouldCommitOrder(couldCommitOrder)
        goodsListAdapter.finishInitialize()
        isAddFooter?.let {
            if (it) {
                // The footer is a blank view, so it only adds empty space below the last goods
                // row.
                getEmptyView()?.let { emptyView -> goodsListAdapter.addFooterView(emptyView) }
            }
        }
        addGoodListItemDecoration()
        adapter = goodsListAdapter
        addOnScrollListener(ScrollChangeListener(scrollChangeListener))
        this.stickyHeaderView = stickyHeaderView
    }

    fun addGoodListItemDecoration() {
        addItemDecoration(SchoolMealsGoodsListItemDecoration(context))
    }

    /**
     * Builds a fresh blank view on every call and overwrites the emptyView field with it.
     */
    private fun getEmptyView(): View? {
        emptyView = View(context)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            FOOTER_HEIGHT.dp2px()
        )
        emptyView?.layoutParams = params
        return emptyView
    }

    fun appendGoodsListData(goodsListViewTypeBeans: List<GoodsListViewTypeBean>) {
        goodsListAdapter.addData(goodsListViewTypeBeans)
    }

    fun setOnGoodsViewClickListener(listener: OnGoodsViewClickListener) {
        goodsListAdapter.setOnGoodsViewClickListener(listener)
    }

    fun scrollToPositionWithOffset(position: Int, offset: Int) {
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, offset)
    }

    /**
     * Rows whose getType() is 1 are treated as category titles. If no title row lies at or above
     * the position, the header is hidden.
     */
    private fun updateStickyHeader(position: Int) {
        if (position == RecyclerView.NO_POSITION || stickyHeaderView == null) return
        val currentCategory = findCurrentCategory(position)
        if (currentCategory != null) {
            stickyHeaderView?.updateViewWithData(currentCategory.getTitleData())
        } else {
            stickyHeaderView?.visibility = View.GONE
        }
    }

    private fun findCurrentCategory(position: Int): GoodsListViewTypeBean? {
        // Walks backward, so the nearest title at or above wins: with titles at 0 and 5, position
        // 7 returns item 5.
        for (i in position downTo 0) {
            val bean = goodsListAdapter.getItem(i)
            if (bean?.getType() == 1) {
                return bean
            }
        }
        return null
    }

    // Pushes the sticky header up while the next category title scrolls under it
    private fun handleStickyPushEffect(position: Int) {
        val headerView = stickyHeaderView ?: return
        val nextHeaderPosition = findNextHeaderPosition(position)
        if (nextHeaderPosition == RecyclerView.NO_POSITION) {
            headerView.translationY = 0f
            return
        }
        // The next title may not be laid out yet. In that case there is nothing to push against,
        // so the offset is reset.
        val child = layoutManager?.findViewByPosition(nextHeaderPosition)
        if (child == null) {
            headerView.translationY = 0f
            return
        }
        // Example: header height 40 and next title top 25 gives -15, so the header moves up 15 px;
        // a top of 60 gives 20, so the offset stays 0.
        val distance = child.top - headerView.height
        headerView.translationY = if (distance < 0) distance.toFloat() else 0f
    }

    private fun findNextHeaderPosition(firstVisible: Int): Int {
        // Starts one past the first visible row, so a title that is itself first visible is not
        // counted as the next one.
        for (i in firstVisible + 1 until goodsListAdapter.itemCount) {
            val bean = goodsListAdapter.getItem(i)
            if (bean?.getType() == 1) {
                return i
            }
        }
        return RecyclerView.NO_POSITION
    }

    fun smoothToPosition(categoryId: String) {
        val position = getJustWatchedGoodPosition(categoryId)
        if (position >= 0) {
            moveToPosition(position)
        }
    }

    /**
     * Returns the adapter position of the first data item in the category, or -1 when the data is
     * empty or nothing matches.
     */
    private fun getJustWatchedGoodPosition(categoryId: String): Int {
        var position = -1
        if (goodsListAdapter.data.isEmpty()) {
            return position
        }
        for (index in 0 until goodsListAdapter.data.size) {
            if (goodsListAdapter.data[index]?.getCategoryId() == categoryId) {
                position = index
                break
            }
        }
        if (position < 0) {
            return -1
        }
        // Data index is shifted by one adapter position when a header is present
        if (goodsListAdapter.headerLayout != null) {
            // Example: a match at data index 3 with a header present returns adapter position 4.
            position++
        }
        return position
    }

    private var scrollRunnable: ScrollRunnable? = null

    inner class ScrollRunnable(val position: Int) : Runnable {
        override fun run() {
            scrollToPositionWithOffset(position, 0)
        }
    }

    /**
     * Only the latest runnable is kept in the field, so onDestroy can cancel only that one.
     */
    private fun moveToPosition(position: Int) {
        scrollRunnable = ScrollRunnable(position)
        postDelayed(scrollRunnable, 100)
    }

    fun updateGoodsListByShopCart(data: MiniShopCartBeanWrapper) {
        disposable.add(updateGoodsCount(data))
    }

    /**
     * The map step changes the adapter's item objects in place through
     * updateSchoolMealsGoodsWithShopCart. The redraw happens in onComplete on the main thread, and
     * errors reach an empty handler with no redraw.
     */
    private fun updateGoodsCount(data: MiniShopCartBeanWrapper): Disposable {
        val items = goodsListAdapter.data
        return Observable.just(items)
            .map {
                items.updateSchoolMealsGoodsWithShopCart(data)
            }.subscribeOn(Schedulers.from(Executors.newSingleThreadExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, {

            }, {
                goodsListAdapter.notifyDataSetChanged()
            })
    }

    /**
     * Once disposed, a CompositeDisposable disposes anything added to it later, so cart updates
     * after this point do nothing.
     */
    fun onDestroy() {
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
        if (!goodTimeDownDisposable.isDisposed) {
            goodTimeDownDisposable.dispose()
        }
        removeCallbacks(scrollRunnable)
    }

    private inner class ScrollChangeListener(val scrollChangeListener: ((parentId: String?, categoryId: String) -> Unit)?) :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollChangeListener?.let { listener ->
                if (goodsListAdapter.itemCount == 0 || recyclerView.layoutManager == null) {
                    return
                }
                var firstPosition: Int? =
                    (recyclerView.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition()
                firstPosition?.let {
                    var position = it
                    // With a header at adapter position 0, the first visible position 4 maps to
                    // data index 3; position 0 stays 0.
                    if (goodsListAdapter.headerLayoutCount > 0 && position > 0) {
                        position -= 1
                    }
                    val bean = goodsListAdapter.getItem(position) ?: return
                    listener(bean.getParentCategoryId(), bean.getCategoryId().toString())
                }
                firstPosition?.let {
                    // The sticky header helpers get the unadjusted adapter position, unlike the
                    // category callback above.
                    updateStickyHeader(it)
                    handleStickyPushEffect(it)
                }
            }
        }
    }

    companion object {
        /**
         * Given in dp and turned into pixels by dp2px when the footer is built.
         */
        const val FOOTER_HEIGHT = 128
    }
}

/*
 * A RecyclerView that lists a restaurant's goods through a RestaurantGoodsListAdapter, can add a
 * blank footer, and keeps an external sticky category header in step with scrolling. initView must
 * run first, because it installs the linear layout manager, adapter, decoration and scroll
 * listener that every other method relies on. Each scroll reports the first visible row's category
 * to the caller, then refreshes and pushes the sticky header; when scrolling settles it checks for
 * a half-visible WeCom product card and sends a metric at most once. Shop-cart and countdown
 * updates are computed off the main thread and then applied on it, held in two
 * CompositeDisposables that onDestroy disposes together with the pending scroll runnable.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.isHalfVisible
import ca.jalvabex.common.ktx.ktxExecute2Inner
import com.ca.jalvabex.android.restaurant.detail.view.widgets.RestaurantGoodsTitleStickyHeaderView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.common.ktl.RestaurantGoodsSeckillUpdateHelper
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.updateGoodsAndRecommendGoodsWithShopCart
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.GoodsListItemDecoration
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.RestaurantGoodsListAdapter
import com.ca.jalvabex.datasource.common.repository.CommonApiRepository
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.domain.common.ReportGrafanaMetricUseCase
import com.ca.jalvabex.domain.common.request.ReportGrafanaMetricRequest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 *Function:商品列表View
 *支持底部空白视图
 */
open class RestaurantGoodsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    protected var goodsListAdapter: RestaurantGoodsListAdapter = RestaurantGoodsListAdapter()
    /**
     * Lazy, so the use case and its repository are only built when the first exposure metric is
     * sent.
     */
    private val grafanaMetricUseCase by lazy {
        ReportGrafanaMetricUseCase(null, CommonApiRepository())
    }
    private var stickyHeaderView: RestaurantGoodsTitleStickyHeaderView? = null
    /**
     * Holds the shop-cart refresh subscriptions; once disposed in onDestroy, RxJava disposes any
     * later addition at once.
     */
    private val disposable = CompositeDisposable()
    /**
     * Holds the seckill countdown subscriptions, kept apart from shop-cart ones in a separate
     * container.
     */
    private val goodTimeDownDisposable = CompositeDisposable()
    /**
     * Only the most recently posted scroll is kept, so onDestroy can cancel just that one; earlier
     * posts are not tracked.
     */
    private var scrollRunnable: ScrollRunnable? = null
    /**
     * Mirrors whether emptyView is currently attached, so repeated setAddFooter calls with the
     * same value do nothing.
     */
    private var isFooterAdded = false

    companion object {
        /**
         * In dp; dp2px converts it to pixels for the footer height.
         */
        const val FOOTER_HEIGHT = 128
    }

    /**
     * One spacer instance is reused, so removeFooterView can find the exact view that
     * addFooterView added.
     */
    private var emptyView = View(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ca.jalvabex.android.common.dp2px(FOOTER_HEIGHT)
        )
    }
    /**
     * Latches true after the first report and is never reset, so the metric goes out at most once
     * per view.
     */
    private var hasWeComProductBrowsed = false

    /**
     * isAddFooter null counts as false; the scroll listener is added on every call, so calling
     * this twice adds a second listener.
     */
    fun initView(
        couldCommitOrder: Boolean,
        scrollChangeListener: ((String?, String) -> Unit)?,
        isAddFooter: Boolean? = false,
        stickyHeaderView: RestaurantGoodsTitleStickyHeaderView? = null,
    ) {
        layoutManager = LinearLayoutManager(context)
        goodsListAdapter.also {
            it.setCouldCommitOrder(couldCommitOrder)
            it.finishInitialize()
        }
        addGoodListItemDecoration()
        // With no item animator, the frequent notifyDataSetChanged refreshes apply without item
        // animations.
        itemAnimator = null
        adapter = goodsListAdapter
        addOnScrollListener(ScrollChangeListener(scrollChangeListener))
        this.stickyHeaderView = stickyHeaderView
        // isFooterAdded starts false, so passing false on the first call leaves the adapter
        // untouched.
        setAddFooter(isAddFooter == true)
    }

    fun setAddFooter(isAddFooter: Boolean) {
        // 避免重复设置
        if (isFooterAdded == isAddFooter) {
            return
        }
        isFooterAdded = isAddFooter
        if (isAddFooter) {
            goodsListAdapter.addFooterView(emptyView)
        } else {
            goodsListAdapter.removeFooterView(emptyView)
        }
    }

    fun updateCouldCommitOrderState(couldCommitOrder: Boolean) {
        // Every bound row is rebound so rows pick up the new order-commit state.
        goodsListAdapter.run {
            setCouldCommitOrder(couldCommitOrder)
            notifyDataSetChanged()
        }
    }

    /**
     * Open so subclasses can supply a different decoration or none.
     */
    open fun addGoodListItemDecoration() {
        addItemDecoration(GoodsListItemDecoration(context))
    }

    fun getGoodsListData(): List<GoodsListViewTypeBean> {
        // Returns a new list with null entries dropped, not the adapter's backing list.
        return goodsListAdapter.data.filterNotNull()
    }

    fun appendGoodsListData(goodsListViewTypeBeans: List<GoodsListViewTypeBean>) {
        goodsListAdapter.addData(goodsListViewTypeBeans)
        // Posted so the exposure check runs after the appended rows have been laid out.
        post { checkWeComProductBrowseExposure() }
    }

    fun insertGoodsListDataWithPosition(
        goodsListViewTypeBeans: List<GoodsListViewTypeBean>,
        position: Int,
    ) {
        goodsListAdapter.addData(position, goodsListViewTypeBeans)
        goodsListAdapter.notifyDataSetChanged()
    }

    /**
     * Empty input returns early with no refresh or scroll; items are removed by equality.
     */
    fun removeGoodsListData(goodsListViewTypeBeans: List<GoodsListViewTypeBean>, smoothPosition: Int) {
        if (goodsListViewTypeBeans.isEmpty()) {
            return
        }
        goodsListAdapter.data.removeAll(goodsListViewTypeBeans)
        goodsListAdapter.notifyDataSetChanged()
        // The target is shifted back by the number of removed rows, e.g. smoothPosition 10 with 3
        // removed scrolls to 7, offset 36dp, but only if 7 is a valid data index.
        if (goodsListAdapter.data.checkPosition(smoothPosition - goodsListViewTypeBeans.size)) {
            scrollToPositionWithOffset(smoothPosition - goodsListViewTypeBeans.size, dp2px(36))
        }
    }

    fun setOnGoodsViewClickListener(listener: OnGoodsViewClickListener) {
        goodsListAdapter.setOnGoodsViewClickListener(listener)
    }

    /**
     * 判断企业微信商品卡片是否曝光
     */
    fun checkWeComProductBrowseExposure() {
        // Skips all work once the card has been reported.
        if (!hasWeComProductBrowsed) {
            (layoutManager as? LinearLayoutManager)?.apply {
                val position1 = findFirstVisibleItemPosition()
                val position2 = findLastVisibleItemPosition()
                // NO_POSITION comes back when nothing is laid out, so there is nothing to test.
                if (position1 == RecyclerView.NO_POSITION || position2 == RecyclerView.NO_POSITION || position1 > position2) {
                    return
                }
                for (position in position1..position2) {
                    // Only RestaurantWeComProductItemView rows count; the first one that is at
                    // least half visible triggers the report and ends the scan.
                    if (findViewByPosition(position) !is RestaurantWeComProductItemView) {
                        continue
                    } else if ((findViewByPosition(position) as RestaurantWeComProductItemView).isHalfVisible()) {
                        // 卡片至少一半可见时只上报一次
                        hasWeComProductBrowsed = true
                        reportGrafanaMetric()
                        return
                    }
                }
            }
        }
    }

    private fun reportGrafanaMetric() {
        // Sent without waiting for a result, with login not required and both error and business
        // toasts switched off.
        grafanaMetricUseCase.ktxExecute2Inner(UseCaseExecuteOption<ReportGrafanaMetricRequest, Any, ExtraData>().apply {
            request = ReportGrafanaMetricRequest("HOME_WECOM_CARD_ITEM_BROWSE_EVENT")
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
            bizCommonToast = { false }
            errorToast = { false }
        })
    }

    fun scrollToPositionWithOffset(position: Int, offset: Int) {
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, offset)
        // Posted so visibility is measured after the jump has been laid out.
        post { checkWeComProductBrowseExposure() }
    }

    /**
     * Linear search for the first row whose goodsId matches; the view part is null when that row
     * is off screen, lacks an AddGoodsView, or the layout manager is not linear.
     */
    fun getJustWatchedGoodBean(goodId: String): Pair<GoodsDetailsBean, View?>? {
        for ((index, value) in goodsListAdapter.data.withIndex()) {
            if (value.goodsData?.goodsId == goodId) {
                // 添加选中动画
                val view = if (layoutManager is LinearLayoutManager) {
                    (layoutManager as LinearLayoutManager).findViewByPosition(index)
                        ?.findViewById<View>(R.id.add_layout) as? AddGoodsView
                } else {
                    null
                }
                val shopCartImageView = view?.getAddView()
                // The match on a non-null goodId implies goodsData is non-null here, so the
                // non-null assertion holds.
                return Pair(value.goodsData!!, shopCartImageView)
            }
        }
        return null
    }

    fun smoothToPosition(categoryId: String?) {
        // A negative result means no row matched, so nothing is scrolled; otherwise the jump
        // happens after a 100 ms delay with offset 0.
        getJustWatchedGoodPosition(categoryId).takeIf { it >= 0 }?.let {
            moveToPosition(it)
        }
    }

    /**
     * Returns the first row whose categoryId equals the argument; a null argument matches the
     * first row whose categoryId is null.
     */
    private fun getJustWatchedGoodPosition(categoryId: String?): Int {
        if (goodsListAdapter.data.isEmpty()) {
            return -1
        }
        var position = -1
        for (index in 0 until goodsListAdapter.data.size) {
            val goodsListViewTypeBean = goodsListAdapter.data[index]
            if (goodsListViewTypeBean?.categoryId == categoryId) {
                position = index
                break
            }
        }
        if (position < 0) {
            return -1
        }
        // Converts a data index to an adapter position, e.g. data index 4 with a header becomes
        // position 5.
        return if (goodsListAdapter.headerLayout != null) {
            position + 1
        } else {
            position
        }
    }

    private fun moveToPosition(position: Int) {
        // Replaces the stored runnable without cancelling one that is already posted.
        scrollRunnable = ScrollRunnable(position)
        postDelayed(scrollRunnable, 100)
    }

    fun updateGoodsListByShopCart(data: MiniShopCartBeanWrapper) {
        updateGoodsCount(data).also {
            disposable.add(it)
        }
    }

    /**
     * Each call builds a new single-thread executor; the shop-cart merge runs there on the
     * adapter's own data list.
     */
    private fun updateGoodsCount(miniShopCartData: MiniShopCartBeanWrapper): Disposable {
        val viewTypeListAdapter = goodsListAdapter.data
        return Observable.just(viewTypeListAdapter)
            .map { goodsList ->
                goodsList.updateGoodsAndRecommendGoodsWithShopCart(miniShopCartData)
            }
            .subscribeOn(Schedulers.from(Executors.newSingleThreadExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, {
            }, {
                // Only completion refreshes the list; results and errors are ignored.
                goodsListAdapter.notifyDataSetChanged()
            })
    }

    private fun updateGoodCutDown(value: Long): Disposable {
        val viewTypeList = goodsListAdapter.data
        // Emits each row's adapter position, e.g. data index 2 with one header becomes 3; indexOf
        // returns the first equal item, so equal items share one position.
        return Observable.fromIterable(viewTypeList)
            .map { viewType ->
                viewTypeList.indexOf(viewType) + goodsListAdapter.headerLayoutCount
            }
            .filter {
                // A null layout manager drops every row.
                val layoutManager = layoutManager as LinearLayoutManager? ?: return@filter false
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // Keeps only positions inside the visible range; off-screen rows pick up the
                // current value when they are bound again.
                firstVisibleItemPosition <= it && it <= lastVisibleItemPosition

            }
            .subscribeOn(Schedulers.from(Executors.newSingleThreadExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ index ->
                val position = index - goodsListAdapter.headerLayoutCount
                // Converts back to a data index and updates only type 3 rows that are seckill
                // goods and still present in the data.
                if (goodsListAdapter.data.checkPosition(position)
                    && goodsListAdapter.data[position].type == 3
                    && goodsListAdapter.data[position].goodsData?.isSeckillGoods == true
                ) {
                    layoutManager?.findViewByPosition(index)?.also {
                        RestaurantGoodsSeckillUpdateHelper.updateGoodsSeckillCutDown(it, value)
                    }
                }
            }, {

            }, {

            })
    }

    /**
     * Called repeatedly with the current countdown value; each call adds another subscription to
     * goodTimeDownDisposable.
     */
    fun updateGoodTimeCutDown(value: Long) {
        updateGoodCutDown(value).also {
            goodTimeDownDisposable.add(it)
        }
    }

    /**
     * Disposing cancels pending background work and main-thread deliveries, so no callbacks touch
     * the view after this.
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

    inner class ScrollRunnable(val position: Int) : Runnable {
        override fun run() {
            scrollToPositionWithOffset(position, 0)
        }
    }

    /**
     * 滑动监听器
     *
     */
    private inner class ScrollChangeListener(val scrollChangeListener: ((String?, String) -> Unit)?) :
        OnScrollListener() {

        /**
         * Idle re-checks card exposure; a drag dismisses the sticky header's tips dialog.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                SCROLL_STATE_IDLE -> {
                    checkWeComProductBrowseExposure()
                }
                SCROLL_STATE_DRAGGING -> {
                    stickyHeaderView?.dismissTipsDialog()
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val firstVisibleItemPosition =
                (recyclerView.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition()
            scrollChangeListener?.also {
                val goodsListAdapter = goodsListAdapter
                // These returns exit onScrolled itself, so the sticky header is not updated on
                // such scrolls either.
                if (goodsListAdapter.itemCount == 0 || recyclerView.layoutManager == null) {
                    return
                }
                if (firstVisibleItemPosition != null) {
                    /*
                     * 有header的情况下, 第一个Item偏移量为1
                     */
                    var offset = firstVisibleItemPosition
                    // Converts the layout position to a data index, e.g. with a header, first
                    // visible 3 maps to item 2; position 0 stays 0.
                    if (goodsListAdapter.headerLayoutCount > 0 && offset >= 1) {
                        offset -= 1
                    }
                    // A missing item also ends onScrolled, skipping the sticky header update
                    // below.
                    val categoryBean = goodsListAdapter.getItem(offset) ?: return
                    it.invoke(
                        categoryBean.parentCategoryId,
                        categoryBean.categoryId.toString()
                    )
                }
            }
            // The sticky header uses the raw first visible position, with no header adjustment.
            firstVisibleItemPosition?.let { onPosition ->
                // 更新粘性头部
                updateStickyHeader(onPosition)
                // 处理顶部挤压动画
                handleStickyPushEffect(onPosition)
            }

        }

        /**
         * Example: next title top at 30px with a 50px sticky header gives distance -20, moving the
         * header up 20px; a top of 50px or more keeps it at 0.
         */
        private fun handleStickyPushEffect(firstVisiblePosition: Int) {
            val stickyHeader = stickyHeaderView ?: return
            val nextHeaderPosition = findNextHeaderPosition(firstVisiblePosition)
            // With no further title, or with the next title not laid out, the header is reset to
            // its resting place.
            if (nextHeaderPosition == -1) {
                stickyHeader.translationY = 0f
                return
            }
            val nextView = layoutManager?.findViewByPosition(nextHeaderPosition) ?: run {
                stickyHeader.translationY = 0f
                return
            }
            val distance = nextView.top - stickyHeader.height
            stickyHeader.translationY = if (distance < 0) distance.toFloat() else 0f
        }


        /**
         * Type 1 rows are category titles; scans forward to the end and returns -1 when none
         * follows.
         */
        private fun findNextHeaderPosition(firstVisiblePosition: Int): Int {
            var nextHeaderPosition = -1
            for (i in firstVisiblePosition + 1 until goodsListAdapter.itemCount) {
                val item = goodsListAdapter.getItem(i) ?: continue
                if (item.type == 1) {
                    nextHeaderPosition = i
                    break
                }
            }
            return nextHeaderPosition
        }

        // 更新粘性头部
        private fun updateStickyHeader(firstVisiblePosition: Int) {
            // Does nothing without an attached sticky header or a laid-out first row.
            val stickyHeader = stickyHeaderView ?: return
            if (firstVisiblePosition == RecyclerView.NO_POSITION) {
                return
            }
            // 查找当前可见的头部数据
            val currentHeaderItem = findCurrentCategory(firstVisiblePosition)
            // 更新头部数据，找不到时隐藏
            if (currentHeaderItem != null) {
                stickyHeader.updateViewWithData(currentHeaderItem.titleData)
            } else {
                // This method only hides the header; it does not set it visible again.
                stickyHeader.visibility = View.GONE
            }
        }

        /**
         * Walks backward from the first visible row to find the nearest title above it, or null if
         * none exists.
         */
        private fun findCurrentCategory(firstVisiblePosition: Int): GoodsListViewTypeBean? {
            for (i in firstVisiblePosition downTo 0) {
                val item = goodsListAdapter.getItem(i) ?: continue
                if (item.type == 1) {
                    return item
                }
            }
            return null
        }
    }
}

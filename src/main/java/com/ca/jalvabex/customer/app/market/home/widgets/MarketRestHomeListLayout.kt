/*
 * Hosts a staggered goods list with a load-more footer, a back-to-top button and a gradient mask,
 * and exposes setters so a parent screen can feed it pages and callbacks. initView builds the
 * adapter and layout manager and wires the scroll, footer and button listeners. Later calls go
 * through the nullable goodsAdapter and staggeredGridLayoutManager, so any call made before they
 * exist does nothing. Pages arrive through setListNewData or appendListData, and each also sets
 * the footer's no-more-data state. Cart changes recount goods on a background thread and then
 * rebind the whole list, and returnToTop pairs an instant jump with a smooth scroll.
 */
package com.ca.jalvabex.customer.app.market.home.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.base.view.KTXCustomView
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.home.adapter.MarketRestStaggeredAdapter
import com.ca.jalvabex.customer.app.market.home.adapter.WaterfallItemDecoration
import com.ca.jalvabex.customer.app.market.home.adapter.provider.MarketRestStaggeredBannerProvider
import com.ca.jalvabex.customer.app.market.home.manager.MarketHomeStaggeredLayoutManager
import com.ca.jalvabex.customer.app.market.home.model.MarketRestStaggeredGoodsBean
import com.ca.jalvabex.customer.app.market.home.model.MarketRestStaggeredGoodsTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.updateMarketGoodsListNum
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.MarketRestSwitchHomeListLayoutBinding
import com.ca.jalvabex.customer.widget.TopSmoothScroller
import com.jalvabex.ca.refresh_layout.CustomRefreshFooter
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout
import com.jalvabex.ca.refresh_layout.FTRefreshListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

class MarketRestHomeListLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXCustomView<MarketRestSwitchHomeListLayoutBinding>(context, attrs, defStyleAttr) {

    /**
     * Created in initView; every list mutation and listener hookup goes through it.
     */
    private var goodsAdapter: MarketRestStaggeredAdapter? = null

    /**
     * Invoked when the refresh layout's footer triggers load-more; while it is null the request
     * does nothing.
     */
    private var loadMoreCallback: (() -> Unit)? = null

    private var staggeredGridLayoutManager: MarketHomeStaggeredLayoutManager? = null
    /**
     * Collects the cart-count subscriptions started by updateListWithMiniCartData.
     */
    private val disposable = CompositeDisposable()

    override fun createViewBinding(): MarketRestSwitchHomeListLayoutBinding {
        return MarketRestSwitchHomeListLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initView() {
        viewBinding.run {

            // The adapter starts with an empty mutable list, and finishInitialize runs before the
            // adapter is attached to the RecyclerView.
            goodsAdapter = MarketRestStaggeredAdapter(mutableListOf()).apply {
                finishInitialize()
            }
            rvHomeList.adapter = goodsAdapter

            staggeredGridLayoutManager = MarketHomeStaggeredLayoutManager(context)
            rvHomeList.layoutManager = staggeredGridLayoutManager
            val itemAnimator = rvHomeList.itemAnimator
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            rvHomeList.addItemDecoration(WaterfallItemDecoration())
            rvHomeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The offset is the total vertical scroll in pixels, and it is passed on every
                    // scroll event to the callback set through setListScrollListener.
                    val offset = recyclerView.computeVerticalScrollOffset()
                    scrollListener?.invoke(offset)

                    // The button shows once the first visible position is 3 or higher. For
                    // example, position 2 hides it and position 3 shows it; a null layout manager
                    // counts as 0.
                    val isShowBackToTop = (staggeredGridLayoutManager?.findFirstVisibleItemPosition() ?: 0) > 2

                    // Visibility is written only when it changes, which skips a redundant update
                    // on each scroll frame.
                    if ((ivBackToTop.isVisible) != isShowBackToTop) {
                        ivBackToTop.isVisible = isShowBackToTop
                    }
                }
            })

            ftRefresh.apply {
                enableLoadMore(true)
                // Keeps the footer following the end of the list after no-more-data has been
                // signalled.
                setEnableFooterFollowWhenNoMoreData(true)
                (getFooter() as? CustomRefreshFooter)?.setItemPadding(0, dp2px(30))
                setRefreshListener(object : FTRefreshListener{
                    override fun onLoadMoreListener(refreshLayout: CustomRefreshLayout) {
                        loadMoreCallback?.invoke()
                    }

                    override fun onRefreshListener(refreshLayout: CustomRefreshLayout) {
                    }
                })

            }
            // Jumps to the top with no animation, unlike returnToTop.
            ivBackToTop.onNoDoubleClickListener {
                rvHomeList.scrollToPosition(0)
            }

            // A top-to-bottom linear gradient between two color resources, resolved through the
            // application context.
            vSwitchHomeMask.background = shapeDrawable {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                colors = intArrayOf(
                    ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFFFFFFF),
                    ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_00FFFFFF)
                )
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
            }
        }
    }

    fun setLoadMoreListener(loadMoreCallback: (() -> Unit)? = null) {
        this.loadMoreCallback = loadMoreCallback
    }

    fun setListener(
        goodsViewClickListener: OnGoodsViewClickListener,
        bannerViewClickListener: MarketRestStaggeredBannerProvider.RestWaterfallBannerListener
    ) {
        goodsAdapter?.setListener(goodsViewClickListener, bannerViewClickListener)
    }

    private var scrollListener: ((Int) -> Unit)? = null
    fun setListScrollListener(scrollListener: ((Int) -> Unit)? = null) {
        this.scrollListener = scrollListener
    }

    fun setHeaderView(headerView: View) {
        goodsAdapter?.addHeaderView(headerView)
    }

    fun setCouldCommitOrder(couldCommitOrder :Boolean){
        goodsAdapter?.setProviderCouldCommitOrder(couldCommitOrder)
    }

    /**
     * Does the same as setCouldCommitOrder, but also rebinds every item so that visible cells show
     * the new state.
     */
    fun updateCouldCommitOrderState(couldCommitOrder: Boolean){
        goodsAdapter?.setProviderCouldCommitOrder(couldCommitOrder)
        goodsAdapter?.notifyDataSetChanged()
    }

    fun setListNewData(data: MarketRestStaggeredGoodsBean?) {

        viewBinding.ftRefresh.run {
            enableLoadMore(true)
            // Null data leaves loading more allowed. A page whose hasNext is false marks the
            // footer as having no more data.
            loadMoreFinish(noMoreData = data != null && !data.hasNext)
        }
        goodsAdapter?.setNewData(data?.staggeredList)
    }

    /**
     * loadMoreFinish is called even when the page is null or carries no list, so the footer's
     * loading state is still settled.
     */
    fun appendListData(data: MarketRestStaggeredGoodsBean?) {

        viewBinding.ftRefresh.run {
            enableLoadMore(true)
            loadMoreFinish(noMoreData = data != null && !data.hasNext)
        }

        if (data?.staggeredList != null) {
            goodsAdapter?.addData(data.staggeredList)
        }
    }

    fun updateListWithMiniCartData(miniShopCartBean: MiniShopCartBean) {
        goodsAdapter?.data?.also {

            // Runs only when the adapter exists; the returned subscription is kept in disposable.
            disposable.add(it.updateGoodsCount(miniShopCartBean))
        }

    }

    /**
     * Recounts on a newly created single-thread executor. The mapped value is discarded, and only
     * completion, delivered on the main thread, triggers a full rebind.
     */
    private fun List<MarketRestStaggeredGoodsTypeBean>.updateGoodsCount(miniShopCartBean: MiniShopCartBean): Disposable =
        Observable.just(this)
            .map {
                it.updateMarketGoodsListNum(miniShopCartBean)
            }
            .subscribeOn(Schedulers.from(Executors.newSingleThreadExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, {}, {
                goodsAdapter?.notifyDataSetChanged()
            })


    /**
     * When the list is far down, the first step jumps closer. For example, with first visible 40
     * it jumps to position 10, so the animated scroll back to 0 covers about ten items; at 10 or
     * below it animates from where it is.
     */
    fun returnToTop() {

        if ((staggeredGridLayoutManager?.findFirstVisibleItemPosition() ?: 0) > MAX_ITEM_COUNTS) {
            viewBinding.rvHomeList.scrollToPosition(MAX_ITEM_COUNTS)
        }

        val staggeredScroller = TopSmoothScroller(context).apply {
            targetPosition = 0
        }
        // Applies the 0.3 speed factor before starting the smooth scroll to position 0.
        staggeredGridLayoutManager?.setSpeedFast(SPEED_FAST)
        staggeredGridLayoutManager?.startSmoothScroll(staggeredScroller)
    }

    companion object {
        private const val MAX_ITEM_COUNTS = 10
        private const val SPEED_FAST = 0.3f
    }
}

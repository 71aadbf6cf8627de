/*
 * A vertical goods list whose adapter is chosen from the cached app language and installed by
 * initGoodsListView. That call must come before any update, since updateGoodsListData and
 * updateGoodsListByShopCart return quietly while no adapter is stored. A cart change runs an Rx
 * chain: it merges cart counts into the adapter's own list on an IO thread, then redraws the whole
 * list on the main thread. A countdown tick redraws only the rows now on screen. onDestroy
 * disposes the shared CompositeDisposable that holds the cart updates still in flight.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.international.language.InternationalLanguageManager
import com.ca.jalvabex.customer.app.p_goods.detail.view.adapter.ChGoodsRankingListAdapter
import com.ca.jalvabex.customer.app.p_goods.detail.view.adapter.EnGoodsRankingListAdapter
import com.ca.jalvabex.customer.app.p_goods.detail.view.adapter.GoodsRankingListBaseAdapter
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.updateGoodsAndRecommendGoodsWithShopCart
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 商品排行榜列表：中文用 Ch 适配器，其他语言用 En 适配器；购物车变化时更新每个商品的数量。
 */
class GoodsRankingListGoodsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Typed as the base adapter so both language variants take the same data and cart calls; null
     * until initGoodsListView runs.
     */
    private var goodsListAdapter: GoodsRankingListBaseAdapter? = null
    /**
     * Once this is disposed, any later add disposes the new chain at once, so cart updates after
     * onDestroy never redraw.
     */
    private val disposable = CompositeDisposable()

    init {
        layoutManager = LinearLayoutManager(context)
    }

    fun initGoodsListView(couldCommitOrder: Boolean, listener: OnGoodsViewClickListener) {
        val listAdapter = if (InternationalLanguageManager.instance.isCachedChineseLanguage(context)) {
            ChGoodsRankingListAdapter(couldCommitOrder)
        } else {
            EnGoodsRankingListAdapter(couldCommitOrder)
        }
        adapter = listAdapter
        listAdapter.setGoodsViewClickListener(listener)
        goodsListAdapter = listAdapter
    }

    fun updateGoodsListData(goodsListBean: List<GoodsListViewTypeBean>) {
        goodsListAdapter?.updateGoodsListData(goodsListBean)
    }

    /**
     * The counts are merged off the main thread; the list is redrawn once the merge completes.
     */
    fun updateGoodsListByShopCart(data: MiniShopCartBeanWrapper) {
        val listAdapter = goodsListAdapter ?: return
        // Works on the list the adapter already holds. A null merge result falls back to that same
        // list, and a failed merge reaches the empty error handler, which skips the redraw.
        disposable.add(
            Observable.just(listAdapter.getGoodsListData())
                .map { it.updateGoodsAndRecommendGoodsWithShopCart(data) ?: it }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ listAdapter.notifyDataSetChanged() }, {})
        )
    }

    /**
     * Called every second while a flash sale runs: redraws the visible rows so their countdown
     * shows the time left.
     */
    fun updateGoodTimeCutDown() {
        val manager = layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        // findFirstVisibleItemPosition gives -1 when no row is laid out, so an empty or unmeasured
        // list does nothing. With rows 3 to 7 visible, 7 - 3 + 1 = 5 rows are redrawn.
        if (first < 0 || last < first) return
        adapter?.notifyItemRangeChanged(first, last - first + 1)
    }

    fun onDestroy() {
        if (!disposable.isDisposed) disposable.dispose()
    }
}

/*
 * Chinese search result list for the takeout tab. It is built through the fragment factory with
 * the page model in its arguments. initResultRv wires the adapter: load-more calls the presenter,
 * and the empty row's reset returns to the normal restaurant list. The presenter then reports back
 * through refreshSearchResult, loadMoreSearchResult, loadMoreEnd and loadMoreFail. Exposure events
 * add the page model's keyword and keyword source to each visible restaurant.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.common.base.iml.IPresenter
import com.ca.jalvabex.customer.app.p_restaurant.common.PreLoadNumberType
import com.ca.jalvabex.customer.app.p_restaurant.pickup.ch.model.ChRestaurantPickUpUIModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.presenter.ChRestaurantsResultTakeoutPresenter
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.adapter.CsRestaurantSearchResultListAdapter
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.adapter.provider.SearchEmptyProvider
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view.RestaurantsResultWMFragment
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view.ResultListPageModel
import com.ca.jalvabex.customer.app.restaurantssearch.view.fragment.RestaurantsResultTakeoutFragment

/**
 * 餐厅搜索结果页-【外卖】（中文）：搜索结果与推荐餐厅的分页列表
 */
class ChRestaurantsResultWMFragment :
    RestaurantsResultWMFragment<ChRestaurantsResultWMFragmentView, ChRestaurantsResultTakeoutPresenter>(),
    ChRestaurantsResultWMFragmentView {

    companion object {
        /**
         * The fragment comes from the manager's fragmentFactory, and the page model is stored
         * under RestaurantsResultTakeoutFragment.KEY_PARAM_MODEL. A null model is stored as null.
         */
        fun newInstance(manager: FragmentManager, pageModel: ResultListPageModel?): ChRestaurantsResultWMFragment {
            return manager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                ChRestaurantsResultWMFragment::class.java.name
            ).also {
                it.arguments = bundleOf(RestaurantsResultTakeoutFragment.KEY_PARAM_MODEL to pageModel)
            } as ChRestaurantsResultWMFragment
        }
    }

    private var listAdapter: CsRestaurantSearchResultListAdapter? = null

    override fun createFactory(): IPresenter.Factory<ChRestaurantsResultTakeoutPresenter> =
        IPresenter.Factory { ChRestaurantsResultTakeoutPresenter() }

    override fun initResultRv() {
        // The reset listener, finishInitialize, preload count and load-more listener are all set
        // before the header is added and before the adapter is attached to the RecyclerView below.
        listAdapter = CsRestaurantSearchResultListAdapter(ArrayList()).apply {
            setEmptyResetListener(object : SearchEmptyProvider.ResetClickListener {
                override fun onResetClick() {
                    changeToNormalRestaurantList()
                }
            })
            finishInitialize()
            // Asks for the next page before the last row is reached. The distance is the shared
            // restaurant preload count.
            setPreLoadNumber(PreLoadNumberType.RESTAURANT_NUMBER.number)
            setEnableLoadMore(true)
            setOnLoadMoreListener({ supportPresenter.loadMoreRestaurantList() }, mViewBinding.restaurantResultRv)
            addHeaderView(getHeaderView())
        }
        mViewBinding.restaurantResultRv.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = listAdapter
            addOnScrollListener(MyScrollListener())
        }
    }

    /**
     * 清空数据后才会显示 emptyView
     */
    override fun setEmptyView(emptyView: View) {
        // Earlier rows are dropped here, so the next refreshSearchResult must supply the full list
        // again.
        listAdapter?.setNewData(ArrayList())
        listAdapter?.emptyView = emptyView
    }

    override fun refreshSearchResult(informationList: List<ChRestaurantPickUpUIModuleBean>) {
        // Replaces all rows and then tells the view model that the list is complete. This happens
        // even when the list is empty.
        listAdapter?.setNewData(informationList)
        viewModel?.restaurantsListCompleteObservable(true)
    }

    override fun loadMoreSearchResult(informationList: List<ChRestaurantPickUpUIModuleBean>) {
        listAdapter?.addData(informationList)
    }

    /**
     * isEnd stops any further load-more calls. Otherwise the footer is reset so that the next page
     * can load.
     */
    override fun loadMoreEnd(isEnd: Boolean) {
        if (isEnd) {
            listAdapter?.loadMoreEnd()
        } else {
            listAdapter?.loadMoreComplete()
        }
    }

    override fun loadMoreFail() {
        listAdapter?.loadMoreFail()
    }

    /**
     * 上报可见范围内餐厅的曝光
     */
    override fun reportTrackerEvent(recyclerView: RecyclerView) {
        // Layout positions include header rows, so headerLayoutCount is subtracted to index the
        // data. Example: 1 header, visible positions 0 to 4 and 10 rows give first = 0 and end =
        // 4, which is rows 0 to 3.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val data = listAdapter?.data ?: return
        val headerCount = listAdapter?.headerLayoutCount ?: 0
        val first = (layoutManager.findFirstVisibleItemPosition() - headerCount).coerceAtLeast(0)
        val end = (layoutManager.findLastVisibleItemPosition() - headerCount + 1).coerceAtMost(data.size)
        // An empty list, or a last position of -1, makes end at most 0, so nothing is reported.
        if (first !in 0 until end) return
        data.subList(first, end)
            .mapNotNull { it.restaurantGoodsData ?: it.restaurantData }
            .map { restaurant ->
                Pair<String, Map<String, String>?>(
                    "RESTAURANT_SEARCH_RESULT",
                    hashMapOf(
                        "restaurantId" to (restaurant.restaurantId ?: ""),
                        "rTraceId" to (restaurant.rTraceId ?: ""),
                        "keyword" to (pageModel?.keywordValue ?: ""),
                        "controlSource" to (pageModel?.keywordSourceValue ?: "")
                    )
                )
            }
            .takeIf { it.isNotEmpty() }
            ?.let { FTTracker.instance.trackEvent(it) }
    }
}

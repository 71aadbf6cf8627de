/*
 * Shows dine-in stores and products from a search as a paged list. initResultRv builds the
 * adapter, and the presenter from createFactory fills it through refreshSearchResult,
 * loadMoreSearchResult, loadMoreEnd and loadMoreFail. The sub-tab picked from the page model's
 * dpTabSubs supplies the tab type and business list that the base class reads. A refresh, an empty
 * result and a server error each report completion through
 * restaurantsListCompleteObservable(true). reportTrackerEvent sends the store rows visible in a
 * RecyclerView to the tracker in one batch.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.fragment

import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.android.logger.FtLogger
import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.common.PreLoadNumberType
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view.ResultListPageModel
import com.ca.jalvabex.customer.app.restaurantssearch.model.MultipleDineInListData
import com.ca.jalvabex.customer.app.restaurantssearch.presenter.RestaurantResultNewDineInPresenter
import com.ca.jalvabex.customer.app.restaurantssearch.track.SearchResultTracker
import com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.DineInStoreProductListAdapter
import com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.provider.OnDineInStoreProductListener
import com.ca.jalvabex.customer.app.restaurantssearch.view.widgets.DineInListDecoration
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager

import java.util.stream.Collectors

/**
 * The search result's third tab (bizType 3): dine-in stores and products like [RestaurantsResultDPFragment], asked for
 * the sub-tab that the page model's dpTabSubs marks selected (else its first).
 */
class RestaurantResultNewDPFragment :
    RestaurantsResultTakeoutFragment<RestaurantsResultNewDPFragmentView, RestaurantResultNewDineInPresenter>(),
    RestaurantsResultNewDPFragmentView {

    /**
     * Picks the first sub-tab with isSelected, else the first sub-tab; null when pageModel or
     * dpTabSubs is null or the list is empty. For example, [A, B(selected)] gives B, and [A, B]
     * with neither selected gives A.
     */
    private val currentTab get() = pageModel?.dpTabSubs?.let { subs -> subs.firstOrNull { it.isSelected } ?: subs.firstOrNull() }

    /**
     * Empty string when no sub-tab can be picked.
     */
    override val currentTabType: String get() = currentTab?.tabType.orEmpty()

    override val currentTabBusinessList: List<String> get() = currentTab?.businessCategoryList.orEmpty()


    /**
     * 堂食列表
     */
    private var listAdapter: DineInStoreProductListAdapter? = null

    companion object {
        /**
         * pageModel goes into the arguments under "keyParamModel"; the cast holds only if the
         * manager's factory returns an instance of this class.
         */
        fun newInstance(manager: FragmentManager, pageModel: ResultListPageModel?): RestaurantResultNewDPFragment {
            val bundle = bundleOf("keyParamModel" to pageModel)
            return manager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                RestaurantResultNewDPFragment::class.java.name
            ).also {
                it.arguments = bundle
            } as RestaurantResultNewDPFragment
        }
    }

    override fun initResultRv() {
        listAdapter =
            DineInStoreProductListAdapter(ArrayList()).apply {
                setListener(object : OnDineInStoreProductListener {
                    override fun onStoreClick(link: String, dataType: String?) {
                        LinkSkipActivityManager.skipActivity(context, link)
                        dataType?.let { type -> SearchResultTracker.instance.sendDpMerchantClickEvent(type) }

                    }

                    override fun onProductClick(link: String, dataType: String?) {
                        LinkSkipActivityManager.skipActivity(context, link)
                        dataType?.let { type -> SearchResultTracker.instance.sendDpProductClickEvent(type) }
                    }

                    override fun onNoteClick(link: String) {

                    }
                })
                // Preload count, load more and header are set on the adapter before it is attached
                // to the RecyclerView below.
                finishInitialize()
                setPreLoadNumber(PreLoadNumberType.RESTAURANT_NUMBER.number)
                setEnableLoadMore(true)
                // Reaching the end of the list asks the presenter for the next page, which comes
                // back through loadMoreSearchResult and then loadMoreEnd or loadMoreFail.
                setOnLoadMoreListener({ supportPresenter.loadMoreRestaurantList() }, mViewBinding.restaurantResultRv)
                // The header takes adapter positions ahead of the data, which is why
                // reportTrackerEvent subtracts headerLayoutCount.
                addHeaderView(getHeaderView())
            }
        mViewBinding.restaurantResultRv.apply {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(getDecoration())
            adapter = listAdapter
            addOnScrollListener(MyScrollListener())
        }
    }


    private fun getDecoration(): DineInListDecoration {
        val decoration = DineInListDecoration(context, 1)
        // The divider is set only when the resource resolves; otherwise the decoration keeps its
        // own default.
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.common_divider_10dp, null)
        if (drawable != null) {
            decoration.setDrawable(drawable)
        }
        return decoration
    }


    override fun setEmptyView(emptyView: View) {
        // The data is cleared first so that the adapter has no rows and shows the empty view.
        listAdapter?.setNewData(ArrayList())
        listAdapter?.emptyView = emptyView
    }

    override fun createFactory(): IPresenter.Factory<RestaurantResultNewDineInPresenter> {
        return IPresenter.Factory {
            RestaurantResultNewDineInPresenter()
        }
    }

    override fun refreshSearchResult(listData: List<MultipleDineInListData>) {
        listAdapter?.setNewData(listData.toMutableList())

        // Reports completion only after the new rows are in the adapter.
        viewModel?.restaurantsListCompleteObservable(true)
    }

    override fun loadMoreSearchResult(listData: List<MultipleDineInListData>) {
        listAdapter?.addData(listData)
    }

    override fun loadMoreEnd(isEnd: Boolean) {
        // true means there are no more pages and load more stops; false ends this load so the next
        // one can start.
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
     * 滑动监听
     */
    override fun reportTrackerEvent(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?

        if (layoutManager != null) {
            val headerCount = listAdapter?.headerLayoutCount ?: 0
            // Positions are shifted past the header, and the first one is clamped at 0 so that a
            // visible header maps to data index 0.
            var firstPosition = (layoutManager.findFirstVisibleItemPosition() - headerCount).coerceAtLeast(0)
            // The end is exclusive, hence +1. Example: one header, visible items 0 to 5, three
            // data rows gives firstPosition 0 and lastPosition 5, which the check below clamps to
            // 3, so subList(0, 3).
            var lastPosition = layoutManager.findLastVisibleItemPosition() - headerCount + 1
            val data = listAdapter?.data
            // 避免出现sub的lastPosition超过list的大小的情况 解决ArrayIndexOutOfBound exception
            if (lastPosition > (data?.size ?: 0)) {
                lastPosition = data?.size ?: 0
            }
            // 判断最终显示在列表上的所有内容
            val dataList = data?.subList(firstPosition, lastPosition)

            // 发送埋点
            dataList?.let {
                // Only rows with storeProductData are kept. Each one becomes a map with merchantId
                // and traceId (empty if null) plus the keyword and source from pageModel, which
                // must be non-null here. The whole list is sent as one trackEvent call under
                // "RESTAURANT_SEARCH_RESULT", and nothing is sent when no row qualifies.
                dataList.stream()
                    // filter 对集合进行判断过滤 把没用的去掉
                    .filter { multipleData -> multipleData.storeProductData != null }
                    // map 对集合中的每一个元素进行操作 得到的仍然是个集合
                    .map { data ->
                        val dataMap = HashMap<String, String>()
                        dataMap["restaurantId"] = data.storeProductData!!.merchantId ?: ""
                        dataMap["rTraceId"] = data.storeProductData!!.traceId ?: ""
                        dataMap["keyword"] = pageModel!!.keywordValue
                        dataMap["controlSource"] =
                            pageModel!!.keywordSourceValue
                        dataMap
                    }
                    .map { dataMap -> Pair("RESTAURANT_SEARCH_RESULT", dataMap) }
                    .collect(Collectors.toList())
                    .takeIf { list -> list.isNotEmpty() }
                    ?.let { list ->
                        FtLogger.e("tracker上报", JsonParseUtils.parseObjectToJson(list))
                        FTTracker.instance.trackEvent(list)
                    }
            }
        }
    }

    override fun showSearchViewEmpty() {
        val emptyView  = BlankPageView.Builder().setIconBtnMarginTop(125)
            .setContent(resources.getString(R.string.restaurant_search_empty_text_v2))
            .setIcon(R.mipmap.restaurant_information_flow_empty_icon).build(this.activity)
        // setEmptyView also clears any rows left from an earlier search.
        setEmptyView(emptyView)

        viewModel?.restaurantsListCompleteObservable(true)
    }

    override fun showServerError() {
        // The base class handles the error first, then the view model is told that loading has
        // finished.
        super.showServerError()
        viewModel?.restaurantsListCompleteObservable(true)
    }
}

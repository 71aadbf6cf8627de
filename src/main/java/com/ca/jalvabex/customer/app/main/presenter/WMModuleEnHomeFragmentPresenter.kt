/*
 * Drives a nearby-restaurant home feed: it loads filter options, refreshes the first page of the
 * feed, appends later pages and reports visible restaurant items to a tracker. Refresh and
 * load-more share the page and sessionId fields. A non-empty refresh sets page to 2 and stores the
 * server's sessionId. Each non-empty append moves page up by one and replaces sessionId. Empty
 * results, errors and the tracker's work on the io scheduler leave that shared cursor unchanged.
 */
package com.ca.jalvabex.customer.app.main.presenter

import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.ktxSilentExecute2
import com.ca.jalvabex.customer.app.main.QueryFlowInformationBlock
import com.ca.jalvabex.customer.app.main.WMModuleEnHomeFragmentContact
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.p_main.home.ch.usecase.RestaurantListUseCaseCompat
import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.RestaurantFilterUseCase
import com.ca.jalvabex.customer.app.restaurants.view.HomeInformalFlowItemViewBrowseGioListener
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.Objects
import java.util.stream.Collectors

class WMModuleEnHomeFragmentPresenter : WMModuleHomeFragmentPresenter(), WMModuleEnHomeFragmentContact.Presenter {
    /**
     * Both use cases are built lazily, so the lifecycle owner is only read on first use.
     */
    private val mRestaurantFilterUseCase: RestaurantFilterUseCase by lazy { RestaurantFilterUseCase(getLifecycleOwnerCompat()) }
    private val mRestaurantListCase: RestaurantListUseCaseCompat by lazy { RestaurantListUseCaseCompat(getLifecycleOwnerCompat(), RestaurantCommonApiRepository()) }
    /**
     * Next page that loadMore will ask for. Before any successful refresh it stays 1, with a null
     * sessionId.
     */
    private var page: Int = 1
    private var sessionId: String? = null

    private fun getSubView() = getView() as? WMModuleEnHomeFragmentContact.View

    /**
     * Sets the paging cursor for the next loadMore. The sessionId from a response may be null, and
     * it is stored as given.
     */
    private fun updateRequestInfo(page: Int, sessionId: String? = "") {
        this.page = page
        this.sessionId = sessionId
    }

    override fun convertAndReportTrackerEvent(visibleList: List<EnHomeInformationModuleBean>) {
        // Emits the visible list once and turns it into one ("RESTAURANT_LIST", fields) pair per
        // item that has restaurantData. For example, three beans where one lacks restaurantData
        // give two pairs. Null ids become empty strings.
        Observable.create<List<EnHomeInformationModuleBean>> { emitter ->
            emitter.onNext(visibleList)
        }
            .map { moduleListDada ->
                moduleListDada
                    .stream()
                    .filter { moduleData -> moduleData.originalData?.restaurantData != null }
                    .map { moduleData ->
                        moduleData.originalData!!.restaurantData
                    }
                    .filter(Objects::nonNull)
                    .map { normalRestaurantGoodsModuleBean ->
                        val map = HashMap<String, String>()
                        map["restaurantId"] = normalRestaurantGoodsModuleBean.restaurantId.orEmpty()
                        map["rTraceId"] = normalRestaurantGoodsModuleBean.rTraceId.orEmpty()
                        map["shippingType"] = normalRestaurantGoodsModuleBean.shippingType.toString()
                        map["storeType"] = normalRestaurantGoodsModuleBean.exposureStoreType
                        map
                    }
                    .map { Pair<String, Map<String, String>?>("RESTAURANT_LIST", it) }
                    .collect(Collectors.toList())
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
                // No tracker call is made when no item had restaurant data.
                if (it.isEmpty()) return@subscribe
                FTTracker.instance.trackEvent(it)
            }, {
                // tracking failures are ignored
            }).run {
                // Hands the disposable to the base presenter's subscription list.
                addSubscription(this)
            }
    }

    override fun requestFlowInformationFilter() {
        // Filter options load without a loading indicator, using empty arguments and the "nearby"
        // source.
        mRestaurantFilterUseCase.setShowLoading(false)
        mRestaurantFilterUseCase.ktxSilentExecute2 {
            request = RestaurantFilterUseCase.Request("", "", "", "nearby")
            onSuccess = {
                getSubView()?.onLoadFlowInformationFilterSuccess(it?.data)
            }
            supportLogin = false
        }
    }

    override fun refreshFlowInformationData(block: QueryFlowInformationBlock.() -> Unit) {
        // Applies the caller's configurator to a fresh block. The local name shadows the
        // parameter.
        val block = QueryFlowInformationBlock().apply {
            block()
        }

        mRestaurantListCase.setShowLoading(block.isShowLoading)
        mRestaurantListCase.setLoadingType(block.loadingType)

        mRestaurantListCase.ktxSilentExecute2 {
            request = RestaurantListRequestEntity
                .Builder()
                .apply {
                    // A refresh always restarts at page 1 with an empty session and ignores the
                    // stored cursor.
                    setPage("1")
                    setSessionId("")
                    setSource("nearby")
                    setItems(block.filter)
                    setAppAbGroup(ApplicationMemory.getInstance().getAppAbGroup())
                }
                .build()

            onSuccess = {
                val dataList = it?.data?.dataList
                if (dataList.isNullOrEmpty()) {
                    // On an empty result the cursor is not touched, so a later loadMore still uses
                    // the previous values.
                    getView()?.showFlowInformationEmptyView()
                } else {
                    getSubView()?.onLoadFlowInformationSuccess(dataList, it?.data?.hasNext == true)
                    // A refresh always fetches page 1, so analytics report these items as page 1.
                    HomeInformalFlowItemViewBrowseGioListener().gioAnalyticsEn(it?.data, 1)
                    // After page 1 has loaded, the next append asks for page 2 with the sessionId
                    // the server returned.
                    updateRequestInfo(2, it?.data?.sessionId)
                    // The panel is collapsed only when isChangeFilter is true. A null value counts
                    // as false.
                    if (block.isChangeFilter == true) {
                        getView()?.updateExpandedStatus(false)
                    }
                }
            }

            apiError = { _, _, _ ->
                getView()?.showFlowInformationErrorView()
            }
            businessError = { _, _, _ ->
                getView()?.showFlowInformationErrorView()
            }
            supportLogin = false
        }
    }

    override fun loadMoreFlowInformationData(block: QueryFlowInformationBlock.() -> Unit) {
        // Appends never show the loading indicator, whatever the block sets.
        mRestaurantListCase.setShowLoading(false)
        val block = QueryFlowInformationBlock().apply {
            block()
        }
        mRestaurantListCase.ktxSilentExecute2 {
            request = RestaurantListRequestEntity
                .Builder()
                .apply {
                    // Uses the cursor left by the last successful refresh or append.
                    setPage(page.toString())
                    setSessionId(sessionId)
                    setSource("nearby")
                    setItems(block.filter)
                    setAppAbGroup(ApplicationMemory.getInstance().getAppAbGroup())
                }
                .build()

            onSuccess = {
                val dataList = it?.data?.dataList
                if (dataList.isNullOrEmpty()) {
                    // A null list with hasNext false tells the view that nothing more came. The
                    // page is not advanced.
                    getSubView()?.onAppendFlowInformationSuccess(null, false)
                } else {
                    getSubView()?.onAppendFlowInformationSuccess(dataList, it?.data?.hasNext == true)
                    // Analytics get the page just fetched before it is incremented. For example,
                    // fetching page 3 reports 3, and the next request asks for 4.
                    HomeInformalFlowItemViewBrowseGioListener().gioAnalyticsEn(it?.data, page)
                    updateRequestInfo(page + 1, it?.data?.sessionId)
                }
            }

            // On failure page and sessionId stay the same, so a retry asks for the same page
            // again.
            apiError = { _, _, _ ->
                getSubView()?.onLoadMoreFailed()
            }

            businessError = { _, _, _ ->
                getSubView()?.onLoadMoreFailed()
            }
            supportLogin = false
        }
    }
}

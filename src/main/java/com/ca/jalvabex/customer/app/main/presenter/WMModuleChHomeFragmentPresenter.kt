/*
 * Loads the "nearby" restaurant feed for a home screen, page by page, and sends the visible
 * restaurant items to a tracker. A refresh always asks for page 1 with an empty session. On
 * success it stores page 2 and the session id from the response. Load-more requests use those
 * stored values and move the page on by one after each non-null list. Both kinds of request share
 * one use case, so the loading flag set by a refresh is turned off again by load-more. Before any
 * refresh succeeds, load-more would send page 1 with a null session.
 */
package com.ca.jalvabex.customer.app.main.presenter

import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.ktxSilentExecute2
import com.ca.jalvabex.customer.app.main.QueryFlowInformationBlock
import com.ca.jalvabex.customer.app.main.WMModuleChHomeFragmentContact
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChHomeFlowListUIModuleBean
import com.ca.jalvabex.customer.app.p_main.home.ch.usecase.ChRestaurantFilterRequest
import com.ca.jalvabex.customer.app.p_main.home.ch.usecase.ChRestaurantFilterUseCase
import com.ca.jalvabex.customer.app.p_main.home.ch.usecase.HomeFlowListUseCaseCompat
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.restaurants.view.HomeInformalFlowItemViewBrowseGioListener
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.Objects
import java.util.stream.Collectors

class WMModuleChHomeFragmentPresenter: WMModuleHomeFragmentPresenter(),
    WMModuleChHomeFragmentContact.Presenter {

    /**
     * Null when the view is missing or does not implement the Ch contract, so any call made
     * through subView is then silently skipped.
     */
    private val subView
        get() = view as? WMModuleChHomeFragmentContact.View

    private val chRestaurantFilterUseCase by lazy {
        ChRestaurantFilterUseCase(lifecycleOwnerCompat)
    }

    override fun requestFlowInformationFilter() {
        chRestaurantFilterUseCase.ktxSilentExecute2 {
            // Three empty strings and the source "nearby"; the response data, which may be null,
            // goes to the view unchecked.
            request = ChRestaurantFilterRequest("", "", "", "nearby")
            onSuccess {
                subView?.onLoadFlowInformationFilterSuccess(it?.data)
            }
        }
    }

    /**
     * Shared by refresh and load-more, which each change its loading settings before executing it.
     */
    private val mRestaurantListCase by lazy {
        HomeFlowListUseCaseCompat(lifecycleOwnerCompat)
    }

    /**
     * The next page load-more will request: it starts at 1, becomes 2 after a refresh and goes up
     * by one after each load-more with a non-null list.
     */
    private var page = 1

    /**
     * The session id from the last successful response, sent back with load-more requests; it
     * stays null until the first success.
     */
    private var sessionId: String? = null

    /**
     * The "" default applies only when the argument is left out; both callers pass the response's
     * session id, which may be null.
     */
    private fun updateRequestInfo(page: Int, sessionId: String? = "") {
        this.page = page
        this.sessionId = sessionId
    }


    override fun refreshFlowInformationData(block: QueryFlowInformationBlock.() -> Unit) {
        val requestBlock = QueryFlowInformationBlock().apply(block)
        mRestaurantListCase.setShowLoading(requestBlock.isShowLoading)
        mRestaurantListCase.setLoadingType(requestBlock.loadingType)
        mRestaurantListCase.ktxSilentExecute2 {
            // The page and session are fixed here, so the stored page and sessionId are ignored
            // and then overwritten on success.
            request = RestaurantListRequestEntity.Builder()
                .setPage("1")
                    .setSessionId("")
                    .setSource("nearby")
                    .setItems(requestBlock.filter)
                    .setFilterV4(requestBlock.filterV4)
                    .setAppAbGroup(ApplicationMemory.getInstance().getAppAbGroup())
                .build()

            onSuccess {
                val uiList = it?.data?.uiList
                // A null or empty list shows the empty view and leaves page and sessionId
                // unchanged.
                if (uiList.isNullOrEmpty()) {
                    view?.showFlowInformationEmptyView()
                } else {
                    // it.data cannot be null in this branch because uiList was non-empty; a null
                    // hasNext counts as false.
                    subView?.onLoadFlowInformationSuccess(uiList,it.data.hasNext ?:false)
                    // The page number reported here is always 1, the page this refresh requested.
                    HomeInformalFlowItemViewBrowseGioListener().gioAnalyticsCh(it.data, 1)
                    // the next load-more request continues from page 2
                    updateRequestInfo(2, it.data.sessionId)

                    // Only an explicit true collapses the expanded state; null or false leaves it
                    // as it is.
                    if(requestBlock.isChangeFilter == true) {
                        view?.updateExpandedStatus(false)
                    }
                }
            }

            // An error does not change the paging state, and the error page appears only when the
            // caller asked for it.
            apiError { _, _, _ ->
                if (requestBlock.isDisplayErrorPage) {
                    view?.showFlowInformationErrorView()
                }
            }

            businessError { _, _, _ ->
                if (requestBlock.isDisplayErrorPage) {
                    view?.showFlowInformationErrorView()
                }
            }
        }

    }

    override fun loadMoreFlowInformationData(block: QueryFlowInformationBlock.() -> Unit) {
        // Forced off because a refresh may have turned it on for this shared use case.
        mRestaurantListCase.setShowLoading(false)
        val requestBlock = QueryFlowInformationBlock().apply(block)
        mRestaurantListCase.ktxSilentExecute2 {
            request = RestaurantListRequestEntity.Builder()
                .setPage("${page}")
                .setSessionId(sessionId)
                .setSource("nearby")
                .setItems(requestBlock.filter)
                .setFilterV4(requestBlock.filterV4)
                .setAppAbGroup(ApplicationMemory.getInstance().getAppAbGroup())
                .build()

            onSuccess {
                val data = it?.data
                val uiList = data?.uiList
                // Only a null list takes this branch, and the page is not advanced. An empty but
                // non-null list goes to the else branch and still advances the page.
                if (uiList == null) {
                    subView?.onAppendFlowInformationSuccess(null, false)
                } else {
                    subView?.onAppendFlowInformationSuccess(uiList.toMutableList(),data.hasNext ?:false)
                    // Reports the page just fetched before it is incremented; for example, page 2
                    // is reported as 2 and the stored page then becomes 3.
                    HomeInformalFlowItemViewBrowseGioListener().gioAnalyticsCh(it.data,page)
                    updateRequestInfo(page + 1, it.data.sessionId)
                }
            }

            // The page is not advanced, so a retry asks for the same page again.
            apiError { _, _, _ ->
                subView?.onLoadMoreFailed()
            }

            businessError { _, _, _ ->
                subView?.onLoadMoreFailed()
            }

        }
    }

    override fun convertAndReportTrackerEvent(visibleList: List<ChHomeFlowListUIModuleBean>) {

        // Emits the list once and never calls onComplete.
        val observable =
            Observable.create(ObservableOnSubscribe { e: ObservableEmitter<List<ChHomeFlowListUIModuleBean>> ->
                e.onNext(visibleList)
            })
        // Beans with neither normal module data nor goods data are dropped, and normal data wins
        // when both exist. For example, three beans where one has neither become two
        // "RESTAURANT_LIST" pairs, each holding four keys with missing ids stored as "".
        val function: (List<ChHomeFlowListUIModuleBean>) -> List<Pair<String, Map<String, String>?>> =
            { uIModuleBeans: List<ChHomeFlowListUIModuleBean> ->
                uIModuleBeans.stream()
                    .filter { uiModuleBean: ChHomeFlowListUIModuleBean ->
                        uiModuleBean.normalRestaurantModuleData != null || uiModuleBean.restaurantGoodsData != null
                    }
                    .map { uiModuleBean: ChHomeFlowListUIModuleBean ->
                        if (uiModuleBean.normalRestaurantModuleData != null) uiModuleBean.normalRestaurantModuleData else uiModuleBean.restaurantGoodsData
                    }
                    .filter { Objects.nonNull(it) }
                    .map { restaurantModuleStoreUIBean: MiniRestaurantItemBean? ->
                        val map: MutableMap<String, String> =
                            HashMap()
                        if (restaurantModuleStoreUIBean != null) {
                            map["restaurantId"] = restaurantModuleStoreUIBean.restaurantId ?: ""
                            map["rTraceId"] = restaurantModuleStoreUIBean.rTraceId ?: ""
                            map["shippingType"] = restaurantModuleStoreUIBean.currentShippingType.toString()
                            map["storeType"] = restaurantModuleStoreUIBean.getExposureStoreType()
                        }
                        map
                    }
                    .map { stringStringMap: Map<String, String> ->
                        Pair<String, Map<String, String>?>(
                            "RESTAURANT_LIST", stringStringMap)
                    }
                    .collect(Collectors.toList())
            }


        // The mapping runs on the io scheduler, and the second consumer ignores any error thrown.
        addSubscription(
            observable
                .map(function)
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer { pairs: List<Pair<String, Map<String,String>?>> ->
                    if (pairs.isEmpty()) {
                        // When no bean carries restaurant data the tracker is not called.
                        return@Consumer
                    }
                    FTTracker.instance.trackEvent(pairs)
                }, Consumer { throwable: Throwable? -> })
        )
    }
}

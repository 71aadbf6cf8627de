/*
 * Drives a restaurant list screen: it loads the filter bar data, then the first page of
 * restaurants through the banner zip use case, then later pages through the mini list use case,
 * and passes each result to the attached view. The paging state (page, sessionId) lives in the
 * base presenter. A full load resets it to the first page, and every successful page response
 * moves page forward by one and stores the returned sessionId, which the next load-more request
 * then sends. Separately, visible restaurant items are turned into tracker event payloads off the
 * main thread.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.presenter

import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.net.observer.SilenceBizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterFlowBean
import com.ca.jalvabex.customer.app.p_main.home.ch.usecase.ChRestaurantFilterRequest
import com.ca.jalvabex.customer.app.p_main.home.ch.usecase.ChRestaurantFilterUseCase
import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.ZhRestaurantListData
import com.ca.jalvabex.customer.app.p_restaurant.common.usecase.MiniRestaurantListUseCase
import com.ca.jalvabex.customer.app.p_restaurant.common.usecase.ZhRestaurantListBannerZipUseCase
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.view.ChRestaurantsListFragmentIView
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.Objects
import java.util.stream.Collectors

class ChRestaurantListFragmentPresenter : RestaurantsListFragmentPresenter(), ChRestaurantListFragmentIPresenter {

    /**
     * Lazily created, so each use case binds to lifecycleOwnerCompat as it is at first use rather
     * than at construction.
     */
    private val chRestaurantFilterUseCase by lazy {
        ChRestaurantFilterUseCase(lifecycleOwnerCompat)
    }

    private val restaurantCommonApiRepository by lazy { RestaurantCommonApiRepository() }

    private val mRestaurantListCase by lazy {
        MiniRestaurantListUseCase(lifecycleOwnerCompat, restaurantCommonApiRepository)
    }

    private val mZhRestaurantListBannerZipUseCase by lazy {
        ZhRestaurantListBannerZipUseCase(lifecycleOwnerCompat)
    }

    override fun requestFilter() {
        // Calling toString on a nullable shipping type yields the text "null" when the view is
        // detached, and that text is what gets sent.
        val request = ChRestaurantFilterRequest(
            view?.getShippingType().toString(),
            view?.getLink(),
            "",
            view?.getSource())

        // Only a successful response reaches the view; API and business errors are ignored and a
        // null data field leaves the filter view untouched.
        chRestaurantFilterUseCase.execute(request, object : SilenceBizResultObserver<ChRestaurantFilterFlowBean, ExtraData>(){

            override fun isSupportLogin(): Boolean = false

            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {

            }

            override fun onBusinessError(code: Int, errMsg: String?, result: BaseResponse2<ChRestaurantFilterFlowBean, ExtraData>?) {

            }

            override fun success(result: BaseResponse2<ChRestaurantFilterFlowBean, ExtraData>?) {
                result?.data?.let {
                    subView?.initFilterView(it)
                }
            }

            override fun onComplete() {
                super.onComplete()
            }
        })
    }

    /**
     * 获取店铺列表请求,
     * 记录是否是筛选
     */
    override fun requestRestaurantsList(isHasFilter: Boolean, isShowLoading: Boolean) {
        // Resetting first means createRequestEntity builds the request with page 1 and an empty
        // sessionId, discarding any load-more progress.
        resetRequestInfo()
        val entity = createRequestEntity(isHasFilter)
        mZhRestaurantListBannerZipUseCase.setShowLoading(isShowLoading)
        // Null data and an empty uiList both show the empty page without touching the paging
        // state. Otherwise page moves from 1 to 2, so the next loadMoreRestaurantList asks for
        // page 2.
        mZhRestaurantListBannerZipUseCase.ktxExecute2Inner(
            UseCaseExecuteOption<RestaurantListRequestEntity, ZhRestaurantListData, ExtraData>().also {
                it.request = entity
                it.onSuccess = { response ->
                    val data = response?.data as? ZhRestaurantListData

                    if (data == null) {
                        view?.showEmptyPage()
                    } else {
                        if (data.uiList.isNullOrEmpty()) {
                            view?.showEmptyPage()
                        } else {
                            updateRequestInfo(page + 1, data.sessionId)
                            subView?.updateRestaurantListView(data.uiList!!)
                            // A hasNext that is false or null both count as the last page.
                            mView?.onLoadMoreEnd(data.hasNext != true)
                        }
                    }
                }
                it.businessError = { _, _, _ ->
                    view?.showServerErrorPage()
                }
                it.apiError = { _, _, _ ->
                    view?.showServerErrorPage()
                }
            }
        )
    }

    /**
     * Reads page and sessionId at call time, so the request reflects whatever the last reset or
     * update left there; isHasFilter is only forwarded to the view's getItemsList.
     */
    private fun createRequestEntity(isHasFilter: Boolean): RestaurantListRequestEntity {
        return RestaurantListRequestEntity.Builder()
            .setPage(page.toString())
            .setLink(view?.getLink())
            .setShippingType(view?.getShippingType().toString())
            .setSessionId(sessionId)
            .setSource(view?.getSource())
            .setItems(view?.getItemsList(isHasFilter))
            .setFilterV4(subView?.getFilterV4()).build()
    }

    override fun loadMoreRestaurantList() {
        // Load-more always asks the view for its items with the filter flag set to true.
        val entity = createRequestEntity(true)
        mRestaurantListCase.setShowLoading(false)
        mRestaurantListCase.ktxExecute2Inner(
            UseCaseExecuteOption<RestaurantListRequestEntity, ZhRestaurantListData, ExtraData>().also {
                it.request = entity
                it.onSuccess = { response ->
                    val data = response?.data as? ZhRestaurantListData
                    if (data == null) {
                        mView?.onLoadMoreEnd(true)
                    } else {
                        // Rows are appended only when the list is non-empty, but the end state and
                        // the page advance still apply. For example, page 3 returning an empty
                        // list with hasNext true moves page to 4.
                        if (data.uiList?.isEmpty() == false) {
                            subView?.appendRestaurantList(data.uiList!!)
                        }
                        mView?.onLoadMoreEnd(data.hasNext != true)
                        // On null data or on any error the page is not advanced, so a later
                        // load-more asks for the same page again.
                        updateRequestInfo(page + 1, data.sessionId)
                    }
                }
                it.businessError = { _, _, _ ->
                    view?.loadMoreFailed()
                }
                it.apiError = { _, _, _ ->
                    view?.loadMoreFailed()
                }
            }
        )
    }

    /**
     * Builds one pair per non-null visible item, keyed by reportTrackerEventKey. Each pair holds
     * restaurantId, rTraceId, shippingType, link, source and storeType, and a null id becomes an
     * empty string. The mapping and the trackEvent call both run on an IO scheduler thread, and
     * errors go to an empty handler. The subscription is added through addSubscription so the base
     * presenter holds it.
     */
    fun convertAndReportTrackerEvent(
        visibleList: List<MiniRestaurantItemBean>,
        reportTrackerEventKey: String = RESTAURANT_LIST_PAGE_KEY
    ){
        // Emits the given list exactly once and never completes.
        val observable = Observable.create<List<MiniRestaurantItemBean>> {  emitter ->
            emitter.onNext(visibleList)
        }
        val subscribe = observable.map { uIModuleBeans ->
            val collect: MutableList<Pair<String, MutableMap<String, String>>> = uIModuleBeans?.stream()
                ?.filter(Objects::nonNull)
                ?.map { l ->
                    val hashMap = HashMap<String, String>()
                    l?.run {
                        hashMap["restaurantId"] = restaurantId ?: ""
                        hashMap["rTraceId"] = rTraceId ?: ""
                        hashMap["shippingType"] = currentShippingType.toString()
                        hashMap["link"] = subView?.getLink() ?: ""
                        hashMap["source"] = subView?.getSource() ?: ""
                        hashMap["storeType"] = getExposureStoreType()
                    }
                    hashMap
                }
                ?.map{
                    Pair(reportTrackerEventKey, it)
                }
                ?.collect(Collectors.toList())!!
            collect
        }.subscribeOn(Schedulers.io())
            .subscribe({
                // A list with no non-null items produces nothing to report, so the tracker is not
                // called.
                if (it.isEmpty()) return@subscribe
                FTTracker.instance.trackEvent(it)
            }) {}
        addSubscription(subscribe)
    }

    /**
     * The attached view as the Ch list view interface, or null if it isn't one.
     */
    private val subView get() = mView as? ChRestaurantsListFragmentIView
}

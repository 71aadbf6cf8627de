/*
 * Presenter for the pay-success detail screen. It fetches share data for the order, loads a
 * combined recommendation payload (pursuit restaurants plus a diversion search list), pages
 * further diversion results, and reports exposure events for visible recommendation cards. Use
 * cases are created lazily on first use and bound to lifecycleOwnerCompat. The diversion session
 * id is shared state: queryRecommendZipInfo resets it and stores the id the server returns, and
 * loadMoreRecommendDiversionList sends it back, so paging should follow a successful initial
 * query. Every view call is null-safe, so results arriving after the view detaches are dropped.
 */
package com.ca.jalvabex.customer.app.payresult_v2.presenter

import androidx.lifecycle.lifecycleScope

import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.net.observer.SilenceBizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.usecase.PursuitRecommendRequest
import com.ca.jalvabex.customer.app.payresult_v2.model.OrderPaySuccessRecommendZipModel
import com.ca.jalvabex.customer.app.payresult_v2.usecase.OrderBannerShareUseCase
import com.ca.jalvabex.customer.app.payresult_v2.usecase.OrderPaySuccessRecommendRequest
import com.ca.jalvabex.customer.app.payresult_v2.usecase.OrderPaySuccessRecommendUseCase
import com.ca.jalvabex.customer.app.payresult_v2.view.OrderPaySuccessDetailContact
import com.ca.jalvabex.customer.app.restaurantssearch.model.RecommendDiversionRequest
import com.ca.jalvabex.customer.app.restaurantssearch.model.ResultLocalLifeSearchUIType
import com.ca.jalvabex.datasource.hybrid.repository.HybridApiRepository
import com.ca.jalvabex.datastore.AuditSwitchManager
import com.ca.jalvabex.domain.restaurant.search.RecommendDiversionSearchUseCase
import com.ca.jalvabex.domain.restaurant.search.RecommendDiversionUIModuleBean
import com.ca.jalvabex.model.hybrid.request.OrderBannerShareRequest
import com.ca.jalvabex.model.order.list.OrderBannerShareBean
import com.ca.jalvabex.model.restaurant.search.LocalLifePostDataBean
import com.ca.jalvabex.model.restaurant.search.RecommendGroupCommodityDataBean
import com.ca.jalvabex.model.restaurant.search.RecommendTakeAwayProductDataBean
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderPaySuccessDetailPresenter: BasePresenter<OrderPaySuccessDetailContact.View>(),
    OrderPaySuccessDetailContact.Presenter {

    /**
     * Created lazily and used only by the share use case.
     */
    private val hybridApiRepository: HybridApiRepository by lazy {
        HybridApiRepository()
    }

    private val orderBannerShareUseCase: OrderBannerShareUseCase by lazy {
        OrderBannerShareUseCase(
            lifecycleOwnerCompat,
            repository = hybridApiRepository
        )
    }

    private val mRecommendDiversionSearchUseCase: RecommendDiversionSearchUseCase by lazy {
        RecommendDiversionSearchUseCase(lifecycleOwnerCompat)
    }

    private val mRecommendZipUseCase: OrderPaySuccessRecommendUseCase by lazy {
        OrderPaySuccessRecommendUseCase(lifecycleOwnerCompat)
    }

    /**
     * Null before any query, "" while an initial query is in flight, then the id from the last
     * successful response, which may itself be null when no diversion model came back.
     */
    private var recommendDiversionSessionId: String? = null

    override fun queryOrderBannerShare(request: OrderBannerShareRequest) {
        // Only onSuccess is set, so a null response, null data or any failure produces no view
        // call from this method.
        orderBannerShareUseCase.ktxExecute2Inner(option = UseCaseExecuteOption<OrderBannerShareRequest, OrderBannerShareBean, ExtraData>().apply {
            this.request = request
            onSuccess = {
                if (it != null) {
                    it.data?.also { orderBannerShareBean ->
                        view?.doShare(orderBannerShareBean)
                    }
                }
            }
        })
    }

    /**
     * 上报埋点
     */
    override fun convertAndReportTrackerEvent(visibleList: List<MultiTypeItemData<*>>) {
        // Filtering and map building run on IO, and the tracker call is switched back to Main
        // below.
        lifecycleOwnerCompat.lifecycleScope.launch(Dispatchers.IO) {
            val visibleData = mutableListOf<MultiTypeItemData<*>>().apply {
                visibleList.forEach {
                    // Only these four UI types pass, and every other visible item is dropped
                    // before any map is built.
                    if (it.type == ResultLocalLifeSearchUIType.LOCAL_LIFE_POST.type
                        || it.type == ResultLocalLifeSearchUIType.GROUP_COMMODITY.type
                        || it.type == ResultLocalLifeSearchUIType.TAKE_AWAY_PRODUCT_CARD.type
                        || it.type == ResultLocalLifeSearchUIType.TAKE_AWAY_MERCHANT_CARD.type
                    ) {
                        add(it)
                    }
                }
            }
            if (visibleData.isNotEmpty()) {
                val trackEvents = mutableListOf<Pair<String, MutableMap<String, String>?>>()
                visibleData.forEach { multiTypeItemData ->
                    var trackEvent: Pair<String, MutableMap<String, String>?>? = null
                    // A fresh map is built for each item, and the runtime class of its data picks
                    // the event name and keys. Null fields become "", so every key is always
                    // present. For example, a RecommendTakeAwayProductDataBean with merchantId
                    // "m1" and productId "p9" yields "GOODS_LIST_PAGE" with restaurantId=m1 and
                    // goodsId=p9, and both rTraceId and gTraceId are set from recommendTraceId.
                    mutableMapOf<String, String>().also { map ->
                        when (val itemData = multiTypeItemData.data) {
                            is LocalLifePostDataBean -> {
                                itemData.also { bean ->
                                    map["rTraceId"] = bean.recommendTraceId ?: ""
                                    map["advertisementId"] = bean.advertisementId ?: ""
                                    map["categoryId"] = bean.categoryId ?: ""
                                    map["fineCategoryIds"] = bean.fineCategoryIds ?: ""
                                    map["rootCategoryId"] = bean.rootCategoryId ?: ""
                                }
                                trackEvent = "LOCAL_LIFE_LIST_VIEW" to map
                            }
                            is RecommendGroupCommodityDataBean -> {
                                itemData.also { bean ->
                                    map["rTraceId"] = bean.recommendTraceId ?: ""
                                    map["productId"] = bean.productId ?: ""
                                    map["merchantId"] = bean.merchantId ?: ""
                                }
                                trackEvent = "LOCAL_LIFE_LIST_VIEW" to map
                            }
                            is RecommendTakeAwayProductDataBean -> {
                                itemData.also { bean ->
                                    map["rTraceId"] = bean.recommendTraceId ?: ""
                                    map["gTraceId"] = bean.recommendTraceId ?: ""
                                    map["restaurantId"] = bean.merchantId ?: ""
                                    map["goodsId"] = bean.productId ?: ""
                                }
                                trackEvent = "GOODS_LIST_PAGE" to map
                            }
                            is MiniRestaurantItemBean -> {
                                itemData.also { bean ->
                                    map["restaurantId"] = bean.restaurantId ?: ""
                                    map["rTraceId"] = bean.recommendTraceId ?: ""
                                    map["shippingType"] = bean.currentShippingType.toString()
                                    map["storeType"] = bean.getExposureStoreType()
                                }
                                trackEvent = "RESTAURANT_LIST" to map
                            }
                            else -> {}
                        }
                    }
                    // An item that passed the type filter but whose data matched no branch leaves
                    // trackEvent null and is skipped.
                    trackEvent?.also {
                        trackEvents.add(it)
                    }
                }
                // All events go to the tracker in one batch call, and nothing is sent when no item
                // produced an event.
                if (trackEvents.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        FTTracker.instance.trackEvent(trackEvents)
                    }
                }
            }
        }
    }

    override fun queryRecommendZipInfo(sn: String?) {
        // When local-life entrances are hidden, this returns before any request or view callback,
        // so the recommendation widgets are left as they are.
        if (AuditSwitchManager.instance.isHideLocalLifeEntrance()) {
            return
        }
        // The reset happens before the request is built, so the first-page request carries ""
        // rather than a session id left over from an earlier query.
        recommendDiversionSessionId = ""
        val option = UseCaseExecuteOption<OrderPaySuccessRecommendRequest, OrderPaySuccessRecommendZipModel, ExtraData>()
        option.request = OrderPaySuccessRecommendRequest(
            PursuitRecommendRequest(sn),
            RecommendDiversionRequest(
                SOURCE, recommendDiversionSessionId, null
            )
        )
        // A success whose data is null makes no view call and leaves the session id at "".
        option.onSuccess = {
            it?.data?.also { model ->
                recommendDiversionSessionId = model.diversionSearchModel?.sessionId
                // A missing diversion model or flag counts as false, telling the view that no
                // further pages exist.
                view?.loadMoreFinish(model.diversionSearchModel?.hasNextData() ?: false)
                view?.updateAllRecommendWidgets(model.pursuitRestModel, model.diversionSearchModel)
            }
        }
        // Business and API errors both clear the widgets by passing nulls for both models.
        option.businessError = { _, _, _ ->
            view?.updateAllRecommendWidgets(null, null)
        }
        option.apiError = { _, _, _ ->
            view?.updateAllRecommendWidgets(null, null)
        }
        // The combined request carries the order sn for the pursuit part and SOURCE plus the
        // session id for the diversion part.
        mRecommendZipUseCase.ktxExecute2Inner(option)
    }

    override fun loadMoreRecommendDiversionList() {
        // The session id stored by the previous page or the initial query is sent back, so the
        // server can continue the same result list.
        val recommendDiversionRequest = RecommendDiversionRequest(
            SOURCE, recommendDiversionSessionId, null
        )
        // This flag marks the request as a follow-up page rather than a first page.
        recommendDiversionRequest.isLoadMore = true
        mRecommendDiversionSearchUseCase.execute(
            recommendDiversionRequest,
            object :
                SilenceBizResultObserver<RecommendDiversionUIModuleBean, ExtraData>() {
                override fun success(result: BaseResponse2<RecommendDiversionUIModuleBean, ExtraData>?) {
                    result?.data?.also {
                        // The session id is replaced with the new one, so the next load-more
                        // continues from this page.
                        recommendDiversionSessionId = it.sessionId
                        view?.loadMoreFinish(it.hasNextData())
                        view?.showMoreRecommendDiversionList(
                            result.data
                        )
                    }
                }

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<RecommendDiversionUIModuleBean, ExtraData>?
                ) {
                    // On either error the view receives null and the session id is kept, so a
                    // retry reuses it. A success with null data, by contrast, makes no view call
                    // at all.
                    view?.showMoreRecommendDiversionList(null)
                }

                override fun onApiError(code: Int, errMsg: String?, t: Throwable?) {
                    view?.showMoreRecommendDiversionList(null)
                }
            })
    }

    private companion object {
        /**
         * SOURCE is sent in every diversion request, both in the initial combined query and in
         * each load-more page.
         */
        @Deprecated("")
        const val SOURCE = "pay_success"
    }
}

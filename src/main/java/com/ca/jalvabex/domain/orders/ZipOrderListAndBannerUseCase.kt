/*
 * Builds one order-list page for display by zipping three requests: the order list from the
 * repository, an order banner and a marketing ads banner. The list response is mapped into
 * OrderListAndBannerUIModel and supplies the combined code and message. The order banner is
 * attached as bannerData, and a successful, non-empty ads response is inserted into the list as an
 * extra row. Both banner streams turn errors into placeholder responses, so only an order-list
 * failure fails the combined result.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.ktx.safeAddAt
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.domain.common.MarketingAdsBannerUseCase
import com.ca.jalvabex.domain.orders.ktx.orderListConvertToListUIModule
import com.ca.jalvabex.domain.orders.request.OrderListRequestModel
import com.ca.jalvabex.model.common.MarketingAdsBannerDataModel
import com.ca.jalvabex.model.order.common.OrderBusinessType
import com.ca.jalvabex.model.order.list.OrderBannerModel
import com.ca.jalvabex.model.order.list.OrderListAndBannerUIModel
import com.ca.jalvabex.model.order.list.OrderListUIModel
import com.ca.jalvabex.model.order.list.OrderListUIType
import io.reactivex.Observable

/**
 * 组合Order数据列表和Banner数据
 */
class ZipOrderListAndBannerUseCase(owner: LifecycleOwner, private val repository: IOrderApiRepository) :
    LoadingNetUseCase<OrderListRequestModel, OrderListAndBannerUIModel, ExtraData>(owner) {

    /**
     * 用于加载营销广告banner
     */
    private val marketingAdsBannerUseCase: MarketingAdsBannerUseCase by lazy {
        // Created lazily on first use and bound to the same lifecycle owner as this use case.
        MarketingAdsBannerUseCase(owner)
    }

    override fun getObserver(request: OrderListRequestModel): Observable<BaseResponse2<OrderListAndBannerUIModel, ExtraData>> {
        return getOrderListAndBannerZipObservable(request)
    }

    private fun getOrderListAndBannerZipObservable(request: OrderListRequestModel): Observable<BaseResponse2<OrderListAndBannerUIModel, ExtraData>> {
        val orderListObservable = getOrderListObservable(request)
        val bannerObservable = getBannerObservable()
        val queryMarketingAdsBannerObserver = queryMarketingAdsBannerObserver(request.bannerType)
        // zip emits only after all three sources emit and pairs them in order, so any error that
        // is not caught ends the whole stream. The lambda parameters shadow the outer vals, and
        // the first one is the order list response.
        return Observable.zip(orderListObservable, bannerObservable, queryMarketingAdsBannerObserver, { orderListObservable, bannerObservable, marketingAdsBannerResponse ->

            orderListObservable.data?.bannerData = bannerObservable.data

            //通过硬编码位置索引将ADS系统获取到的Banner数据合并到order列表中展示
            if (marketingAdsBannerResponse.isSuccess
                &&
                orderListObservable.data?.orderList?.takeIf {
                    // The list is passed on only when the ads response holds at least one banner,
                    // so an empty ads result adds no row.
                    marketingAdsBannerResponse.data?.adwareBannerList.isNullOrEmpty().not()
                }?.let {
                    // The ads row is requested at position 2, the third row. Because the list is
                    // mutated in place while the condition is evaluated, and && only reaches this
                    // after isSuccess, a failed ads call leaves the list untouched.
                    it.safeAddAt(
                        2,
                        OrderListUIModel(
                            orderType = OrderBusinessType.WM_BUSINESS_TYPE,
                            orderUIType = OrderListUIType.MARKETING_ADS_BANNER_TYPE,
                            orderListUIData = null,
                            orderListSourceData = null,
                            marketingAdsBannerDataModel = marketingAdsBannerResponse.data
                        )
                    )
                } != null) {
            }

            // The order list response is the combined result, so its code and message decide the
            // outcome that callers see.
            orderListObservable
        })
    }

    /**
     * 请求Ads系统获取Banner数据
     */
    private fun queryMarketingAdsBannerObserver(bannerType: String): Observable<BaseResponse2<MarketingAdsBannerDataModel, ExtraData>> {
        // Any ads error is replaced by this response with ERROR_UNKNOWN, so an ads failure never
        // fails the zip.
        val errorRes = BaseResponse2<MarketingAdsBannerDataModel, ExtraData>().apply {
            code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
        }
        return marketingAdsBannerUseCase.getObserver(bannerType)
            .onErrorReturn {
                errorRes
            }
    }

    private fun getOrderListObservable(request: OrderListRequestModel): Observable<BaseResponse2<OrderListAndBannerUIModel, ExtraData>> {
        // A null pageNum requests page 1.
        return repository.queryOrderList(request.pageNum ?: 1, request.sessionId).map { orderListResponse ->
            val res = BaseResponse2<OrderListAndBannerUIModel, ExtraData>()
            res.code = orderListResponse.code
            res.message = orderListResponse.message
            val rows = orderListResponse.data?.rowsList
            val list = rows.orderListConvertToListUIModule()
            // The !! throws when the response has no data, and that error flows through map into
            // the zip. A null converted list becomes an empty ArrayList, so the later insertion
            // always has a mutable list.
            res.data = OrderListAndBannerUIModel(orderListResponse.data!!.hasNext, orderListResponse.data!!.sessionId, list?.toMutableList() ?: arrayListOf())
            res
        }

    }

    private fun getBannerObservable(): Observable<BaseResponse2<OrderBannerModel, ExtraData>> {
        return repository.queryOrderBanner()
            .onErrorReturn {
                val res = BaseResponse2<OrderBannerModel, ExtraData>()
                // On failure the banner response carries code 0 and null data, so bannerData ends
                // up null.
                res.code = 0
                res.data = null
                res
            }
    }

}

/*
 * Builds the evaluation page's data by zipping two requests: a page of order evaluations from the
 * repository and a marketing banner query from a lazily created MarketingAdsBannerUseCase. The
 * evaluation reply is mapped exactly as OrderListEvaluateUseCase maps it. If the banner reply is
 * successful and its adwareBannerList is not empty, a banner row wrapping that data is added to
 * ordersList at index 2. Banner errors are turned into an error-coded response, so they cannot
 * fail the zip. Errors from the evaluation request still do.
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
import com.ca.jalvabex.domain.orders.ktx.convertOrderEvaluateToUIModule
import com.ca.jalvabex.domain.orders.request.OrderEvaluateRequestModel
import com.ca.jalvabex.model.common.MarketingAdsBannerDataModel
import com.ca.jalvabex.model.order.common.OrderBusinessType
import com.ca.jalvabex.model.order.list.OrderListEvaluateUIModel
import com.ca.jalvabex.model.order.list.OrderListUIModel
import com.ca.jalvabex.model.order.list.OrderListUIType
import io.reactivex.Observable

/**
 * Description:评价页面，评价列表与营销位合并请求
 *
 */
class OrderListEvaluateZipUseCase(
    owner: LifecycleOwner,
    private val repository: IOrderApiRepository,
) : LoadingNetUseCase<OrderEvaluateRequestModel, OrderListEvaluateUIModel, ExtraData>(owner) {
    /**
     * Created on the first request and reused for later ones, with the same owner as this use
     * case.
     */
    private val marketingAdsBannerUseCase: MarketingAdsBannerUseCase by lazy {
        MarketingAdsBannerUseCase(owner)
    }

    /**
     * zip waits for one item from each source and combines them. The result is the evaluation
     * response itself, changed in place rather than copied. For example, with rows A, B, C, D and
     * a non-empty banner list, safeAddAt is asked to put the banner row at index 2, after A and B.
     * The row is tagged WM_BUSINESS_TYPE and MARKETING_ADS_BANNER_TYPE, and it carries the banner
     * reply's data.
     */
    override fun getObserver(request: OrderEvaluateRequestModel): Observable<BaseResponse2<OrderListEvaluateUIModel, ExtraData>> {
        //营销位在WM业务后面增加
        return Observable.zip(
            getOrderEvaluateListObservable(request),
            queryMarketingAdsBannerObserver(request.bannerType)
        ) { orderListObservable, marketingAdsBannerResponse ->
            orderListObservable.apply {
                //获取banner信息
                if (marketingAdsBannerResponse.isSuccess) {
                    //WM业务后面增加营销位，仅在有banner数据时插入
                    orderListObservable.data?.ordersList
                        ?.takeIf { !marketingAdsBannerResponse.data?.adwareBannerList.isNullOrEmpty() }
                        ?.safeAddAt(2,
                            OrderListUIModel(
                                OrderBusinessType.WM_BUSINESS_TYPE,
                                OrderListUIType.MARKETING_ADS_BANNER_TYPE,
                                null,
                                null,
                                marketingAdsBannerResponse.data
                            )
                        )
                }
            }
        }
    }

    /**
     * Queries banners for the request's bannerType. onErrorReturn replaces any error with a
     * response coded ApiStatusCode.ERROR_UNKNOWN, so the zip still emits the evaluation list
     * without a banner.
     */
    private fun queryMarketingAdsBannerObserver(
        bannerType: String
    ): Observable<BaseResponse2<MarketingAdsBannerDataModel, ExtraData>> {
        // Built anew on every call and returned for any kind of error, not only network failures.
        val defaultBaseResponse: BaseResponse2<MarketingAdsBannerDataModel, ExtraData> =
            BaseResponse2<MarketingAdsBannerDataModel, ExtraData>()
                .apply { code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode }
        return marketingAdsBannerUseCase.getObserver(bannerType).onErrorReturn {
            defaultBaseResponse
        }
    }

    /**
     * 获取评价列表Observable
     * @param request OrderEvaluateRequestModel
     */
    private fun getOrderEvaluateListObservable(request: OrderEvaluateRequestModel): Observable<BaseResponse2<OrderListEvaluateUIModel, ExtraData>> {
        // The mapping always yields a model whose ordersList is a new mutable list, empty when
        // there is no data. This is what lets the zip step add the banner row to it.
        repository.queryOrderEvaluate(
            request.pageNum,
            request.source
        ).map { response ->
            BaseResponse2<OrderListEvaluateUIModel, ExtraData>().apply {
                code = response.code
                message = response.message
                val list = response.data?.let { data ->
                    data.rowsList?.convertOrderEvaluateToUIModule()
                }
                data = OrderListEvaluateUIModel(
                    hasNext = response.data?.hasNext,
                    ordersList = list?.toMutableList() ?: mutableListOf()
                )
            }
        }.let {
            return it
        }
    }
}

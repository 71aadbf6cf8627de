/*
 * Combines the pursuit recommendation call and the diversion search call into one response with
 * Observable.zip. Before zipping, each source replaces its errors with a BaseResponse2 carrying
 * ERROR_UNKNOWN and then maps every response to Result.success of its data, so a failed call does
 * not fail the zip. The zipped response is always marked success. A failed pursuit call gives null
 * pursuit data, while a failed diversion call gives an empty RecommendDiversionUIModuleBean. The
 * diversion observable is taken from a RecommendDiversionSearchUseCase built with the same owner.
 */
package com.ca.jalvabex.customer.app.payresult_v2.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase2Ktx
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.model.PursuitRestWidgetBean
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.usecase.PursuitRecommendApi
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.usecase.PursuitRecommendRequest
import com.ca.jalvabex.customer.app.payresult_v2.model.OrderPaySuccessRecommendZipModel
import com.ca.jalvabex.customer.app.restaurantssearch.model.RecommendDiversionRequest
import com.ca.jalvabex.domain.restaurant.search.RecommendDiversionSearchUseCase
import com.ca.jalvabex.domain.restaurant.search.RecommendDiversionUIModuleBean

import io.reactivex.Observable

/**
 * @Description 推荐广告和推荐商家同时请求
 **/
class OrderPaySuccessRecommendUseCase(owner: LifecycleOwner) :
    NetUseCase2Ktx<OrderPaySuccessRecommendRequest, OrderPaySuccessRecommendZipModel, ExtraData>(
        owner
    ) {

    //推荐商家用一个代理类获取请求observer
    private val diversionSearchUseCase = RecommendDiversionSearchUseCase(owner)

    override fun createObserver(request: OrderPaySuccessRecommendRequest): Observable<BaseResponse2<OrderPaySuccessRecommendZipModel, ExtraData>> {
        //出错的时候，任然封装成一个正常的response，code设置位error，zip时需要。
        return Observable.zip(
            getPursuitRestObserver(request.pursuitRecommendRequest),
            getDiversionSearchObserver(request.diversionRequest)
        ) { pursuitRestResult, diversionRestResult ->
            val response = BaseResponse2<OrderPaySuccessRecommendZipModel, ExtraData>()
            // Success is set in every case, even when one or both inner calls failed, so consumers
            // must check each field of the zip model for null or default data.
            response.code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
            // Both sources wrap values with Result.success, so getOrNull never meets a failure
            // Result here and only unwraps the data.
            response.data = OrderPaySuccessRecommendZipModel(
                pursuitRestResult.getOrNull(),
                diversionRestResult.getOrNull()
            )
            return@zip response
        }
    }

    /**
     * 推荐广告
     */
    private fun getPursuitRestObserver(request: PursuitRecommendRequest): Observable<Result<PursuitRestWidgetBean>> {
        // Calls the pursuit recommendation API directly through the Retrofit client instead of
        // through a use case.
        return FTRetrofitClientV3.getService(PursuitRecommendApi::class.java)
            .recommend(request)
            .onErrorReturn {
                // A failed request becomes a response with no data, so the map below emits a
                // success Result holding null instead of an error.
                val response = BaseResponse2<PursuitRestWidgetBean, ExtraData>()
                response.code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
                return@onErrorReturn response
            }.map {
                // The response code, including ERROR_UNKNOWN, is dropped here, and only the data
                // reaches the zip.
                Result.success(it.data)
            }


    }

    /**
     * 推荐商家
     */
    private fun getDiversionSearchObserver(request: RecommendDiversionRequest): Observable<Result<RecommendDiversionUIModuleBean>> {
        // Only the observable is borrowed from diversionSearchUseCase. The subscription comes from
        // the zip in createObserver.
        return diversionSearchUseCase.getObserver(request).onErrorReturn {
            // Unlike the pursuit fallback, this fallback carries an empty default model, so the
            // view gets a non-null bean after a diversion failure.
            val response = BaseResponse2<RecommendDiversionUIModuleBean, ExtraData>()
            response.code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
            //带上默认数据
            response.data = RecommendDiversionUIModuleBean()
            return@onErrorReturn response
        }.map {
            // As on the pursuit side, the code is discarded, and only the real or default data
            // passes on.
            Result.success(it.data)
        }
    }
}

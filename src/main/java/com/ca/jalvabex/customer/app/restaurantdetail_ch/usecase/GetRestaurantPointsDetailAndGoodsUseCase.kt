/*
 * Loads a restaurant's points detail and its redeemable goods list in parallel and merges them
 * into one response. Each request goes to a different API service through the shared V3 Retrofit
 * client. zip pairs their emissions into a RestaurantPointsDetailRedeemGoodsBean that holds both
 * raw payloads plus UI models converted from each. Errors from the goods call are turned into a
 * success response so they cannot fail the merge, while an error from the points detail call fails
 * the whole combined stream.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantPointsDetailGoodsBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantPointsDetailRedeemGoodsBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.convertCouponUIModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.convertGoodsUIModel
import com.ca.jalvabex.datasource.restaurant.detail.RestaurantDetailApiService
import com.ca.jalvabex.model.restaurant.detail.RestaurantPointsDetailInfoBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantPointsDetailRequest
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class GetRestaurantPointsDetailAndGoodsUseCase(owner: LifecycleOwner?) :
    NetUseCase<RestaurantPointsDetailRequest, RestaurantPointsDetailRedeemGoodsBean, ExtraData>(
        owner
    ) {
    override fun getObserver(request: RestaurantPointsDetailRequest): Observable<BaseResponse2<RestaurantPointsDetailRedeemGoodsBean, ExtraData>> {
        val detailObserver: Observable<BaseResponse2<RestaurantPointsDetailInfoBean, ExtraData>> =
            getRestaurantPointsDetailObservable(request)
        val goodsObserver: Observable<BaseResponse2<RestaurantPointsDetailGoodsBean, ExtraData>> =
            getRestaurantGoodsObservable(request)

        // zip waits for one emission from each source before combining, so a result appears only
        // after both calls respond.
        return Observable.zip(
            detailObserver,
            goodsObserver,
            BiFunction<BaseResponse2<RestaurantPointsDetailInfoBean, ExtraData>, BaseResponse2<RestaurantPointsDetailGoodsBean, ExtraData>,
                    BaseResponse2<RestaurantPointsDetailRedeemGoodsBean, ExtraData>> { t1, t2 ->
                BaseResponse2<RestaurantPointsDetailRedeemGoodsBean, ExtraData>().apply {
                    var detailRedeemGoodsBean = RestaurantPointsDetailRedeemGoodsBean(
                        goodsList = t2.data,
                        pointsDetailInfo = t1.data
                    )
                    // Goods UI models come from the goods response t2, and coupon UI models come
                    // from the points detail t1, not from the goods list.
                    detailRedeemGoodsBean.goodsUIModelList = t2.data.convertGoodsUIModel()
                    detailRedeemGoodsBean.couponUIModelList = t1.data.convertCouponUIModel()
                    // The combined code is copied from the detail response alone, so the goods
                    // response's code never reaches the caller.
                    code = t1.code
                    data = detailRedeemGoodsBean
                }
            })
    }

    /**
     * Points detail comes from RestaurantDetailApiService rather than ChRestaurantApiService, and
     * it has no error fallback, so its failure ends the zipped stream.
     */
    private fun getRestaurantPointsDetailObservable(request: RestaurantPointsDetailRequest): Observable<BaseResponse2<RestaurantPointsDetailInfoBean, ExtraData>> {
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, RestaurantDetailApiService::class.java)
            .getRestaurantStorePointsDetail(request)
    }

    /**
     * Without this fallback, an error here would terminate the zip even when the detail call
     * succeeded.
     */
    private fun getRestaurantGoodsObservable(request: RestaurantPointsDetailRequest): Observable<BaseResponse2<RestaurantPointsDetailGoodsBean, ExtraData>> {
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, ChRestaurantApiService::class.java)
            .requestPointsRedeemGoodsList(request)
            .onErrorReturn {
                // a failed goods request still yields an empty successful response
                BaseResponse2<RestaurantPointsDetailGoodsBean, ExtraData>().apply {
                    code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
                }
            }
    }
}

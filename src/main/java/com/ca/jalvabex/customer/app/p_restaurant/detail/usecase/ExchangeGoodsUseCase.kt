/*
 * Builds the network call that exchanges goods for a coupon. getObserver gets
 * ChRestaurantApiService from FTRetrofitClientV3 and returns its queryExchangeGoods observable for
 * the request. The result is typed as BaseResponse2 with CouponExchangeGoodsBean and ExtraData.
 * getObserver only creates the observable and does not subscribe to it.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.detail.model.CouponExchangeGoodsBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService

import io.reactivex.Observable

/**
 * @Description 兑换商品
 */
class ExchangeGoodsUseCase(lifecycleOwner: LifecycleOwner) :
    LoadingNetUseCase<ExchangeGoodsRequest, CouponExchangeGoodsBean, ExtraData>(lifecycleOwner) {
    /**
     * The request parameter is non-null here, so it goes to the service without a check.
     */
    override fun getObserver(request: ExchangeGoodsRequest): Observable<BaseResponse2<CouponExchangeGoodsBean, ExtraData>> {
        return FTRetrofitClientV3.getService(ChRestaurantApiService::class.java)
            .queryExchangeGoods(request)
    }
}

/*
 * Declares the HTTP endpoints for the fan-deals landing page: the category filter, search result
 * tabs, flash-sale components and the fan-deals goods list. Each method returns an RxJava
 * Observable that wraps the parsed body in BaseResponse2 with ExtraData. The three POST methods
 * send their nullable request object as the request body. The category query is a GET with no
 * parameters. The annotations read their paths from the companion constants, so editing a constant
 * moves that endpoint.
 */
package com.ca.jalvabex.customer.app.p_goods.common

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsBean
import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsGoodsListBean
import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsSearchGoodsResultBean
import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsSeckillBean
import com.ca.jalvabex.customer.app.p_goods.group.usecase.LandingFanSeckillUseCase
import com.ca.jalvabex.customer.app.p_goods.group.usecase.LandingGroupGoodsRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface FanDealsGoodsApi {

    /**
     * 获取搜索结果数据
     */
    @POST(SEARCH_RESULT)
    fun queryLandingFanDealsSearchGoodsResult(@Body request: LandingGroupGoodsRequest?): Observable<BaseResponse2<LandingFanDealsSearchGoodsResultBean, ExtraData>>

    /**
     * Takes no arguments, so the category filter data comes only from the fixed path.
     */
    @GET(LANDING_FAN_DEALS)
    fun queryLandingFanDeals(): Observable<BaseResponse2<LandingFanDealsBean, ExtraData>>

    /**
     * 秒杀api
     */
    @POST(SECKILL)
    fun querySeckill(@Body request: LandingFanSeckillUseCase.LandingFanSeckillRequest?): Observable<BaseResponse2<LandingFanDealsSeckillBean, ExtraData>>

    /**
     * tt商品列表
     */
    @POST(LANDING_FAN_DEALS_GOODS_LIST)
    fun queryLandingFanDealsGoodsList(@Body request: LandingGroupGoodsRequest?): Observable<BaseResponse2<LandingFanDealsGoodsListBean, ExtraData>>

    /**
     * Each path starts with a slash, so Retrofit resolves it against the host root of the base URL
     * rather than appending it to any base path.
     */
    companion object {
        const val LANDING_FAN_DEALS = "/api/search/activity/fanDeals/filter/category"
        const val SEARCH_RESULT = "/api/search/activity/tttj/home/list/tab"

        const val SECKILL = "/api/search/activity/flashSale/components"

        const val LANDING_FAN_DEALS_GOODS_LIST = "/api/search/activity/fanDeals/list"
    }
}

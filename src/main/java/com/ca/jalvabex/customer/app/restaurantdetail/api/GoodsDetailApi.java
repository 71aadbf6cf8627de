/*
 * Retrofit service for the goods detail page, covering the ranking, detail, reviews,
 * recommendations, cart add and update, and fan-deals lists. Each method posts its request object
 * as the body and returns an RxJava Observable wrapping a BaseResponse2 of the result bean with
 * ExtraData. The request is made only when the Observable is subscribed. Some calls also pass
 * rTraceId and gTraceId as query parameters.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.api;

import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.p_goods.detail.entity.FanDealsDetailGoodsListBean;
import com.ca.jalvabex.customer.app.p_goods.detail.entity.GoodsRankingListBean;
import com.ca.jalvabex.customer.app.p_goods.detail.usecase.FanDealsDetailGoodsListRequestModel;
import com.ca.jalvabex.customer.app.p_goods.detail.usecase.GoodsRankingListQequest;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.RecommendGoodsListBean;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsDetailEvaluateRequest;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsDetailRecommendUseCase;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.request.GoodsDetailRequest;
import com.ca.jalvabex.model.restaurant.detail.GoodsDetailEvaluateCardBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GoodsDetailApi {

    /**
     * These paths are relative, so they resolve against the base URL of the Retrofit instance that
     * creates this service.
     */
    String GOODS_DETAIL_URL = "/api/search/goods/v3/detail";
    String GOODS_DETAIL_RECOMMEND_URL = "/api/search/recommends/goods/list";
    String GOODS_DETAIL_EVALUATE_URL = "/api/reviews/public/unauth/goodsReviews/forGoodsDetail";
    String RESTAURANT_ADD_GOODS_TO_CART_URL = "/api/shoppingcart/add";
    String UPDATE_GOODS_TO_CART_URL = "/api/shoppingcart/mini/update";
    /**
     * 折扣菜品详情中的其他菜品列表
     */
    String FAN_DEALS_DETAIL_GOODS_LIST = "/api/search/activity/fanDeals/detail/list";


    /**
     * The ranking query takes no trace ids, unlike the detail and cart calls.
     */
    String GOODS_RANKING_LIST = "/api/search/goods/v4/inStoreRanking";

    @POST(GOODS_RANKING_LIST)
    Observable<BaseResponse2<GoodsRankingListBean, ExtraData>> queryGoodsRankingList(@Body GoodsRankingListQequest request);


    /**
     * Retrofit leaves out a query parameter whose value is null, so callers may pass null trace
     * ids.
     */
    @POST(GOODS_DETAIL_URL)
    Observable<BaseResponse2<GoodsDetailsBean, ExtraData>> queryGoodsDetail(@Body GoodsDetailRequest request, @Query("rTraceId") String rTraceId, @Query("gTraceId") String gTraceId);

    /**
     * The reviews and recommendation queries send only a body, with no trace ids.
     */
    @POST(GOODS_DETAIL_EVALUATE_URL)
    Observable<BaseResponse2<GoodsDetailEvaluateCardBean, ExtraData>> queryGoodsDetailEvaluate(@Body QueryGoodsDetailEvaluateRequest request);


    @POST(GOODS_DETAIL_RECOMMEND_URL)
    Observable<BaseResponse2<RecommendGoodsListBean, ExtraData>> getGoodsDetailRecommendData(@Body QueryGoodsDetailRecommendUseCase.Request request);


    /**
     * 加菜
     */
    @POST(RESTAURANT_ADD_GOODS_TO_CART_URL)
    Observable<BaseResponse2<MiniShopCartBean, ExtraData>> addGoodsToShopCart(@Body DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest request, @Query("rTraceId") String rTraceId, @Query("gTraceId") String gTraceId);

    /**
     * Update reuses the add request type and returns the same MiniShopCartBean; only the path
     * differs.
     */
    @POST(UPDATE_GOODS_TO_CART_URL)
    Observable<BaseResponse2<MiniShopCartBean, ExtraData>> updateGoodsToCart(@Body DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest request, @Query("rTraceId") String rTraceId, @Query("gTraceId") String gTraceId);


    /**
     * Fan-deals list results use entity types from the p_goods detail package rather than this
     * package's module classes.
     */
    @POST(FAN_DEALS_DETAIL_GOODS_LIST)
    Observable<BaseResponse2<FanDealsDetailGoodsListBean, ExtraData>> queryFanDealsDetailGoodsList(@Body FanDealsDetailGoodsListRequestModel request, @Query("rTraceId") String rTraceId, @Query("gTraceId") String gTraceId);


}

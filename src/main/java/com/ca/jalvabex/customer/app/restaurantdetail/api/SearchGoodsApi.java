/*
 * Retrofit service for searching goods in a store: a keyword search that returns a
 * SearchGoodsListBean, and an autocomplete call that returns a list of suggestions, both as
 * Observables of BaseResponse2.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.api;

import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.restaurantdetail.module.SearchGoodsListBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.SearchSuggestGoodsBean;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsByKeywordsUseCase;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QuerySuggestGoodsUseCase;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SearchGoodsApi {

    /**
     * The keyword search carries only rTraceId as a query parameter; the suggest call carries no
     * query parameters.
     */
    String RESTAURANT_SEARCH_BY_KEYWORDS_URL = "/api/search/goods/v3/search";
    /**
     * Suggestion items are SearchSuggestGoodsBean, the type that GoodsSearchSuggestAdapter renders
     * by its spannable text.
     */
    String RESTAURANT_SEARCH_GOODS_SUGGEST = "/api/search/goods/v3/suggest";


    /**
     * 商店关键字搜索详情
     */
    @POST(RESTAURANT_SEARCH_BY_KEYWORDS_URL)
    Observable<BaseResponse2<SearchGoodsListBean, ExtraData>> queryGoodsListByKeyword(@Body QueryGoodsByKeywordsUseCase.QueryGoodsByKeywordsRequest request, @Query("rTraceId") String rTraceId);


    /**
     * 搜索商品自动补全
     */
    @POST(RESTAURANT_SEARCH_GOODS_SUGGEST)
    Observable<BaseResponse2<List<SearchSuggestGoodsBean>, ExtraData>> queryGoodsSuggest(@Body QuerySuggestGoodsUseCase.SuggestGoodsRequest request);
}

/*
 * Implements the restaurant repository by forwarding each call to a lazily built
 * RestaurantApiService. Calls with no arguments pass straight through, as does the store review
 * list, which already takes a request object. The rest pack their arguments into a fresh mutable
 * map keyed by field name and hand that map to the matching service method. No call checks or
 * drops null arguments, so a null id or flag becomes a null map entry and the service layer
 * decides how it is sent. The two bottom-recommendation variants build identical maps and differ
 * only in returning a suspend result or an Observable.
 */
package com.ca.jalvabex.datasource.restaurant.repository

import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.restaurant.RestaurantApiService
import com.ca.jalvabex.model.restaurant.detail.BrandRecommendModel
import com.ca.jalvabex.model.restaurant.detail.RestaurantBottomRecommendBean
import com.ca.jalvabex.model.restaurant.evaluate.GoodsEvaluateListBean
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean
import com.ca.jalvabex.model.restaurant.evaluate.request.RestaurantEvaluateLisRequest
import com.ca.jalvabex.model.restaurant.list.FeedbackDislikeReasonsBean
import com.ca.jalvabex.model.restaurant.maxshoppingcart.MaxShoppingCartBean
import com.ca.jalvabex.model.restaurant.maxshoppingcart.RestaurantShopCartBean

import io.reactivex.Observable

class RestaurantApiRepository : IRestaurantApiRepository{

    /**
     * Built on first access from the shared FTRetrofitClientV3 client and its adapter factory, so
     * creating the repository does no network setup. Kotlin's default lazy mode is synchronized,
     * so concurrent first calls still create a single service instance.
     */
    private val apiService by lazy {
        FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, RestaurantApiService::class.java)
    }

    override fun queryDislikeReasonsList(): Observable<BaseResponse2<List<FeedbackDislikeReasonsBean>, ExtraData>> {
        return apiService.queryDislikeReasonsList()
    }

    override fun markRestaurantDislike(
        shopId: String?,
        reason: String?,
        isAd: Boolean?
    ): Observable<BaseResponse2<Void, ExtraData>> {
        // Example: shopId "12", reason "r1" and isAd false give {shopId=12, reason=r1,
        // isAd=false}. Per the interface doc, reason is the value field of a second-level dislike
        // reason.
        val params: MutableMap<String, Any?> = mutableMapOf(
            "shopId" to shopId,
            "reason" to reason,
            "isAd" to isAd
        )
        return apiService.markRestaurantDislike(params)
    }

    override fun cancelRestaurantDislike(
        shopId: String?,
        isAd: Boolean?
    ): Observable<BaseResponse2<Void, ExtraData>> {
        // Same shape as the dislike map, minus the reason entry.
        val params: MutableMap<String, Any?> = mutableMapOf(
            "shopId" to shopId,
            "isAd" to isAd
        )
        return apiService.cancelRestaurantDislike(params)
    }

    override fun queryRestaurantEvaluateList(request: RestaurantEvaluateLisRequest): Observable<BaseResponse2<RestaurantEvaluateBean, ExtraData>> {
        // Delegates to the service's Ch-suffixed review method and passes the request object
        // unchanged instead of building a map.
        return apiService.queryRestaurantEvaluateListCh(request)
    }

    override fun queryChGoodsEvaluateList(
        page: Int,
        categoryId: String?,
        goodsId: String?,
        restaurantId: String?
    ): Observable<BaseResponse2<GoodsEvaluateListBean, ExtraData>> {
        // page is a non-null Int, so it is always present as a number; the three ids may be null
        // entries.
        val params: MutableMap<String, Any?> = mutableMapOf(
            "page" to page,
            "categoryId" to categoryId,
            "goodsId" to goodsId,
            "restaurantId" to restaurantId
        )
        return apiService.queryGoodEvaluateListCh(params)
    }

    override fun queryChGoodFoldedEvaluateList(
        page: Int,
        idList: List<String?>?,
        restaurantId: String?
    ): Observable<BaseResponse2<GoodsEvaluateListBean, ExtraData>> {
        // restaurantId goes out under the key ownerId, not restaurantId as in the other calls.
        // Renaming this key changes what the folded-list request sends.
        val params: MutableMap<String, Any?> = mutableMapOf(
            "page" to page,
            "idList" to idList,
            "ownerId" to restaurantId
        )
        return apiService.queryGoodFoldedEvaluateListCh(params)
    }

    override fun clearMaxShoppingCart(): Observable<BaseResponse2<Void, ExtraData>> {
        return apiService.clearMaxShoppingCart()
    }

    override fun queryMaxShoppingCartList(
        pageNum: Int
    ): Observable<BaseResponse2<MaxShoppingCartBean, ExtraData>> {
        // pageNum stays an Int here, while the bottom-recommendation calls turn their page into a
        // string.
        val params: MutableMap<String, Any?> = mutableMapOf(
            "pageNum" to pageNum
        )
        return apiService.queryMaxShoppingCartList(params)
    }

    override fun deleteMaxShoppingCartRestaurant(cartId: String?): Observable<BaseResponse2<RestaurantShopCartBean, ExtraData>> {
        // The reply type is RestaurantShopCartBean rather than Void, unlike the item deletion
        // below.
        val params: MutableMap<String, Any?> = mutableMapOf(
            "cartId" to cartId
        )
        return apiService.deleteMaxShoppingCartRestaurant(params)
    }

    override fun deleteMiniShopCartGoods(
        cartId: String?,
        itemId: List<String?>?
    ): Observable<BaseResponse2<Void, ExtraData>> {
        // itemId is a whole list placed under one map key, so several items of one cart go in a
        // single request.
        val params: MutableMap<String, Any?> = mutableMapOf(
            "cartId" to cartId,
            "itemId" to itemId
        )
        return apiService.deleteMiniShopCartGoods(params)
    }

    override fun queryBrandRecommendInfo(
        restaurantId: String?,
        shippingType: Int?,
        lat: Double?,
        lng: Double?
    ): Observable<BaseResponse2<BrandRecommendModel, ExtraData>> {
        // lat and lng are passed as nullable Doubles with no range checks.
        val params: MutableMap<String, Any?> = mutableMapOf(
            "restaurantId" to restaurantId,
            "shippingType" to shippingType,
            "lat" to lat,
            "lng" to lng
        )
        return apiService.queryBrandRecommendInfo(params)
    }

    /**
     * No defaults are restated here because Kotlin forbids them on overrides. A call with only two
     * arguments still sends a null sessionId and page 1.
     */
    override suspend fun suspendQueryRestaurantBottomRecommendRest(detailShopId: String?, shippingType: Int?, sessionId: String?, page: Int): BaseResponse2<RestaurantBottomRecommendBean, ExtraData> {
        // Numbers become strings here: shippingType 2 becomes "2", a null shippingType stays null,
        // and the default page 1 becomes "1".
        val params: MutableMap<String, Any?> = mutableMapOf(
            "detailShopId" to detailShopId,
            "shippingType" to shippingType?.let { it.toString() },
            "sessionId" to sessionId,
            "page" to page.toString()
        )
        return apiService.suspendQueryRestaurantBottomRecommendRest(params)
    }

    override fun queryRestaurantBottomRecommendRest(detailShopId: String?, shippingType: Int?, sessionId: String?, page: Int): Observable<BaseResponse2<RestaurantBottomRecommendBean, ExtraData>> {
        // Builds the same map as the suspend variant, so both paths send the same keys and string
        // forms.
        val params: MutableMap<String, Any?> = mutableMapOf(
            "detailShopId" to detailShopId,
            "shippingType" to shippingType?.let { it.toString() },
            "sessionId" to sessionId,
            "page" to page.toString()
        )
        return apiService.queryRestaurantBottomRecommendRest(params)
    }


}

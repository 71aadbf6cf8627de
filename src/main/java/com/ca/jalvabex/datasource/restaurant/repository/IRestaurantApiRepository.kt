/*
 * Declares the restaurant-module data calls: dislike feedback, store and item reviews, the
 * shopping cart, brand recommendations and the detail-page bottom recommendation list. Each call
 * returns an RxJava Observable of BaseResponse2 typed by its payload and ExtraData. The exception
 * is the suspend variant, which returns the response directly to coroutine callers. Calls whose
 * reply holds no useful payload use Void as the data type. The two bottom-recommendation calls
 * declare defaults of a null sessionId and page 1 here. Kotlin overrides inherit defaults from the
 * declaration, so callers get them through any implementation.
 */
package com.ca.jalvabex.datasource.restaurant.repository

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.IRepository
import com.ca.jalvabex.model.restaurant.detail.BrandRecommendModel
import com.ca.jalvabex.model.restaurant.detail.RestaurantBottomRecommendBean
import com.ca.jalvabex.model.restaurant.evaluate.GoodsEvaluateListBean
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean
import com.ca.jalvabex.model.restaurant.evaluate.request.RestaurantEvaluateLisRequest
import com.ca.jalvabex.model.restaurant.list.FeedbackDislikeReasonsBean
import com.ca.jalvabex.model.restaurant.maxshoppingcart.MaxShoppingCartBean
import com.ca.jalvabex.model.restaurant.maxshoppingcart.RestaurantShopCartBean

import io.reactivex.Observable

/**
 * Every parameter except the page counts is nullable. RestaurantApiRepository in this module puts
 * such nulls into its request maps as they are, without checking them, so callers decide what may
 * be absent.
 */
interface IRestaurantApiRepository : IRepository {

    /**********************************************餐厅模块相关接口**************************************************/

    /**
     * 查询第一层 不喜欢的原因列表
     */
    fun queryDislikeReasonsList(): Observable<BaseResponse2<List<FeedbackDislikeReasonsBean>, ExtraData>>

    /**
     * 餐厅不喜欢 操作
     * @param shopId 餐厅ID
     * @param reason 操作原因(不喜欢原因的第二层某条数据的value字段)
     * @param isAd 是否是广告位餐厅(广告位餐厅参数为true, 普通模块传false)
     */
    fun markRestaurantDislike(
        shopId: String?, reason: String?, isAd: Boolean?
    ): Observable<BaseResponse2<Void, ExtraData>>

    /**
     * 取消餐厅不喜欢
     * @param shopId 餐厅ID
     * @param isAd 是否是广告位餐厅(广告位餐厅参数为true, 普通模块传false)
     */
    fun cancelRestaurantDislike(
        shopId: String?, isAd: Boolean?
    ): Observable<BaseResponse2<Void, ExtraData>>

    /**
     * 查询评论列表
     * @param request RestaurantEvaluateLisRequest
     */
    fun queryRestaurantEvaluateList(request: RestaurantEvaluateLisRequest): Observable<BaseResponse2<RestaurantEvaluateBean, ExtraData>>

    /**
     * 查询商品评论列表
     * @param categoryId 评论标签id
     * @param goodsId 商品id
     * @param restaurantId 商家id
     */
    fun queryChGoodsEvaluateList(
        page: Int,
        categoryId: String?,
        goodsId: String?,
        restaurantId: String?
    ): Observable<BaseResponse2<GoodsEvaluateListBean, ExtraData>>

    /**
     * 查询商品折叠流评论列表
     * @param page page
     * @param idList comdityId 商品id
     * @param restaurantId 商家id
     */
    fun queryChGoodFoldedEvaluateList(
        page: Int,
        idList: List<String?>?,
        restaurantId: String?
    ): Observable<BaseResponse2<GoodsEvaluateListBean, ExtraData>>

    /**
     * 清空购物车
     */
    fun clearMaxShoppingCart(): Observable<BaseResponse2<Void, ExtraData>>

    /**
     * 查询购物车列表
     */
    fun queryMaxShoppingCartList(pageNum: Int): Observable<BaseResponse2<MaxShoppingCartBean, ExtraData>>

    /**
     * 删除餐厅
     */
    fun deleteMaxShoppingCartRestaurant(cartId: String?): Observable<BaseResponse2<RestaurantShopCartBean, ExtraData>>

    /**
     * 删除餐厅中的商品
     */
    fun deleteMiniShopCartGoods(
        cartId: String?, itemId: List<String?>?
    ): Observable<BaseResponse2<Void, ExtraData>>

    /**
     * 品牌页面推荐
     */
    fun queryBrandRecommendInfo(
        restaurantId: String?, shippingType: Int?, lat: Double?, lng: Double?
    ): Observable<BaseResponse2<BrandRecommendModel, ExtraData>>

    /**
     * 查询餐厅详情页底部推荐餐厅列表协程方式
     */
    suspend fun suspendQueryRestaurantBottomRecommendRest(detailShopId:String?, shippingType: Int?, sessionId: String? = null, page: Int = 1): BaseResponse2<RestaurantBottomRecommendBean, ExtraData>

    /**
     * 查询餐厅详情页底部推荐餐厅列表
     */
    fun queryRestaurantBottomRecommendRest(detailShopId:String?, shippingType: Int?, sessionId: String? = null, page: Int = 1): Observable<BaseResponse2<RestaurantBottomRecommendBean, ExtraData>>
}

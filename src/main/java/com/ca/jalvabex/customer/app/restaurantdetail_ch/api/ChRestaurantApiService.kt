/*
 * Declares the Retrofit endpoints used by the restaurant detail screens. They cover shop detail
 * and attributes, discounts and coupons, goods lists, categories and search, the mini shopping
 * cart, collecting a shop, reviews and review photos, scores and points goods. Each method pairs a
 * path constant from the companion object with a request body or query parameters, and wraps its
 * response type in BaseResponse2 with ExtraData. Most methods return an RxJava Observable, which
 * sends nothing until it is subscribed and repeats the call on each new subscription. The suspend
 * variants run once inside a coroutine and return the wrapper directly. Several paths are shared
 * by an Observable method and a suspend method, so editing one constant changes both calls.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.api

import ca.jalvabex.android.net.extension.annotations.Domain
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.detail.model.CouponExchangeGoodsBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.ProductCouponModel
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.ProductCouponRequest
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.RestaurantDetailDiscountBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.TopUpInfoModel
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.VoucherCouponsListBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.usecase.ExchangeGoodsRequest
import com.ca.jalvabex.customer.app.p_restaurant.detail.usecase.RestaurantGetCouponRequest
import com.ca.jalvabex.customer.app.p_restaurant.detail.usecase.TopUpInfoRequest
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.module.EvaluateCollocationGoodsBean
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.module.EvaluateRecommendGoodsBean
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.usecase.EvaluateRecommendAndCollocationGoodsRequest
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantGoodsCategoryBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.SearchGoodsListBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.goodslist.GoodsListRequestEntity
import com.ca.jalvabex.customer.app.restaurantdetail.module.goodslist.GoodsListResultBean
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoCollectRestaurantUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryClearShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsByKeywordsUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsCategoryUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniCartAddGoodsUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.request.RestaurantDetailDiscountRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantInStoreReviewFilterBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantInStoreReviewModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantBatchResultBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailStatusRecommendBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantLocationBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantPhotoFilterListBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantPhotoListModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantPointsDetailGoodsBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantPosterGoodsListModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantReviewTableBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantScoreBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantCardIdRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantDetailDiscountRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantDetailUseCase
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantInStoreReviewListRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantReviewTabRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.QueryRestaurantDetailAttributeRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.QueryRestaurantLocationRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.RestaurantPhotoListRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.RestaurantScoreRequest
import com.ca.jalvabex.customer.app.school_meals.usecase.QuerySchoolMealsGoodsListRequest
import com.ca.jalvabex.domain.restaurant.detail.request.WecomProductInfoRequest
import com.ca.jalvabex.model.restaurant.detail.DoCollectRestaurantBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantBannerActivityModel
import com.ca.jalvabex.model.restaurant.detail.RestaurantCouponListData
import com.ca.jalvabex.model.restaurant.detail.RestaurantDetailAttributeBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantPointsDetailRequest
import com.ca.jalvabex.model.restaurant.detail.WeComProductData

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime from the annotations; no method has a body, so
 * each call's behaviour comes entirely from its annotations and parameter types.
 */
interface ChRestaurantApiService {
    /**
     * The paths are const so they can be used as annotation arguments. QUERY_TOP_UP_INFO is
     * private and reachable only inside this interface, while the other paths are public and can
     * be referenced from other code.
     */
    companion object {
        //商铺优惠折扣信息
        const val RESTAURANT_DISCOUNT = "/api/search/discount/list/v3"

        //凑单 --- 询价
        private const val QUERY_TOP_UP_INFO = "/api/search/goods/v4/orderConsolidation"

        //商品券
        const val RESTAURANT_PRODUCT_COUPON = "/api/search/goods/v4/productCoupon"

        //兑换商品列表
        const val PRODUCT_GOODS_LIST = "/api/search/goods/v4/productCoupon/productList"

        //商铺详情
        const val RESTAURANT_DETAIL = "/api/search/restaurants/v4/detail"

        //商铺详情属性
        const val RESTAURANT_DETAIL_ATTRIBUTE = "/api/search/restaurants/v3/detail/dock"

        //餐厅详情折扣
        const val RESTAURANT_DETAIL_DISCOUNT = "/api/search/restaurants/v4/detail/dock"

        //获取餐厅优惠券
        const val RESTAURANT_VOUCHER = "/api/couponservice/public/couponPackage/merchant/vouchers"

        //查询状态型推荐
        const val RESTAURANT_STATUS_RECOMMEND = "/api/search/restaurants/v4/detail/recommend"

        //终端海报列表
        const val POSTER_LIST = "/api/search/restaurants/poster/list"

        //批量服务列表
        const val RESTAURANT_BATCH_LOTS_LIST = "/api/groupservice/public/group/config/list"

        //获取店铺购物车ID
        const val GET_RESTAURANT_CARTID = "/api/shoppingcart/public/myCartId"


        //分类列表
        const val GOODS_CATEGORY = "/api/search/goods/v4/categories"

        //购物车
        const val RESTAURANT_SHOP_CART_LIST_URL = "/api/shoppingcart/mini/query"

        //购物车加入商品
        const val MINI_CART_ADD_GOODS = "/api/shoppingcart/addItem"

        // 清空购物车
        const val RESTAURANT_SHOP_CART_CLEAR = "/api/shoppingcart/remove"

        //店铺商品列表
        const val RESTAURANT_GOODS_LIST = "/api/search/goods/v4/list"

        //商铺折扣信息刷新
        const val RESTAURANT_GET_COUPON_LIST = "/api/search/coupons/refresh"

        //店铺评价推荐商品
        const val RESTAURANT_EVALUATE_RECOMMEND_GOODS = "/api/search/goods/v3/list"

        //店铺评价搭配商品
        const val RESTAURANT_EVALUATE_COLLOCATION_GOODS = "/api/search/recommends/reviews/goods/list"

        //收藏商铺
        const val collect_restaurant = "api/search/collect/restaurants/collect"

        //取消收藏商铺
        const val cancel_collect_restaurant = "api/search/collect/restaurants/unCollect"

        //搜索商品列表
        const val GOODS_SEARCH_LIST = "/api/search/goods/v4/search"

        //商品活动
        const val GOODS_ACTIVITY = "/api/search/goods/v4/posterGoods"

        /**
         * Path for the user score lookup used by queryRestaurantScore; it sits under the task
         * service rather than search.
         */
        const val RESTAURANT_SCORE = "/api/task/public/userRestaurantScore/userScoreInfo"

        //积分兑换商品列表
        const val RESTAURANT_POINTS_REDEEM_GOODS_LIST = "/api/search/goods/v4/pointsProductList"

        //校园食堂商品列表
        const val SCHOOL_MEALS_GOODS_LIST = "api/search/schoolCafeteria/queryGoodsList"


        /**
         * 中国店铺详情相关
         */
        //餐厅位置
        const val RESTAURANT_LOCATION = "/api/search/restaurant/location"

        //店内评价列表 review list
        const val RESTAURANT_IN_STORE_REVIEW_LIST = "/api/merchant-reviews/public/takeaway/merchant/comment/list"
        //店内评价标签带数量
        const val RESTAURANT_IN_STORE_REVIEW_FILTER = "/api/merchant-reviews/public/takeaway/merchant/comment/overview"

        //评价分类
        const val RESTAURANT_REVIEW_TAB = "/api/search/restaurants/v4/review/tab"

        //店内评价图片list
        const val RESTAURANT_PHOTO_LIST = "/api/merchant-reviews/public/takeaway/merchant/image/list"

        //店内评价图片过滤列表
        const val RESTAURANT_PHOTO_LIST_FILTER = "/api/merchant-reviews/public/takeaway/merchant/image/overview"

        //店内企微相关商品
        const val RESTAURANT_WECOM_DATA = "/api/search/goods/v4/virtualProductCard"
    }

    /**
     * Returns the same GoodsListResultBean as requestGoodsList, but from the school cafeteria path
     * and with its own request type. Retrofit leaves a null rTraceId out of the URL: with "abc"
     * the call goes to the path with ?rTraceId=abc, and with null it goes to the bare path. The
     * same holds for every nullable rTraceId below.
     */
    @POST(SCHOOL_MEALS_GOODS_LIST)
    fun requestSchoolMealsGoodsList(
        @Body request: QuerySchoolMealsGoodsListRequest,
        @Query("rTraceId") rTraceId: String?
    ): Observable<BaseResponse2<GoodsListResultBean, ExtraData>>


    /**
     * Overloaded with the next method, and Kotlin picks the overload by body type. A
     * RestaurantDetailDiscountRequest goes to the discount list path with an rTraceId, while a
     * RestaurantGetCouponRequest goes to the coupon refresh path with no trace parameter.
     */
    @POST(RESTAURANT_DISCOUNT)
    fun queryRestaurantDiscountInfo(
        @Body request: RestaurantDetailDiscountRequest,
        @Query("rTraceId") rTraceId: String?,
    ): Observable<BaseResponse2<RestaurantDetailDiscountBean, ExtraData>>



    /**
     * 获取餐馆优惠信息
     */
    @POST(RESTAURANT_GET_COUPON_LIST)
    fun queryRestaurantDiscountInfo(
        @Body request: RestaurantGetCouponRequest,
    ): Observable<BaseResponse2<RestaurantCouponListData, ExtraData>>

    /**
     * Only method using the private QUERY_TOP_UP_INFO path, so it is the way other code reaches
     * that endpoint.
     */
    @POST(QUERY_TOP_UP_INFO)
    fun queryTopUpInfoData(
        @Body request: TopUpInfoRequest,
        @Query("rTraceId") rTraceId: String?,
    ): Observable<BaseResponse2<TopUpInfoModel, ExtraData>>

    /**
     * Product coupon query takes only a body and sends no rTraceId, unlike the neighbouring
     * discount and top-up calls.
     */
    @POST(RESTAURANT_PRODUCT_COUPON)
    fun queryProductCoupon(
        @Body request: ProductCouponRequest,
    ): Observable<BaseResponse2<ProductCouponModel, ExtraData>>


    /**
     * Maps the reply to CouponExchangeGoodsBean; it shares the productCoupon path prefix with
     * queryProductCoupon but is a separate endpoint with its own request type.
     */
    @POST(PRODUCT_GOODS_LIST)
    fun queryExchangeGoods(
        @Body request: ExchangeGoodsRequest,
    ): Observable<BaseResponse2<CouponExchangeGoodsBean, ExtraData>>

    @POST(RESTAURANT_DETAIL)
    fun queryRestaurantDetailCh(
        @Body request: ChRestaurantDetailUseCase.RestaurantDetailRequest?,
        @Query("rTraceId") rTraceId: String?,
    ): Observable<BaseResponse2<ChRestaurantDetailBean, ExtraData>>

    /**
     * Suspend twin of queryRestaurantDetailCh on the same path. It must be called from a
     * coroutine, returns the wrapper itself, and throws on a non-2xx HTTP status instead of
     * emitting an error.
     */
    @POST(RESTAURANT_DETAIL)
    suspend fun suspendQueryRestaurantDetailCh(
        @Body request: ChRestaurantDetailUseCase.RestaurantDetailRequest,
        @Query("rTraceId") rTraceId: String?,
    ): BaseResponse2<ChRestaurantDetailBean, ExtraData>

    /**
     * Attribute path is the v3 detail/dock endpoint, while queryRestaurantDetailDiscount uses the
     * v4 detail/dock endpoint. The two differ only in the version segment, so check which one a
     * change targets.
     */
    @POST(RESTAURANT_DETAIL_ATTRIBUTE)
    fun queryRestaurantDetailAttribute(
        @Body request: QueryRestaurantDetailAttributeRequest,
        @Query("rTraceId") rTraceId: String?,
    ): Observable<BaseResponse2<RestaurantDetailAttributeBean, ExtraData>>


    /**
     * Location lookup takes only a body and sends no trace query parameter.
     */
    @POST(RESTAURANT_LOCATION)
    fun queryRestaurantLocation(
        @Body request: QueryRestaurantLocationRequest
    ): Observable<BaseResponse2<RestaurantLocationBean, ExtraData>>


    /**
     * GET with the restaurant id as a query parameter; a null id drops the parameter, so the
     * request reaches the overview path with no restaurantId at all. Carries the gateway domain
     * key, as do the other review, photo and batch calls.
     */
    @Domain(domainKey = "gateway")
    @GET(RESTAURANT_IN_STORE_REVIEW_FILTER)
    fun queryRestaurantInStoreReviewFilter(
        @Query("restaurantId") restaurantId: String?
    ): Observable<BaseResponse2<ChRestaurantInStoreReviewFilterBean, ExtraData>>

    /**
     * Paired with queryRestaurantInStoreReviewFilter: both carry the gateway key and target the
     * same merchant comment service, one posting a list request and the other fetching by
     * restaurant id.
     */
    @Domain(domainKey = "gateway")
    @POST(RESTAURANT_IN_STORE_REVIEW_LIST)
    fun queryRestaurantInStoreReviewList(
        @Body request: ChRestaurantInStoreReviewListRequest?
    ): Observable<BaseResponse2<ChRestaurantInStoreReviewModel, ExtraData>>


    /**
     * Observable form of the v4 detail/dock call; suspendQueryRestaurantDetailDiscount below hits
     * the same path with the same parameters.
     */
    @POST(RESTAURANT_DETAIL_DISCOUNT)
    fun queryRestaurantDetailDiscount(
        @Body request: ChRestaurantDetailDiscountRequest,
        @Query("rTraceId") rTraceId: String?,
    ): Observable<BaseResponse2<ChRestaurantDetailDiscountBean, ExtraData>>

    /**
     * Coroutine variant of the discount call. An HTTP error surfaces as a thrown exception rather
     * than an error emission, so callers handle it with try/catch or their coroutine error
     * handling.
     */
    @POST(RESTAURANT_DETAIL_DISCOUNT)
    suspend fun suspendQueryRestaurantDetailDiscount(
        @Body request: ChRestaurantDetailDiscountRequest,
        @Query("rTraceId") rTraceId: String?,
    ): BaseResponse2<ChRestaurantDetailDiscountBean, ExtraData>

    /**
     * restaurantId is non-null here, so the query parameter is always sent, unlike the nullable
     * ids on the review and photo GETs.
     */
    @GET(RESTAURANT_VOUCHER)
    fun queryRestaurantVoucher(
        @Query("restaurantId") restaurantId: String
    ): Observable<BaseResponse2<VoucherCouponsListBean, ExtraData>>

    /**
     * The map is serialized as the request body. Its values are typed String?, so entries may hold
     * null, whereas queryPosterList requires non-null values.
     */
    @POST(RESTAURANT_STATUS_RECOMMEND)
    fun queryRestaurantStatusRecommend(
        @Body params: Map<String, String?>,
    ): Observable<BaseResponse2<RestaurantDetailStatusRecommendBean, ExtraData>>

    /**
     * Takes a raw map instead of a request class, so the compiler checks no keys; a misspelled key
     * reaches the server unchanged.
     */
    @POST(POSTER_LIST)
    fun queryPosterList(
        @Body params: Map<String, String>,
    ): Observable<BaseResponse2<RestaurantBannerActivityModel, ExtraData>>


    /**
     * The data slot of the wrapper is a plain String rather than a model class.
     */
    @POST(GET_RESTAURANT_CARTID)
    fun queryRestaurantCardId(
        @Body request: ChRestaurantCardIdRequest
    ): Observable<BaseResponse2<String, ExtraData>>

    /**
     * Suspend version of the cart id lookup, with the same path and body type.
     */
    @POST(GET_RESTAURANT_CARTID)
    suspend fun suspendQueryRestaurantCardId(
        @Body request: ChRestaurantCardIdRequest
    ): BaseResponse2<String, ExtraData>

    /**
     * Categories are available as both an Observable call and a suspend call on one path, and both
     * take the CategoriesRequest nested in QueryGoodsCategoryUseCase.
     */
    @POST(GOODS_CATEGORY)
    fun queryGoodsCategories(
        @Body request: QueryGoodsCategoryUseCase.CategoriesRequest,
        @Query("rTraceId") rTraceId: String?,
    ): Observable<BaseResponse2<RestaurantGoodsCategoryBean, ExtraData>>

    /**
     * Same request and response as queryGoodsCategories, returned directly inside a coroutine.
     */
    @POST(GOODS_CATEGORY)
    suspend fun suspendQueryGoodsCategories(
        @Body request: QueryGoodsCategoryUseCase.CategoriesRequest,
        @Query("rTraceId") rTraceId: String?,
    ): BaseResponse2<RestaurantGoodsCategoryBean, ExtraData>

    /**
     * The cart query, add and clear calls all map their reply to MiniShopCartBean, so one model
     * handles the result of each.
     */
    @POST(RESTAURANT_SHOP_CART_LIST_URL)
    fun queryShoppingCart(
        @Body request: QueryMiniShopCartUseCase.RestaurantShopCartRequest,
        @Query("rTraceId") rTraceId: String?,
    ): Observable<BaseResponse2<MiniShopCartBean, ExtraData>>

    /**
     * gTraceId is non-null and always appended, while a null rTraceId is dropped. With rTraceId
     * null and gTraceId "g1" the query string is ?gTraceId=g1; with both set, both appear.
     */
    @POST(MINI_CART_ADD_GOODS)
    fun miniCartAddGoods(
        @Body request: QueryMiniCartAddGoodsUseCase.MiniCartAddGoodsRequest,
        @Query("rTraceId") rTraceId: String?,
        @Query("gTraceId") gTraceId: String,
    ): Observable<BaseResponse2<MiniShopCartBean, ExtraData>>


    /**
     * Clearing also returns the mini cart model rather than an empty body.
     */
    @POST(RESTAURANT_SHOP_CART_CLEAR)
    fun clearMiniCart(
        @Body request: QueryClearShopCartUseCase.ClearShopCartRequest,
        @Query("rTraceId") rTraceId: String?,
    ): Observable<BaseResponse2<MiniShopCartBean, ExtraData>>

    /**
     * Store goods list on the v4 list path; requestSchoolMealsGoodsList returns the same result
     * type from another path.
     */
    @POST(RESTAURANT_GOODS_LIST)
    fun requestGoodsList(
        @Body request: GoodsListRequestEntity,
        @Query("rTraceId") rTraceId: String?,
    ): Observable<BaseResponse2<GoodsListResultBean, ExtraData>>

    /**
     * The recommend and collocation queries share one request type but target different paths and
     * map to different beans, so one request object can be passed to both calls.
     */
    @POST(RESTAURANT_EVALUATE_RECOMMEND_GOODS)
    fun queryRestaurantEvaluateRecommendGoods(
        @Body request: EvaluateRecommendAndCollocationGoodsRequest
    ): Observable<BaseResponse2<EvaluateRecommendGoodsBean, ExtraData>>

    /**
     * Collocation counterpart of the call above, also with no trace parameter.
     */
    @POST(RESTAURANT_EVALUATE_COLLOCATION_GOODS)
    fun queryRestaurantEvaluateCollocationGoods(
        @Body request: EvaluateRecommendAndCollocationGoodsRequest
    ): Observable<BaseResponse2<EvaluateCollocationGoodsBean, ExtraData>>

    /**
     * Collect and cancel use the same request type, so one request object serves both directions;
     * only the path and the response type differ.
     */
    @POST(collect_restaurant)
    fun collectRestaurant(
        @Body request: DoCollectRestaurantUseCase.Request,
        @Query("rTraceId") rTraceId: String?,
    ): Observable<BaseResponse2<DoCollectRestaurantBean, ExtraData>>

    /**
     * The data is typed as Any, so no model class is bound to the cancel response.
     */
    @POST(cancel_collect_restaurant)
    fun cancelCollectRestaurant(
        @Body request: DoCollectRestaurantUseCase.Request,
        @Query("rTraceId") rTraceId: String?,
    ): Observable<BaseResponse2<Any, ExtraData>>


    /**
     * Keyword search on the v4 search path, returning SearchGoodsListBean rather than the
     * GoodsListResultBean of the plain list.
     */
    @POST(GOODS_SEARCH_LIST)
    fun queryGoodsListByKeyword(
        @Body request: QueryGoodsByKeywordsUseCase.QueryGoodsByKeywordsRequest,
        @Query("rTraceId") rTraceId: String?,
    ): Observable<BaseResponse2<SearchGoodsListBean, ExtraData>>

    /**
     * Exposed only as a suspend function, unlike the Observable-based poster list; the map body
     * requires non-null values.
     */
    @POST(GOODS_ACTIVITY)
    suspend fun queryGoodsActivity2(
        @Body params: Map<String, String>
    ): BaseResponse2<RestaurantPosterGoodsListModel, ExtraData>

    /**
     * 商铺优惠批量服务
     * shopId 字符串
     */
    @Domain(domainKey = "gateway")
    @GET(RESTAURANT_BATCH_LOTS_LIST)
    fun queryRestaurantBatchLots(
        @Query("shopId") restaurantId: String?,
    ): Observable<BaseResponse2<RestaurantBatchResultBean, ExtraData>>

    /**
     * Posts a RestaurantScoreRequest to the task service path and maps the reply to
     * RestaurantScoreBean, with no trace parameter.
     */
    @POST(RESTAURANT_SCORE)
    fun queryRestaurantScore(
        @Body request: RestaurantScoreRequest
    ): Observable<BaseResponse2<RestaurantScoreBean, ExtraData>>

    /**
     * The points goods request type comes from the shared model package, while its result bean
     * lives in this feature's module package.
     */
    @POST(RESTAURANT_POINTS_REDEEM_GOODS_LIST)
    fun requestPointsRedeemGoodsList(
        @Body request: RestaurantPointsDetailRequest
    ): Observable<BaseResponse2<RestaurantPointsDetailGoodsBean, ExtraData>>


    /**
     * The review tab request is nullable in the signature, but as with the detail call, Retrofit
     * needs a non-null object to build the body.
     */
    @POST(RESTAURANT_REVIEW_TAB)
    fun queryRestaurantReviewTab(
        @Body request: ChRestaurantReviewTabRequest?
    ): Observable<BaseResponse2<RestaurantReviewTableBean, ExtraData>>


    /**
     * Photo list posts its request to the gateway-tagged image list path; its overview GET
     * counterpart is queryRestaurantPhotoListFilter below.
     */
    @Domain(domainKey = "gateway")
    @POST(RESTAURANT_PHOTO_LIST)
    fun queryRestaurantPhotoList(
        @Body request: RestaurantPhotoListRequest?
    ): Observable<BaseResponse2<RestaurantPhotoListModel, ExtraData>>


    /**
     * As with the review overview, a null restaurantId omits the query parameter entirely.
     */
    @Domain(domainKey = "gateway")
    @GET(RESTAURANT_PHOTO_LIST_FILTER)
    fun queryRestaurantPhotoListFilter(
        @Query("restaurantId") restaurantId: String?
    ): Observable<BaseResponse2<RestaurantPhotoFilterListBean, ExtraData>>

    /**
     * Posts a WecomProductInfoRequest to the virtualProductCard path and returns WeComProductData,
     * with no trace parameter.
     */
    @POST(RESTAURANT_WECOM_DATA)
    fun queryWeComProductData(
        @Body request: WecomProductInfoRequest
    ): Observable<BaseResponse2<WeComProductData, ExtraData>>
}

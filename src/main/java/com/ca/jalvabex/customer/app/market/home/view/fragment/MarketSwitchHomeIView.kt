/*
 * Declares what a market home screen for one store must provide. The getters supply identifiers:
 * store id, sn, shipping type, trace id and cart id. The make methods build request objects from
 * the view. The update methods receive loaded data, one per page section, and most of these
 * parameters are nullable, so implementations must handle absent data. For the cart,
 * requestMiniShopCart takes a cart id, and the result comes back through
 * updateGoodsListWithShopCart.
 */
package com.ca.jalvabex.customer.app.market.home.view.fragment

import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.market.home.model.MarketBestSellersGoodsBean
import com.ca.jalvabex.customer.app.market.home.model.MarketCategoryGoodsBean
import com.ca.jalvabex.customer.app.market.home.model.MarketRestHomeHorizontalBean
import com.ca.jalvabex.customer.app.market.home.model.MarketRestMiddleGoodsBean
import com.ca.jalvabex.customer.app.market.home.model.MarketRestStaggeredGoodsBean
import com.ca.jalvabex.customer.app.market.request.MarketBaseRequest
import com.ca.jalvabex.customer.app.market.request.MarketHorizontalGoodsRequest
import com.ca.jalvabex.customer.app.market.request.MarketRestWaterfallGoodsRequest
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.model.restaurant.market.MarketRestCategoryItem

/**
 * Implementers must also satisfy everything IView declares.
 */
interface MarketSwitchHomeIView : IView {

    /**
     * 获取门店id
     * @return String
     */
    fun getRestId(): String

    /**
     * 获取业务码
     * @return String?
     */
    fun getSn(): String?
    /**
     * 获取订单配送方式
     * @return Int
     */
    fun getShippingType(): Int

    /**
     * 获取mRTraceId
     * @return String
     */
    fun getRestaurantTraceId(): String
    /**
     * Nullable, so callers must cope with having no cart yet.
     */
    fun getCartId(): String?


    fun makeBaseRequest(): MarketBaseRequest

    /**
     * 生成横向商品请求
     * @return MarketHorizontalGoodsRequest
     */
    fun makeHorizontalRequest(): MarketHorizontalGoodsRequest


    /**
     * 生成餐厅页面瀑布流请求
     * @param pageSize Int
     * @param sessionId String
     * @param sorts String
     * @return MarketRestWaterfallGoodsRequest
     */
    fun makeWaterfallGoodsRequest(
            pageSize: Int,
            sessionId: String?,
            sorts: String?,
    ): MarketRestWaterfallGoodsRequest

    /**
     * 更新商品品类列表信息
     * @param data MutableList<MarketRestCategoryItem>
     */
    fun updateRestCategoryList(data: List<MarketRestCategoryItem>?)

    /**
     * 1 餐厅落地页头部信息
     */
    fun updateRestHorizontalGoodsInfo(data: MarketRestHomeHorizontalBean?)

    /**
     * 2 热门Bar精选
     */
    fun updateRestLandingGoods(data: List<MarketRestMiddleGoodsBean>?)

    /**
     * 3 餐厅商品 （瀑布流）
     */
    fun updateRestWaterfall(data: MarketRestStaggeredGoodsBean?)
    /**
     * Takes the same bean type as updateRestWaterfall, so implementations can handle appended
     * pages apart from a fresh load.
     */
    fun updateRestWaterfallLoadMore(data: MarketRestStaggeredGoodsBean?)


    /**
     * 4 C&Cbt热销商品
     */
    fun updateMarketBestSellersGoods(data: MarketBestSellersGoodsBean?)

    /**
     * 4 C&C分类商品
     */
    fun updateMarketCategoryGoods(data: List<MarketCategoryGoodsBean>?)

    /**
     * 购物车数据
     * @param cartId String
     */
    fun requestMiniShopCart(cartId: String?)
    /**
     * The only update method with a non-null parameter, so it needs no empty-data branch.
     */
    fun updateGoodsListWithShopCart(response: MiniShopCartBean)

}

/*
 * Declares the contract for the restaurant page's goods list. The presenter requests the category
 * list, which per its own comment triggers the goods list, and also requests further goods pages,
 * exchangeable goods and recommended side-slip goods. The view receives the results as categories,
 * list item beans, an exchange dialog, a recommend view and a cart id. realRequestGoodsList takes
 * an explicit category index and a first-page flag, while requestGoodsList takes only the category
 * list.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch

import android.content.Context
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.customer.app.p_restaurant.detail.usecase.ExchangeGoodsRequest
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantGoodsCategoryBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRecommendGoodsBean
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryHotRecommendGoodsListUseCase
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantGoodsListPageModel
import com.ca.jalvabex.model.restaurant.detail.GoodsCategoryBean
import com.ca.jalvabex.model.restaurant.detail.GoodsCouponInfoBean

/**
 * Groups the goods list View and Presenter so a page and its presenter are typed against each
 * other.
 */
interface RestaurantGoodsListContact {

    /**
     * Both getters return nullable values, so presenters must handle a page that has no model or
     * coupon info.
     */
    interface View : IView {

        /**
         * 获取餐厅页商品列表页对应的数据模型
         */
        fun getRestaurantGoodsListPageModel(): RestaurantGoodsListPageModel?

        /**
         *  获取传递来的赠券信息
         */
        fun getGoodsCouponInfoBean(): GoodsCouponInfoBean?

        /**
         * 更新商品类别列表
         */
        fun updateGoodsCategoryListView(categoryBean: RestaurantGoodsCategoryBean? = null)

        /**
         * 更新商品列表
         */
        fun updateGoodsListView(goodsList: List<GoodsListViewTypeBean>)

        /**
         * 显示商品兑换弹框
         */
        fun showExchangeGoodsDialog(
            goodsListData: List<GoodsDetailsBean>,
            couponId: String?
        )

        /**
         * 加载完毕一页商品列表之后
         */
        fun onLoadingGoodsListComplete()
        /**
         * The recommendation bean may be null, and implementations must handle that case.
         */
        fun showRecommendGoodsSideSlipView(recommendGoodsSideSlipBean: RestaurantRecommendGoodsBean?)

        /**
         * 更新购物车Id
         */
        fun updateCartId(carId: String?)
    }

    /**
     * The type parameter is bounded by View, so a presenter can be bound to a narrower view
     * implementation while still using every View method. useNewStorePoints defaults to false, and
     * cartId defaults to null.
     */
    interface Presenter<V : View> : IPresenter<V> {
        /**
         * 请求商品类别列表,自动触发请求商品列表
         */
        fun requestGoodsCategoryList()

        /**
         * 根据商品类别列表请求商品列表（非第一页）
         */
        fun requestGoodsList(
            cartId: String? = null,
            categoryList: List<GoodsCategoryBean>,
            useNewStorePoints: Boolean = false
        )

        /**
         * 开启商品详情菜单页
         */
        fun startGoodsDetailPage(
            context: Context,
            pageModel: RestaurantGoodsListPageModel,
            data: GoodsDetailsBean,
            loginCallback: FTLoginResultObserver?
        )

        /**
         * 查询兑换商品求情
         */
        fun requestExchangeGoodsListData(exchangeGoodsRequest: ExchangeGoodsRequest)
        /**
         * Takes the request object of QueryHotRecommendGoodsListUseCase directly, and
         * showRecommendGoodsSideSlipView on the view accepts the matching bean.
         */
        fun requestRestaurantRecommendGoodsSideSlipData(request: QueryHotRecommendGoodsListUseCase.Request)

        /**
         * 请求商品列表（指定具体的地址落地页的索引）
         */
        fun realRequestGoodsList(cartId: String? = null,categoryIndex: Int,
                                 categoryList: List<GoodsCategoryBean>, isFirstPage: Boolean,
                                 allCategoryList: List<GoodsCategoryBean> ,useNewStorePoints:Boolean = false)

    }
}

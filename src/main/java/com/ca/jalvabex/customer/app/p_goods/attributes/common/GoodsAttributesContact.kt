/*
 * Declares the contract between a Presenter and a View for the goods attribute screen. The
 * Presenter is bound to its View through IPresenter<View> and runs the work: loading goods details
 * and recommended goods, and adding or removing goods in the cart. Most of its calls take a
 * Context, the GoodsAttributePageModel and the current GoodsDetailsBean. The View exposes render
 * callbacks plus getters for the restaurant id, goods id, general key and page model. Cart updates
 * go through ShopCartUpdateObserver objects that the Presenter builds from restaurant, cart and
 * coupon ids.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.common

import android.content.Context

import androidx.fragment.app.FragmentManager

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.restaurantdetail.ktx.ShopCartUpdateObserver
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributePageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RecommendGoodsListBean

/**
 * Holds the Presenter and View roles as nested interfaces, so each side refers to the other by
 * these names.
 */
interface GoodsAttributesContact {

    /**
     * Only reduceGoods and the two create…Observer factories return values; the rest return Unit.
     * requestGoodsDetail defaults isShowLoading to null rather than false, so leaving it out
     * passes null.
     */
    interface Presenter : IPresenter<View>{

        fun initViews()
        /**
         * 展示商品属性弹窗
         * */
        fun startGoodsAttributePage(manager: FragmentManager, pageModel: GoodsAttributePageModel, data: GoodsDetailsBean)


        /**
         * 展示商品详情页
         * */
        fun startGoodsDetailPage(context: Context, pageModel: GoodsAttributePageModel, data: GoodsDetailsBean)

        /**
         * 减商品
         * @return 当前id商品的数量,0标识没更多
         * */
        fun reduceGoods(data: GoodsDetailsBean, count: Int): Int

        /**
         * 加商品
         * */
        fun submitUpdateShopCart(context: Context, pageModel: GoodsAttributePageModel, data: GoodsDetailsBean, count : Int)

        /**
         * 请求商品详情
         * */
        fun requestGoodsDetail(context: Context, pageModel: GoodsAttributePageModel, isShowLoading: Boolean?=null)

        /**
         * 创建更新购物车，显示弹窗观察者
         * */
        fun createSubmitUpdateShopCartObserver(context: Context, restaurantId: String?, cartId: String?, couponId: String?): ShopCartUpdateObserver


        /**
         * 创建添加购物车，购物车弹窗观察者
         * */
        fun createNormalAddShopCartObserver(context: Context, restaurantId: String?, cartId: String?): ShopCartUpdateObserver

        /**
         * 请求推荐商品列表
         * */
        fun requestRecommendGoodsList(recommend: RecommendGoodsListBean?, pageModel: GoodsAttributePageModel)

        /**
         * 加推荐商品
         * data 当前推荐商品
         * pageModel 页面数据传递实体类
         * */
        fun addRecommendGoodsToShopCart(context: Context, pageModel: GoodsAttributePageModel, data: GoodsDetailsBean)

        /**
         * 减推荐商品
         * */
        fun reduceRecommendGoodsToShopCart(context: Context, pageModel: GoodsAttributePageModel, data: GoodsDetailsBean)
    }

    /**
     * Apart from the render callbacks, the View's getters all return nullable values, so callers
     * must handle null. finishWithRefresh defaults generalKey and goodsId to null and
     * addBallAnimation to false.
     */
    interface View : IView{

        /**
         * 设置商品属性视图
         * */
        fun updateGoodsAttributesView(goodsDetailBean: GoodsDetailsBean)

        /**
         * 加入购物车后刷新视图
         * */
        fun finishWithRefresh(code: Int, generalKey:String?=null, goodsId: String?=null, addBallAnimation: Boolean?=false)

        /**
         * 更新购物车界面数据
         * */
        fun updateGoodsCartCountView(goodsDetailBean: GoodsDetailsBean)

        /**
         * 更新头部
         * */
        fun updateTitleView(goodsDetailBean: GoodsDetailsBean?)

        /**
         * 更新底部购物车视图
         * */
        fun updateBottomCartView(text: String)

        /**
         * 关闭弹窗
         * */
        fun dismissGoodAttributesDialog()

        /**
         * 获取店铺id
         * */
        fun getRestaurantId():String?

        /**
         * 获取商品id
         * */
        fun getGoodsId():String?

        fun getGoodsAttributePageModel():GoodsAttributePageModel?

        fun getGoodsGeneralKey():String?

        fun updateGoodsDetailData(goodsDetailBean: GoodsDetailsBean)
        /**
         * Unlike updateGoodsDetailData, this takes a nullable bean, so implementations must handle
         * null.
         */
        fun updateGoodsPrice(goodsDetailBean: GoodsDetailsBean?)
        /**
         * This method and updateGoodsRecommendView have empty default bodies, so a View may leave
         * either one unimplemented.
         */
        fun updateRecommendWithShopCart(data: MiniShopCartBean?){}

        /**
         * 更新推荐商品视图
         * */
        fun updateGoodsRecommendView(recommendGoods: RecommendGoodsListBean?){

        }
    }
}

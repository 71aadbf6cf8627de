package com.ca.jalvabex.customer.app.restaurantdetail.view

import android.content.Context

import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RecommendGoodsListBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.model.restaurant.detail.GoodsDetailEvaluateCardBean
import com.ca.jalvabex.model.restaurant.detail.GoodsPhotoFeedbackDialogInfoBean

/**
 * 商品详情页
 */
interface GoodsDetailV2View : IView {
    /**
     * 页面上下文
     */
    val pageContext: Context?

    /**
     * 餐厅ID
     */
    val restaurantId: String?

    /**
     * 购物车ID
     */
    val cartId: String?

    /**
     * 校园餐饮机构ID
     */
    val schoolMealsInstitutionId: String?

    /**
     * 更新商品详情基本信息
     * @param data 数据源
     */
    fun updateGoodsDetailData(data: GoodsDetailsBean)

    /**
     * 更新商品详情购物车中的属性选择信息
     * @param data 数据源
     */
    fun updateGoodsDetailByShopCart(data: MiniShopCartBean)

    /**
     * 更新商品描述视图
     * @param data 数据源
     */
    fun updateGoodsDescriptionView(data: GoodsDetailsBean)

    /**
     * 更新推荐搭配商品视图
     * @param data 数据源
     */
    fun updateGoodsAddLayout(data: GoodsDetailsBean)

    /**
     * 更新商品头部图片详情
     * @param data 数据源
     */
    fun updateGoodsImageView(data: GoodsDetailsBean)

    /**
     * 更新商品右上角分享按钮及链接地址
     * @param data 数据源
     */
    fun updateGoodsTitleBarView(data: RestaurantShareEntity?)

    /**
     * 更新商品介绍视图数据
     * @param data 数据源
     */
    fun updateGoodsIntroduceView(data: GoodsDetailsBean)

    /**
     * 请求商品详情页的购物车信息
     */
    fun requestMiniShopCart()

    /**
     * 更新底部悬浮购物车信息
     * @param data 数据源
     */
    fun updateMiniShopCart(data: MiniShopCartBean)

    /**
     * 更新推荐商品信息
     * @param data 数据源
     */
    fun updateRecommendGoodsView(data: RecommendGoodsListBean?)

    /**
     * 根据购物车更新推荐商品信息
     * @param data 数据源
     */
    fun updateRecommendByShopCart(data: MiniShopCartBean)

    /**
     * 加载商品详情完毕
     */
    fun onLoadGoodsDetailComplete()

    /**
     * finish当前Activity
     */
    fun finishActivity()

    /**
     * 更新评价数据详情view
     * @param data 数据源
     */
    fun updateGoodsEvaluateView(data: GoodsDetailEvaluateCardBean?)

    /**
     * 弹出图片反馈dialog
     */
    fun showPhotoFeedbackDialog(data: GoodsPhotoFeedbackDialogInfoBean?)

    /**
     * 提交图片反馈成功
     */
    fun submitPhotoFeedbackSuccess()
}

/*
 * Defines the contract between the market home screen and whatever drives it. One group of methods
 * answers what the caller needs before a request: login state, the sn chosen by shipping type, the
 * current rTraceId, report parameters and a ready-made MarketBaseRequest. The other group pushes
 * results back for display: restaurant info and attributes, discount and coupon data, store
 * points, share data, error text and brand recommendations. The countdown pair separates per-tick
 * updates from the single completion call. The all-discounts dialog has a show variant and a
 * refresh variant that take the same data and voucher-selection flag.
 */
package com.ca.jalvabex.customer.app.market.home.view

import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.market.request.MarketBaseRequest
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.RestaurantDiscountsAndVoucherCouponsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean
import com.ca.jalvabex.model.restaurant.detail.BrandRecommendModel
import com.ca.jalvabex.model.restaurant.detail.RestaurantCouponListData
import com.ca.jalvabex.model.restaurant.detail.RestaurantDiscountEntity

interface MarketHomeIView : IView {

  /**
   * 用户是否已登录
   */
  fun isUserLogin(): Boolean

  /**
   * 按配送方式获取 sn
   */
  fun getSnByShippingType(): String?

  /**
   * 创建餐厅基础请求
   */
  fun makeRestBaseRequest(): MarketBaseRequest

  /** 更新积分/等级数据 */
  fun updateStorePointsCareView(data: ChRestaurantDetailDiscountBean?)

  /** 领取积分成功 */
  fun collectIntegralSuccess()

  /**
   * 当前的 rTraceId
   */
  fun getCurrentRTraceId(): String?

  /** 上报参数 */
  fun createReportParams(): Map<String, String>?

  /**
   * 更新餐厅优惠信息
   */
  fun updateRestDiscountInfo(discountInfoV2: RestaurantDiscountEntity?)

  /**
   * 更新可领取的优惠券列表
   */
  fun updateRestGetCouponList(data: RestaurantCouponListData?)

  /**
   * 更新餐厅信息
   */
  fun updateRestInfo(restaurantBean: ChRestaurantDetailBean, attributeBean: ChRestaurantDetailDiscountBean?)

  /**
   * 倒计时结束
   */
  fun onCountDownTimerComplete()

  /**
   * 更新倒计时
   */
  fun updateCountDownTime(time: Long)

  /**
   * 分享布局显示
   */
  fun showShareIconView(data: RestaurantShareEntity?)

  /**
   * 显示餐厅错误信息
   */
  fun showRestaurantErrorInfo(title: String, msg: String)

  /**
   * 显示品牌推荐弹窗
   */
  fun showBrandRecommendInfoDialog(data: BrandRecommendModel)

  /**
   * 基础信息布局设置
   */
  fun updateRestaurantAttrInfo(data: ChRestaurantDetailDiscountBean?)

  /**
   * 餐厅全部优惠弹窗显示
   */
  fun showRestaurantAllDiscountsDialog(
    discountsAndVoucherData: RestaurantDiscountsAndVoucherCouponsBean,
    isSelectedVoucher: Boolean
  )

  /**
   * 餐厅全部优惠弹窗刷新
   */
  fun refreshRestaurantAllDiscountsDialog(
    discountsAndVoucherData: RestaurantDiscountsAndVoucherCouponsBean,
    isSelectedVoucher: Boolean
  )

  /**
   * 刷新特价优惠
   */
  fun refreshSpecialOffers()

  /**
   * 显示收藏提示
   */
  fun showCollectionRemindNotification()

  /** 请求更新积分 */
  fun requestUpdateStorePoints()
}

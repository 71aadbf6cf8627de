/*
 * Maps each DCM ad placement to the string key held in its type field; the existing trailing
 * comments name the page or pop-up each placement belongs to.
 */
package ca.jalvabex.common.ui.marketingads.dcmads

enum class DcmAdsViewType(val type: String) {
  HOME_TOP_BANNER("topBanner"),            // 新首页Banner
  HOME_FLOW_BANNER("banner"),              // 新首页内容流
  HOME_FLOW_DOUBLE_THREE_BANNER("doubleThreeBanner"),   // 新首页内容流3列
  HOME_FLOW_DOUBLE_BANNER("doubleBanner"), // 新首页内容流2列
  ACCOUNT_BANNER("accountBanner"),         // 我的页面
  ORDER_DETAIL_BANNER("orderDetailBanner"), // 订单详情页
  SPLASH_OPEN_SCREEN_BANNER("loadingBanner"), // 开屏
  PAY_SUCCESS_BANNER("payCompletedBanner"),   // 支付成功
  FALLING_POP_VIEW_BANNER("fallingPopViewBanner") //购物车下落式弹窗
}

/*
 * Lists ad placements across app pages, each pairing an uppercase type key with a readable Chinese
 * desc; these keys are separate from the camel-case keys used by DcmAdsViewType.
 */
package ca.jalvabex.common.ui.marketingads.enums

/**
 *@Description:广告视图类型
 *
 */
enum class MarketingAdsViewType(val type: String, val desc: String) {
    HOME_TOP_BANNER("HOME_PAGE_CAROUSEL", "首页顶部轮播Banner"),
    HOME_FLOW_BANNER("INFORMATION_FLOW_MIDDLE", "首页信息流中Banner"),
    ORDER_DETAIL_BANNER("ORDER_DETAIL", "订单详情页Banner"),
    PAY_SUCCESS_BANNER("PAY_SUCCESS", "支付成功页Banner"),
    COUPON_LIST_BANNER("COUPON_LIST_TOP", "优惠券列表Banner"),
    ORDER_LIST_BANNER("ORDER_LIST","订单列表页Banner"),
    RESTAURANT_LIST_TAKEAWAY("TAKEAWAY_LIST","外卖商家列表Banner"),
    RESTAURANT_LIST_PICKUP("SELF_LIST","自取商家列表Banner"),
    MEMBER_DETAIL_BANNER("MEMBER_DETAIL","会员详情页Banner"),
    USER_CENTER_RECOMMEND_BANNER("USER_CENTER_RECOMMEND_BANNER","我的页面推荐瀑布流Banner"),
}

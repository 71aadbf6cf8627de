/*
 * Kinds of promotion billing events; MarketingAdsBannerTracker sends the constant's name, not its
 * desc, as eventType.
 */
package ca.jalvabex.common.ui.marketingads.enums

/**
 *@Description:推广事件类型
 *
 */
enum class PopularizeEventType(val desc: String) {
    POPULARIZE_PLAN_LOADING("数据加载"),
    POPULARIZE_PLAN_SHOW("每次轮播展示"),
    POPULARIZE_PLAN_CLICK("点击"),
    POPULARIZE_PLAN_SHOW_ZMATICOO_V2("zMaticoo banner的计费展示"), // zmaticoo的计费展示
}

/*
 * Defines the custom message kinds, each with a string code, a description and a numeric subType.
 * The catch-all entry uses subType 99, so the subType values do not follow declaration order.
 */
package ca.jalvabex.android.im.compat

enum class CustomMessageTypeEnum(val code: String, val des: String, val subType: Int) {
    ORDER("order", "订单", 1),
    AD_CARD_INFO("adCardInfo", "帖子", 2),
    COMPLETE_ORDER("completeOrder", "完单消息", 3),
    UN_READ_TIP("unReadTip", "未读消息超时提示", 4),
    INTERCEPT_TIP("interceptTip", "易盾拦截消息提示", 5),
    URGE_ORDER("urgeOrder", "催单消息", 6),
    other("other", "其他消息", 99),
    AD_CALL_CARD_INFO("adTipsContractMobile", "发帖拨打电话", 7),
    AD_TIPS_CONTACTS("adTipsContacts", "发帖联系方式", 8);


}

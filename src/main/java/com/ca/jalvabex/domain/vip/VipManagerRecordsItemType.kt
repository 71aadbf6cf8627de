/*
 * Numeric row types for the VIP manager list, declared in the order the rows are built.
 */
package com.ca.jalvabex.domain.vip

enum class VipManagerRecordsItemType(val type:Int) {
    // Vip状态卡片
    STATUS_CARD(1),
    // VIP即将到期，续费提醒
    RENEWAL_TIPS(2),
    // VIP记录标题，订单记录，状态栏目
    RECORDS_TITLE(3),
    // 订单记录信息条目
    RECORD_DETAIL(4),
    // VIP订单记录底部提示
    FOOTER_TIPS(5),
}

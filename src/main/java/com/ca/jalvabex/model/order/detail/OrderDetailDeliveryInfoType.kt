/*
 * Lists the item kinds a delivery card shows, pairing each wire code with a Chinese label.
 */
package com.ca.jalvabex.model.order.detail

enum class OrderDetailDeliveryInfoType(val type: String, val desc: String) {
    DELIVERY_TYPE("DELIVERY_TYPE", "配送方式"),
    ORDER_TIME("ORDER_TIME", "下单时间"),
    ADDRESS("ADDRESS", "配送地址"),
    ADDRESS_SUPPLEMENT("ADDRESS_SUPPLEMENT", "补充地址信息"),
    BUILDING_INSIDE("BUILDING_INSIDE", "门牌号/楼层"),
    UNIT_NUMBER("UNIT_NUMBER", "门牌号"),
    BUZZCODE("BUZZCODE", "门禁密码"),
    BUILDING_NAME("BUILDING_NAME", "楼宇名称"),
    /**
     * The code here is "REMARK", not the constant's name, so lookups must compare type.
     */
    ADDRESS_REMARK("REMARK", "地址备注"),
    RECIPIENT("RECIPIENT", "收件人"),
    RECIPIENT_MOBILE("RECIPIENT_MOBILE", "联系电话"),
    DELIVERY_NOTES("DELIVERY_NOTES", "配送备注"),

}

/*
 * Maps each VIP label kind to the string type that identifies it.
 */
package com.ca.jalvabex.android.restaurant.list.enums

enum class VipLabelTypeEnum(val type: String){
    //普通vip标签
    VIP_NORMAL("normal"),

    //vip返现金
    VIP_CASH_BACK("cashback")
}

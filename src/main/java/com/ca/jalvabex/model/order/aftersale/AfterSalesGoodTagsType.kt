/*
 * Tag type strings; each value equals its constant's name.
 */
package com.ca.jalvabex.model.order.aftersale

/**
 * 售后商品标签枚举
 */
enum class AfterSalesGoodTagsType(val type: String) {
    FREE_CHARGE("FREE_CHARGE"),
    NORMAL("NORMAL")
}

/*
 * Each order kind carries the string code held in its type field.
 */
package com.ca.jalvabex.android.orders.create.view.widgets

//订单类型，In store，本地
internal enum class ProductType(val type: String) {
    Local("local"), InStore("inStore")
}

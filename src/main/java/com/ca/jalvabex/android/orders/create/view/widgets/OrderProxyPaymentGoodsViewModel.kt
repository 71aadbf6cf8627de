/*
 * Parcelable pairing of a restaurant name with its goods, which
 * OrderProxyPaymentGoodsListView.initData renders; both fields may be null.
 */
package com.ca.jalvabex.android.orders.create.view.widgets

import android.os.Parcelable
import com.ca.jalvabex.model.order.create.OrderProxyPaymentGoodsItemModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderProxyPaymentGoodsViewModel(
    val restaurantName: String?,
    val goods: List<OrderProxyPaymentGoodsItemModel>?
): Parcelable

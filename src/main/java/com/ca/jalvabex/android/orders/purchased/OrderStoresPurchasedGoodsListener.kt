/*
 * Callback through which the purchased-goods adapter reports the bean of a clicked row.
 */
package com.ca.jalvabex.android.orders.purchased

import com.ca.jalvabex.model.order.purchased.GoodsListBean

interface OrderStoresPurchasedGoodsListener {
    fun onItemClickCallBack(bean: GoodsListBean)
}

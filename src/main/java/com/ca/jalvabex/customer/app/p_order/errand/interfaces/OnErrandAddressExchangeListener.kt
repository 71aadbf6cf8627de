/*
 * Callback that receives both errand addresses after a swap; either side of the pair may be null.
 */
package com.ca.jalvabex.customer.app.p_order.errand.interfaces

import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandAddressViewData

/**
 * Description:两地址交换回调接口
 * */
interface OnErrandAddressExchangeListener {
    fun onAddressExchange(combinedAddressData: Pair<ErrandAddressViewData?, ErrandAddressViewData?>)
}

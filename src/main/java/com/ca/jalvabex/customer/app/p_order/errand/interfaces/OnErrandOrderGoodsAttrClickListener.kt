/*
 * Callback for taps on the goods type or weight row; one call delivers the list of item types
 * together with the weight data.
 */
package com.ca.jalvabex.customer.app.p_order.errand.interfaces

import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandItemTypesData
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandItemWeightData

/**
 * Description:商品类型、商品重量点击回调接口
 * */

interface OnErrandOrderGoodsAttrClickListener {
    fun onErrandGoodsAttrClick(itemTypes: List<ErrandItemTypesData>, itemWeight: ErrandItemWeightData)
}

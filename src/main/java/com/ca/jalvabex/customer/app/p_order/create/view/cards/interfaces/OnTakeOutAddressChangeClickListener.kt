/*
 * Callbacks for the take-out address card. They cover applying a suggested address by nullable id
 * and editing an address with shipping type, bulkSn, batchCode and whether the address error
 * layout is visible. They also cover tapping the map with that same context plus the address.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces

import com.ca.jalvabex.model.order.create.PreOrderAddressEntity

interface OnTakeOutAddressChangeClickListener {

    /*
     应用建议地址点击（没有用户地址）
     */
    fun onApplySuggestAddress(addressId:String?)

    /*
     用户地址编辑
     */
    fun onChangeAddress(shippingType: Int?,
                        addressId: String?,
                        bulkSn: String?,
                        batchCode: String?,
                        addressErrorLayoutIsVisibility: Boolean)

    /*
      Map item click
     */
    fun onTakeOutMapClick(shippingType: Int?, bulkSn: String?, batchCode: String?, address: PreOrderAddressEntity?)

}

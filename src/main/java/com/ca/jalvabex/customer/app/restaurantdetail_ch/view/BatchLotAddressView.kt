/*
 * Callback contract for a bulk-address screen: it receives the loaded address list with a
 * description, or a bare failure signal.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.customer.app.address.model.BulkAddressBean

interface BatchLotAddressView: IView {

    /**
     * 批量地址页
     */
    fun onLoadSuccess(addressList : MutableList<BulkAddressBean>?, desc : String?)

    fun onLoadFailed()
}

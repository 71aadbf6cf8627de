/*
 * Pairs a view that is told when an address deletion succeeds with a presenter that deletes
 * addresses and reports creation events.
 */
package com.ca.jalvabex.address.create.contact

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

class AddressCreateContact {

    interface View : IView {

        fun deleteAddressSuccess()
    }

    interface Presenter : IPresenter<View> {

        fun deleteAddress(addressId: String?)

        //上报创建地址事件
        fun reportCreateAddressEvent()
    }
}

/*
 * The presenter submits a save request. The view then gets the saved address, which may be null,
 * together with the isOnlySaveAddress flag.
 */
package com.ca.jalvabex.address.create.contact

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.model.address.request.SaveAddressRequest
import com.ca.jalvabex.model.user.UserAddressModel

class AddressSimilarContact {
    interface View : IView {

        fun onSaveAddressSuccess(
            address: UserAddressModel?,
            isOnlySaveAddress: Boolean,
        )
    }

    interface Presenter : IPresenter<View> {
        fun onSubmitAddress(request: SaveAddressRequest)
    }
}

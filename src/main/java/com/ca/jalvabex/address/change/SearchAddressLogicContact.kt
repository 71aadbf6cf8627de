/*
 * Shared base for address search contracts: any view can return a chosen AddressSearchModel, and
 * the presenter is generic so sub-contracts can narrow its view type.
 */
package com.ca.jalvabex.address.change

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.model.address.AddressSearchModel

class SearchAddressLogicContact {

    interface View : IView {

        /**
         * 选中地址，回传地址信息
         */
        fun finishWithResult(addressSearchModel: AddressSearchModel)
    }

    interface Presenter<V : ca.jalvabex.common.base.iml.IView> : IPresenter<V> {

        /**
         * 调整地址 AddressSearchModel
         */
        fun adjustAddressSearchModel(addressSearchModel: AddressSearchModel)
    }
}

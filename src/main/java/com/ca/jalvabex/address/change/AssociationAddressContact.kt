/*
 * Defines the view and presenter contract for keyword address suggestions, extending the shared
 * search contract so a chosen result can still be returned through finishWithResult. The presenter
 * queries around a given coordinate and answers with a list, an empty view and a finish callback.
 * The view may supply a location delegate or null.
 */
package com.ca.jalvabex.address.change

import com.ca.jalvabex.address.create.delegate.AddressLocationDelegate
import com.ca.jalvabex.model.address.AddressSearchModel
import com.jalvabex.ca.map.model.LatLngCompat

interface AssociationAddressContact {

    interface View : SearchAddressLogicContact.View {

        /**
         * 展示联想地址列表信息。
         */
        fun displayAssociationAddressList(data: List<AddressSearchModel>)

        /**
         * 数据为空的时候展示空视图
         */
        fun displayEmptyView()

        /**
         * 搜索结束，无论成功失败都会回调。
         */
        fun onSearchFinished()

        /**
         * 获取定位
         */
        fun getLocationDelegate(): AddressLocationDelegate?
    }

    interface Presenter : SearchAddressLogicContact.Presenter<View> {

        /**
         * 联想地址列表接口。
         * 这个接口里面包含着获取当前定位的逻辑，因此，此接口除了查询地址，还要同时获取定位。
         */
        fun getLocationAndQueryAssociationAddress(
            keyword: String,
            latLngCompat: LatLngCompat,
            countryCode: String?,
            pageSource: String?,
        )
    }
}

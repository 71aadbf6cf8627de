/*
 * Contract between the address detail screen and its presenter. The presenter submits addresses,
 * loads the default contact, builds building-type form rows and fetches delivery options for a
 * coordinate. It reports back only through the View callbacks. A submission ends in a saved
 * address, a list of similar addresses, or an error for address info, mobile number or
 * out-of-range location. Delivery option results either refresh the card or open a dialog of the
 * given click type.
 */
package com.ca.jalvabex.address.create.contact

import android.content.Context

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import ca.jalvabex.common.ui.deliveryoptions.DeliveryOptionClickViewType

import com.ca.jalvabex.address.create.delegate.AddressLocationDelegate
import com.ca.jalvabex.address.create.model.AddressBuildingTypeFormModel
import com.ca.jalvabex.model.address.AddressDefaultContactModel
import com.ca.jalvabex.model.address.AddressSearchModel
import com.ca.jalvabex.model.address.request.SaveAddressRequest
import com.ca.jalvabex.model.order.create.OrderDeliveryOptionModel
import com.ca.jalvabex.model.user.UserAddressModel
import com.jalvabex.ca.map.model.LatLngCompat

class AddressDetailContact {

    interface Presenter : IPresenter<AddressDetailContact.View> {

        /**
         * The outcome arrives through onSaveAddressSuccess, onAddressSimilar or one of the error
         * callbacks on View.
         */
        fun submitAddress(request: SaveAddressRequest)

        /**
         * The result comes back through setAddressDefaultContact, which accepts null.
         */
        fun queryDefaultAddressContact()

        //根据选中的地址类型构建数据源
        fun getAddressBuildingTypeDataSource(
            context: Context,
            buildingType: Int,
            userAddressModel: UserAddressModel? = null,
            isBackFill:Boolean = false,
        ): List<AddressBuildingTypeFormModel>

        //获取用户选择从地图获取经纬度获取对应的配送方式
        fun getReceivingWay(
            latitude: Double,
            longitude: Double,
            buildType: Int,
            receivingWayType: String?,
        )

        /**
         * 根据经纬度等参数调用接口获取配送方式，成功之后会显示对应的状态dialog
         * @param clickViewType 获取配送方式最终要显示的dialog类型
         */
        fun getReceivingWayWithDisplayDialog(
            latitude: Double,
            longitude: Double,
            buildType: Int,
            receivingWayType: String?,
            clickViewType: DeliveryOptionClickViewType,
        )

        //更新此地址的配送方式缓存
        fun updateDeliveryOptionCacheData(data: OrderDeliveryOptionModel?)

    }

    interface View : IView {

        /**
         * Gets the request back together with the similar candidates. Both the list and its
         * entries are nullable.
         */
        fun onAddressSimilar(
            request: SaveAddressRequest,
            addressSimilarList: MutableList<AddressSearchModel?>?,
        )

        /**
         * The saved address may be null. The isOnlySaveAddress flag is passed through as given.
         */
        fun onSaveAddressSuccess(
            address: UserAddressModel?,
            isOnlySaveAddress: Boolean,
        )

        /**
         * Passes back the failing request, which may be null, together with a message.
         */
        fun onAddressInfoError(request: SaveAddressRequest?, msg: String?)

        //输入的手机号码不正确
        fun onUserMobileError(request: SaveAddressRequest?, msg: String?)

        //地址超出范围
        fun onAddressOutRange(request: SaveAddressRequest?, msg: String?)

        //设置默认联系人
        fun setAddressDefaultContact(defaultContact: AddressDefaultContactModel?)

        /**
         * Lets the presenter reach the view's location delegate. The result is null when the view
         * has none.
         */
        fun getLocationDelegate(): AddressLocationDelegate?

        //更新配送方式卡片
        fun updateDeliveryOptionCard(
            data: OrderDeliveryOptionModel?,
            buildType: Int,
            addressLocation: LatLngCompat?,
        )

        /**
         * 显示配送方式弹窗
         * @param data 当前配送方式信息
         * @param clickViewType 选择配送方式点击事件的View类型
         */
        fun displayDeliveryOptionDialog(
            data: OrderDeliveryOptionModel,
            clickViewType: DeliveryOptionClickViewType,
        )

    }
}

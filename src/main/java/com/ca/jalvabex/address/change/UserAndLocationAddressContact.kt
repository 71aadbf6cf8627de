/*
 * Contract for the screen listing the user's saved addresses, a relocation entry and nearby
 * addresses, each group pushed to its own display method as a nullable list. The view supplies a
 * context and an optional location delegate, and can open the system location service settings or
 * the app's permission settings.
 */
package com.ca.jalvabex.address.change

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.ca.jalvabex.address.create.delegate.AddressLocationDelegate
import com.ca.jalvabex.model.address.AddressSearchModel
import com.ca.jalvabex.model.address.UserLocationTypeModel
import com.jalvabex.ca.map.model.LatLngCompat

interface UserAndLocationAddressContact {

    interface View : SearchAddressLogicContact.View {
        fun getContext(): Context?

        /**
         * 展示用户默认地址信息
         */
        fun displayUserAddressView(addressTypeModels: List<UserLocationTypeModel<*>>?)

        /**
         * 展示重定位模块信息
         */
        fun displayRelocationView(addressTypeModels: List<UserLocationTypeModel<*>>?)

        /**
         * 展示附近地址信息
         */
        fun displayNearbyAddressView(addressTypeModels: List<UserLocationTypeModel<*>>?)

        /**
         * Nullable, so a presenter has to handle a view that cannot provide location.
         */
        fun getLocationDelegate(): AddressLocationDelegate?

        /**
         * 附近地址点击
         */
        fun onNearbyAddressClick(address: AddressSearchModel)

        fun startLocationServiceSetting()

        fun startAppLocationPermissionSetting()
    }

    interface Presenter : SearchAddressLogicContact.Presenter<View> {

        /**
         * 查询当前用户默认地址
         * @param latLng 当前经纬度
         * @param countryCode 当前的国家信息
         */
        fun queryUserAddressList(latLng: LatLngCompat?, countryCode: String?)

        /**
         * 根据经纬度查询附近地址。
         */
        fun queryNearbyAddresses(lat: Double, lng: Double, isReplaceRelocationAddress: Boolean = true)

        /**
         * 请求地图权限，并且获取定位信息，然后查询附近地址。
         */
        fun requestLocationPermission(activity: FragmentActivity)

        /**
         * 请求地图权限，并且获取定位信息，有权限则用获取到的定位查询附近地址列表。
         */
        fun queryNearbyAddressesAndPermission(activity: FragmentActivity)

        /**
         * 定位icon旁边的address name需要更新。
         */
        fun setLocationViewAddressName(addressName: String?)
    }
}

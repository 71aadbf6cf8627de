/*
 * Contract for listing addresses around a map coordinate. The presenter searches by the map
 * center, either directly or through getLocationAndSearchAddressList. The view shows search
 * loading, the first page, appended pages, a load-more end signal or an empty view. oldData
 * carries items already shown.
 */
package com.ca.jalvabex.address.create.contact

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.address.create.delegate.AddressLocationDelegate
import com.ca.jalvabex.address.create.view.activity.AddressMapLatLngAction
import com.jalvabex.ca.dapter.multi.MultiTypeItemData
import com.jalvabex.ca.map.model.LatLngCompat

class AddressMapCenterContact {

    interface View : IView {

        fun getLocationDelegate(): AddressLocationDelegate?

        fun onQueryAddressListSuccess(addressList: List<MultiTypeItemData<*>>)

        //加载更多成功
        fun onLoadMoreAddressListSuccess(addressList: List<MultiTypeItemData<*>>)

        //加载更多完成
        fun loadMoreFinish(hasNext: Boolean)

        /**
         * The guide view stays hidden unless isShowGuideView is true.
         */
        fun showEmptyView(msgId: Int, isShowGuideView: Boolean = false)

        fun displaySearchLoading()

        fun dismissSearchLoading()
    }

    /**
     * Only latLng, requestAction and searchType are required. userLatLng and oldData default to
     * null.
     */
    interface Presenter : IPresenter<View> {
        //根据地图中心的经纬度搜索地址列表
        fun queryMapCenterAddressList(
            latLng: LatLngCompat,
            userLatLng: LatLngCompat? = null,
            requestAction: AddressMapLatLngAction,
            searchType: Int,
            oldData: List<MultiTypeItemData<*>>? = null,
        )

        //[根据经纬度获取反地址]
        fun getLocationAndSearchAddressList(
            latLng: LatLngCompat,
            requestAction: AddressMapLatLngAction,
            searchType: Int,
            oldData: List<MultiTypeItemData<*>>? = null,
        )

    }
}

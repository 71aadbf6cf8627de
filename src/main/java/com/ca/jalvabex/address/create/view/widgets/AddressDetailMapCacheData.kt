package com.ca.jalvabex.address.create.view.widgets

import com.jalvabex.ca.map.model.LatLngCompat

/**
 * 地图缓存数据
 */
internal class AddressDetailMapCacheData {
    /**
     * 地址名称
     */
    var addressName: String? = null

    /**
     * 经纬度
     */
    var latLng: LatLngCompat? = null

    /**
     * 地图相关样式数据
     */
    var styleData: AddressDetailMapStyleData? = null
}

/*
 * Declares what the home view asks of its presenter: popular cities from cache or network,
 * location permission and a location fix, switching the delivery location from a saved address,
 * search result, GPS point or city, and handling an incoming app link.
 */
package com.ca.jalvabex.customer.app.homev2.presenter

import androidx.fragment.app.FragmentActivity

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.homev2.view.UnOpenHomeView
import com.ca.jalvabex.customer.dao.cities.CityEntity
import com.ca.jalvabex.model.address.AddressSearchModel
import com.ca.jalvabex.model.address.CityBean
import com.ca.jalvabex.model.common.AppLinkEntity
import com.ca.jalvabex.model.user.UserAddressModel
import com.jalvabex.ca.map.model.LatLngCompat

/**
 * Extends IPresenter for UnOpenHomeView and is implemented by UnOpenHomePresenter; dealDeepLink
 * accepts a null link.
 */
interface UnOpenHomePresenterInterface : IPresenter<UnOpenHomeView> {

    /**
     * 获取热门城市
     */
    fun requestPopularCities()

    /**
     * 请求位置权限
     */
    fun requestLocationPermission(activity: FragmentActivity)
    /**
     * 请求位置信息
     */
    fun requestLocation()

    /**
     * 获取缓存城市数据并展示, 优先使用缓存数据
     */
    fun preloadCachePopularCities()

    /**
     * 更改配送地址
     */
    fun changeShippingAddress(userAddressModel: UserAddressModel)

    /**
     * 热门城市页面选择城市
     */
    fun changeCity(cityBean: CityBean)

    /**
     * 更改搜索的地址
     */
    fun changeSearchAddress(searchModel: AddressSearchModel)

    /**
     * 更改当前位置： 地址选择页 - 定位当前位置后点选
     */
    fun changeLocation(location: LatLngCompat)

    /**
     * 更改热门城市
     */
    fun changeHotCity(cityEntity: CityEntity)

    /**
     * 处理 AppLink 跳转
     */
    fun dealDeepLink(activity: FragmentActivity, deepLinkEntity: AppLinkEntity?)
}

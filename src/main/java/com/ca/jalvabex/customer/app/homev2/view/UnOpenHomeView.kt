/*
 * Callbacks the unopened-city presenter uses to drive its screen: city list updates, location
 * results, loading state and search-config results.
 */
package com.ca.jalvabex.customer.app.homev2.view

import ca.jalvabex.common.base.iml.IView
import ca.jalvabex.common.entity.SearchConfigBeanV2
import com.ca.jalvabex.customer.dao.cities.CityEntity

interface UnOpenHomeView: IView {
    fun onUpdatePopularCities(cityList: List<CityEntity>?)
    fun changeLocationAddress(lat: Double, lnt: Double)

    fun showLoading()

    fun hideLoading()

    fun onRequestSearchConfigSuccess(config: SearchConfigBeanV2)
}

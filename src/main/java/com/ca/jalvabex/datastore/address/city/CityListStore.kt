/*
 * Contract for caching city lists; insert accepts null, while the query returns a non-null list.
 */
package com.ca.jalvabex.datastore.address.city

import com.ca.jalvabex.model.address.CityListBean

interface CityListStore {
    fun insertCityList(cityList: List<CityListBean>?)
    fun queryCachedCityList(): List<CityListBean>
}

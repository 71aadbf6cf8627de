/*
 * Carries address-search input between observers that share this ViewModel. One stream holds a
 * keyword with its coordinate and country code. The other holds a target city's coordinate and
 * country code.
 */
package com.ca.jalvabex.address.change.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jalvabex.ca.map.model.LatLngCompat

import kotlin.Pair
import kotlin.Triple

class ChangeAddressViewModel : ViewModel() {

    //搜索关键字变化时发送
    //第一个为关键字，第二个为经纬度坐标
    //第三个为国家编码
    val keywordChangeLiveData: MutableLiveData<Triple<String, LatLngCompat, String>> = MutableLiveData()


    //目标城市的经纬度和国家编码
    //第一个为经纬度坐标
    //第二个为国家编码
    val targetCityLatLngLiveData: MutableLiveData<Pair<LatLngCompat, String>> = MutableLiveData()

    /**
     * Uses postValue, so any thread may publish. Quick successive posts can reach observers only
     * as the latest value.
     */
    fun postKeywordChanged(keyword: String, latLngCompat: LatLngCompat, countryCode: String) {
        keywordChangeLiveData.postValue(Triple(keyword, latLngCompat, countryCode))
    }

    fun postTargetCityLatLng(latLng: LatLngCompat, countryCode: String) {
        targetCityLatLngLiveData.postValue(Pair(latLng, countryCode))
    }

}

/*
 * Contract for the second-floor loader: LiveData of the shown advert, an immediate async load, and
 * release of pending work.
 */
package com.ca.jalvabex.customer.app.p_main.home.second_floor.logic

import androidx.lifecycle.MutableLiveData

interface HomeSecondFloorLogicInterface {
    /**
     * 二楼数据liveData
     */
    val secondFloorLiveData: MutableLiveData<HomeSecondFloorModel>

    /**
     * 立即开始异步加载二楼广告
     */
    fun startAsync()

    /**
     * 释放并取消二楼广告请求任务
     */
    fun restore()
}

/*
 * Mutable parameter holder for flow information queries. Presenter methods receive a lambda with
 * this class as receiver, which sets these fields before the query runs.
 */
package com.ca.jalvabex.customer.app.main

import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterFlowBean
import com.ca.jalvabex.customer.app.p_main.home.ch.usecase.loading.LoadingDialogType
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems

/**
 * 流信息查询的参数配置
 */
class QueryFlowInformationBlock {
    /**
     * 用于页面接口上封装的filter参数的存储 网络请求Bean
     */
    var filter: List<RestaurantListSelectedFilterItems>? = null

    /**
     * 除以上之外的filter中其他的值
     */
    var filterV4: String? = null

    var isShowLoading: Boolean = true

    //回调方法 主要用于外部拿Filter的回调值
    var onSuccess: (data: ChRestaurantFilterFlowBean) -> Unit = {}
    /**
     * Unlike the other flags, this one is nullable, and it defaults to false.
     */
    var isChangeFilter: Boolean? = false
    var isDisplayErrorPage: Boolean = true


    /**
     * Defaults to the NORMAL loading dialog type.
     */
    var loadingType: LoadingDialogType = LoadingDialogType.NORMAL

}

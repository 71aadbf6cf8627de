/*
 * View contract for the mini restaurant list fragment. It builds on
 * RestaurantsListFragmentContact.View to replace or append MiniRestaurantItemBean pages and to set
 * up the filter from a nullable ChRestaurantFilterFlowBean. It also supplies the SuperCouponCond
 * of RestaurantListRequestEntity and a filterV4 string.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.view

import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterFlowBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.RestaurantsListFragmentContact
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity

/**
 * @Description: 餐厅列表View接口
 */
interface SuperCouponMiniRestaurantsListFragmentIView : RestaurantsListFragmentContact.View {

    /**
     * 刷新餐厅列表
     */
    fun updateRestaurantListView(uiList: List<MiniRestaurantItemBean>)

    /**
     * 追加新的餐厅list
     */
    fun appendRestaurantList(uiList: List<MiniRestaurantItemBean>)

    /**
     * 初始化Filter View
     */
    fun initFilterView(data: ChRestaurantFilterFlowBean?)

    /** 初始化超级优惠的请求参数 **/
    fun createSuperCouponCond(): RestaurantListRequestEntity.SuperCouponCond

    /**
     * Must return a non-null String, so an implementer returns some String even when no filter is
     * chosen.
     */
    fun getFilterV4(): String

}

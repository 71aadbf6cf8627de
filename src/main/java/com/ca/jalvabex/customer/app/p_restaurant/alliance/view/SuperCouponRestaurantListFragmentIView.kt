/*
 * View contract for the normal super-coupon list fragment. It mirrors the mini contract but works
 * with UIModuleBean items. Its filter comes from two nullable sources, a RestaurantFilterBean list
 * for initEnFilter or a ChRestaurantFilterFlowBean for initChFilter. It still supplies the
 * SuperCouponCond, but unlike the mini contract it has no getFilterV4.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.view

import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterFlowBean
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.RestaurantsListFragmentContact
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity

/**
 * @Description: 餐厅列表View接口
 */
interface SuperCouponRestaurantListFragmentIView : RestaurantsListFragmentContact.View {

    /**
     * 刷新餐厅列表
     */
    fun updateRestaurantListView(informationList: List<UIModuleBean>)

    /**
     * 追加新的餐厅list
     */
    fun appendRestaurantList(informationList: List<UIModuleBean>)

    /**
     * 初始化Filter View
     */
    fun initEnFilter(selectBeanList: List<RestaurantFilterBean>?)

    /**
     * The argument is nullable, so an implementer has to handle a missing filter flow.
     */
    fun initChFilter(data: ChRestaurantFilterFlowBean?)

    /** 超级优惠的请求参数 **/
    fun createSuperCouponCond(): RestaurantListRequestEntity.SuperCouponCond
}

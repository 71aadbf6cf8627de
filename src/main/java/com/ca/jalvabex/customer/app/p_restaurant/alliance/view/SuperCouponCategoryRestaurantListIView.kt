/*
 * Contract through which the category list activity exposes its shipping type and link.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.view

import ca.jalvabex.common.base.iml.IView

interface SuperCouponCategoryRestaurantListIView : IView {

    /** 获取配送方式 **/
    fun getShippingType(): Int

    /** 获取跳转目标链接 **/
    fun getLink(): String
}

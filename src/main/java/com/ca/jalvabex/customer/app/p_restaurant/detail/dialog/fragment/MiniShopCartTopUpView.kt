/*
 * A view contract with one extra call that takes an on-screen location array.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.fragment

import ca.jalvabex.common.base.iml.IView

interface MiniShopCartTopUpView : IView {
    /**
     * 加入购物车动画
     */
    fun addGoodAnim(location: IntArray)
}

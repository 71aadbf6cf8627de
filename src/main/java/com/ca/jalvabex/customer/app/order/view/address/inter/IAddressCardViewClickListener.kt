/*
 * Callbacks for card clicks; onUserSuggestAddress has an empty default body, so implementers may
 * skip it.
 */
package com.ca.jalvabex.customer.app.order.view.address.inter

interface IAddressCardViewClickListener {

    /**
     * 当地址信息卡片区域被点击时，回调此方法，如果回调参数值不为null，则
     * 回调中返回的值为页面标题。如果回调参数值为null，表示无需跳转页面修改
     * 地址，仅仅表示当前地址卡片区域被点击到了。
     */
    fun onCardViewClick(addressPageTitle: String? = null)

    fun onUserSuggestAddress(addressId: String){}
}

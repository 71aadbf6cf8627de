/*
 * Callback for a tap on the map area, passing the address, which may be null.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces

import com.ca.jalvabex.model.order.create.PreOrderAddressEntity

interface OnMapCardViewClickListener {
    /*
     点击进入地图模块
     */
    fun onMapViewClick(address: PreOrderAddressEntity?)
}

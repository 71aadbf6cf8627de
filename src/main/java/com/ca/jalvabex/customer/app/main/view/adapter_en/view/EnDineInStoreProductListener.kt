/*
 * Callbacks for a tap on a product or on its restaurant, each passing the position.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

interface EnDineInStoreProductListener {
    fun onClickGood(good:EnDineInStoreProductGoodModel,position:Int)
    fun onCLickRestaurant(restaurant: EnDineInStoreProductPageModel,itemPosition:Int)
}

package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.widgets

/**
 * Lets a host respond to confirmation on the choose card through a single callback with no
 * arguments.
 */
interface ChGoodsAttributesChooseCardListener {
    /**
     * 点击确定回调
     */
    fun onSureClick()
}

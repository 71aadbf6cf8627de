package com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces

/**
 * Pick-up address changes, split between ordinary pick-up and group-buy.
 */
interface OnPickUpAddressChangeListener {
    /*
     改变Take out 自提地址，
     点击后进入选择自提地址页面
    */
    fun onChangePickUpAddress(pageTitle:String?)

    /*
     改变pact团购自提地址，
     点击后进入更改收货地址页面
    */
    fun onChangeBulkAddress(bulkSn:String?)

}

package com.talmetec.talmetec.fragment.helpSupport

/** The actions the order-status screen's sections and links offer. */
interface OrderStatusActionListener {
    fun onClickContactSupport()

    fun onClickMissingItem()

    fun onClickCallDriver()

    fun onClickTextDriver()

    fun onClickCancelOrder()

    fun onClickCheckOrderStatus()

    fun onClickReview()
}

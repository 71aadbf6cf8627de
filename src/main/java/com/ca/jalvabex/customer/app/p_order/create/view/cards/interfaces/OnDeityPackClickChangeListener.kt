/*
 * One callback reporting a pack selection toggle, a clear-coupon-info flag and a nullable package
 * id.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces

interface OnDeityPackClickChangeListener {

    /*
     券包选中状态切换
    */
    fun onChangeSelected(isSelected:Boolean,isNeedClearSelectedCouponInfo:Boolean,couponPackageId:String?)
}

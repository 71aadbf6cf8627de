/*
 * Two callbacks for a coupon package card. One toggles selection and may clear the chosen coupon
 * info, with a nullable package id; the other opens the coupon list.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces

import com.ca.jalvabex.model.order.create.PreOrderCouponInfoEntity

interface OnCouponPackageCardViewClickListener {

    /*
     券包选中状态切换
    */
    fun onChangeSelected(isSelected:Boolean,isNeedClearSelectedCouponInfo:Boolean,couponPackageId:String?)

    /*
      进入优惠券列表页
     */
    fun onStartCouponListActivity(coupon: PreOrderCouponInfoEntity)
}

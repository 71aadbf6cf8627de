/*
 * Callbacks that give the dialog the outcome of a swell request: new swelled data, or a coupon
 * already swelled.
 */
package com.ca.jalvabex.customer.app.p_coupon.super_coupon.view

import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.model.coupon.SuperCouponSwelledData

interface SuperCouponSwellIView : IView {

    fun onCouponSwellFinish(swelledData: SuperCouponSwelledData?)

    fun onCouponAlreadySwelled()

}

/*
 * Carries the voucher package card's input: package info and shipping type, plus an optional
 * selected merchant coupon package id and purchase-prompt data.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.model.coupon.VoucherPackagesBean
import com.ca.jalvabex.model.order.create.PreOrderVoucherPackageBuyPromptEntity

data class OrderCreateVoucherPackageCardModel(val voucherPackageInfo: VoucherPackagesBean?,
val shippingType: Int,
val selectedMerchantCouponPackageId: String? = null,
val promptDialogInfo: PreOrderVoucherPackageBuyPromptEntity? = null)

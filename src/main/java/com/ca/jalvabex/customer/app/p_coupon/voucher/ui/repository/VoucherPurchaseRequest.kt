/*
 * Holds a nullable coupon package id and a quantity, given as a string, for a voucher purchase.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.repository

import ca.jalvabex.common.base.request.BaseRequest

class VoucherPurchaseRequest(val couponPackageId: String?, val quantity: String?) :
    BaseRequest()

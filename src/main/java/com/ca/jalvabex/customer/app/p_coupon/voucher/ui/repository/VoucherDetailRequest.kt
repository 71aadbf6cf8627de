/*
 * Holds the nullable restaurant and coupon package ids for a voucher detail query.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.repository

import ca.jalvabex.common.base.request.BaseRequest

class VoucherDetailRequest(val restaurantId: String?, val couponPackageId: String?) :
    BaseRequest()

/*
 * Holds the nullable order number sent to the pay success query.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.repository

import ca.jalvabex.common.base.request.BaseRequest

class VoucherPaySuccessRequest(val orderSn: String?) : BaseRequest()

/*
 * Holds an optional list of deals for dine-in vouchers.
 */
package com.talmetec.talmetec.model

import com.talmetec.talmetec.model.voucher.Deal

data class DineInVoucherResponse(
    var deals: ArrayList<Deal>? = null
)

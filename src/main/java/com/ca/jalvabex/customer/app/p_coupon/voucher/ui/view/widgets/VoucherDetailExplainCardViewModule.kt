/*
 * Wraps a list of ExplainBean entries as the data for a voucher explain card.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets

import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.ExplainBean

data class VoucherDetailExplainCardViewModule(
    val explainList:List<ExplainBean>
)

package com.talmetec.talmetec.fragment.helpSupport.missing.refundMethod

import androidx.annotation.StringRes
import com.talmetec.talmetec.R

/**
 * The ways a refund can be paid, under the names the refund estimate lists them by
 * (`available_refund_methods`) and the refund request sends back.
 */
enum class RefundMethodType(val value: String, @StringRes val titleRes: Int) {
    ACCOUNT_CREDIT("account_credit", R.string.refund_method_account_credit),
    ORIGINAL_PAYMENT("original_payment", R.string.refund_method_original_payment),
}

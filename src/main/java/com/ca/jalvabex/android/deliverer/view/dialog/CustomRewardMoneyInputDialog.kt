package com.ca.jalvabex.android.deliverer.view.dialog

import android.content.Context

import ca.jalvabex.android.order.R
import ca.jalvabex.common.ktx.showToast

import com.ca.jalvabex.android.orders.create.view.dialogs.OrderTipInputDialogV2

/**
 * Reuses the tip input dialog for deliverer rewards; the bounds come from customTipInfo, which the
 * base dialog supplies.
 */
class CustomRewardMoneyInputDialog(context: Context) : OrderTipInputDialogV2(context) {

    override fun leftButtonTextRest(): Int {
        return R.string.common_char_sequence_cancel
    }

    override fun rightButtonTextRest(): Int {
        return R.string.common_char_sequence_confirm
    }

    override fun titleText(): String {
        return customTipInfo?.title ?: ""
    }

    override fun subTitleText(): String {
        return ""
    }

    override fun amountInputHintText(): String {
        // Whole bounds are shown without decimals and fractional bounds as is, so a min of 2.5
        // shows as 2.5, matching validation; a missing bound shows as 0.
        return context.getString(
            R.string.deliverer_reward_dialog_input_hint,
            formatBound(customTipInfo?.min ?: 0.0),
            formatBound(customTipInfo?.max ?: 0.0)
        )
    }

    private fun formatBound(value: Double): String {
        return if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
    }

    override fun confirmInputTip(tip: String?): Boolean {
        // A null tip is accepted without checks and the dialog reports success.
        if (tip != null) {
            // Non-numeric input is rejected the same way as an out-of-range amount
            val value = tip.toDoubleOrNull()
            // With no customTipInfo the range is 0.0 up to Double.MAX_VALUE, so any non-negative
            // number passes.
            if (value == null || value < (customTipInfo?.min ?: 0.0) || value > (customTipInfo?.max ?: Double.MAX_VALUE)) {
                // The toast repeats the hint text so the user sees the allowed range again;
                // returning false keeps the dialog open.
                context.showToast(amountInputHintText())
                return false
            }
        }
        return true
    }
}

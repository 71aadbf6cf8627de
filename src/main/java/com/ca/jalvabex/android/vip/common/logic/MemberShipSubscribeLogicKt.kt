/*
 * Shows a single-button dialog announcing a successful VIP subscription. The JvmName lets Java
 * callers reach it as MemberShipSubscribeLogicKt.subscribeVipSuccessDialog.
 */
@file:JvmName("MemberShipSubscribeLogicKt")

package com.ca.jalvabex.android.vip.common.logic

import android.content.Context
import ca.jalvabex.android.login.R
import ca.jalvabex.common.ktx.showSingleButtonDialog

fun subscribeVipSuccessDialog(context: Context, okClick: () -> Unit = {}) {
    context.getString(R.string.vip_subscribe_success_dialog_message).showSingleButtonDialog(
        context,
        context.getString(R.string.vip_subscribe_success_dialog_title),
        false,
        false,
        context.resources.getString(R.string.common_char_sequence_got_it),
        { _, view ->
            view?.dismiss()
            // okClick defaults to a no-op and runs after the dialog is dismissed.
            okClick.invoke()
        }
    ).showDialog()
}

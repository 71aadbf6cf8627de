/*
 * Builds and shows an alert dialog from a NormalDialogModel and a fixed layout. Any title, content
 * or button view whose text is null or empty is hidden with GONE. Both buttons use a click helper
 * that blocks double clicks. The window is transparent and sized to 300dp wide. A null receiver
 * returns with nothing shown.
 */
@file:JvmName("CommonAlertDialogKt")

package com.ca.jalvabex.crm.common.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.payment.R

fun Context?.showNormalDialog(
    normalDialogModel: NormalDialogModel,
    clickLister: CusDialogOnclickListener? = null
) {
    if (this == null) return
    val builder = AlertDialog.Builder(this)
    val view = LayoutInflater.from(this).inflate(R.layout.payment_common_center_dialog_layout, null)
    builder.setView(view)
    // isCancelable decides whether back or an outside touch can close the dialog.
    builder.setCancelable(normalDialogModel.isCancelable)
    val dialog = builder.create()
    val titleTv = view.findViewById<TextView>(R.id.title_tv)
    val contentTv = view.findViewById<TextView>(R.id.content_tv)
    val leftTv = view.findViewById<TextView>(R.id.left_tv)
    val rightTv = view.findViewById<TextView>(R.id.right_tv)
    titleTv.text = normalDialogModel.title
    titleTv.visibility = if (normalDialogModel.title.isNullOrEmpty()) View.GONE else View.VISIBLE
    contentTv.text = normalDialogModel.content
    contentTv.visibility = if (normalDialogModel.content.isNullOrEmpty()) View.GONE else View.VISIBLE
    leftTv.text = normalDialogModel.leftButtonContent
    leftTv.visibility = if (normalDialogModel.leftButtonContent.isNullOrEmpty()) View.GONE else View.VISIBLE
    leftTv.onNoDoubleClickListener{
        // Dismissal comes before the callback, so the listener gets a dialog that is already
        // dismissed. When isClickDismiss is false, closing the dialog is left to the listener.
        if (normalDialogModel.isClickDismiss) dialog.dismiss()
        clickLister?.onLeftBtnClick(dialog)
    }
    rightTv.text = normalDialogModel.rightButtonContent
    rightTv.visibility = if (normalDialogModel.rightButtonContent.isNullOrEmpty()) View.GONE else View.VISIBLE
    rightTv.onNoDoubleClickListener {
        if (normalDialogModel.isClickDismiss) dialog.dismiss()
        clickLister?.onRightBtnClick(dialog)
    }
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.show()
    // This runs after show(), once the window content exists, so the 300dp width is not overridden
    // by the dialog's default sizing.
    dialog.window?.setLayout(dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
}

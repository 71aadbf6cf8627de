/*
 * Turns payment data and strings into prompt dialogs. Wallet-method prompt info becomes a
 * HintDialog, while plain messages, two-button confirmations and leave-page configs become
 * PromptDialog instances. Every helper except showMultiButtonDialog does nothing on a null
 * receiver and shows the dialog itself. showMultiButtonDialog only builds the dialog and returns
 * it, so the caller decides when to show it.
 */
package ca.jalvabex.android.payment.paymentsdkui.base.ktx

import android.app.Activity
import android.content.Context
import android.view.View
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.model.response.bind.PaymentWalletMethod
import ca.jalvabex.android.payment.model.response.pay.PaymentLeaveConfig
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog
import com.lxj.xpopup.core.BasePopupView
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

/**
 * 弹出提示弹窗的快捷方法
 */
fun PaymentWalletMethod.PromptInfo?.showPromptDialog(context: Activity) {
    this?.apply {
        // Drops null entries and maps each remaining title/content pair to a HintDialog item; the
        // result is null when contents is null.
        val items = contents?.filterNotNull()?.map { HintDialog.Builder.Item(it.title, it.content) }?.toList()
        val builder = HintDialog.Builder(context)
        builder.setButton(button)
        builder.setTitle(title)
        // Items are set only when at least one remains, so a null or empty list never reaches the
        // builder.
        if (items != null && items.isNotEmpty()) {
            builder.setItems(items)
        }
        builder.setDesc(desc)
        builder.show()
    }

}

//通用弹窗
fun String?.showAlertMsg(
    canDismissTouchOutside: Boolean = false,
    context: Context
) {
    // The receiver string becomes the dialog content, and the single right button uses the
    // localized "got it" text and only dismisses the dialog.
    this?.apply {
        PromptDialog.Builder()
            .setDismissOnTouchOutside(canDismissTouchOutside)
            .setContent(this)
            .setRightButton(context.getString(R.string.payment_dialog_gotIt)) { view: View?, dialog: BasePopupView -> dialog.dismiss() }
            .singleButton()
            .build(context)
            .showDialog()
    }

}

/**
 * 生成双按钮弹窗
 */
fun String.showMultiButtonDialog(
    context: Context,
    title: String? = null,
    isDismissOnBackPressed: Boolean = false,
    isDismissOnTouchOutside: Boolean = false,
    rightButton: String? = context.getString(R.string.payment_dialog_gotIt),
    leftButton: String? = null,
    rightClickBlock: ((view: View, dialog: BasePopupView) -> Unit)? = null,
    leftClickBlock: ((view: View, dialog: BasePopupView) -> Unit)? = null
) = PromptDialog.Builder()
    .apply {
        // A null or empty title hides the title area instead of showing a blank one.
        if (title.isNullOrEmpty()) {
            hiddenTitle()
        } else {
            setTitle(title)
        }
        setContent(this@showMultiButtonDialog)
        // Both click lambdas only forward to the optional blocks, so with a null block a click
        // runs nothing from this code.
        setRightButton(rightButton) { view: View, dialog: BasePopupView ->
            rightClickBlock?.invoke(view, dialog)
        }
        setLeftButton(leftButton) { view: View, dialog: BasePopupView ->
            leftClickBlock?.invoke(view, dialog)
        }
        // Switches to single-button mode when either label is null or empty; for example, with the
        // default right label and leftButton left null, this branch is taken.
        if (rightButton.isNullOrEmpty() || leftButton.isNullOrEmpty()) {
            singleButton()
        }
        setDismissOnBackPressed(isDismissOnBackPressed)
        setDismissOnTouchOutside(isDismissOnTouchOutside)
    }.build(context)

/**
 * 离开页面弹窗
 */
fun PaymentLeaveConfig?.showDialog(
    context: Context,
    canDismissTouchOutside: Boolean = false,
    canDismissOnBackPressed: Boolean = false,
    cancelClick: ((dialog: BasePopupView) -> Unit)? = null,
    sureClick: ((dialog: BasePopupView) -> Unit)? = null
) {
    // The leave config supplies the title, the content and both button labels: cancel maps to the
    // left button and ok to the right, and each handler passes only the dialog to its callback.
    this?.apply {
        PromptDialog.Builder()
            .setDismissOnBackPressed(canDismissOnBackPressed)
            .setDismissOnTouchOutside(canDismissTouchOutside)
            .setTitle(title)
            .setContent(content)
            .setLeftButton(cancel) { _: View, dialog: BasePopupView ->
                cancelClick?.invoke(dialog)
            }
            .setRightButton(ok) { _: View, dialog: BasePopupView ->
                sureClick?.invoke(dialog)
            }
            .build(context)
            .showDialog()
    }
}

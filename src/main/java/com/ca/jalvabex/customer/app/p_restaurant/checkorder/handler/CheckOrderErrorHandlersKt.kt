/*
 * Shows a prompt's content in a single-button dialog that tapping outside or pressing back can
 * close. The optional listener runs only when the button is clicked. If the prompt exists but its
 * content is null, nothing is shown and the listener never runs.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler

import android.content.Context
import ca.jalvabex.common.ktx.showSingleButtonDialog
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.GeneralExceptionPrompt

fun showSingleButtonDialog(
    context: Context,
    generalExceptionPrompt: GeneralExceptionPrompt?,
    clickSureButtonListener: (() -> Unit)? = null
) {
    if (generalExceptionPrompt != null) {
        generalExceptionPrompt.content?.showSingleButtonDialog(
            context,
            rightButton = generalExceptionPrompt.button,
            isDismissOnTouchOutside = true,
            isDismissOnBackPressed = true,
            clickBlock = { _, popupWindow ->
                clickSureButtonListener?.invoke()
                popupWindow.dismiss()
            }
        )?.showDialog()
    } else {
        // With no prompt at all, the listener runs at once, so callers go on as if the user had
        // confirmed.
        clickSureButtonListener?.invoke()
    }
}

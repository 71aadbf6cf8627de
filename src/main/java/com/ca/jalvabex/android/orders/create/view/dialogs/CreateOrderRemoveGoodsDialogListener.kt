/*
 * Declares a callback for the continue click in the remove-goods dialog.
 */
package com.ca.jalvabex.android.orders.create.view.dialogs

interface CreateOrderRemoveGoodsDialogListener {
    /**
     * 点击继续
     */
    fun onClickContinue()
}

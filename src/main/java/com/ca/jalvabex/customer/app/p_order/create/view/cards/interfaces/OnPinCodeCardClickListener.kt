/*
 * Reports the pin code switch state with the prompt data for opening and for closing. Both prompts
 * are nullable, so either one may be absent.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces

import com.ca.jalvabex.model.order.create.OrderPinCodeClosedPrompt
import com.ca.jalvabex.model.order.create.OrderPinCodeOpenedPrompt

interface OnPinCodeCardClickListener {
    /*
     PinCode相关控制
    */
    fun onPinCodeChanged(isOpened:Boolean,openDialogInfo:OrderPinCodeOpenedPrompt?,closeDialogInfo:OrderPinCodeClosedPrompt?)
}

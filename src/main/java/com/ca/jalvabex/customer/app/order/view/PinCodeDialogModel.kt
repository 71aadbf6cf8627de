/*
 * Carries the pin code toggle state through a Parcelable, via Parcelize, together with prompt data
 * for the opened and closed states.
 */
package com.ca.jalvabex.customer.app.order.view

import android.os.Parcelable

import com.ca.jalvabex.model.order.create.OrderPinCodeClosedPrompt
import com.ca.jalvabex.model.order.create.OrderPinCodeOpenedPrompt

import kotlinx.parcelize.Parcelize

@Parcelize
data class PinCodeDialogModel(
    val isOpened: Boolean,
    val openedPromptData: OrderPinCodeOpenedPrompt?,
    val closedPromptData: OrderPinCodeClosedPrompt?
) : Parcelable

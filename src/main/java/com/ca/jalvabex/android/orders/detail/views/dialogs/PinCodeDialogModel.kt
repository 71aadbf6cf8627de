/*
 * Parcelable snapshot of a titled list of pin-code prompt items, in which both fields may be null.
 */
package com.ca.jalvabex.android.orders.detail.views.dialogs

import android.os.Parcelable
import com.ca.jalvabex.model.order.detail.PinCodePromptItemInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class PinCodeDialogModel(
    val title: String?,
    val list: List<PinCodePromptItemInfo>?
) : Parcelable

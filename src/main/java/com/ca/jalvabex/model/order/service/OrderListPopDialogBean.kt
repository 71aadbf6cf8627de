/*
 * Bundles a confirm-receive bean and a not-evaluated order bean into one Parcelable; either may be
 * null, and both can be reassigned after construction.
 */
package com.ca.jalvabex.model.order.service

import android.os.Parcelable
import com.ca.jalvabex.model.order.detail.NotEvaluatedOrderBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderListPopDialogBean(
    var orderUserConfirmReceiveBean: OrderUserConfirmReceiveBean?,
    var notEvaluatedOrderBean: NotEvaluatedOrderBean?
) : Parcelable

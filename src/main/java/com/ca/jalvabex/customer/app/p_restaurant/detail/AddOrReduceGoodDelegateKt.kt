/*
 * Shared UI helpers for cart errors: showAlertMessage toasts only a non-empty message, and
 * showRestaurantErrorDialog shows a one-button dialog.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail

import android.content.Context

import ca.jalvabex.common.ktx.isAvailable
import ca.jalvabex.common.ktx.showSingleButtonDialog
import ca.jalvabex.common.ktx.showToast

import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantSingleTaskSubscription

//显示提示信息
fun showAlertMessage(context: Context?, message: String?) {
    if (isAvailable(context) && !message.isNullOrEmpty()) {
        context?.showToast(message)
    }
}

fun showRestaurantErrorDialog(context: Context?, msg: String?, restaurantId: String?) {
    if (isAvailable(context) && msg != null) {
        // The button dismisses the dialog, then asks RestaurantSingleTaskSubscription to refresh,
        // passing an empty id when restaurantId is null.
        msg.showSingleButtonDialog(context = context!!) { _, popupBaseView ->
            popupBaseView?.dismiss()
            RestaurantSingleTaskSubscription.instance.notifyReFresh(restaurantId ?: "")
        }?.showDialog()
    }
}

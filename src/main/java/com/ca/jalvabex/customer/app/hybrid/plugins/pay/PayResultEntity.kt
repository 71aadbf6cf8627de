/*
 * Payment outcome whose state, message and code StartPrePayPlugin sends as JSON.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.pay

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PayResultEntity(val state: String?) : Parcelable {

    var message: String? = null
    var code: Int? = null
}

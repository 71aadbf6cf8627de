/*
 * Extension that hands this nullable string, or the given fallback when null, to
 * Utils.assembleImageUrl.
 */
@file:JvmName("ConfirmOrderBaseSubtotalEntityKt")

package com.ca.jalvabex.customer.app.order.model

import ca.jalvabex.common.utils.Utils

fun String?.assembleImageUrl(default: String = ""): String {
    return Utils.assembleImageUrl(this ?: default)
}

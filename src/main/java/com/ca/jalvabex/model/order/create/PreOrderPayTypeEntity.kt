/*
 * Pairs an optional payment message with an optional list of payment option items.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreOrderPayTypeEntity(
    val message: PreOrderPayMessageEntity?,
    val pay_list: List<PreOrderPayTypeItemEntity>?
) : Parcelable

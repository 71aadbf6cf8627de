/*
 * Groups a title with a nullable list of recharge gift items into one parcelable model.
 */
package com.ca.jalvabex.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletChargeGiftInfo(
    val title: String?,//标题
    val couponList: List<WalletChargeGiftItemInfo>?//优惠列表
):Parcelable

/*
 * Pairs a recharge threshold with its cashback display text, both nullable strings, parcelable.
 */
package com.ca.jalvabex.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletCashBackRule(
    val rechargeAmount: String?,//满多少充值
    val cashText: String?//返现展示值
):Parcelable

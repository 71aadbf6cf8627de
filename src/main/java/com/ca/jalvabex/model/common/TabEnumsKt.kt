/*
 * Converts a tab name string to its TabEnums constant by exact, case-sensitive match;
 * FlutterPublish, FlutterMessage, FlutterCustom and any unknown string give null.
 */
@file:JvmName("TabEnumsKt")

package com.ca.jalvabex.model.common

fun ofTabEnums(type: String): TabEnums? = when (type) {
    "Home" -> TabEnums.Home
    "Market" -> TabEnums.Market
    "linkTab" -> TabEnums.linkTab
    "Pickup" -> TabEnums.Pickup
    "Orders" -> TabEnums.Orders
    "Account" -> TabEnums.Account
    "Supermarket" -> TabEnums.Supermarket
    "Group" -> TabEnums.Group
    "SuperCoupon" -> TabEnums.SuperCoupon
    "Service" -> TabEnums.Service
    "Reviews" -> TabEnums.Reviews
    "JumpFtLink" -> TabEnums.JumpFtLink
    else -> null
}

/*
 * Declares a constant that is visible only within this file.
 */
@file:JvmName("DelivererInfoDataKt")

package com.ca.jalvabex.model.order.deliverer

private const val OTHER_REMARK_CODE = "OTHER"

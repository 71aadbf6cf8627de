/*
 * Runtime class checks that tell coupon entries from expense entries; a null receiver gives false
 * for both.
 */
@file:JvmName("ConfirmOrderExpenseListTypeBeanKt")

package com.ca.jalvabex.customer.app.order.model

fun <T> T.isOrderCouponType() = this is OrderCouponInfoEntity

fun <T> T.isOrderExpenseType() = this is ConfirmOrderExpenses

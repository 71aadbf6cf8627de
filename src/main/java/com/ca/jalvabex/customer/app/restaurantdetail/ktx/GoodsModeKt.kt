/*
 * Int extensions that test a value against each GoodsModeValue constant; any other value fails
 * both.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.ktx

fun Int.isNormal(): Boolean {
    return this == GoodsModeValue.NORMAL
}

fun Int.isModify(): Boolean {
    return this == GoodsModeValue.MODIFY
}

/*
 * Extensions that turn a null Int or Boolean into 0 or false.
 */
package com.ca.jalvabex.model.good

fun Int?.orZero(): Int = this ?: 0

fun Boolean?.orFalse(): Boolean = this ?: false

/*
 * Pairs each gender choice with the string code held in type.
 */
package com.ca.jalvabex.address.create.view.widgets

internal enum class UserGender(val type: String) {
    GENTLEMAN("man"),
    LADY("woman"),
}

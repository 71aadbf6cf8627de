/*
 * Maps recharge amount kinds to the type strings compared by isCustomType.
 */
package com.ca.jalvabex.model.user

enum class WalletRechargeAmountType(val type: String) {
    CUSTOM("custom"),

}

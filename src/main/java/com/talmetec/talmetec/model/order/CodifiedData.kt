/*
 * Flags that come with a codified error; promo_ineligible defaults to false when it is not
 * supplied.
 */
package com.talmetec.talmetec.model.order

data class CodifiedData(
    val promo_ineligible: Boolean = false
)

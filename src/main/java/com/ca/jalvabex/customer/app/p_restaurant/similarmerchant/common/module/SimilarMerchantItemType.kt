/*
 * Integer view-type codes that separate normal merchant rows from divider rows.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.module

enum class SimilarMerchantItemType(val type: Int){
    NORMAL_ITEM_TYPE(1),
    DIVIDER_ITEM_TYPE(2)
}

/*
 * Multi-type adapter for the English similar-merchant list, with one listener registered for each
 * type code. Each item's own type code decides which listener creates and binds its row.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.en.adapter

import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.adapter.SimilarMerchantDividerItemAdapterListener
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.module.SimilarMerchantItemType
import com.jalvabex.ca.dapter.FTBaseMultiItemAdapterCompat

class EnSimilarMerchantAdapter : FTBaseMultiItemAdapterCompat() {
    init {
        addItemType(itemViewType = SimilarMerchantItemType.NORMAL_ITEM_TYPE.type, EnSimilarMerchantNormalItemAdapterListener())
            .addItemType(itemViewType = SimilarMerchantItemType.DIVIDER_ITEM_TYPE.type, SimilarMerchantDividerItemAdapterListener())
            .onItemViewType { position, list ->
                list[position].type
            }
    }
}

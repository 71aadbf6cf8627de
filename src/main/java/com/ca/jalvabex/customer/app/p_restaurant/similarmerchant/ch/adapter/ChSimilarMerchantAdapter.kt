/*
 * Registers two row kinds on a multi-item adapter: normal merchant rows, drawn by
 * ChSimilarMerchantNormalItemAdapterListener, and divider rows. Each row's kind is read from the
 * type field of its list item, so every item must carry one of these registered types.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.ch.adapter

import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.adapter.SimilarMerchantDividerItemAdapterListener
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.module.SimilarMerchantItemType
import com.jalvabex.ca.dapter.FTBaseMultiItemAdapterCompat

/**
 * 中文门店列表Adapter
 */
class ChSimilarMerchantAdapter : FTBaseMultiItemAdapterCompat() {

    init {
        addItemType(
            SimilarMerchantItemType.NORMAL_ITEM_TYPE.type,
            ChSimilarMerchantNormalItemAdapterListener()
        ).addItemType(SimilarMerchantItemType.DIVIDER_ITEM_TYPE.type, SimilarMerchantDividerItemAdapterListener())
            .onItemViewType { position, list ->
                list[position].type
            }
    }

}

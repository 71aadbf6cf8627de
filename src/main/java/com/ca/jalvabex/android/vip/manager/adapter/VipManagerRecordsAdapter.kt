/*
 * Registers one view-holder listener per VipManagerRecordsItemType and takes each row's view type
 * from its item's own type field, so that field must match one of the five registered types.
 */
package com.ca.jalvabex.android.vip.manager.adapter

import com.ca.jalvabex.domain.vip.VipManagerRecordsItemType
import com.jalvabex.ca.dapter.FTBaseMultiItemAdapterCompat

class VipManagerRecordsAdapter : FTBaseMultiItemAdapterCompat() {
    init {
        addItemType(VipManagerRecordsItemType.STATUS_CARD.type, statusCardVHItemAdapterListener)
            .addItemType(VipManagerRecordsItemType.RENEWAL_TIPS.type, renewTipsVHItemAdapterListener)
            .addItemType(VipManagerRecordsItemType.RECORDS_TITLE.type, recordsTitleVHItemAdapterListener)
            .addItemType(VipManagerRecordsItemType.RECORD_DETAIL.type, recordsItemVHItemAdapterListener)
            .addItemType(VipManagerRecordsItemType.FOOTER_TIPS.type, footerTipsVHItemAdapterListener)
            .onItemViewType { position, list ->
                list[position].type
            }
    }
}

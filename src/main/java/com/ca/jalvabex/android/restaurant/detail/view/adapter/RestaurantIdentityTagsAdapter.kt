/*
 * Restaurant detail identity tags list adapter: it registers one listener per IdentityTagsType
 * (privacy packaging, stars, per capita and category, publicize). Each row's view type comes from
 * the item's own type field, so each item goes to the listener registered under that same number.
 */
package com.ca.jalvabex.android.restaurant.detail.view.adapter

import com.ca.jalvabex.android.restaurant.detail.view.widgets.IdentityTagsInfo
import com.ca.jalvabex.android.restaurant.detail.view.widgets.IdentityTagsType
import com.jalvabex.ca.dapter.FTBaseMultiItemAdapter

class RestaurantIdentityTagsAdapter :
    FTBaseMultiItemAdapter<IdentityTagsInfo>() {
    init {
        addItemType(
            IdentityTagsType.PRIVACY_PACKAGING.type,
            RestaurantPrivacyPackagingTagListener()
        )
        addItemType(
            IdentityTagsType.STARS.type,
            StarsItemVHAdapterListener()
        ).addItemType(
            IdentityTagsType.PER_CAPITA_AND_CATEGORY.type,
            PreCapitaAndCategoryItemVHAdapterListener()
        ).addItemType(
            IdentityTagsType.PUBLICIZE.type,
            PublicizeItemVHAdapterListener()
        ).onItemViewType { position, list ->
            return@onItemViewType list[position].type
        }
    }
}

/*
 * Builds the multi-type review list, where each item's type field decides which registered handler
 * inflates and binds its row. Seven handlers are registered, under type codes 0, 1, 2, 3, 9, 10
 * and 11. Each handler gets the same listener, so clicks from every kind of row reach one place. A
 * type value outside these codes has no handler registered here.
 */
package com.ca.jalvabex.android.restaurant.evaluate.ch.adapter

import com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.provider.ChRestaurantEvaluateDoubleImageItemVHAdapterListener
import com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.provider.ChRestaurantEvaluateGoodDetailItemProvider
import com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.provider.ChRestaurantEvaluateMergeEvaluateItemVHAdapterListener
import com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.provider.ChRestaurantEvaluateNoImageItemVHAdapterListener
import com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.provider.ChRestaurantEvaluateOneImageItemVHAdapterListener
import com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.provider.ChRestaurantEvaluateSudokuImageItemVHAdapterListener
import com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.provider.ChRestaurantEvaluateThreeImageItemVHAdapterListener
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean
import com.jalvabex.ca.dapter.FTBaseMultiItemAdapter

/**
 * Open for subclassing. The listener is kept as a public property and passed to every handler in
 * init.
 */
open class ChRestaurantEvaluateListAdapter(val listener: ChRestaurantEvaluateListListener) :
    FTBaseMultiItemAdapter<RestaurantEvaluateViewTypeBean>() {
    init {
        // Registration runs once, at construction. The calls chain because each addItemType
        // returns the adapter. The view-type lookup reads list[position].type, so each item must
        // carry one of the codes above. For example, an item with type 2 is bound by
        // ChRestaurantEvaluateDoubleImageItemVHAdapterListener, and type 11 by
        // ChRestaurantEvaluateGoodDetailItemProvider.
        addItemType(
            0,
            ChRestaurantEvaluateNoImageItemVHAdapterListener(listener)
        ).addItemType(
            1,
            ChRestaurantEvaluateOneImageItemVHAdapterListener(listener)
        ).addItemType(
            2,
            ChRestaurantEvaluateDoubleImageItemVHAdapterListener(listener)
        ).addItemType(
            3,
            ChRestaurantEvaluateThreeImageItemVHAdapterListener(listener)
        ).addItemType(
            9,
            ChRestaurantEvaluateSudokuImageItemVHAdapterListener(listener)
        ).addItemType(
            10,
            ChRestaurantEvaluateMergeEvaluateItemVHAdapterListener(listener)
        ).addItemType(
            11,
            ChRestaurantEvaluateGoodDetailItemProvider(listener)
        ).onItemViewType { position, list ->
            list[position].type
        }
    }
}

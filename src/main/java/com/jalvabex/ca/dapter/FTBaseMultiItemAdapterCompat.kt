/*
 * Multi-type adapter base whose items are MultiTypeItemData of any payload type, empty by default.
 */
package com.jalvabex.ca.dapter

import com.jalvabex.ca.dapter.multi.MultiTypeItemData

abstract class FTBaseMultiItemAdapterCompat(items: List<MultiTypeItemData<*>> = emptyList()) :
    FTBaseMultiItemAdapter<MultiTypeItemData<*>>(items)

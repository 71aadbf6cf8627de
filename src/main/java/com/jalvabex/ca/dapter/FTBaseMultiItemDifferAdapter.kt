/*
 * Abstract multi-type differ adapter whose items are MultiTypeItemData of D, where D is itself
 * bound to MultiTypeItemData of D. Its constructors chain down to BaseMultiItemDifferAdapter and
 * use an empty list when none is given.
 */
package com.jalvabex.ca.dapter

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import com.jalvabex.ca.dapter.differ.BaseMultiItemDifferAdapter
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

abstract class FTBaseMultiItemDifferAdapter<D : MultiTypeItemData<D>>(
    config: AsyncDifferConfig<MultiTypeItemData<D>>,
    items: List<MultiTypeItemData<D>>
) : BaseMultiItemDifferAdapter<MultiTypeItemData<D>>(config, items) {

    constructor(diffCallback: DiffUtil.ItemCallback<MultiTypeItemData<D>>) : this(
        diffCallback,
        emptyList()
    )

    /**
     * Builds a default AsyncDifferConfig from the callback.
     */
    constructor(
        diffCallback: DiffUtil.ItemCallback<MultiTypeItemData<D>>,
        items: List<MultiTypeItemData<D>>
    ) : this(AsyncDifferConfig.Builder(diffCallback).build(), items)

    constructor(config: AsyncDifferConfig<MultiTypeItemData<D>>) : this(config, emptyList())

}

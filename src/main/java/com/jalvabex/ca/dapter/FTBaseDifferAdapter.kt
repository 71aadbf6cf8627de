/*
 * Abstract differ adapter base over BaseDifferAdapter. Each secondary constructor ends in the
 * primary one and uses an empty list when no items are given.
 */
package com.jalvabex.ca.dapter

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseDifferAdapter

abstract class FTBaseDifferAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    config: AsyncDifferConfig<T>,
    items: List<T>
) : BaseDifferAdapter<T, VH>(config, items) {

    constructor(diffCallback: DiffUtil.ItemCallback<T>) : this(diffCallback, emptyList())

    /**
     * Wraps the item callback in an AsyncDifferConfig built with the builder's defaults.
     */
    constructor(
        diffCallback: DiffUtil.ItemCallback<T>,
        items: List<T>
    ) : this(AsyncDifferConfig.Builder(diffCallback).build(), items)

    constructor(config: AsyncDifferConfig<T>) : this(config, emptyList())
}

/*
 * Abstract single-item adapter base over BaseSingleItemAdapter, where the item may start as null.
 */
package com.jalvabex.ca.dapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter

abstract class FTBaseSingleItemAdapter<T : Any, VH : RecyclerView.ViewHolder>(mItem: T? = null) :
    BaseSingleItemAdapter<T, VH>(mItem)

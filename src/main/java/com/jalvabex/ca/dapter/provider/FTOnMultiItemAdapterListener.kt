/*
 * Own subtype of the library's multi-item adapter listener, adding no members.
 */
package com.jalvabex.ca.dapter.provider

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter

interface FTOnMultiItemAdapterListener<T, V : RecyclerView.ViewHolder> :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<T, V>

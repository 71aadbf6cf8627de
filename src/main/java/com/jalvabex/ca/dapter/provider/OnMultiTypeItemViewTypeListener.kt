/*
 * Picks each row's view type for a multi-item adapter by reading the type stored in its
 * MultiTypeItemData. get() builds a new instance on every call.
 */
package com.jalvabex.ca.dapter.provider

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

open class OnMultiTypeItemViewTypeListener : BaseMultiItemAdapter.OnItemViewTypeListener<MultiTypeItemData<*>> {

    companion object {
        fun get(): OnMultiTypeItemViewTypeListener {
            return OnMultiTypeItemViewTypeListener()
        }
    }

    override fun onItemViewType(position: Int, list: List<MultiTypeItemData<*>>): Int {
        return list[position].type;
    }

}

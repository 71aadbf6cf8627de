package com.talmetec.talmetec.adapter

import androidx.lifecycle.Lifecycle
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/** A list of a header row (showing [headerData]) followed by paged items. */
abstract class HeaderPagingAdapter<T : Any, H>(comparator: DiffUtil.ItemCallback<T>) : RecyclerView.Adapter<BaseViewHolder>() {
    protected var headerData: H? = null
        private set

    // The items' positions follow the header row.
    private val differ = AsyncPagingDataDiffer(comparator, object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + 1, count)
        override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + 1, count)
        override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + 1, toPosition + 1)
        override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position + 1, count, payload)
    })

    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) = differ.submitData(lifecycle, pagingData)

    fun setHeaderData(headerData: H?) {
        this.headerData = headerData
        notifyItemChanged(0)
    }

    /** The item at [position] of the list (the header is at 0), null while it is not loaded. */
    protected fun getItem(position: Int): T? = differ.getItem(position - 1)

    override fun getItemCount() = differ.itemCount + 1
}

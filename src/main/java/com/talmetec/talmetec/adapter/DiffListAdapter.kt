package com.talmetec.talmetec.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.talmetec.talmetec.BR

/**
 * A paged list of data-bound rows: each position's layout ([getLayoutIdForPosition]) is its view type, and its
 * binding gets the position's item ([getItemForPosition]) as `obj`. Loading rows come from a load-state footer
 * adapter, so this list holds none itself ([hasLoadMoreItem]).
 */
abstract class DiffListAdapter<T : Any>(comparator: DiffUtil.ItemCallback<T>) :
    PagingDataAdapter<T, BaseViewHolder>(comparator) {

    abstract fun getLayoutIdForPosition(position: Int): Int

    open fun getItemForPosition(position: Int): T? = getItem(position)

    open fun hasLoadMoreItem(): Boolean = false

    override fun getItemViewType(position: Int): Int = getLayoutIdForPosition(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        onBindViewHolder(holder, getItemForPosition(position), position)
    }

    open fun onBindViewHolder(holder: BaseViewHolder, item: T?, position: Int) {
        holder.viewDataBinding?.run {
            setVariable(BR.obj, item)
            executePendingBindings()
        }
    }
}

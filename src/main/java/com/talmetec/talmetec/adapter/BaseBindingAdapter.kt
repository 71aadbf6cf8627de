/*
 * Rows come from the subclass's layout and are filled by bindItem. The row that was tapped is
 * looked up when the tap happens, not when the row is bound.
 */
package com.talmetec.talmetec.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A fixed list of items shown in the data-bound layout [getLayoutId]; [bindItem] fills a row, a tap hands the row's
 * position and item to the listener.
 */
abstract class BaseBindingAdapter<T>(
    private val items: List<T>,
    private val itemClickListener: OnItemClickListener<T>?
) : RecyclerView.Adapter<BaseViewHolder>() {

    abstract fun getLayoutId(): Int

    abstract fun bindItem(binding: ViewDataBinding?, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // DataBindingUtil.inflate gives no binding when the layout is not a data-binding layout.
        // The layout is then inflated again as a plain view, so bindItem receives a null binding
        // for those rows.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), parent, false)
        return binding?.let { BaseViewHolder(it) } ?: BaseViewHolder(inflater.inflate(getLayoutId(), parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindItem(holder.viewDataBinding, position)
        // Applies the values bindItem set right away rather than on the next frame, so the row is
        // measured with its content.
        holder.viewDataBinding?.executePendingBindings()
        holder.itemView.setOnClickListener {
            // The position is read at tap time because the holder may have been reused or moved
            // since it was bound. NO_POSITION means the row no longer has a place in the list, so
            // the tap is dropped.
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            itemClickListener?.onItemClicked(position, items[position])
        }
    }

    override fun getItemCount(): Int = items.size
}

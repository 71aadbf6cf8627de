package com.talmetec.talmetec.fragment.selfService

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.adapter.OnItemClickListener
import com.talmetec.talmetec.adapter.TextRowAdapter

/** A self-service sheet's list of text rows: the subclass writes a row; a tap tells the listener the item and its place. */
abstract class SelfServiceRowAdapter<T>(
    private val listener: OnItemClickListener<T>,
    items: ArrayList<T>,
) : TextRowAdapter<T>() {

    init {
        replaceItems(items)
    }

    protected abstract fun bindText(row: TextView, item: T)

    override fun bindRow(row: TextView, item: T, holder: RecyclerView.ViewHolder) {
        bindText(row, item)
        row.setOnClickListener { listener.onItemClicked(holder.bindingAdapterPosition, item) }
    }
}

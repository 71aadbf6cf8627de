package com.talmetec.talmetec.fragment.selfService

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.adapter.OnItemClickListener
import com.talmetec.talmetec.adapter.TextRowAdapter

/** The self-service entry's options: each row its title beside its icon; a tap tells the listener the option and its place. */
class SelfServiceEntryAdapter(
    private val listener: OnItemClickListener<SelfServiceEntryOption>,
    options: ArrayList<SelfServiceEntryOption>,
) : TextRowAdapter<SelfServiceEntryOption>() {

    init {
        replaceItems(options)
    }

    override fun bindRow(row: TextView, item: SelfServiceEntryOption, holder: RecyclerView.ViewHolder) {
        row.setText(item.titleRes)
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.drawableRes, 0, 0, 0)
        row.setOnClickListener { listener.onItemClicked(holder.bindingAdapterPosition, item) }
    }
}

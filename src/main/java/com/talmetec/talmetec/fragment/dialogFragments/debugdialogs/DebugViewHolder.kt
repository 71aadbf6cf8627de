package com.talmetec.talmetec.fragment.dialogFragments.debugdialogs

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.R

/** One row of the debug list: its value, checked when it is the current one; a tap selects it. */
class DebugViewHolder(view: View, private val onSelected: (Int) -> Unit) : RecyclerView.ViewHolder(view) {
    fun bind(item: DebugListItem, selected: Boolean, position: Int) {
        val choice = itemView.findViewById<RadioButton>(R.id.debug_option)
        choice.text = item.value.toString()
        choice.isChecked = selected
        choice.setOnClickListener { onSelected(position) }
    }
}

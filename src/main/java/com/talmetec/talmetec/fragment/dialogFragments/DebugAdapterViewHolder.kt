package com.talmetec.talmetec.fragment.dialogFragments

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.R

/** One endpoint choice: its name, checked when it is the selected endpoint; a tap selects it. */
internal class DebugAdapterViewHolder(view: View, private val onSelected: (Int) -> Unit) :
    RecyclerView.ViewHolder(view) {
    fun bind(item: EndpointOption, selected: Boolean, position: Int) {
        val option = itemView.findViewById<RadioButton>(R.id.debug_option)
        option.text = item.name()
        option.isChecked = selected
        option.setOnClickListener { onSelected(position) }
    }
}

/*
 * Lists debug endpoint choices and marks as selected the row whose value matches the current base
 * endpoint, ignoring case. A tap on any row changes the selection, reports the position to the
 * caller and redraws every row.
 */
package com.talmetec.talmetec.fragment.dialogFragments.debugdialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.R
import com.talmetec.talmetec.api.UrlEndpointProvider

class DebugAdapter(listItems: List<DebugListItem>, settingChangedInvoke: (Int) -> Unit) :
    RecyclerView.Adapter<DebugViewHolder>() {

    private val items = listItems
    private val settingChangedCallback = settingChangedInvoke
    /**
     * This is read once when the adapter is built, and after that only updateSelected changes it.
     */
    private var baseEndpoint = UrlEndpointProvider.getBaseEndpoint()
    override fun onBindViewHolder(holder: DebugViewHolder, position: Int) {
        val item = items[position]
        // Each item's value must be a String, otherwise the cast throws.
        holder.bind(item, baseEndpoint.equals(item.value as String, true), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugViewHolder {
        return DebugViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.debug_menu_list_item, parent, false),
            ::updateSelected
        )
    }

    fun updateSelected(position: Int) {
        baseEndpoint = items[position].value as String
        settingChangedCallback.invoke(position)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}

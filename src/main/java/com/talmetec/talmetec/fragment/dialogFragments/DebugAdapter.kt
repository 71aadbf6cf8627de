/*
 * Shows endpoint options as a horizontal list and highlights the one whose url matches
 * selectedEndpoint, ignoring case. Each view holder gets a reference to updateSelected. A tap
 * records the new url, reports the position to the owner's callback, and rebinds every row so the
 * highlight moves to the chosen option.
 */
package com.talmetec.talmetec.fragment.dialogFragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.R
import com.talmetec.talmetec.api.UrlEndpointProvider

internal class DebugAdapter(
    private val listItems: List<EndpointOption>,
    private val settingChangedInvoke: (Int) -> Unit
) : RecyclerView.Adapter<DebugAdapterViewHolder>() {
    /**
     * Starts as the current base endpoint, so before any tap the option matching it shows as
     * selected.
     */
    private var selectedEndpoint: String = UrlEndpointProvider.getBaseEndpoint()

    override fun onBindViewHolder(holder: DebugAdapterViewHolder, position: Int) {
        val item = listItems[position]
        holder.bind(item, selectedEndpoint.equals(item.url() as String, ignoreCase = true), position)
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugAdapterViewHolder {
        return DebugAdapterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_line_item_horizontal_list_item, parent, false), ::updateSelected)
    }

    fun updateSelected(position: Int) {
        selectedEndpoint = listItems[position].url() as String
        settingChangedInvoke.invoke(position)
        notifyDataSetChanged()
    }
}

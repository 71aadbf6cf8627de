/*
 * Shows a fixed list of service regions in a RecyclerView and remembers which one is selected.
 * Each view holder gets a click callback that stores the tapped region and redraws every row, so
 * onBindViewHolder can pass the current selection to each row's bind.
 */
package com.talmetec.talmetec.authentication.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.model.app.ServiceRegion
import unnamed.ItemServiceRegionBinding

class ServiceRegionListAdapter(private val serviceRegions: List<ServiceRegion>) : RecyclerView.Adapter<ServiceRegionViewHolder>() {

    /**
     * Reassigned in every onCreateViewHolder call, so it only refers to the most recently inflated
     * row's binding.
     */
    lateinit var itemServiceRegionBinding: ItemServiceRegionBinding
    var selectedRegion: ServiceRegion? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceRegionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        itemServiceRegionBinding = ItemServiceRegionBinding.inflate(inflater, parent, false)
        return ServiceRegionViewHolder(itemServiceRegionBinding) { region ->
            selectedRegion = region
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ServiceRegionViewHolder, position: Int) {
        holder.bind(serviceRegions[position], selectedRegion)
    }

    override fun getItemCount() = serviceRegions.size
}

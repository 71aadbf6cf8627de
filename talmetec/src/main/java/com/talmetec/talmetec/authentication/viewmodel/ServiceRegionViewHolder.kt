package com.talmetec.talmetec.authentication.viewmodel

import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.model.app.ServiceRegion
import unnamed.ItemServiceRegionBinding

/**
 * One region row of ServiceRegionListAdapter: the region's name, checked when it is the selected
 * region; a tap hands the region to the adapter.
 */
class ServiceRegionViewHolder(
    private val binding: ItemServiceRegionBinding,
    private val onRegionSelected: (ServiceRegion) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(region: ServiceRegion, selectedRegion: ServiceRegion?) {
        binding.regionName.text = region.name
        binding.regionName.isChecked = region === selectedRegion
        binding.regionName.setOnClickListener { onRegionSelected(region) }
    }
}

package com.talmetec.talmetec.authentication.viewmodel

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.model.app.ServiceRegion

/**
 * The service-region picker ServiceRegionManager.promptServiceRegionsList shows: the regions in a
 * ServiceRegionListAdapter; OK hands the checked region, if any, to [onServiceRegionSelected].
 * The framework rebuilds it through the no-argument constructor (rotation, restore) without the
 * callback, which a Bundle cannot hold, so a rebuilt picker closes itself.
 */
class ServiceRegionListDialog() : DialogFragment() {

    private var serviceRegions: List<ServiceRegion> = emptyList()
    private var onServiceRegionSelected: ((ServiceRegion) -> Unit)? = null

    constructor(serviceRegions: List<ServiceRegion>, onServiceRegionSelected: (ServiceRegion) -> Unit) : this() {
        this.serviceRegions = serviceRegions
        this.onServiceRegionSelected = onServiceRegionSelected
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val onSelected = onServiceRegionSelected ?: run {
            dismissAllowingStateLoss()
            return Dialog(requireContext())
        }
        val adapter = ServiceRegionListAdapter(serviceRegions)
        val list = RecyclerView(requireContext()).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        return AlertDialog.Builder(requireContext())
            .setView(list)
            .setPositiveButton(android.R.string.ok) { _, _ -> adapter.selectedRegion?.let { onSelected(it) } }
            .create()
    }
}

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
 */
class ServiceRegionListDialog(
    private val serviceRegions: List<ServiceRegion>,
    private val onServiceRegionSelected: (ServiceRegion) -> Unit,
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val adapter = ServiceRegionListAdapter(serviceRegions)
        val list = RecyclerView(requireContext()).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        return AlertDialog.Builder(requireContext())
            .setView(list)
            .setPositiveButton(android.R.string.ok) { _, _ -> adapter.selectedRegion?.let { onServiceRegionSelected(it) } }
            .create()
    }
}

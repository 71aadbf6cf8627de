package com.talmetec.talmetec.fragment.home.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talmetec.talmetec.model.delivery.DeliveryGroupHour
import com.talmetec.talmetec.util.ktExt.paddedColumn

/**
 * A long-distance delivery group's order cut-off times (the restaurant list's cut-off indicator opens it): one line per
 * delivery hour, its cut-off as the hour formats it. The hours are kept in the arguments, so a sheet rebuilt after
 * rotation or a process restart shows them too.
 */
class DeliveryCutoffTimesBottomSheet : BottomSheetDialogFragment() {
    @Suppress("UNCHECKED_CAST")
    private val hours: List<DeliveryGroupHour>
        get() = arguments?.getSerializable(KEY_HOURS) as? ArrayList<DeliveryGroupHour> ?: emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = inflater.context.paddedColumn()
        hours.forEach { hour -> content.addView(TextView(inflater.context).apply { text = hour.cutoffFormattedDateString }) }
        return content
    }

    companion object {
        private const val KEY_HOURS = "hours"

        @JvmStatic
        fun newInstance(hours: ArrayList<DeliveryGroupHour>): DeliveryCutoffTimesBottomSheet =
            DeliveryCutoffTimesBottomSheet().also { it.arguments = Bundle().apply { putSerializable(KEY_HOURS, hours) } }
    }
}

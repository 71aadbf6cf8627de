package com.talmetec.talmetec.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.model.user.Address

/**
 * The user's saved addresses on the pick-up location screen, one row each: tapping a row makes it the selected
 * address and coordinate (as the screen's current-position row does), then calls onPicked.
 */
class AddressListAdapter(
    private val addresses: List<Address>,
    private val onPicked: () -> Unit
) : RecyclerView.Adapter<AddressListAdapter.RowHolder>() {

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount(): Int = addresses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val row = TextView(parent.context)
        row.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return RowHolder(row)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val address = addresses[position]
        holder.text.text = address.fullAddress
        holder.text.setOnClickListener {
            val serviceManager = TalmetecApplication.getInstance().serviceManager
            serviceManager.dinnerMenuService.selectedAddress = address
            serviceManager.userService.updateRegionByCoordinate(address.coordinate)
            onPicked()
        }
    }
}

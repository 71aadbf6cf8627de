/*
 * Shows a header row that offers to retry location. setLocationStatusList replaces the rows and
 * redraws. Every row uses the same title layout, and only entries whose data is a String have that
 * text written into the title. Tapping the reload view calls onRequestLocationPermission on the
 * registered listener, if any, with repeated quick taps guarded by onNoDoubleClickListener.
 */
package com.ca.jalvabex.address.change.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.address.databinding.AddressChangeRelocationTitleItemLayoutBinding
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.model.address.UserLocationTypeModel

/**
 * relocation title
 *
 */
class RelocationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val addressModelList = mutableListOf<UserLocationTypeModel<*>>()
    private var listener: OnRelocationClickListener? = null

    fun setOnRelocationClickListener(listener: OnRelocationClickListener) {
        this.listener = listener
    }

    /**
     * Clearing happens before any add, so a null or empty list removes all rows.
     */
    fun setLocationStatusList(data: List<UserLocationTypeModel<*>>?) {
        addressModelList.clear()
        if (!data.isNullOrEmpty()) {
            addressModelList.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {

        // viewType is ignored, so every row gets the relocation title layout regardless of its
        // entry's type.
        return RelocationTitleHolder(
            AddressChangeRelocationTitleItemLayoutBinding.inflate(parent.context.inflater, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return addressModelList.size
    }

    override fun getItemViewType(position: Int): Int {
        return addressModelList[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RelocationTitleHolder -> {
                val locationStatusModel = addressModelList[position]
                // Only String data is written to the title. Other entries leave the holder's views
                // as they were.
                if (locationStatusModel.data is String) {
                    holder.onBindView(locationStatusModel.data as String)
                }
            }
        }
    }

    inner class RelocationTitleHolder(private val viewBinding: AddressChangeRelocationTitleItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            // The click handler is set once per holder in init because it reads no per-row data
            // and only forwards to the current listener.
            viewBinding.reloadLocationView.apply {
                visibility = View.VISIBLE
                onNoDoubleClickListener {
                    listener?.onRequestLocationPermission()
                }
            }
        }

        fun onBindView(content: String) {
            viewBinding.titleView.text = content
            // Visibility is set again on every bind, as well as in init.
            viewBinding.reloadLocationView.visibility = View.VISIBLE
        }
    }

    interface OnRelocationClickListener {
        /**
         * 查看定位权限
         *
         */
        fun onRequestLocationPermission()
    }
}

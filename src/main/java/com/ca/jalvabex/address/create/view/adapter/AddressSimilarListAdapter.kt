/*
 * Lists similar addresses as numbered rows, each with a name, an optional distance prefix on the
 * detail line and a selection mark. The selection is kept as a placeId rather than a position. A
 * row counts as selected when its placeId equals that stored id. Tapping a row that has a
 * non-blank placeId first calls the listener and then makes that row the selection. Both new data
 * and a new selection trigger a full notifyDataSetChanged.
 */
package com.ca.jalvabex.address.create.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.address.databinding.AddressSimilarAddressItemViewLayoutBinding
import ca.jalvabex.android.common.inflater
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import com.ca.jalvabex.model.address.AddressSearchModel

internal class AddressSimilarListAdapter : RecyclerView.Adapter<AddressSimilarListAdapter.ViewHolder>() {

    /**
     * setNewData copies the entries in, so later changes to the caller's list are not reflected
     * until it is called again.
     */
    private val dataList = mutableListOf<AddressSearchModel>()
    private var listener: ((AddressSearchModel, Int) -> Unit)? = null
    /**
     * Because matching is by placeId, several rows with the same placeId would all show as
     * selected.
     */
    private var selectedPlaceId: String? = null

    fun setNewData(dataList: MutableList<AddressSearchModel>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    fun setSelectedPlaceId(placeId: String) {
        this.selectedPlaceId = placeId
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own backing list, not a snapshot, so it changes with the next
     * setNewData.
     */
    fun getData(): List<AddressSearchModel> {
        return dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AddressSimilarAddressItemViewLayoutBinding.inflate(
                parent.context.inflater, parent, false
            )
        )
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(dataList[position])
    }

    fun setOnItemClickListener(listener: (AddressSearchModel, Int) -> Unit) {
        this.listener = listener
    }

    inner class ViewHolder(val viewBinding: AddressSimilarAddressItemViewLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        init {
            viewBinding.root.setOnClickListener {
                // absoluteAdapterPosition can be NO_POSITION (-1) during layout changes; getOrNull
                // turns that into null and the click is ignored.
                val position = absoluteAdapterPosition
                dataList.getOrNull(position)?.takeIf {
                    it.placeId.isNotNullOrEmptyOrBlank()
                }?.let {
                    listener?.invoke(it, position)
                    // The !! holds because the takeIf above lets through only models whose placeId
                    // is non-blank.
                    setSelectedPlaceId(it.placeId!!)
                }
            }
        }

        fun bindData(data: AddressSearchModel) {
            val selectStatus = data.placeId == selectedPlaceId
            // The label is 1-based: position 0 shows "1.", position 4 shows "5.".
            viewBinding.tvSortNumber.text = "${absoluteAdapterPosition + 1}."
            viewBinding.tvAddressPoiName.text = data.businessAddress
            // With a distance such as "1.2 km" the line reads "1.2 km丨" plus the detail address;
            // when the distance is blank, only the detail address is shown.
            viewBinding.tvAddressDetailInfo.text = if(data.userDistanceDesc.isNotNullOrEmptyOrBlank()) "${data.userDistanceDesc}丨${data.detailAddress}" else data.detailAddress
            viewBinding.ivAddressSelectTag.isSelected = selectStatus
        }
    }
}

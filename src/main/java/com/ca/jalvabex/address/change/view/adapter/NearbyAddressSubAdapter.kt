/*
 * Shows the address list produced after locating the user, with header rows and address rows in
 * one RecyclerView. setAddressModelList replaces the whole list and redraws. Each entry's type
 * selects the row layout. Address rows read their AddressSearchModel through getItemData both when
 * binding and when clicked, and a click passes that model to the registered
 * OnNearbyAddressClickListener, if there is one.
 */
package com.ca.jalvabex.address.change.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.address.R
import ca.jalvabex.android.address.databinding.AddressChangeNearbyAddressItemLayoutBinding
import ca.jalvabex.android.address.databinding.AddressChangeTitleItemLayoutBinding
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.model.address.AddressSearchModel
import com.ca.jalvabex.model.address.UserLocationTypeModel

/**
 * 定位后附近的地址列表
 *
 */
class NearbyAddressSubAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each entry's type decides the view type, and its data is cast separately for each row, so
     * one list can hold header and address entries together.
     */
    private val addressModelList = mutableListOf<UserLocationTypeModel<*>>()
    private var listener: OnNearbyAddressClickListener? = null

    fun setOnNearbyAddressClickListener(listener: OnNearbyAddressClickListener) {
        this.listener = listener
    }

    /**
     * The list is cleared first, so passing null or an empty list empties the view instead of
     * keeping the old rows.
     */
    fun setAddressModelList(data: List<UserLocationTypeModel<*>>?) {
        addressModelList.clear()
        if (!data.isNullOrEmpty()) {
            addressModelList.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only type 2 maps to the header. Every other type, including unknown values, becomes an
        // address row.
        return when (viewType) {
            // title item
            2 -> {
                NearbyTitleHolder(
                    AddressChangeTitleItemLayoutBinding.inflate(parent.context.inflater, parent, false)
                )
            }
            else -> {
                NearbyAddressItemHolder(
                    AddressChangeNearbyAddressItemLayoutBinding.inflate(parent.context.inflater, parent, false)
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return addressModelList.size
    }

    override fun getItemViewType(position: Int): Int {
        return addressModelList[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NearbyAddressItemHolder -> holder.onBindView(position)
            is NearbyTitleHolder -> holder.onBindView()
        }
    }

    /**
     * Returns null for rows whose data is not an AddressSearchModel, such as header rows, so
     * callers can skip them without a failed cast. An out-of-range position still throws.
     */
    fun getItemData(position: Int): AddressSearchModel? {
        return addressModelList[position].data as? AddressSearchModel
    }

    inner class NearbyAddressItemHolder(private val viewBinding: AddressChangeNearbyAddressItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            itemView.onNoDoubleClickListener {
                // The position is read at click time rather than captured at bind, so a moved row
                // reports its current entry, and a row being removed (NO_POSITION) is ignored.
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) getItemData(pos)?.let {
                    listener?.onNearbyAddressClick(it)
                }
            }
        }

        fun onBindView(position: Int) {
            val data = getItemData(position) ?: return
            // With a blank business address the row shows only the full address on one line.
            // Otherwise the business address goes on top, with the detail address shown below it.
            if (data.businessAddress.isNullOrEmptyOrBlank()) {
                // 显示格式化地址即可
                viewBinding.tvAddressStreet.visibility = View.GONE
                viewBinding.tvAddressFormatSearch.text = data.fullAddress
            } else {
                // 显示搜索结果 address,备注显示street address
                viewBinding.tvAddressStreet.visibility = View.VISIBLE
                viewBinding.tvAddressFormatSearch.text = data.businessAddress
                viewBinding.tvAddressStreet.text = data.detailAddress
            }
        }
    }

    inner class NearbyTitleHolder(private val viewBinding: AddressChangeTitleItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun onBindView() {
            viewBinding.tvTitleView.setText(R.string.address_change_nearby_address)
            // Resizes the header icon to a 12 by 12 dp square with a 9 dp end margin. The params
            // are reassigned so the view lays out again, and nothing changes if they are not
            // ConstraintLayout params.
            viewBinding.ivTitleIcon.layoutParams.apply {
                (this as? ConstraintLayout.LayoutParams)?.run {
                    marginEnd = 9.dp2px()
                    width = 12.dp2px()
                    height = width
                    viewBinding.ivTitleIcon.layoutParams = this
                }
            }
            viewBinding.ivTitleIcon.setImageResource(R.drawable.address_detail_search_city_icon)
        }
    }


    interface OnNearbyAddressClickListener {

        /**
         * 选择地址点击
         *
         * @param address
         */
        fun onNearbyAddressClick(address: AddressSearchModel)
    }
}

/*
 * Shows address search results in a RecyclerView, one row per AddressSearchModel. Lists handed to
 * ListAdapter are diffed with diffCallbackImpl, so only rows that are new or whose compared fields
 * changed get rebound. Each Holder fills its row's texts and, on a tap, passes that row's item to
 * the block set through setOnItemClickBlock; until a block is set, taps do nothing.
 */
package com.ca.jalvabex.address.change.view.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.address.databinding.AddressChangeAssociationItemLayoutBinding
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.model.address.AddressSearchModel

internal class AssociationAddressAdapter : ListAdapter<AddressSearchModel, AssociationAddressAdapter.Holder>(diffCallbackImpl) {

    private var onItemClickBlock:(( address: AddressSearchModel)->Unit)? = null

    fun setOnItemClickBlock(block: (address: AddressSearchModel)->Unit) {
        onItemClickBlock = block
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(AddressChangeAssociationItemLayoutBinding.inflate(parent.context.inflater, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        getItem(position)?.apply {
            holder.onBindViewHolder(this)
        }
    }

    /**
     * Inner, so its click listener can reach the adapter's getItem and onItemClickBlock.
     */
    inner class Holder(val viewBinding: AddressChangeAssociationItemLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        init {
            // The listener is set once per holder, not on each bind, and it looks up the item at
            // click time, so a recycled holder reports the row it currently shows.
            viewBinding.root.onNoDoubleClickListener {
                // absoluteAdapterPosition can be NO_POSITION during layout changes; such clicks are
                // ignored.
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    getItem(position)?.apply {
                        onItemClickBlock?.invoke(this)
                    }
                }
            }
        }

        /**
         * 不存在businessAddress，则展示fullAddress；否则展示businessAddress和detailAddress
         */
        fun onBindViewHolder(item: AddressSearchModel) {
            when {
                // Example: businessAddress "Mall" with detailAddress "Gate 2" gives a title of
                // Mall with Gate 2 below it; a blank businessAddress gives fullAddress as the
                // title and hides the second line.
                !item.businessAddress.isNullOrEmptyOrBlank() -> {
                    // Set back to VISIBLE on each bind because a recycled holder may still have
                    // this line hidden from an earlier fullAddress-only row.
                    viewBinding.tvAddressStreet.visibility = View.VISIBLE
                    viewBinding.tvAddressFormatSearch.text = item.businessAddress
                    viewBinding.tvAddressStreet.text = item.detailAddress
                }
                else -> {
                    //完整地址
                    viewBinding.tvAddressStreet.visibility = View.GONE
                    viewBinding.tvAddressFormatSearch.text = item.fullAddress
                }
            }
            // The distance row checks userDistanceDesc, which areContentsTheSame also compares.
            item.userDistanceDesc.isNotNullOrEmptyOrBlank().apply {
                when(this) {
                    true -> {
                        viewBinding.tvAddressDistance.visibility = View.VISIBLE
                        viewBinding.tvAddressDistance.text = item.userDistanceDesc
                    }
                    else -> {
                        viewBinding.tvAddressDistance.visibility = View.GONE
                    }
                }
            }

        }
    }
}

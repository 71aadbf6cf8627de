/*
 * Supplies the view holder for the "not found" row of a multi-type list adapter. onCreate inflates
 * the not-found item layout into an AddressNotFoundItemVH, and onBind changes nothing, so the row
 * shows only what its layout defines.
 */
package com.ca.jalvabex.address.create.view.adapter

import android.content.Context
import android.view.ViewGroup

import ca.jalvabex.android.address.databinding.AddressDetailMapCenterListNotFoundItemBinding
import ca.jalvabex.common.ktx.getInflater

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

class MapCenterAddressNotFoundItemAdapterListener :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<MultiTypeItemData<*>, MapCenterAddressNotFoundItemAdapterListener.AddressNotFoundItemVH> {

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): AddressNotFoundItemVH {
        // attachToRoot is false because the RecyclerView attaches the item view itself; attaching
        // it here as well would give the view a parent twice.
        return AddressNotFoundItemVH(
            AddressDetailMapCenterListNotFoundItemBinding.inflate(
                context.getInflater(),
                parent,
                false
            )
        )
    }

    override fun onBind(
        holder: AddressNotFoundItemVH,
        position: Int,
        item: MultiTypeItemData<*>?
    ) {

    }

    /**
     * As an inner class, each holder keeps a reference to the listener instance that created it.
     */
    inner class AddressNotFoundItemVH(viewBinding: AddressDetailMapCenterListNotFoundItemBinding) :
        FTQuickViewHolderCompat<AddressDetailMapCenterListNotFoundItemBinding>(viewBinding)
}

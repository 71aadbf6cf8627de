/*
 * Binds the normal address row of a multi-type list. An item whose data is an AddressSearchModel
 * fills the name and detail views. It is highlighted when its position equals selectedIndex. Any
 * other data collapses the row to zero height. Each holder keeps the height from its inflated
 * layout, so a recycled holder that was collapsed gets that height back on its next address bind.
 */
package com.ca.jalvabex.address.create.view.adapter

import android.content.Context
import android.view.ViewGroup
import ca.jalvabex.android.address.databinding.AddressDetailMapCenterListAddressItemBinding
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.inflater
import com.ca.jalvabex.model.address.AddressSearchModel
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

/**
 * selectedIndex defaults to 0, so the first position is highlighted until changed; it is compared
 * with the adapter position, which also counts rows of other types.
 */
class MapCenterAddressItemAdapterListener(var selectedIndex:Int = 0)  :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<MultiTypeItemData<*>, MapCenterAddressItemAdapterListener.AddressNormalItemVH> {


    override fun onBind(holder: AddressNormalItemVH, position: Int, item: MultiTypeItemData<*>?) {
        if (item?.data is AddressSearchModel) {
            val model = item.data as AddressSearchModel
            val isSelect = selectedIndex == position
            // This reset is required because a holder collapsed by the else branch would otherwise
            // keep height 0 after being recycled for an address.
            holder.itemView.layoutParams.height = holder.defaultHeight
            (holder.viewBinding).tvAddressPoiName.text = model.businessAddress
            (holder.viewBinding).tvAddressPoiName.isSelected = isSelect
            (holder.viewBinding).tvAddressDetailInfo.text = if (model.userDistanceDesc.isNotNullOrEmptyOrBlank()) "${model.userDistanceDesc}丨${model.detailAddress}" else model.detailAddress
            (holder.viewBinding).ivAddressSelectTag.isSelected = isSelect
        } else {
            // The row stays in the adapter but takes no space.
            holder.itemView.layoutParams.height = 0
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): AddressNormalItemVH {
        return AddressNormalItemVH(
            AddressDetailMapCenterListAddressItemBinding.inflate(context.inflater, parent, false)
        )
    }

    inner class AddressNormalItemVH(viewBinding: AddressDetailMapCenterListAddressItemBinding) : FTQuickViewHolderCompat<AddressDetailMapCenterListAddressItemBinding>(viewBinding) {
        /**
         * Captured once, when the holder is created, from the layout params produced by inflating
         * against the parent.
         */
        val defaultHeight = viewBinding.root.layoutParams.height
    }


}

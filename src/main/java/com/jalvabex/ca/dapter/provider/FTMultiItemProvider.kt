/*
 * Binds one view type of a multi-type list. onBind unwraps the payload from MultiTypeItemData and
 * passes it, with the holder's view binding, to the subclass's onBindView.
 */
package com.jalvabex.ca.dapter.provider

import androidx.viewbinding.ViewBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

abstract class FTMultiItemProvider<D, VB : ViewBinding, VH : FTQuickViewHolderCompat<VB>> :
    FTOnMultiItemAdapterListener<MultiTypeItemData<D>, VH> {
    override fun onBind(holder: VH, position: Int, item: MultiTypeItemData<D>?) {
        onBindView(holder, holder.viewBinding, position, item?.data as D)
    }

    abstract fun onBindView(
        holder: VH,
        viewBinding: VB,
        position: Int,
        item: D
    )
}

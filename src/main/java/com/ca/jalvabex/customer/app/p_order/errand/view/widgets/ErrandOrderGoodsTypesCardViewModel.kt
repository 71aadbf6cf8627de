/*
 * Makes a nullable list of ErrandItemTypesData parcelable with a hand-written format.
 * writeToParcel writes a presence flag, then the size, then each item, and Creator must read back
 * in exactly that order. A null list is written as the flag 0 alone. An empty list is written as 1
 * then 0, so it is read back as an empty list, not as null.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandItemTypesData

data class ErrandOrderGoodsTypesCardViewModel(val goodsTypes: List<ErrandItemTypesData>?) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Format: 1, size, items; or just 0 for null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        goodsTypes?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                it.writeToParcel(dest, flags)
            }
        } ?: run {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<ErrandOrderGoodsTypesCardViewModel> {
        override fun createFromParcel(parcel: Parcel): ErrandOrderGoodsTypesCardViewModel {

            // The flag is read first, then the size, matching the write order. Reading them out of
            // order would shift every later value in the parcel.
            val itemTypes = when {
                parcel.readInt() == 0 -> null
                else -> {
                    val list = mutableListOf<ErrandItemTypesData>()
                    // Each item is read by ErrandItemTypesData.CREATOR, which must read exactly
                    // what that item's writeToParcel wrote.
                    repeat(parcel.readInt()) {
                        list.add(
                            ErrandItemTypesData.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            }

            return ErrandOrderGoodsTypesCardViewModel(itemTypes)
        }

        override fun newArray(size: Int): Array<ErrandOrderGoodsTypesCardViewModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrandOrderGoodsTypesCardViewModel> = Creator()
    }
}

/*
 * Bundles an introduction entry, an optional list of multi-product view models and in-store info
 * into one Parcelable. The companion object is the creator and is exposed to Android as the static
 * CREATOR field. It reads the fields in the order they were written.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.MultipleViewListModel
import com.ca.jalvabex.model.restaurant.detail.InStoreInfo
import com.ca.jalvabex.model.restaurant.detail.InstructionEntry

data class GroupPurchaseOptional(val introduction: InstructionEntry?,
                                 val multipleProductList: List<MultipleViewListModel>?,
                                 val inStoreInfo: InStoreInfo?): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(introduction,flags)
        // A null list writes only 0; a two-item list writes 1, 2, then two parcelables; an empty
        // list writes 1, 0 and reads back as empty, not null.
        if (null == multipleProductList){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(multipleProductList.size)
            multipleProductList.forEach {
                parcel.writeParcelable(it,flags)
            }
        }
        parcel.writeParcelable(inStoreInfo,flags)
    }

    companion object CREATOR : Parcelable.Creator<GroupPurchaseOptional> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): GroupPurchaseOptional {
            val introduction = parcel.readParcelable<InstructionEntry>(GroupPurchaseOptional::class.java.classLoader)
            val multipleProductList = if (parcel.readInt() == 0) null else {
                val listSize = parcel.readInt()
                // Presized to the stored count; readParcelable may return null for an entry, hence
                // the nullable element type.
                ArrayList<MultipleViewListModel?>(listSize).apply {
                    for (i in 0 until listSize ) {
                        add(parcel.readParcelable(GroupPurchaseOptional::class.java.classLoader))
                    }
                }
            }
            val inStoreInfo = parcel.readParcelable<InStoreInfo>(GroupPurchaseOptional::class.java.classLoader)
            // Unchecked because generic element types are erased, so no entries are inspected.
            return GroupPurchaseOptional(introduction,multipleProductList as List<MultipleViewListModel>?,inStoreInfo)
        }

        override fun newArray(size: Int): Array<GroupPurchaseOptional?> {
            return arrayOfNulls(size)
        }
    }
}

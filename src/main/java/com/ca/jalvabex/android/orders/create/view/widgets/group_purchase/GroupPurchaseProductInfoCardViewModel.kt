/*
 * Carries the product card's data by writing itself to an Android Parcel by hand and rebuilding
 * itself from one. writeToParcel and createFromParcel must handle the fields in the same order:
 * the three strings, then a presence flag for the item list, then the list's size and each item.
 * Changing one side without the other corrupts every field read after the change.
 */
package com.ca.jalvabex.android.orders.create.view.widgets.group_purchase

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.order.create.OrderCreateProductItemGroupModel

data class GroupPurchaseProductInfoCardViewModel(
    val productName: String?,
    val merchantName: String?,
    val productPhoto: String?,
    val productItems: List<OrderCreateProductItemGroupModel>?
) : Parcelable {

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productName)
        dest.writeString(merchantName)
        dest.writeString(productPhoto)
        // A list of two items is written as 1, 2, item, item, and a null list as just 0. An empty
        // list is written as 1, 0 and reads back as an empty list rather than null.
        if (productItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(productItems.size)
            for (productItem in productItems) {
                dest.writeParcelable(productItem, flags)
            }
        }
    }


    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<GroupPurchaseProductInfoCardViewModel> {

        override fun createFromParcel(parcel: Parcel): GroupPurchaseProductInfoCardViewModel {
            val productName = parcel.readString()
            val merchantName = parcel.readString()
            val productPhoto = parcel.readString()

            // A leading 0 marks a null item list
            val productItemsNotNull = parcel.readInt()
            val productItems: ArrayList<OrderCreateProductItemGroupModel>? =
                if (productItemsNotNull == 0) {
                    null
                } else {
                    val itemSize = parcel.readInt()
                    val mutableList = mutableListOf<OrderCreateProductItemGroupModel?>().apply {
                        repeat(itemSize) {
                            // This class's loader is passed so that the item class can be found
                            // when each item is rebuilt.
                            add(parcel.readParcelable(GroupPurchaseProductInfoCardViewModel::class.java.classLoader))
                        }
                    }
                    @Suppress("UNCHECKED_CAST")
                    ArrayList(mutableList) as ArrayList<OrderCreateProductItemGroupModel>
                }
            return GroupPurchaseProductInfoCardViewModel(
                productName,
                merchantName,
                productPhoto,
                productItems
            )
        }

        override fun newArray(size: Int): Array<GroupPurchaseProductInfoCardViewModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps an optional list of purchased-store models so it can travel through a Parcel, and hands
 * each element's encoding to OrderListStorePurchasedModel. The layout is a presence flag, then the
 * element count, then each store record in sequence, and the reading constructor follows that
 * order.
 */
package com.ca.jalvabex.model.order.list

import android.os.Parcel
import android.os.Parcelable

data class OrderListStoresPurchasedModule constructor(
    val storePurchasedList: List<OrderListStorePurchasedModel>?
) : Parcelable {
    /**
     * A flag of 0 means a null list and nothing more is read. Otherwise the constructor decodes
     * size records in order: flag 1, size 2, then two store records. An empty list comes back as
     * an empty list, not null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else mutableListOf<OrderListStorePurchasedModel>().apply {
            parcel.readInt().also { size ->
                repeat(size) {
                    this.add(OrderListStorePurchasedModel.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (storePurchasedList == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(storePurchasedList!!.size)
        storePurchasedList?.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderListStoresPurchasedModule> {
        override fun createFromParcel(parcel: Parcel): OrderListStoresPurchasedModule {
            return OrderListStoresPurchasedModule(parcel)
        }

        override fun newArray(size: Int): Array<OrderListStoresPurchasedModule?> {
            return arrayOfNulls(size)
        }
    }

}

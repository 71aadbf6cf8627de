/*
 * Carries the function-entrance list for the function card and can be written to and read from a
 * Parcel. writeToParcel writes a null flag, then the size, then each entry. createFromParcel must
 * read the values back in the same order.
 */
package com.ca.jalvabex.customer.app.mine_v3.view.cards

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.user.FunctionEntrance

data class MineFunctionCardViewModel(
        val functionList: List<FunctionEntrance>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 0 means the list is null. An empty list writes 1 and then a size of 0, so null
        // and empty stay distinct after a round trip.
        if (functionList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(functionList.size)
            for (parcelate in functionList) {
                parcel.writeParcelable(parcelate, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MineFunctionCardViewModel> {
        override fun createFromParcel(parcel: Parcel): MineFunctionCardViewModel {
            val functionList: MutableList<FunctionEntrance?>?
            if (parcel.readInt() == 0) {
                functionList = null
            } else {
                functionList = mutableListOf<FunctionEntrance?>()
                // Reads exactly the number of entries that was written, using this class's class
                // loader to rebuild each one.
                repeat(parcel.readInt()) {
                    functionList.add(parcel.readParcelable(MineFunctionCardViewModel::class.java.classLoader))
                }
            }
            // Entries are read as nullable and then cast to a non-null list type without checking
            // each element.
            @Suppress("UNCHECKED_CAST")
            return MineFunctionCardViewModel(functionList as List<FunctionEntrance>?)
        }

        override fun newArray(size: Int): Array<MineFunctionCardViewModel?> {
            return arrayOfNulls(size)
        }
    }
}

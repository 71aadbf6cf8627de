/*
 * Holds a title, an optional list of hint dialog entries and a button text, and writes them to a
 * Parcel in that order. A null list is written as marker 0. A present list is written as marker 1,
 * then its size, then each entry inline, so an empty list stays distinct from null.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.common.CommonHintDialogModel

data class OrderDetailChargeDoubtModel(
    val title: String?,
    val content: List<CommonHintDialogModel>?,
    val button: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            if (content == null) {
                writeInt(0)
            } else {
                writeInt(1)
                val list = content!!
                writeInt(list.size)
                for (hintDialogModel in list) {
                    hintDialogModel.writeToParcel(dest, flags)
                }
            }
            writeString(button)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailChargeDoubtModel> {
        override fun createFromParcel(parcel: Parcel): OrderDetailChargeDoubtModel {
            return parcel.run {
                OrderDetailChargeDoubtModel(readString(), if (readInt() == 0) null else {
                    // This count decides how many entries the CommonHintDialogModel creator reads.
                    // If it did not match the size that was written, the closing readString for
                    // button would land inside entry data.
                    val items = readInt()
                    mutableListOf<CommonHintDialogModel>().apply {
                        for (i in 0 until items) {
                            add(CommonHintDialogModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                }, readString())
            }
        }

        override fun newArray(size: Int): Array<OrderDetailChargeDoubtModel?> {
            return arrayOfNulls(size)
        }
    }
}

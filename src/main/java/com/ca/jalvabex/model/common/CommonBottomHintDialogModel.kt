/*
 * Carries a title, a button label and an optional list of hint items through a Parcel.
 * writeToParcel and createFromParcel must stay in step: two strings, then the list flag, the size
 * and each item in order.
 */
package com.ca.jalvabex.model.common

import android.os.Parcel
import android.os.Parcelable

data class CommonBottomHintDialogModel(val title: String?, val button: String?, val itemList: MutableList<CommonHintDialogModel>?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(button)
        // The flag tells a null list from an empty one: null writes 0, and an empty list writes 1
        // followed by size 0.
        if (itemList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemList.size)
            // Items are written inline with no per-item marker, so createFromParcel reads exactly
            // size items back through CommonHintDialogModel.CREATOR.
            itemList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonBottomHintDialogModel> {
        override fun createFromParcel(parcel: Parcel): CommonBottomHintDialogModel {
            val title = parcel.readString()
            val button = parcel.readString()
            // A leading 0 marks a null list, otherwise the size and the items follow
            val itemList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<CommonHintDialogModel>(size)
                repeat(size) {
                    list.add(CommonHintDialogModel.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return CommonBottomHintDialogModel(title, button, itemList)
        }

        override fun newArray(size: Int): Array<CommonBottomHintDialogModel?> {
            return arrayOfNulls(size)
        }
    }

}

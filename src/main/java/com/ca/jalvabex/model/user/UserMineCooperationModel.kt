/*
 * Holds a titled list of cooperation entries and writes it into a Parcel by hand, handing each
 * entry to UserMineCooperationBean's own parcel methods. The constructor and writeToParcel must
 * agree on one layout: the title, then a flag for the list, then its size, then each entry's flag
 * and fields.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import android.os.Parcelable

/**
 * 商家合作
 */
data class UserMineCooperationModel(
    val title: String?,
    val entranceItems: List<UserMineCooperationBean?>?
) : Parcelable {
    // 列表格式：存在标记、数量，每项前有非空标记
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            val size = parcel.readInt()
            ArrayList<UserMineCooperationBean?>(size).apply {
                repeat(size) {
                    // A zero flag restores a null slot, so the list keeps its length and each
                    // entry keeps its position.
                    add(if (parcel.readInt() == 0) null else UserMineCooperationBean.createFromParcel(parcel))
                }
            }
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        entranceItems.let {
            if (it == null) {
                // A null list writes only this zero flag and no size, and it reads back as null;
                // an empty list writes 1 and then 0, and it reads back as an empty ArrayList.
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { bean ->
                    if (null == bean) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        bean.writeToParcel(parcel, flags)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserMineCooperationModel> {
        override fun createFromParcel(parcel: Parcel): UserMineCooperationModel {

            return UserMineCooperationModel(parcel)
        }

        override fun newArray(size: Int): Array<UserMineCooperationModel?> {
            return arrayOfNulls(size)
        }
    }

}

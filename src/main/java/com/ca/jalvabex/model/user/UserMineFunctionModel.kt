/*
 * Wraps a mutable list of FunctionEntrance items and writes it with a header of a flag and the
 * size, followed by each item's fields, which FunctionEntrance's CREATOR reads back. Unlike the
 * cooperation list, items carry no null marker, since the list type does not allow null items.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import android.os.Parcelable

/**
 * 我的功能介绍
 */

data class UserMineFunctionModel (
    val functionEntranceList: MutableList<FunctionEntrance>?
):Parcelable{
    // 列表格式：存在标记、数量，各项依次写入
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let {
            val size = parcel.readInt()
            ArrayList<FunctionEntrance>(size).apply {
                // Each item must read exactly the bytes its own writeToParcel wrote; otherwise
                // every later item, and any field after the list, is misread.
                repeat(size) { add(FunctionEntrance.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        functionEntranceList.let {
            if (null == it){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(parcel,flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserMineFunctionModel> {
        override fun createFromParcel(parcel: Parcel): UserMineFunctionModel {
            return UserMineFunctionModel(parcel)
        }

        override fun newArray(size: Int): Array<UserMineFunctionModel?> {
            return arrayOfNulls(size)
        }
    }

}

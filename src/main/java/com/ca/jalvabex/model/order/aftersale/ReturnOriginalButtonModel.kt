/*
 * Holds a button's name and visibility and packs them into a Parcel. The Parcel constructor reads
 * the name first, then the visibility flag pair, matching writeToParcel.
 */
package com.ca.jalvabex.model.order.aftersale

import android.os.Parcel
import android.os.Parcelable

data class ReturnOriginalButtonModel (
    // 按钮名称
    val buttonName : String? ,
    // 是否显示按钮
    val visible : Boolean?
        ) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(buttonName)
        // Null visibility is written as one 0, and a value as 1 followed by 1 for true or 0 for
        // false; for example, false becomes 1, 0.
        if(visible == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (visible) 1 else 0)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReturnOriginalButtonModel> {
        override fun createFromParcel(parcel: Parcel): ReturnOriginalButtonModel {
            return ReturnOriginalButtonModel(parcel)
        }

        override fun newArray(size: Int): Array<ReturnOriginalButtonModel?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Carries a distance comparison message plus a numeric show flag, which is exposed only through
 * isShowMsg. Both are parcelled, with a presence marker written before the Int.
 */
package com.ca.jalvabex.model.address

import android.os.Parcel
import android.os.Parcelable

data class DistanceCompareResultModel (
    val msg: String?,
    private val showMsg: Int?
) : Parcelable {

    /**
     * Only the value 1 counts as showing; null, 0 or any other number returns false.
     */
    fun isShowMsg(): Boolean {
        return showMsg != null && showMsg == 1;
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(msg)
            if (showMsg == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(showMsg)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DistanceCompareResultModel> {
            override fun createFromParcel(parcel: Parcel): DistanceCompareResultModel {
                return DistanceCompareResultModel(
                    msg = parcel.readString(),
                    showMsg = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<DistanceCompareResultModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

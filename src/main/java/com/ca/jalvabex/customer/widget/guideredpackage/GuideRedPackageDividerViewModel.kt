/*
 * Carries a divider's side padding in dp and which icon to show, with a hand-written Parcelable
 * that stores the boolean as an int, 1 or 0.
 */
package com.ca.jalvabex.customer.widget.guideredpackage

import android.os.Parcel
import android.os.Parcelable

data class GuideRedPackageDividerViewModel(val offset:Int = 9,val singleRedPackage:Boolean = true): Parcelable{
    companion object CREATOR : Parcelable.Creator<GuideRedPackageDividerViewModel> {
        override fun createFromParcel(parcel: Parcel): GuideRedPackageDividerViewModel {
            return GuideRedPackageDividerViewModel(parcel)
        }

        override fun newArray(size: Int): Array<GuideRedPackageDividerViewModel?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Reads the fields in the same order writeToParcel writes them, and any non-zero int counts as
     * true.
     */
    private constructor(parcel: Parcel) : this(
        offset = parcel.readInt(),
        singleRedPackage = parcel.readInt() != 0
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(offset)
        parcel.writeInt(if (singleRedPackage) 1 else 0)
    }
    override fun describeContents(): Int {
        return 0
    }
}

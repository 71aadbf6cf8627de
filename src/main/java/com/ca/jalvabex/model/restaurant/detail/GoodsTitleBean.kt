/*
 * Carries a category name and a required source type through a Parcel, storing the enum as its
 * name string.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class GoodsTitleBean(val categoryName: String?, val sourceType: GoodsTitleSourceType) : Parcelable {

    /**
     * Declared outside the primary constructor, so it is left out of equals, hashCode and
     * toString, and writeToParcel does not write it, so an unparceled copy has it null.
     */
    var goodsTips: String? = null

    /**
     * Needs a non-null name that matches a GoodsTitleSourceType constant: a null string fails the
     * !! check, and an unknown name makes valueOf throw IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            GoodsTitleSourceType.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        parcel.writeString(sourceType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsTitleBean> {
        override fun createFromParcel(parcel: Parcel): GoodsTitleBean {
            return GoodsTitleBean(parcel)
        }

        override fun newArray(size: Int): Array<GoodsTitleBean?> {
            return arrayOfNulls(size)
        }
    }
}

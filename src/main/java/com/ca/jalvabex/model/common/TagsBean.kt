/*
 * Holds a tag's style type and title as two nullable strings and lets Android pass it through a
 * Parcel. The parcel constructor reads the strings in the same order writeToParcel writes them,
 * styleType first and then title.
 */
package com.ca.jalvabex.model.common

import android.os.Parcel
import android.os.Parcelable

data class TagsBean(
    val styleType:String? = null,
    val title: String? = null,
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(styleType)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TagsBean> {
        override fun createFromParcel(parcel: Parcel): TagsBean {
            return TagsBean(parcel)
        }

        override fun newArray(size: Int): Array<TagsBean?> {
            return arrayOfNulls(size)
        }
    }

}

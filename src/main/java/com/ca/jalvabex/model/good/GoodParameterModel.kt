/*
 * Holds a title and description pair for one goods parameter. It is parcelled by writing the two
 * nullable strings in order and reading them back in the same order through the private
 * constructor. Both fields default to null.
 */
package com.ca.jalvabex.model.good

import android.os.Parcel
import android.os.Parcelable

class GoodParameterModel(
    val title: String? = null,
    val desc: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodParameterModel> = object : Parcelable.Creator<GoodParameterModel> {

            override fun createFromParcel(source: Parcel): GoodParameterModel {
                return GoodParameterModel(source)
            }

            override fun newArray(size: Int): Array<GoodParameterModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads title first, then desc, the order writeToParcel uses.
     */
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString()) {

    }
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeString(title)
        writeString(desc)
    }

}

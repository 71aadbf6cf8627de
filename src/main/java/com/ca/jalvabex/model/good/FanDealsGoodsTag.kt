/*
 * Carries a tag's title, background colour strings and text colour, and makes it Parcelable by
 * hand. writeToParcel writes title, colour list and text colour in that order, and the private
 * Parcel constructor reads them back in the same order, so the two must change together.
 */
package com.ca.jalvabex.model.good

import android.os.Parcel
import android.os.Parcelable

data class FanDealsGoodsTag(val title: String?,
                            val bgColors: List<String>?,
                            val textColor: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FanDealsGoodsTag> = object : Parcelable.Creator<FanDealsGoodsTag> {

            override fun createFromParcel(source: Parcel): FanDealsGoodsTag {
                return FanDealsGoodsTag(source)
            }

            override fun newArray(size: Int): Array<FanDealsGoodsTag?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(source: Parcel) : this(
            source.readString(),
            source.createStringArrayList(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeStringList(bgColors)
        writeString(textColor)
    }

}

/*
 * Groups a section title and link with its list of goods items and parcels them by hand.
 * writeToParcel writes title, link, the item count, then each item inline through the item's own
 * writer; createFromParcel reads in that order and uses the count to know how many items to
 * rebuild.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.os.Parcel
import android.os.Parcelable

data class EnRecommendGoodsModel(
        val title: String?,
        val link: String?,
        val goodsList: List<EnRecommendGoodsData>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(link)
        // The count goes before the items so the reader knows where the list ends; for 3 items
        // this writes 3, then 3 groups of six strings.
        dest.writeInt(goodsList.size)
        goodsList.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<EnRecommendGoodsModel> {
        override fun createFromParcel(parcel: Parcel): EnRecommendGoodsModel {
            return EnRecommendGoodsModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { count ->
                        ArrayList<EnRecommendGoodsData>(count).apply {
                            repeat(count) {
                                // Items are read straight through the item's CREATOR with no class
                                // name in the stream, which mirrors the inline item write.
                                add(EnRecommendGoodsData.createFromParcel(parcel))
                            }
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<EnRecommendGoodsModel?> {
            return arrayOfNulls(size)
        }
    }
}

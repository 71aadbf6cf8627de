/*
 * Packages one market category's title, subtitle, id, name and goods list so it can cross Android
 * Parcel boundaries. writeToParcel writes the four strings, then a presence flag for the list,
 * then its size and each item. Creator.createFromParcel reads the same values back in the same
 * order, so any added or reordered property must change both sides together. The companion's
 * CREATOR field is the static entry point the Parcelable machinery looks up when unparcelling.
 */
package com.ca.jalvabex.customer.app.market.home.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

data class MarketCategoryGoodsBean(var title:String?,
                                   var subtitle:String?,
                                   var categoryId:String?,
                                   var categoryName:String?,
                                   var goodsList:List<GoodsDetailsBean>?):Parcelable {
    override fun describeContents():Int {
        return 0
    }

    override fun writeToParcel(dest:Parcel, flags:Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(categoryId)
        dest.writeString(categoryName)
        val goodsList = goodsList
        // A null list writes only the 0 flag and reads back as null, while an empty list writes 1
        // then size 0 and reads back as an empty list.
        if (goodsList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(goodsList.size)
            goodsList.forEach { dest.writeParcelable(it, flags) }
        }
    }

    class Creator : Parcelable.Creator<MarketCategoryGoodsBean> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source:Parcel):MarketCategoryGoodsBean = MarketCategoryGoodsBean(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else List(source.readInt()) {
                    source.readParcelable<GoodsDetailsBean>(MarketCategoryGoodsBean::class.java.classLoader)
                } as List<GoodsDetailsBean>
        )

        override fun newArray(size:Int):Array<MarketCategoryGoodsBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR:Parcelable.Creator<MarketCategoryGoodsBean> = Creator()
    }
}

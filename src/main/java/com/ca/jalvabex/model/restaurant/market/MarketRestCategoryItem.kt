/*
 * Parcelable category entry with identity and display strings, nullable sub-categories, goods ids
 * and three @Transient UI fields (selection, purchased count, background type). The parcel
 * constructor reads values in the same order writeToParcel writes them, and both include the
 * @Transient fields, so those fields survive a parcel round trip. Sub-categories are parcelled one
 * by one through SubMarketRestCategoryItem's own creator. firstSubCategoryId reads the
 * sub-category list, and updatePurchasedCount changes the counter in place.
 */
package com.ca.jalvabex.model.restaurant.market

import android.os.Parcel
import android.os.Parcelable

@Suppress("UNUSED")
data class MarketRestCategoryItem(
    var id: String? = null,
    val name: String? = null,
    val icon: String? = null,
    val iconType: String? = null,
    var items: List<SubMarketRestCategoryItem?>? = null,
    val goodsIdList: List<String?>? = null,
    val ext: String? = null,
    @Transient var isSelected: Boolean? = null,
    @Transient var purchasedCount: Int = 0,
    @Transient var bgDrawableType : String? = null
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag; lists also carry their size.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            if (parcel.readInt() == 0) null else SubMarketRestCategoryItem.CREATOR.createFromParcel(parcel)
        },
        parcel.createStringArrayList(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeString(iconType)
        val items = this.items
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        // Written in the platform string-list form that createStringArrayList reads back; a null
        // list stays null.
        parcel.writeStringList(goodsIdList)
        parcel.writeString(ext)
        val isSelected = this.isSelected
        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelected) 1 else 0)
        }
        // purchasedCount is a non-null Int, so it is written with no flag.
        parcel.writeInt(purchasedCount)
        parcel.writeString(bgDrawableType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Skips null sub-items and returns the id of the first remaining one, for example [null,
     * {id="7"}] gives "7"; it returns null when items is null, empty or all null.
     */
    val firstSubCategoryId: String? get() {
        return items?.filterNotNull()?.firstOrNull()?.id
    }

    /**
     * Adds the given amount to the running count, and a negative amount lowers it.
     */
    fun updatePurchasedCount(realAddCount: Int) {
        this.purchasedCount += realAddCount
    }

    companion object CREATOR : Parcelable.Creator<MarketRestCategoryItem> {
        override fun createFromParcel(parcel: Parcel): MarketRestCategoryItem {
            return MarketRestCategoryItem(parcel)
        }

        override fun newArray(size: Int): Array<MarketRestCategoryItem?> {
            return arrayOfNulls(size)
        }
    }
}

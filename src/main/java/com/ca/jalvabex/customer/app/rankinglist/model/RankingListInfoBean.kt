/*
 * Holds a ranking list's titles, rule text, rule link, area grids and categories, and moves them
 * through an Android Parcel. The Parcel constructor must read in exactly the order writeToParcel
 * writes: four strings, then the grid list, then the category list. Each list is written as a
 * presence flag and its size, and each item gets its own presence flag before its fields, so null
 * lists and null items both survive a round trip.
 */
package com.ca.jalvabex.customer.app.rankinglist.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class RankingListInfoBean(
    val maintTitle: String?,
    val subTitle: String?,
    val ruleDes: String?,
    val ruleUrl: String?,
    val restaurantGrids: List<RestaurantGridsBean?>?,
    val categories: List<CategoryListBean?>?
) :
    Parcelable {
    /**
     * Reads back what writeToParcel wrote. A flag of 0 gives a null list or a null item, so grids
     * written as 1, 2, 1, <grid fields>, 0 come back as [grid, null].
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else mutableListOf<RestaurantGridsBean?>().apply {
            repeat(parcel.readInt()) {
                add(
                    if (parcel.readInt() == 0) null else parcelableCreator<RestaurantGridsBean>().createFromParcel(parcel)
                )
            }
        },
        if (parcel.readInt() == 0) null else mutableListOf<CategoryListBean?>().apply {
            repeat(parcel.readInt()) {
                add(
                    if (parcel.readInt() == 0) null else CategoryListBean.CREATOR.createFromParcel(parcel)
                )
            }
        }
    )

    /**
     * This is the name of the first grid whose isSelected() is true. With no grids, no selected
     * grid or a null name, it is an empty string.
     */
    val areaName: String
        get() = restaurantGrids?.firstOrNull { it?.isSelected() == true }?.gridName ?: ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(maintTitle)
        parcel.writeString(subTitle)
        parcel.writeString(ruleDes)
        parcel.writeString(ruleUrl)
        // Writes 0 for a null list, or else 1 followed by the size. An empty list is written as 1,
        // 0, so it stays distinct from null.
        restaurantGrids.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item ->
                    if (item == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        item.writeToParcel(parcel, flags)
                    }
                }
            }
        }
        categories.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item ->
                    if (item == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        item.writeToParcel(parcel, flags)
                    }
                }
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RankingListInfoBean> =
            object : Parcelable.Creator<RankingListInfoBean> {
                override fun createFromParcel(parcel: Parcel): RankingListInfoBean {
                    return RankingListInfoBean(parcel)
                }

                override fun newArray(size: Int): Array<RankingListInfoBean?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

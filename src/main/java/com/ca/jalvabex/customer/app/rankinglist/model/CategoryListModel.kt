/*
 * Holds a list of ranking types and a positionWithOffset pair, built through Builder or the build
 * block. In a Parcel it is stored as the list with presence flags followed by the pair via
 * writeSerializable, and the parcel constructor reads them back in that order.
 */
package com.ca.jalvabex.customer.app.rankinglist.model

import android.os.Parcel
import android.os.Parcelable

data class CategoryListModel(var rankingTypeList:List<RankingTypeList?>? = null,
                             var positionWithOffset:Pair<Int, Int>? = null): Parcelable {
    /**
     * Starts from the defaults via this() and then copies the builder's fields, so anything left
     * unset stays null.
     */
    constructor(builder:Builder):this(){
        this.rankingTypeList = builder.categoryList
        this.positionWithOffset = builder.positionWithOffset
    }

    // The list is preceded by a presence flag (0 = null), each item too
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else arrayListOf<RankingTypeList?>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(if (parcel.readInt() == 0) null else RankingTypeList.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readSerializable() as Pair<Int, Int>?) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (rankingTypeList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            with(rankingTypeList!!) {
                parcel.writeInt(size)
                for (i in this) {
                    if (i == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        i.writeToParcel(parcel, flags)
                    }
                }
            }
        }
        // Must stay after the list, since the constructor reads the pair only once the list is
        // consumed.
        parcel.writeSerializable(positionWithOffset)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Builder{
        var categoryList:List<RankingTypeList>? = null
        @JvmSynthetic fun setCategoryList(categoryList: List<RankingTypeList>?) = apply { this.categoryList = categoryList }
        var positionWithOffset:Pair<Int, Int>? = null
        @JvmSynthetic fun setPositionWithOffset(positionWithOffset: Pair<Int, Int>?) = apply { this.positionWithOffset = positionWithOffset }
        fun build(): CategoryListModel = CategoryListModel(this)
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryListModel> = object : Parcelable.Creator<CategoryListModel> {
            override fun createFromParcel(parcel: Parcel): CategoryListModel {
                return CategoryListModel(parcel)
            }

            override fun newArray(size: Int): Array<CategoryListModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Example: build { setCategoryList(types); setPositionWithOffset(3 to 40) } gives a model
         * holding types and the pair (3, 40).
         */
        fun build(block: Builder.() -> Unit): CategoryListModel {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }
}

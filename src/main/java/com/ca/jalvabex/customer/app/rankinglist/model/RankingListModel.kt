/*
 * Wraps one optional CategoryListModel so it can travel in a Parcel, and offers a builder block
 * for creating it. The Parcel form is one int flag, 0 for null, followed by the model's own fields
 * only when the flag is non-zero.
 */
package com.ca.jalvabex.customer.app.rankinglist.model

import android.os.Parcel
import android.os.Parcelable

data class RankingListModel(
    var categoryListModel: CategoryListModel? = null
) : Parcelable {

    /**
     * Any non-zero flag triggers reading a CategoryListModel. A 0 flag makes takeIf yield null and
     * leaves the field null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.run { CategoryListModel.CREATOR.createFromParcel(parcel) })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        categoryListModel.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RankingListModel> =
            object : Parcelable.Creator<RankingListModel> {
                override fun createFromParcel(parcel: Parcel): RankingListModel {
                    return RankingListModel(parcel)
                }

                override fun newArray(size: Int): Array<RankingListModel?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Runs the block against a fresh Builder, so an empty block yields a model whose
         * categoryListModel is null.
         */
        fun build(block: (Builder.() -> Unit)): RankingListModel {
            val builder = Builder()

            block.invoke(builder)

            return builder.build()
        }
    }

    class Builder {
        var categoryListModel: CategoryListModel? = null

        @JvmSynthetic fun setCategoryListModel(categoryListModel: CategoryListModel?) = apply { this.categoryListModel = categoryListModel }
        fun build(): RankingListModel {
            return RankingListModel(this)
        }
    }

    /**
     * Starts from the default null value through this() and then copies the builder's current
     * reference. Reassigning the builder's field afterwards does not change this object.
     */
    constructor(builder: Builder) : this() {
        categoryListModel = builder.categoryListModel
    }
}

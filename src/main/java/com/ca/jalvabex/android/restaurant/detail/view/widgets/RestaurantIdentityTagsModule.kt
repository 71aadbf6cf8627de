/*
 * Holds an optional list of identity tags and writes it to a Parcel as a flag int, then a count,
 * then each tag in order. The Creator reads that same sequence back, so the writer and the reader
 * must stay in step.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets

import android.os.Parcel
import android.os.Parcelable

/**
 * @description  商户详情里的标签
 * */
data class RestaurantIdentityTagsModule(val tags: List<IdentityTagsInfo>?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only the flag 0, and createFromParcel then rebuilds a module whose
        // tags are null, not an empty list.
        if (tags == null) {
            parcel.writeInt(0)
            return
        }

        // For example, two tags write 1, then 2, then each tag's own fields. An empty list writes
        // 1 and 0.
        parcel.writeInt(1)
        parcel.writeInt(tags.size)
        tags.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RestaurantIdentityTagsModule> {
        override fun createFromParcel(parcel: Parcel): RestaurantIdentityTagsModule {
            val isNull = parcel.readInt() == 0
            if (isNull) {
                return RestaurantIdentityTagsModule(null)
            }
            val size = parcel.readInt()
            val list = ArrayList<IdentityTagsInfo>(size)
            for (i in 0 until size) {
                // Each tag is read by IdentityTagsInfo's own CREATOR, in the same order it was
                // written.
                list.add(IdentityTagsInfo.CREATOR.createFromParcel(parcel))
            }
            return RestaurantIdentityTagsModule(list)
        }

        override fun newArray(size: Int): Array<RestaurantIdentityTagsModule?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantIdentityTagsModule> = Creator()
    }
}

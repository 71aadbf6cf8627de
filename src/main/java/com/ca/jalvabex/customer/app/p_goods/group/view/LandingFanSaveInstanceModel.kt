/*
 * Parcelable holder for a nullable list of goods filter beans, kept with the landing page's saved
 * instance state.
 */
package com.ca.jalvabex.customer.app.p_goods.group.view

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.p_goods.group.model.FanDealsGoodsFilterBean

import java.util.ArrayList

/**
 * desc: fan deals landing page save instance data
 */
data class LandingFanSaveInstanceModel(val filterList: List<FanDealsGoodsFilterBean>?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val list = filterList
        // A leading 0 or 1 flag marks a null versus present list, so a null list and an empty list
        // stay distinct after restore.
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes before the items so the reader knows how many beans to rebuild, e.g.
            // 1, 3, then three bean records.
            dest.writeInt(list.size)
            for (data in list) {
                data.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LandingFanSaveInstanceModel> {
        /**
         * Reads the flag, the count and each bean in exactly the order writeToParcel wrote them;
         * any change to one side must be mirrored here, and a flag of 0 restores null.
         */
        override fun createFromParcel(parcel: Parcel) = LandingFanSaveInstanceModel(
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<FanDealsGoodsFilterBean>(size)
                    for (i in 0 until size) {
                        list.add(FanDealsGoodsFilterBean.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
        )

        override fun newArray(size: Int) = arrayOfNulls<LandingFanSaveInstanceModel>(size)
    }
}

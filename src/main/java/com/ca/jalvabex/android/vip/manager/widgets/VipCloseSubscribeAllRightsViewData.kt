/*
 * Carries an optional description and an optional list of VipRightsData through a Parcel.
 * writeToParcel and the nested Creator must stay in lockstep: they write and read the string
 * first, then the presence flag, then the count and the items, in that same order. CREATOR exposes
 * the Creator where Android's Parcelable lookup expects it.
 */
package com.ca.jalvabex.android.vip.manager.widgets

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.vip.VipRightsData

data class VipCloseSubscribeAllRightsViewData(
    val descContent: String?,
    val vipRightsDataList: List<VipRightsData>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(descContent)
        val list = vipRightsDataList
        // A leading 0/1 flag marks whether the list is present
        if (list == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        // An empty list writes 1 then 0 and reads back as an empty list, so null and empty stay
        // distinct. A two-item list writes 1, then 2, then two parcelables.
        parcel.writeInt(list.size)
        for (item in list) {
            parcel.writeParcelable(item, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VipCloseSubscribeAllRightsViewData> {
        override fun createFromParcel(parcel: Parcel): VipCloseSubscribeAllRightsViewData {
            val descContent = parcel.readString()
            val vipRightsDataList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<VipRightsData>(size)
                for (i in 0 until size) {
                    // The class loader lets readParcelable resolve the VipRightsData items.
                    list.add(parcel.readParcelable(VipCloseSubscribeAllRightsViewData::class.java.classLoader)!!)
                }
                list
            }
            return VipCloseSubscribeAllRightsViewData(descContent, vipRightsDataList)
        }

        override fun newArray(size: Int): Array<VipCloseSubscribeAllRightsViewData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipCloseSubscribeAllRightsViewData> = Creator()
    }
}

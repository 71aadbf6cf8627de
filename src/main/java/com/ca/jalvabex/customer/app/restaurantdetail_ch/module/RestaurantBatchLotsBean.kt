/*
 * Carries one batch delivery option across a Parcel: its name, identifiers, delivery time, fees,
 * tips and an optional list of address tags. The scalar fields are nullable strings handled by
 * writeString. The tag list uses a nested flag layout so that both a null list and null entries
 * survive the round trip. createFromParcel must read what writeToParcel writes, in the same order.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcel
import android.os.Parcelable

data class RestaurantBatchLotsBean(
    val name:String?,
    val groupConfigSn:String?,
    val groupSn:String?,
    val deliveryTime:String?,
    val groupAddressType:String?,
    val shippingFee:String?,
    val originShippingFee:String?,
    val tips: String?,
    val groupAddressTagList:List<GroupAddressTagBean?>?
):Parcelable {
    class Creator : Parcelable.Creator<RestaurantBatchLotsBean> {
        override fun createFromParcel(parcel: Parcel): RestaurantBatchLotsBean {
            return RestaurantBatchLotsBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.run {
                    // After the list's presence flag come the size, then for each entry a flag
                    // and, when the flag is 1, the tag's own data. For example, [tagA, null] is
                    // written as 1, 2, 1, tagA's fields, 0.
                    val size = parcel.readInt()
                    val arrayList = ArrayList<GroupAddressTagBean?>(size)
                    (0 until size).forEach { index ->
                        arrayList.add(parcel.readInt().takeIf { flag -> flag != 0 }?.let {
                            // Reads through the tag's CREATOR so it stays in step with the tag's
                            // writeToParcel. A 0 flag adds a null entry, which keeps the indices.
                            GroupAddressTagBean.CREATOR.createFromParcel(parcel)
                        })
                    }
                    arrayList
                }
            )
        }

        override fun newArray(size: Int): Array<RestaurantBatchLotsBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantBatchLotsBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(name)
            writeString(groupConfigSn)
            writeString(groupSn)
            writeString(deliveryTime)
            writeString(groupAddressType)
            writeString(shippingFee)
            writeString(originShippingFee)
            writeString(tips)
            if (groupAddressTagList==null) {
                writeInt(0)
            } else{
                writeInt(1)
                // The size goes first so the reader can preallocate and knows how many entry flags
                // follow.
                writeInt(groupAddressTagList.size)
                groupAddressTagList.forEach {
                    if (it==null) {
                        writeInt(0)
                    } else{
                        writeInt(1)
                        it.writeToParcel(dest, flags)
                    }
                }
            }
        }
    }
}

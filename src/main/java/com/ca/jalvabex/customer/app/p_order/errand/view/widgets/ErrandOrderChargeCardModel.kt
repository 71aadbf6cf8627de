/*
 * Writes and reads ErrandOrderChargeCardModel to and from a Parcel, field by field. Each nullable
 * field is written with an int marker (0 for null, 1 for present) before its contents. The list
 * also writes its size before its items. createFromParcel has to read in exactly the same order,
 * or later fields will be read from the wrong bytes.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandChargeData
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandCouponData

data class ErrandOrderChargeCardModel(
    val couponInfo: ErrandCouponData?,
    val chargeList: List<ErrandChargeData>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (couponInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            couponInfo.writeToParcel(dest, flags)
        }
        // A null list and an empty list stay distinct. Null writes 0. An empty list writes 1 then
        // size 0 and is read back as an empty list.
        if (chargeList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: a null coupon with two charges writes 0, 1, 2, then the two charge items.
            dest.writeInt(chargeList.size)
            chargeList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ErrandOrderChargeCardModel> {
        override fun createFromParcel(parcel: Parcel): ErrandOrderChargeCardModel {
            val flag1 = parcel.readInt()
            val couponData = if (flag1 == 0) {
                null
            } else {
                ErrandCouponData.CREATOR.createFromParcel(parcel)
            }

            var chargeList: MutableList<ErrandChargeData>? = null
            val flag2 = parcel.readInt()
            if (flag2 != 0) {
                val size = parcel.readInt()
                chargeList = mutableListOf()
                // Reads exactly as many charge items as the size written, each decoded with
                // ErrandChargeData.CREATOR.
                for (i in 0 until size) {
                    chargeList.add(ErrandChargeData.CREATOR.createFromParcel(parcel))
                }
            }
            return ErrandOrderChargeCardModel(couponData, chargeList)
        }

        override fun newArray(size: Int): Array<ErrandOrderChargeCardModel?> = arrayOfNulls(size)
    }

}

/*
 * Bundles an errand order's pre-order details (addresses, remark, tips, price total, charges,
 * coupon, pickup times and item info) and passes them between Android components as a Parcelable.
 * writeToParcel writes the fields in constructor order, and Creator.createFromParcel reads them
 * back in that same order through each nested type's CREATOR. Each nullable object is preceded by
 * a 0/1 presence flag, and each list also by its element count, so reordering, adding or removing
 * a field has to be done identically on both sides.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Pre-order details of an errand order
 */
data class ErrandPreOrderData(
    val confirmOrderProcessId: String?,
    val pickupAddress: ErrandAddressData?,
    val dropOffAddress: ErrandAddressData?,
    val remarkInfo: ErrandRemarkData?,
    val tipsList: List<ErrandTipsData>?,
    val totalPrice: ErrandTotalPriceData?,
    val expenseInfo: List<ErrandChargeData>?,
    val couponInfo: ErrandCouponData?,
    val pickupTimes: ErrandOrderTimeData?,
    val itemInfo: ErrandItemInfoData?
) : Parcelable {

    /**
     * Prints every constructor property, with pickupTimes shown under the label orderTime.
     */
    override fun toString(): String {
        return "ErrandPreOrderData(confirmOrderProcessId=$confirmOrderProcessId, pickupAddress=$pickupAddress" +
                ", dropOffAddress=$dropOffAddress, remarkInfo=$remarkInfo, tipsList=$tipsList" +
                ", totalPrice=$totalPrice, expenseInfo=$expenseInfo, couponInfo=$couponInfo" +
                ", orderTime=$pickupTimes, itemInfo=$itemInfo)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel.writeString accepts null itself, so this field needs no separate presence flag,
        // unlike the nested objects below.
        dest.writeString(this.confirmOrderProcessId)
        if (pickupAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pickupAddress.writeToParcel(dest, flags)
        }
        if (dropOffAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dropOffAddress.writeToParcel(dest, flags)
        }
        if (remarkInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            remarkInfo.writeToParcel(dest, flags)
        }
        // Lists are written as flag, count, then items. Two tips are written as 1, 2, tip one, tip
        // two, and a null list is a lone 0. An empty list writes 1, 0 and reads back as an empty
        // list rather than null.
        if (tipsList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tipsList.size)
            for (item in tipsList) {
                item.writeToParcel(dest, flags)
            }
        }
        if (totalPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            totalPrice.writeToParcel(dest, flags)
        }
        if (expenseInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(expenseInfo.size)
            for (item in expenseInfo) {
                item.writeToParcel(dest, flags)
            }
        }
        if (couponInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            couponInfo.writeToParcel(dest, flags)
        }
        // ErrandOrderTimeData's own flagged encoding sits inside this flag, so its CREATOR must
        // consume all of it before itemInfo is read.
        if (pickupTimes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pickupTimes.writeToParcel(dest, flags)
        }
        if (itemInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            itemInfo.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<ErrandPreOrderData> {
        override fun createFromParcel(source: Parcel): ErrandPreOrderData {
            // Arguments are evaluated in order, so their positions must match the write sequence
            // exactly. A flag of 0 yields null without consuming anything further.
            return ErrandPreOrderData(
                source.readString(),
                source.readInt().let { if (it == 0) null else ErrandAddressData.CREATOR.createFromParcel(source) },
                source.readInt().let { if (it == 0) null else ErrandAddressData.CREATOR.createFromParcel(source) },
                source.readInt().let { if (it == 0) null else ErrandRemarkData.CREATOR.createFromParcel(source) },
                source.readInt().let {
                    if (it != 0) ArrayList<ErrandTipsData>().apply {
                        // The count is read once, when the range is built, so the loop reads
                        // exactly that many tips.
                        for (i in 0 until source.readInt()) {
                            add(ErrandTipsData.CREATOR.createFromParcel(source))
                        }
                    } else null
                },
                source.readInt().let { if (it == 0) null else ErrandTotalPriceData.CREATOR.createFromParcel(source) },
                source.readInt().let {
                    if (it != 0) ArrayList<ErrandChargeData>().apply {
                        for (i in 0 until source.readInt()) {
                            add(ErrandChargeData.CREATOR.createFromParcel(source))
                        }
                    } else null
                },
                source.readInt().let { if (it == 0) null else ErrandCouponData.CREATOR.createFromParcel(source) },
                source.readInt().let { if (it == 0) null else ErrandOrderTimeData.CREATOR.createFromParcel(source) },
                source.readInt().let { if (it == 0) null else ErrandItemInfoData.CREATOR.createFromParcel(source) }
            )
        }

        override fun newArray(size: Int): Array<ErrandPreOrderData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * up a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ErrandPreOrderData> = Creator()
    }
}

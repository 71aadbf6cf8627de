/*
 * Holds the data for a discount reminder, including its button look, its status, its end time and
 * its coupons, and lets Android pass it between components as a Parcel. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them. Nested coupons are written and
 * read through DiscountReminderCouponModel's own writeToParcel and CREATOR, so both classes must
 * stay in step.
 */
package com.ca.jalvabex.model.home

import android.os.Parcel
import android.os.Parcelable

data class DiscountReminderCouponDtoModel(
        val btnBgColor: String?,
        val btnFontColor: String?,
        val btnText: String?,
        var buttonStatus: Int?,
        val category: String?,
        val linkToUrl: String?,
        val currencySymbol: String?,
        val endTime: Long?,
        val endTimeStr: String?,
        val icon: String?,
        val title: String?,
        val couponList: List<DiscountReminderCouponModel>?,
        val description: String?,
        val toastText: String?
) : Parcelable {

    /**
     * Because buttonStatus is a var, this check and the two below compare against its value at
     * call time, not its value at construction.
     */
    fun isCouponsAvailable(): Boolean {
        return buttonStatus == CouponButtonStatus.COUPONS_AVAILABLE.status
    }

    fun isCouponsReceived(): Boolean {
        return buttonStatus == CouponButtonStatus.COUPONS_RECEIVED.status
    }

    fun isCouponsRedemptionEnds(): Boolean {
        return buttonStatus == CouponButtonStatus.COUPONS_REDEMPTION_ENDS.status
    }

    /**
     * Each nullable number or list is read after an Int flag: 0 gives null, and any other value
     * means the real value comes next.
     */
    constructor(p: Parcel) : this(
            btnBgColor = p.readString(),
            btnFontColor = p.readString(),
            btnText = p.readString(),
            buttonStatus = if (p.readInt() == 0) null else p.readInt(),
            category = p.readString(),
            linkToUrl = p.readString(),
            currencySymbol = p.readString(),
            endTime = if (p.readInt() == 0) null else p.readLong(),
            endTimeStr = p.readString(),
            icon = p.readString(),
            title = p.readString(),
            couponList = if (p.readInt() == 0) null else {
                // The stored count sets the list's starting size, and each coupon is then read in
                // place from the same Parcel.
                val s = p.readInt()
                val l = ArrayList<DiscountReminderCouponModel>(s)
                for (i in 0 until s) {
                    l.add(DiscountReminderCouponModel.CREATOR.createFromParcel(p))
                }

                l
            },
            description = p.readString(),
            toastText = p.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(btnBgColor)
        dest.writeString(btnFontColor)
        dest.writeString(btnText)

        // Null is written as a single 0, and a value as 1 followed by the value, so the
        // constructor can tell a missing status from a present one.
        if (buttonStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(buttonStatus!!)
        }

        dest.writeString(category)
        dest.writeString(linkToUrl)
        dest.writeString(currencySymbol)

        if (endTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(endTime!!)
        }

        dest.writeString(endTimeStr)
        dest.writeString(icon)
        dest.writeString(title)

        // Example: a list of two coupons writes 1, then 2, then each coupon's fields in turn. An
        // empty list writes 1 and 0 and reads back as empty, not null.
        if (couponList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(couponList.size)
            for (item in couponList) {
                item.writeToParcel(dest, flags)
            }
        }

        dest.writeString(description)
        dest.writeString(toastText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountReminderCouponDtoModel> = object : Parcelable.Creator<DiscountReminderCouponDtoModel> {
            override fun createFromParcel(source: Parcel): DiscountReminderCouponDtoModel = DiscountReminderCouponDtoModel(source)
            override fun newArray(size: Int): Array<DiscountReminderCouponDtoModel?> = arrayOfNulls<DiscountReminderCouponDtoModel?>(size)
        }
    }
}

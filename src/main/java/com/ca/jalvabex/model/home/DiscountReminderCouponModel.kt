/*
 * Holds one coupon and formats its fixed amount so that the decimal part shows smaller. It is
 * parcelled both on its own and inside DiscountReminderCouponDtoModel's list, so its read and
 * write order also keeps that outer parcel aligned.
 */
package com.ca.jalvabex.model.home

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank

data class DiscountReminderCouponModel(
        val couponType: Int?,
        val description: String?,
        val fixed: String?,
        val id: String?,
        val isFixed: Boolean?,
        val percent: String?,
        val shopName: String?,
        val title: String?
) : Parcelable {
    /**
     * A null isFixed counts as true, so a coupon with no flag is treated as fixed.
     */
    fun isFixedCompat(): Boolean {
        return isFixed ?: true
    }

    /**
     * Returns an empty SpannableString when fixed is null or fails isNotNullOrEmptyOrBlank.
     */
    fun getDisplayPrice(): SpannableString {
        fixed?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
            val indexOfDot = it.indexOf(".")

            // A value with no dot, such as "5", is shown as it is, with no span.
            if (indexOfDot == -1) {
                return SpannableString(it)
            }

            // Example: for "12.50" the dot is at index 2, so the span covers ".50" and draws it at
            // half the size of "12".
            val spannableStringBuilder = SpannableString(it)

            // Shrink the decimal part to half size
            spannableStringBuilder.setSpan(
                    RelativeSizeSpan(0.5f),
                    indexOfDot,
                    it.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return spannableStringBuilder
        }

        return SpannableString("")
    }

    /**
     * A mismatch with writeToParcel's order here would shift every later field of this coupon and
     * of the DTO parcel that contains it.
     */
    constructor(p: Parcel) : this(
            couponType = if (p.readInt() == 0) null else p.readInt(),
            description = p.readString(),
            fixed = p.readString(),
            id = p.readString(),
            isFixed = if (p.readInt() == 0) null else p.readInt() != 0,
            percent = p.readString(),
            shopName = p.readString(),
            title = p.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (couponType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(couponType)
        }

        dest.writeString(description)
        dest.writeString(fixed)
        dest.writeString(id)

        // The Boolean is stored as Ints: 0 alone means null, and otherwise 1 is followed by 1 for
        // true or 0 for false.
        if (isFixed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isFixed!!) 1 else 0)
        }

        dest.writeString(percent)
        dest.writeString(shopName)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountReminderCouponModel> = object : Parcelable.Creator<DiscountReminderCouponModel> {
            override fun createFromParcel(source: Parcel): DiscountReminderCouponModel = DiscountReminderCouponModel(source)
            override fun newArray(size: Int): Array<DiscountReminderCouponModel?> = arrayOfNulls<DiscountReminderCouponModel?>(size)
        }
    }
}

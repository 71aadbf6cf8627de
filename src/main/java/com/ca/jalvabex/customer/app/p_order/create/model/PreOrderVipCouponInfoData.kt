/*
 * Holds one coupon's quantity, fixed amount, percent and rules, and turns them into styled text
 * for display. getDisplayPrice uses isPercent to choose between a percent layout and a
 * fixed-amount layout. In both layouts the number gets a bold span sized with sp2px(24), and the
 * surrounding text gets a span sized with sp2px(12). getCouponNum builds the quantity-plus-unit
 * text. The Parcelable methods write the four fields in a fixed order, and CREATOR reads them back
 * in that same order.
 */
package com.ca.jalvabex.customer.app.p_order.create.model

import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

import ca.jalvabex.android.common.sp2px
import ca.jalvabex.common.cache.ApplicationMemory

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.home.model.subZeroAndDot
import com.ca.jalvabex.customer.base.FTApplication

data class PreOrderVipCouponInfoData(
    val quantity: String?,
    val fixed: String?,
    val percent: String?,
    val rules: List<String?>?
) : Parcelable {
    fun isPercent(): Boolean {
        // A decimal percent such as "10.5" is accepted; null, "" or any other unparseable value
        // counts as zero, which means a fixed-amount coupon.
        return (percent?.toDoubleOrNull() ?: 0.0) > 0
    }

    /**
     * Example: percent "10" gives "10% off", with "10" large and bold and "% off" small. If
     * percent is null or "0" and fixed is "5", the result is the price unit in small text followed
     * by subZeroAndDot("5") in large bold text.
     */
    fun getDisplayPrice(): SpannedString {
        val s = SpannableStringBuilder()
        if (isPercent()) {
            val numberSpan = arrayOf<Any>(
                AbsoluteSizeSpan(sp2px(24)),
                StyleSpan(Typeface.BOLD)
            )
            // start holds the length before the append, so each span covers exactly the text
            // appended next.
            var start = s.length
            // percent cannot be null here because isPercent returned true; it is appended as
            // given, without going through subZeroAndDot.
            s.append(percent)
            for (i in numberSpan.indices) {
                // With INCLUSIVE_EXCLUSIVE the span does not grow over text appended at its end,
                // so the "% off" that follows stays small and not bold.
                s.setSpan(numberSpan[i], start, s.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            start = s.length
            s.append("% off")
            s.setSpan(AbsoluteSizeSpan(sp2px(12)), start, s.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            var start = s.length
            s.append(ApplicationMemory.getInstance().getPriceUnit())
            s.setSpan(AbsoluteSizeSpan(sp2px(12)), start, s.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            val numberSpan = arrayOf<Any>(
                AbsoluteSizeSpan(sp2px(24)),
                StyleSpan(Typeface.BOLD)
            )
            start = s.length
            // A null fixed amount is passed to subZeroAndDot as "".
            s.append(subZeroAndDot(fixed ?: ""))
            for (i in numberSpan.indices) {
                s.setSpan(numberSpan[i], start, s.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        // Copies the builder's text and spans into an immutable SpannedString.
        return SpannedString(s)
    }

    /**
     * Returns an empty SpannedString when quantity is null. Example: "3" gives a large bold "3"
     * followed by the mine_couponsUnit string in small text.
     */
    fun getCouponNum(): SpannedString {

        val s = SpannableStringBuilder()
        if (null != quantity) {
            val numberSpan = arrayOf<Any>(
                AbsoluteSizeSpan(sp2px(24)),
                StyleSpan(Typeface.BOLD)
            )
            var start = s.length
            s.append(quantity)
            for (i in numberSpan.indices) {
                s.setSpan(numberSpan[i], start, s.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            start = s.length
            s.append(FTApplication.getApp().getString(R.string.mine_couponsUnit))
            s.setSpan(AbsoluteSizeSpan(sp2px(12)), start, s.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return SpannedString(s)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the read order in createFromParcel. A null rules list is written
     * by writeStringList and read back as null by createStringArrayList.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(quantity)
        dest.writeString(fixed)
        dest.writeString(percent)
        dest.writeStringList(rules)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreOrderVipCouponInfoData> {
            override fun createFromParcel(parcel: Parcel): PreOrderVipCouponInfoData {
                return PreOrderVipCouponInfoData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<PreOrderVipCouponInfoData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds a coupon's display data and turns it into UI text: the rules joined into one string, a
 * price shown as a percent or as a fixed amount with half-size decimals, and the button's
 * visibility and link. It also writes itself to a Parcel and is rebuilt through CREATOR. Reads in
 * createFromParcel must follow writeToParcel field by field, with each nullable non-string field
 * preceded by an int flag, 0 for null and 1 for present.
 */
package com.ca.jalvabex.customer.app.homev2.model

import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import ca.jalvabex.android.common.getDefaultValue
import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator

data class Coupon(
    val button: Button?, val description: String?, val fixed: Double?, val isVipCard: Boolean?,
    val percent: Int?, val rules: List<String>?, val kind: String?,
    val cardId: String?
) : Parcelable {

    /**
     * Puts a newline between rules but none after the last, so ["a","b"] gives "a\nb"; a null or
     * empty list gives "".
     */
    fun getRulesString(): String {
        rules?.let {
            val builder: StringBuilder = StringBuilder()
            rules.forEachIndexed { index, s ->
                var current = s
                if (index != rules.size - 1) {
                    current = current + "\n"
                }
                builder.append(current)
            }
            return builder.toString()
        }
        return ""
    }

    fun getDisplayCouponPrice(): CharSequence {
        // A positive percent takes priority over fixed, so 15 gives "15"; a percent of 0 or less
        // falls through to the fixed amount.
        if (isPercent && percent != null) {
            return percent.toString()
        }
        fixed?.let {
            // Whole amounts drop the decimals, so 5.0 gives "5".
            if (it % 1 == 0.0) {
                return it.toInt().toString()
            }
            val bigDecimal: BigDecimal = BigDecimal.valueOf(it)
            // Rounds half-up to two places, so 3.456 becomes "3.46" and the span covers ".46";
            // with scale 2 the string is in plain notation, so it always contains a point.
            val priceStr = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString()
            val indexPoint = priceStr.indexOf('.')
            val result = SpannableString(priceStr)
            // Shrink the decimal part to half size
            result.setSpan(
                RelativeSizeSpan(0.5f),
                indexPoint,
                priceStr.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            return result
        }
        // Reached when fixed is null and there is no positive percent.
        return SpannableString("0")
    }

    val isShowBtn: Boolean
        get() {
            button?.let {
                return it.isShow.getDefaultValue(false)
            }
            // A coupon without a button never shows one.
            return false
        }

    fun getLink(): String? {
        return button?.link
    }

    val isPercent: Boolean
        get() = percent != null && percent > 0

    /**
     * The write order here is the read order in createFromParcel, so changing one side alone
     * corrupts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
        if (fixed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(fixed)
        }
        if (isVipCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean goes out as 1 or 0 after its presence flag.
            parcel.writeInt(if (isVipCard) 1 else 0)
        }

        if (percent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(percent)
        }

        parcel.writeStringList(rules)
        parcel.writeString(kind)
        parcel.writeString(cardId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Coupon> {

        override fun createFromParcel(parcel: Parcel): Coupon {
            // Kotlin evaluates these arguments left to right, which is what keeps each read in
            // step with the matching write.
            return Coupon(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reads the Button body that button.writeToParcel wrote after the flag.
                    parcelableCreator<Button>().run {
                        createFromParcel(
                            parcel
                        )
                    }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Coupon?> {
            return arrayOfNulls(size)
        }
    }
}

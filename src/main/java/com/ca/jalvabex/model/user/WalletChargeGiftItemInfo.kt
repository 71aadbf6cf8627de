/*
 * Holds one wallet-recharge gift entry as nullable raw strings and derives display values from
 * them: type checks against WalletChargeGiftEnum, a fixed amount rounded to two decimals, and a
 * discount text chosen by language. It also writes itself into a Parcel as the eight strings in
 * declaration order followed by the optional guide. CREATOR reads them back in exactly that order,
 * so writer and reader must change together.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import android.os.Parcelable

import ca.jalvabex.common.extension.convertToChineseDiscount
import ca.jalvabex.common.extension.convertToEnglishDiscount

import java.math.RoundingMode

data class WalletChargeGiftItemInfo(
    val type: String?,
    val currency: String?,
    val percent: String?,
    val title: String?,
    val desc: String?,
    val ruleString: String?,
    val fixed: String?,
    val quantity: String?,
    val instructionalGuide: WalletChargeInstructionalGuide?
) : Parcelable {
    fun isTakeOutCouponType(): Boolean {
        return type == WalletChargeGiftEnum.COUPON.type
    }

    fun isInStoreCouponType(): Boolean {
        return type == WalletChargeGiftEnum.STORE_COUPON.type
    }

    fun isLifeScoreOrder(): Boolean {
        return type == WalletChargeGiftEnum.LIFE_SCORE_DO_ORDER_BONUS.type
    }

    /**
     * True only when percent parses as a number above zero, so "0.85" gives true while null,
     * "abc", "0" and "-1" give false.
     */
    fun isPercent(): Boolean {
        return percent?.toDoubleOrNull()?.let { it > 0 } ?: false
    }

    fun isShowEnPercent(isChinese: Boolean): Boolean {
        return !isChinese && isPercent()
    }

    /**
     * Rounds half up to exactly two decimals, so "12.345" becomes "12.35" and "5" becomes "5.00";
     * null or unparseable input yields null.
     */
    fun getDisplayFixed(): String? {
        return fixed?.toBigDecimalOrNull()?.let { fixedInfo ->
            fixedInfo.setScale(2, RoundingMode.HALF_UP).toString()
        }
    }

    fun getDisplayPercent(isChinese: Boolean): String? {
        return getDifferentDisplayPercent(isChinese)
    }

    /**
     * Returns null when percent is missing or not numeric. Otherwise the English form is used only
     * for a non-Chinese caller with a positive percent, so a non-Chinese caller with "0" still
     * gets the Chinese form.
     */
    private fun getDifferentDisplayPercent(isChinese: Boolean): String? {
        return percent?.toDoubleOrNull()?.let { percentValue ->
            if (isShowEnPercent(isChinese)) {
                percentValue.convertToEnglishDiscount()
            } else {
                percentValue.convertToChineseDiscount()
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(currency)
        parcel.writeString(percent)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(ruleString)
        parcel.writeString(fixed)
        parcel.writeString(quantity)
        // Presence flag followed by the guide's own data
        val guide = instructionalGuide
        // The reader treats any non-zero flag as present and then calls the guide's CREATOR, so
        // the guide's fields must follow the flag immediately.
        if (guide == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            guide.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletChargeGiftItemInfo> {
        override fun createFromParcel(parcel: Parcel): WalletChargeGiftItemInfo {
            return WalletChargeGiftItemInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    WalletChargeInstructionalGuide.createFromParcel(
                        parcel
                    )
                }
            )
        }

        override fun newArray(size: Int): Array<WalletChargeGiftItemInfo?> {
            return arrayOfNulls(size)
        }
    }
}
